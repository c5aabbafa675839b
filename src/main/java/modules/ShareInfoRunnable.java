/*
 * Opens the share dialog for a page request, passing the entity and the page's own share content
 * through unchanged.
 */
package modules;

import android.app.Activity;

import common.ShareHelper;

import javaBean.H5ShareContent;
import javaBean.ShareContentEntity;

/**
 * Opens the share dialog with what the page gave.
 */
class ShareInfoRunnable implements Runnable {
    final H5ToMobileRequest request;
    final ShareContentEntity content;
    final H5ShareContent h5Content;

    ShareInfoRunnable(H5ToMobileRequest request, ShareContentEntity content, H5ShareContent h5Content) {
        this.request = request;
        this.content = content;
        this.h5Content = h5Content;
    }

    @Override
    public void run() {
        // mContext is cast to Activity, so the request must have been built from one; the false
        // flag is passed as is.
        ShareHelper.getInstance().showShareDialog((Activity) request.mContext, false, content, h5Content);
    }
}
