/*
 * Dialog button handler for AboutUsActivity: it calls logout on the activity first, then dismisses
 * the activity's current dialog.
 */
package entryView;

import android.view.View;

class AboutUsDialogClickListener implements View.OnClickListener {
    final AboutUsActivity activity;
    AboutUsDialogClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
        activity.currentDialog.dismiss();
    }
}
