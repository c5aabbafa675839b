package modules;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.model.OpenType;

import common.AccountManager;
import common.PrefsUtils;

/**
 * Opens the Taobao order list the page asked for.
 */
class TaoBaoOrderRunnable implements Runnable {
    final H5ToMobileRequest request;

    TaoBaoOrderRunnable(H5ToMobileRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        OpenType openType = PrefsUtils.getBoolean(request.mContext, "ispercenter_calltaobaoclient", false) ? OpenType.Native : OpenType.Auto;
        AccountManager.openOrderPage((Activity) request.mContext, 0, openType);
    }
}
