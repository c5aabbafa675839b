/*
 * Binds SpecialListActivity's switch-view and share buttons. Each required view is looked up in
 * the source view, kept in a field and given its own click listener, which wraps this binding and
 * the target.
 */
package entryView.list;

import android.view.View;

import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class SpecialListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private SpecialListActivity target;

    private View viewShare;
    private View viewSwitch;

    public SpecialListActivity_ViewBinding(final SpecialListActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout and names the onClick method
        // in its error.
        view = Utils.findRequiredView(source, R.id.iv_switch_view, "method 'onClick'");
        viewSwitch = view;
        view.setOnClickListener(new SpecialListClickOne(this, target));
        view = Utils.findRequiredView(source, R.id.imagebutton_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new SpecialListClickTwo(this, target));
    }
}
