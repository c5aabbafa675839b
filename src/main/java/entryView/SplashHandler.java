/*
 * Handles delayed messages for SplashActivity. Both message codes it knows lead to goToMain, and
 * other codes are ignored.
 */
package entryView;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import common.CommonUtils;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 63:
                // Only the log depends on progressLayout's visibility; the move to the main screen
                // happens either way.
                if (activity.progressLayout.getVisibility() != View.VISIBLE) {
                    CommonUtils.log('i', "hostxinxi=splash--MESSAGE_ENTER_MAIN");
                }
                activity.goToMain();
                break;
            case 61:
                CommonUtils.log('i', "hostxinxi=splash--MESSAGE_ADINFO_ERROR");
                activity.goToMain();
                break;
        }
    }
}
