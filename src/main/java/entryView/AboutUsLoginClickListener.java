/*
 * Click listener for an AboutUsActivity dialog that acts only for a logged-in account: it closes
 * the current dialog and calls showDismissCertainDialog to open the next one.
 */
package entryView;

import android.view.View;
import android.widget.Toast;

import common.AccountManager;

class AboutUsLoginClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsLoginClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        if (AccountManager.isLoggedIn()) {
            // The old dialog is closed before the next is shown, and the return skips the toast
            // below.
            activity.currentDialog.dismiss();
            activity.showDismissCertainDialog();
            return;
        }
        // Otherwise a short toast appears and the dialog stays open.
        Toast.makeText(activity, "您当前是未登录状态，无法进行操作", Toast.LENGTH_SHORT).show();
    }
}
