/*
 * Connects a SeckillActivity to its inflated layout. The constructor looks up the four required
 * views, stores them in the activity's fields and installs the top-button and back-button click
 * handlers. unbind undoes each of those steps so the activity stops holding the views. unbind may
 * run only once; a second call throws.
 */
package entryView;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * Binds SeckillActivity's tab strip, pager, count bar and top button; back goes to onBackClick and
 * the top button to onClick.
 */
public class SeckillActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is what marks the bindings as already cleared.
     */
    private SeckillActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View topView;

    private View backView;

    public SeckillActivity_ViewBinding(SeckillActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.seckill_tabs, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.seckill_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mProgressTextBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'mProgressTextBar'", PercentProgressBar.class);
        // One lookup serves both the mIvTop field and the onClick handler. The description text
        // names both, so the error raised for a missing view says which bindings needed it.
        view = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'mIvTop' and method 'onClick'");
        target.mIvTop = Utils.castView(view, R.id.circle_iv_top, "field 'mIvTop'", CircleImageView.class);
        topView = view;
        view.setOnClickListener(new SeckillClickAction(this, target));
        // The back view is not stored in any activity field. Only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.imageview_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new SeckillBackClickAction(this, target));
    }

    @Override
    public void unbind() {
        SeckillActivity target = this.target;
        // Guards against a second unbind. Without it, the null checks below would fail with a less
        // clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mProgressTextBar = null;
        target.mIvTop = null;

        topView.setOnClickListener(null);
        topView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
