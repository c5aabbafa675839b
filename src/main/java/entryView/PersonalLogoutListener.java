/*
 * On click, logs out through the activity and then CommonUtils, and finally calls the activity's
 * openTaobaoWeb.
 */
package entryView;

import android.view.View;

import common.CommonUtils;

class PersonalLogoutListener implements View.OnClickListener {
  final PersonalActivity activity;

  PersonalLogoutListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.logout();
    CommonUtils.logout();
    activity.openTaobaoWeb();
  }
}
