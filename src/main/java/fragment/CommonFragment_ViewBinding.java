/*
 * Binds CommonFragment's sticky view, notice marquee, loading frame, notice root and close button
 * by id from the given root. Clicks on the close button go to CommonFragment.onClick through a
 * debouncing listener. Because the close button is both a field and a click source, it is looked
 * up once and then cast. unbind nulls every bound field, removes the click listener, and throws if
 * called a second time.
 */
package fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.MarqueeTextView;
import widget.StickyView;

public class CommonFragment_ViewBinding implements Unbinder {
    private CommonFragment target;

    private View noticeCloseView;

    public CommonFragment_ViewBinding(final CommonFragment target, View source) {
        this.target = target;

        View view;
        target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeView'", MarqueeTextView.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
        target.mNoticeRootView = Utils.findRequiredViewAsType(source, R.id.notice_root_view, "field 'mNoticeRootView'", RelativeLayout.class);
        // castView throws if the view found here is not an ImageView.
        view = Utils.findRequiredView(source, R.id.notice_close_btn, "field 'notice_close_btn' and method 'onClick'");
        target.notice_close_btn = Utils.castView(view, R.id.notice_close_btn, "field 'notice_close_btn'", ImageView.class);
        noticeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStickyView = null;
        target.mNoticeView = null;
        target.mFlLoading = null;
        target.mNoticeRootView = null;
        target.notice_close_btn = null;

        // The listener is cleared through the stored view because the target's field was already
        // nulled above.
        noticeCloseView.setOnClickListener(null);
        noticeCloseView = null;
    }
}
