/*
 * Connects a CategryDetailActivity to its layout. The constructor fills six of its view fields and
 * gives the top button and the back view their own listener objects, each built with this binding
 * and the activity. unbind nulls those fields and removes both listeners. The binding must exist
 * before the activity reads any field, and unbind may run only once.
 */
package entryView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * Binds CategryDetailActivity's title, sub-category strip, pager, count bar and top button; back
 * and the top button go to onClick.
 */
public class CategryDetailActivity_ViewBinding implements Unbinder {
    private CategryDetailActivity target;

    private View topView;

    private View backView;

    public CategryDetailActivity_ViewBinding(CategryDetailActivity target, View source) {
        this.target = target;

        // Reused for the two clickable views; its value is saved into topView before the back view
        // replaces it.
        View view;
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        // Found as a plain View, so any view type with this id is accepted.
        target.rl_second_cat = Utils.findRequiredView(source, R.id.rl_second_cat, "field 'rl_second_cat'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mPageTabs = Utils.findRequiredViewAsType(source, R.id.homepage_tabs, "field 'mPageTabs'", SlidingTabLayout.class);
        target.mProgressTextBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'mProgressTextBar'", PercentProgressBar.class);
        view = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'mIvTop' and method 'onClick'");
        target.mIvTop = Utils.castView(view, R.id.circle_iv_top, "field 'mIvTop'", CircleImageView.class);
        topView = view;
        view.setOnClickListener(new CategoryClickListener(this, target));
        // The back view is found only for its click; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.imageview_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new CategoryClickListener2(this, target));
    }

    @Override
    public void unbind() {
        CategryDetailActivity target = this.target;
        // target is cleared before the fields, so a second call fails here instead of on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.rl_second_cat = null;
        target.mViewPager = null;
        target.mPageTabs = null;
        target.mProgressTextBar = null;
        target.mIvTop = null;

        topView.setOnClickListener(null);
        topView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
