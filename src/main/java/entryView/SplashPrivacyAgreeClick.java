/*
 * Handles the agree button of the splash privacy dialog by storing consent, starting the
 * permission step and closing the dialog.
 */
package entryView;

import android.view.View;

import common.PrefsUtils;

class SplashPrivacyAgreeClick implements View.OnClickListener {
    final SplashActivity activity;

    SplashPrivacyAgreeClick(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With this flag set, SplashConfigInfoCallback skips the dialog next time and calls
        // ensurePermissions directly.
        PrefsUtils.put(activity, "show_private_dialog", true);
        activity.ensurePermissions();
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
