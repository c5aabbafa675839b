/*
 * The constructor copies four views from the inflated layout into WebViewActivity's fields, and
 * unbind nulls them again after checking that the binding is still live. There are no click
 * bindings to remove.
 */
package webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.xg.bjkjby.R;

/**
 * Binds WebViewActivity's title, refresh frame, progress bar and web view. CommonWebView has no
 * binding of its own, so ButterKnife uses this one for it too.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // Every lookup fails at once when an id is missing or the view has another type, so any
        // layout from getLayoutId for this class or a subclass must carry all four ids.
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // Unbinding twice throws, because a null target is what marks the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.mPtrFrame = null;
        target.mProgressBar = null;
        target.mWebView = null;
    }
}
