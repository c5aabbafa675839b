/*
 * The constructor fills GroupWebView's @BindView fields from the inflated source view and wires
 * the reload button. unbind later clears all of them, so the activity's view fields are set only
 * between the two calls. A binding can be cleared only once.
 */
package webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

/**
 * Binds GroupWebView's title bar, back button, title, progress bar, error view and web view, and
 * sends the error view's reload button to onClick.
 */
public class GroupWebView_ViewBinding implements Unbinder {
    private GroupWebView target;

    private View reloadView;

    public GroupWebView_ViewBinding(final GroupWebView target, View source) {
        this.target = target;

        // Each lookup fails at once when the layout lacks the id, naming the field in the message.
        // The AsType forms also cast the view to the given class.
        target.mTitleBar = Utils.findRequiredView(source, R.id.layout_title, "field 'mTitleBar'");
        target.mBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.layout_error, "field 'mErrorView'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        reloadView = Utils.findRequiredView(source, R.id.tv_re_laoad, "method 'onClick'");
        // The anonymous listener holds the activity through target until unbind removes it.
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GroupWebView target = this.target;
        // target also serves as the live flag: a null target means unbind already ran, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBack = null;
        target.mTitle = null;
        target.mProgressBar = null;
        target.mErrorView = null;
        target.mWebView = null;

        // Detaching the listener drops the reload button's reference to the activity.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
