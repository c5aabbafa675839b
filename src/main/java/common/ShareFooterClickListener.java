package common;

import android.view.View;

import com.xg.bjkjby.R;

class ShareFooterClickListener implements com.orhanobut.dialogplus.OnClickListener {
    final ShareHelper shareHelper;

    ShareFooterClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
        // Only clicks on the footer view itself dismiss the dialog.
        if (view.getId() == R.id.footer) {
            dialog.dismiss();
        }
    }
}
