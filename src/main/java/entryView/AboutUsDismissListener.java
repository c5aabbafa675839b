/*
 * Click listener that closes whatever dialog the AboutUsActivity holds in currentDialog.
 */
package entryView;

import android.view.View;

class AboutUsDismissListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsDismissListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.currentDialog.dismiss();
    }
}
