/*
 * Handles the two buttons of the settings confirmation dialog. The left button only closes the
 * dialog. The right button closes it, logs the user out, and finishes the activity. Other view ids
 * are ignored.
 */
package entryView;

import android.view.View;

import com.xg.bjkjby.R;

import common.CommonUtils;

class SettingDialogClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_editor_commit_left:
                activity.onCloseDialog();
                break;

            case R.id.dlg_editor_commit_right:
                // The dialog is closed before finish so it is dismissed while its activity is
                // still running.
                activity.onCloseDialog();
                CommonUtils.logout();
                activity.finish();
                break;
        }
    }
}
