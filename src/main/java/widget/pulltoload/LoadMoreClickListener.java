/*
 * Forwards a click on the adapter's footer to the owning view's pull callback, and does nothing
 * while no callback is bound.
 */
package widget.pulltoload;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final PullToLoadView parentView;

    LoadMoreClickListener(PullToLoadView ptlv) {
        parentView = ptlv;
    }

    @Override public void onClick(View v) {
        if (parentView.pullCallback != null) {
            parentView.pullCallback.onFooterClick();
        }
    }
}
