package common;

import android.view.View;

import com.xg.bjkjby.R;

class ShareFooterClickListener implements com.orhanobut.dialogplus.w {
    final ShareHelper shareHelper;

    ShareFooterClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void a(com.orhanobut.dialogplus.a_2 dialog, View view) {
        // Only clicks on the footer view itself reach dialog.c().
        if (view.getId() == R.id.footer) {
            dialog.c();
        }
    }
}
