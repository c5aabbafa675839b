/*
 * On click, starts AccountManager.logout with the fragment's loginCallback, runs
 * CommonUtils.logout, and then dismisses PersonCenterFragment's dialog.
 */
package fragment;

import android.view.View;

import common.AccountManager;
import common.CommonUtils;

class PersonLogoutClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    PersonLogoutClickListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountManager.logout(this.fragment.loginCallback);
        CommonUtils.logout();
        this.fragment.dialog.dismiss();
    }
}
