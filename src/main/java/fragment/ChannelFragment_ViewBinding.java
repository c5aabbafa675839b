/*
 * Finds the notice marquee and the sticky view by id in the given root and stores them in
 * ChannelFragment's bound fields; unbind nulls those fields again. findRequiredViewAsType throws
 * when a view is missing or has the wrong type.
 */
package fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.MarqueeTextView;
import widget.StickyView;

public class ChannelFragment_ViewBinding implements Unbinder {
    private ChannelFragment target;

    public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
        this.target = target;

        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeView'", MarqueeTextView.class);
        target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    }

    @Override
    public void unbind() {
        ChannelFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoticeView = null;
        target.mStickyView = null;
    }
}
