/*
 * Runnable that calls d() on the activity's mPtrFrame, doing nothing when msgHandler is null or
 * the activity is finishing.
 */
package webview;

class RefreshFrameRunnable implements Runnable {
    final WebViewActivity activity;

    RefreshFrameRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.msgHandler == null || activity.isFinishing()) {
            return;
        }
        activity.mPtrFrame.d();
    }
}
