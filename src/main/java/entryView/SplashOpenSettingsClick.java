/*
 * Acts as a dialog button handler. It opens the system app-details page and waits for a result
 * under SplashActivity.settingsRequestCode.
 */
package entryView;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings; onActivityResult checks storage again on return.
 */
class SplashOpenSettingsClick implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashOpenSettingsClick(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from this app's own package name selects this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Starting the page for a result with settingsRequestCode is what lets the splash screen
        // recognise this return.
        activity.startActivityForResult(intent, SplashActivity.settingsRequestCode);
    }
}
