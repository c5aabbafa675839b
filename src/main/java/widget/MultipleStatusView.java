/*
 * Switches between the layout's own children and two full-size white notices, each created on
 * first use and raised above the content with bringToFront. At most one notice is visible at a
 * time, and showContent hides both. The retry listener is stored so that an error notice created
 * later still receives it.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows its content (the children from the layout) or, over it, an empty or error notice; a tap
 * on the error notice goes to the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {
    private TextView emptyView;
    private TextView errorView;
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.retryListener = listener;
        // showError only attaches the listener when it first creates the notice, so an existing
        // error notice must be rewired here.
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addNotice("暂无数据");
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addNotice("加载失败，点击重试");
            errorView.setOnClickListener(retryListener);
        }
        show(errorView);
    }

    private TextView addNotice(String text) {
        TextView notice = new TextView(getContext());
        notice.setText(text);
        notice.setGravity(Gravity.CENTER);
        notice.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on the notice are consumed instead of reaching the content beneath
        // it.
        notice.setClickable(true);
        addView(notice, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return notice;
    }

    private void show(View notice) {
        if (emptyView != null) emptyView.setVisibility(notice == emptyView ? VISIBLE : GONE);
        if (errorView != null) errorView.setVisibility(notice == errorView ? VISIBLE : GONE);
        // The content is never hidden; the full-size notice covers it only because it is brought
        // to the front.
        if (notice != null) notice.bringToFront();
    }
}
