/*
 * Toggles the agreement checkbox on click, restyles the fast-login button, then logs the three
 * flags.
 */
package entryView;

import android.view.View;

import common.CommonUtils;

class NormalLoginCheckboxClickListener implements View.OnClickListener {
  final NormalLoginActivity activity;

  NormalLoginCheckboxClickListener(NormalLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.checkbox.setChecked(!activity.checkbox.isChecked());
    // The button counts as checked only when hasPhone, hasCode and the ticked box all hold; the
    // toggle above runs first so the new state is used.
    activity.setCheckedBackground(activity.tv_fast_login,
        activity.hasPhone && activity.hasCode && activity.checkbox.isChecked());
    CommonUtils.log('i',
        "checkbox===" + activity.checkbox.isChecked() + "---hascode---" + activity.hasCode + "----hasPhone---" + activity.hasPhone);
  }
}
