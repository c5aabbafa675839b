/*
 * Stores in flagD whether the captcha field is non-empty and passes that flag straight to
 * setCheckedBackground for knowView; no other condition is involved.
 */
package entryView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The captcha dialog's confirm button looks active once something is typed.
 */
class NormalLoginYanCodeWatcher implements TextWatcher {
  final NormalLoginActivity activity;

  NormalLoginYanCodeWatcher(NormalLoginActivity activity) {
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
    // Clearing the field resets flagD to false.
    activity.flagD = s.length() > 0;
    activity.setCheckedBackground(activity.knowView, activity.flagD);
  }
}
