/*
 * Swaps the next-step button's background on every edit of IdentityVerifyActivity's code field:
 * one typed character gives the certain shape, and an empty field gives the normal one.
 */
package entryView;

import android.text.Editable;
import android.text.TextWatcher;

import com.xg.bjkjby.R;

/**
 * Watches the code field of IdentityVerifyActivity: "next" looks active once a code is typed.
 */
class DeleteConfirmListener implements TextWatcher {
  final IdentityVerifyActivity activity;

  DeleteConfirmListener(IdentityVerifyActivity activity) {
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
    // No flag is stored, so the button's look is the only state this watcher changes.
    activity.tv_next_step.setBackgroundResource(s.length() > 0 ? R.drawable.shape_fast_login_certain : R.drawable.shape_fast_login_normal);
  }
}
