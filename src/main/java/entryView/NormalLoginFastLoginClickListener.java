/*
 * On click, reapplies the fast-login button's checked background from hasPhone, hasCode and the
 * checkbox, skipping it if the button view is null.
 */
package entryView;

import android.view.View;

class NormalLoginFastLoginClickListener implements View.OnClickListener {
  final NormalLoginActivity activity;

  NormalLoginFastLoginClickListener(NormalLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.tv_fast_login != null) {
      activity.setCheckedBackground(activity.tv_fast_login,
          activity.hasPhone && activity.hasCode && activity.checkbox.isChecked());
    }
  }
}
