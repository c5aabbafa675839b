/*
 * Closes ZtcActivity's current dialog and stores today's date under ztc_dialog_notice.
 */
package entryView;

import android.view.View;

import common.DateFormatter;
import common.PrefsUtils;

class ZtcDialogNoticeClick implements View.OnClickListener {
    final ZtcActivity activity;

    ZtcDialogNoticeClick(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentDialog.dismiss();
        // The value is DateFormatter's text for the current time; ZtcShareClick writes the same
        // key the same way.
        String day = DateFormatter.format(System.currentTimeMillis());
        PrefsUtils.put(activity, "ztc_dialog_notice", day);
    }
}
