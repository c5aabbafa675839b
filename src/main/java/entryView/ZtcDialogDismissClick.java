/*
 * Closes ZtcActivity's current dialog without recording anything, unlike ZtcDialogNoticeClick and
 * ZtcShareClick, which also store the date.
 */
package entryView;

import android.view.View;

class ZtcDialogDismissClick implements View.OnClickListener {
    final ZtcActivity activity;

    ZtcDialogDismissClick(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentDialog.dismiss();
    }
}
