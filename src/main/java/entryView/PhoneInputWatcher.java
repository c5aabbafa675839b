/*
 * Recomputes two things for FastLoginActivity on every edit of the phone field: img_clear's
 * visibility from whether there is any text, and flag plus the login background from the exact
 * length.
 */
package entryView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.xg.bjkjby.R;

/**
 * The clear button shows while a number is typed; the login button looks active at 11 digits.
 */
class PhoneInputWatcher implements TextWatcher {
  final FastLoginActivity activity;

  PhoneInputWatcher(FastLoginActivity activity) {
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
    activity.flag = s.length() == 11;
    // GONE rather than INVISIBLE, so an empty field gives up the clear button's space. For
    // example, 5 characters show the button but leave flag false.
    activity.img_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    activity.tv_fast_login.setBackgroundResource(activity.flag ? R.drawable.shape_fast_login_certain : R.drawable.shape_fast_login_normal);
  }
}
