package modules;

import android.content.Intent;

/**
 * Tells the page's screen that the share it asked for has been handed to the share dialog.
 */
class ShareFinishRunnable implements Runnable {
    final H5ToMobileRequest request;

    ShareFinishRunnable(H5ToMobileRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.mContext.sendBroadcast(new Intent("action.h5.share.finish"));
    }
}
