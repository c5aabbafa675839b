package widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Drives StickyView from the list's scrolling: the sticky bar past the sticky height, the
 * top-button / progress switch and the seen count while moving, the rest index when idle.
 */
class StickyScrollListener extends RecyclerView.OnScrollListener {
    final StickyView owner;

    StickyScrollListener(StickyView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            owner.flag = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && owner.indexListener != null) {
            owner.indexListener.onIndexSelected(manager.findFirstVisibleItemPosition());
        }
        if (!owner.flag || owner.listener == null) return;
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            owner.listener.onEnabledChanged(false);
        } else if (manager.findLastVisibleItemPosition() < 10) {
            // Near the top the host hides both the button and the bar.
            owner.listener.onCountChanged(manager.findLastVisibleItemPosition());
        } else {
            owner.listener.onEnabledChanged(true);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Distance from the top of the first item (the header); past it the bar is surely passed.
        View first = manager.findViewByPosition(0);
        int scrollY = first != null ? -first.getTop() : manager.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
        boolean show = owner.stickyHeight > 0 && scrollY > owner.stickyHeight;
        if (show != owner.stickyShown) {
            owner.showSticky(show);
        }
        if (owner.flag && owner.listener != null && dy != 0) {
            owner.listener.onCountChanged(manager.findLastVisibleItemPosition());
        }
    }
}
