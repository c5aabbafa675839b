/*
 * Opens the Taobao cart for the page, picking the open mode from a config flag.
 */
package modules;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.model.OpenType;

import cache.ConfigManager;

import common.AccountManager;

/**
 * Opens the Taobao cart the page asked for.
 */
class TaoBaoCartRunnable implements Runnable {
    final H5ToMobileRequest request;

    TaoBaoCartRunnable(H5ToMobileRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Native when ConfigManager's flag is set, Auto otherwise; mContext must be an Activity
        // for the cast below.
        OpenType openType = ConfigManager.isCallTaobaoClientFromPercenter() ? OpenType.Native : OpenType.Auto;
        AccountManager.openMyCart((Activity) request.mContext, openType);
    }
}
