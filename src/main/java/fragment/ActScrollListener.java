package fragment;

import widget.XgWebView;

/**
 * Pull-to-refresh works only with the page at its top; past scrollThreshold the host shows its
 * back-to-top button.
 */
class ActScrollListener implements XgWebView.OnCustomScroolChangeListener {
    final ActFragment fragment;

    ActScrollListener(ActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        fragment.refreshLayout.setEnabled(t == 0);
        if (t > fragment.scrollThreshold) {
            fragment.listener.onShow();
        } else {
            fragment.listener.onHide();
        }
    }
}
