/*
 * A WebView that hands every scroll change to one optional listener, after the WebView's own
 * handling; with no listener set it scrolls like a plain WebView.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that passes its scroll changes to a listener.
 */
public class XgWebView extends WebView {
    /**
     * Null until a listener is set; setting another replaces it.
     */
    private OnCustomScroolChangeListener scrollListener;

    public XgWebView(Context context) {
        super(context);
    }

    public XgWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScroolChangeListener(OnCustomScroolChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnCustomScroolChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
