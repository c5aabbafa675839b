/*
 * Connects GuidOneActivity's @BindView fields to the views under source and gives each of the
 * seven clickable views its own listener object, which holds this binding and the activity. Views
 * are looked up by id through ButterKnife's Utils, which throws if a required view is missing, so
 * the layout must contain every id used here. unbind reverses the work: it clears the activity's
 * fields and detaches every listener.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class GuidOneActivity_ViewBinding implements Unbinder {
    private GuidOneActivity target;

    /**
     * References to the clickable views are kept here so unbind can detach their listeners after
     * the activity's own fields are nulled.
     */
    private View viewNextStep;

    private View viewAge1;

    private View viewAge2;

    private View viewAge3;

    private View viewAge4;

    private View viewAge5;

    private View viewSkip;

    public GuidOneActivity_ViewBinding(final GuidOneActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gird_item, "field 'mRecyclerView'", RecyclerView.class);
        // Clickable views are fetched once as plain View and then cast, because the same object is
        // needed both for the typed field and for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next' and method 'onClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next_step, "field 'tv_next'", TextView.class);
        viewNextStep = view;
        view.setOnClickListener(new GuidOneClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_age1, "field 'tv_age1' and method 'onClick'");
        target.tv_age1 = Utils.castView(view, R.id.tv_age1, "field 'tv_age1'", TextView.class);
        viewAge1 = view;
        view.setOnClickListener(new GuidOneClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_age2, "field 'tv_age2' and method 'onClick'");
        target.tv_age2 = Utils.castView(view, R.id.tv_age2, "field 'tv_age2'", TextView.class);
        viewAge2 = view;
        view.setOnClickListener(new GuidOneClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_age3, "field 'tv_age3' and method 'onClick'");
        target.tv_age3 = Utils.castView(view, R.id.tv_age3, "field 'tv_age3'", TextView.class);
        viewAge3 = view;
        view.setOnClickListener(new GuidOneClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_age4, "field 'tv_age4' and method 'onClick'");
        target.tv_age4 = Utils.castView(view, R.id.tv_age4, "field 'tv_age4'", TextView.class);
        viewAge4 = view;
        view.setOnClickListener(new GuidOneClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_age5, "field 'tv_age5' and method 'onClick'");
        target.tv_age5 = Utils.castView(view, R.id.tv_age5, "field 'tv_age5'", TextView.class);
        viewAge5 = view;
        view.setOnClickListener(new GuidOneClickListener6(this, target));
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_ages, "field 'll_age'", LinearLayout.class);
        target.ll_age1 = Utils.findRequiredViewAsType(source, R.id.ll_age1, "field 'll_age1'", LinearLayout.class);
        target.below = Utils.findRequiredViewAsType(source, R.id.below, "field 'below'", RelativeLayout.class);
        target.layout_head_title =Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'layout_head_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
        target.tv_skip = Utils.castView(view, R.id.tv_skip , "field 'tv_skip'", TextView.class);
        viewSkip = view;
        view.setOnClickListener(new GuidOneClickListener7(this, target));
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    }

    @Override
    public void unbind() {
        GuidOneActivity target = this.target;
        // A second call throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_next = null;
        target.tv_age1 = null;
        target.tv_age2 = null;
        target.tv_age3 = null;
        target.tv_age4 = null;
        target.tv_age5 = null;
        target.ll_age = null;
        target.ll_age1 = null;
        target.below = null;
        target.layout_head_title = null;
        target.tv_skip = null;
        target.text_title = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to this binding.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewAge1.setOnClickListener(null);
        viewAge1 = null;
        viewAge2.setOnClickListener(null);
        viewAge2 = null;
        viewAge3.setOnClickListener(null);
        viewAge3 = null;
        viewAge4.setOnClickListener(null);
        viewAge4 = null;
        viewAge5.setOnClickListener(null);
        viewAge5 = null;
        viewSkip.setOnClickListener(null);
        viewSkip = null;
    }
}
