/*
 * Keeps FastCodeLoginActivity's codeFlag and login button background in step with the code field:
 * any text sets the flag and the certain shape, and an empty field clears both.
 */
package entryView;

import android.text.Editable;
import android.text.TextWatcher;

import com.xg.bjkjby.R;

/**
 * The code login button looks active once a code is typed.
 */
class CodeInputWatcher implements TextWatcher {
  final FastCodeLoginActivity activity;

  CodeInputWatcher(FastCodeLoginActivity activity) {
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
    // Deleting the last character sets the flag back to false.
    activity.codeFlag = s.length() > 0;
    activity.tv_code_login.setBackgroundResource(activity.codeFlag ? R.drawable.shape_fast_login_certain : R.drawable.shape_fast_login_normal);
  }
}
