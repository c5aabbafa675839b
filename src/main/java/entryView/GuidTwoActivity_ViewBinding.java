/*
 * Connects GuidTwoActivity's @BindView fields to views under source by id and gives the next and
 * skip views their own listener objects. unbind clears those fields and detaches both listeners.
 * ButterKnife's Utils throws if any required id is missing from the layout.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class GuidTwoActivity_ViewBinding implements Unbinder {
    private GuidTwoActivity target;

    private View viewNextSteps;

    private View viewSkip;

    public GuidTwoActivity_ViewBinding(final GuidTwoActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gird_item, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_steps, "field 'tv_next' and method 'onClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next_steps, "field 'tv_next'", TextView.class);
        viewNextSteps = view;
        view.setOnClickListener(new GuidTwoClickListener1(this, target));
        target.layout_head_title = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'layout_head_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
        target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
        viewSkip = view;
        view.setOnClickListener(new GuidTwoClickListener2(this, target));
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    }

    @Override
    public void unbind() {
        GuidTwoActivity target = this.target;
        // Throws on a second call, because the first call nulls target before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_next = null;
        target.layout_head_title = null;
        target.tv_skip = null;
        target.text_title = null;

        viewNextSteps.setOnClickListener(null);
        viewNextSteps = null;
        viewSkip.setOnClickListener(null);
        viewSkip = null;
    }
}
