/*
 * Handles share results from the share SDK. On success, it reports the share through ShareHelper
 * only when an account is logged in and NineApplication is initialized, and it tracks a
 * "share_success" event either way. An error shows a failure toast. Both error and cancel clear
 * the initialized flag, so later successes skip the report until something sets the flag again.
 */
package app.callback;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.CommonUtils;
import common.ShareHelper;

import manage.AppCore;
import manage.NineApplication;

import sharing.AnalyticsTracker;

public class ShareListener implements IUiListener {
    @Override
    public void onComplete(Object ret) {
        Log.i("robin", "分享成功了");
        if (AccountManager.isLoggedIn(AppCore.appContext) && NineApplication.isInitialized()) {
            ShareHelper.reportShare();
        }
        AnalyticsTracker.trackEvent(NineApplication.getInstance(), "share_success");
    }

    @Override
    public void onError(UiError e) {
        CommonUtils.showToast(NineApplication.getInstance(), NineApplication.getInstance().getString(R.string.str_share_failed));
        NineApplication.setInitialized(false);
    }

    @Override
    public void onCancel() {
        NineApplication.setInitialized(false);
    }
}
