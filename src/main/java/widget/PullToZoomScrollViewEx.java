package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scrolling page with a header over a zoom view; pulling down at the top stretches the header
 * area, and it springs back on release.
 */
public class PullToZoomScrollViewEx extends FrameLayout {
    private final InnerScrollView scrollView;
    private final FrameLayout headerContainer;
    private final LinearLayout rootContainer;
    private int headerHeight;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new InnerScrollView(context, this);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        rootContainer.addView(headerContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.addView(rootContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setZoomView(View zoomView) {
        headerContainer.addView(zoomView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        headerContainer.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setScrollContentView(View contentView) {
        rootContainer.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public View getScrollView() {
        return scrollView;
    }

    /**
     * Stretches the header area by the given pull distance; 0 gives it back its own height.
     */
    void zoom(int pull) {
        if (headerHeight == 0) headerHeight = headerContainer.getHeight();
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = pull > 0 ? headerHeight + pull : LayoutParams.WRAP_CONTENT;
        headerContainer.setLayoutParams(params);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(InnerScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public static class InnerScrollView extends ScrollView {
        private OnScrollChangedListener scrollViewListener;
        private final PullToZoomScrollViewEx parent;
        private float lastY;
        private float pull;

        InnerScrollView(Context context, PullToZoomScrollViewEx parent) {
            super(context);
            this.parent = parent;
        }

        public void setScrollViewListener(OnScrollChangedListener listener) {
            this.scrollViewListener = listener;
        }

        @Override
        protected void onScrollChanged(int x, int y, int oldx, int oldy) {
            super.onScrollChanged(x, y, oldx, oldy);
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // A touch that starts on a clickable child reaches onTouchEvent only from its moves.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = ev.getY();
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    // At the top a pull down (or the return of one) stretches instead of scrolling.
                    if (getScrollY() == 0 && (dy > 0 || pull > 0)) {
                        pull = Math.max(0, pull + dy / 2);
                        parent.zoom((int) pull);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pull > 0) {
                        pull = 0;
                        parent.zoom(0);
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }
    }
}
