/*
 * Handles refusal of the splash privacy dialog by closing the dialog and finishing SplashActivity.
 * No consent is stored, so SplashConfigInfoCallback shows the dialog again on the next successful
 * config load.
 */
package entryView;

import android.view.View;

class SplashPrivacyRefuseClick implements View.OnClickListener {
    final SplashActivity activity;

    SplashPrivacyRefuseClick(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.finish();
    }
}
