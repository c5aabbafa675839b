/*
 * Records in hasCode whether the code field holds text, and redraws the login button from all
 * three conditions on every edit.
 */
package entryView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Login is offered only with an 11-digit phone, a code and the ticked agreement.
 */
class NormalLoginCodeWatcher implements TextWatcher {
  final NormalLoginActivity activity;

  NormalLoginCodeWatcher(NormalLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.hasCode = s.length() > 0;
    // The checkbox is read at the moment of the edit. For example, an 11-character phone, code
    // "1234" and an unchecked box give false.
    activity.setCheckedBackground(activity.tv_fast_login, activity.hasPhone && activity.hasCode && activity.checkbox.isChecked());
  }
}
