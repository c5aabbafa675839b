/*
 * Click listener for the share footer's cancel button; it dismisses the helper's current share
 * dialog, which is the one built last by showShareDialog.
 */
package common;

import android.view.View;

class ShareCancelClickListener implements android.view.View.OnClickListener {
    final ShareHelper shareHelper;

    ShareCancelClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onClick(View view) {
        shareHelper.shareDialog.dismiss();
    }
}
