package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.callback.IndexCallback;
import app.callback.ToggleCallback;

/**
 * A list with a sticky sort bar. The view builds its XgRecyclerView itself; the children given in
 * the layout (the sticky copy of the sort bar, with radion_group / list_sort_view) are moved into
 * a layer over the list that is shown once the list has scrolled past setStickyHeight pixels.
 * While the user scrolls, the host is told through ToggleCallback whether to show the back-to-top
 * button or the "n / total" bar, and through IndexCallback where the list came to rest.
 */
public class StickyView extends FrameLayout {
    private XgRecyclerView recyclerView;
    private FrameLayout stickyLayer;
    ToggleCallback listener;
    IndexCallback indexListener;
    int stickyHeight;
    boolean stickyShown = false;
    // Cleared after a sort change, whose reload scrolls the list by code; the next drag sets it.
    boolean flag = true;

    public StickyView(Context context) {
        this(context, null);
    }

    public StickyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XgRecyclerView(context);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.addOnScrollListener(new StickyScrollListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stickyLayer = new FrameLayout(getContext());
        while (getChildCount() > 1) {
            View child = getChildAt(1);
            removeViewAt(1);
            stickyLayer.addView(child);
        }
        stickyLayer.setVisibility(GONE);
        addView(stickyLayer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public XgRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The list's answer, so a pull-to-refresh parent only starts at the list's top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    public void setListener(ToggleCallback listener) {
        this.listener = listener;
    }

    public void setListeners(IndexCallback listener) {
        this.indexListener = listener;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Pixel offset of the header's sort bar; 0 or less keeps the sticky bar hidden.
     */
    public void setStickyHeight(int stickyHeight) {
        this.stickyHeight = stickyHeight;
    }

    void showSticky(boolean show) {
        stickyShown = show;
        if (stickyLayer != null) {
            stickyLayer.setVisibility(show ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.onCheckedChanged(show);
        }
    }
}
