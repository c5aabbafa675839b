/*
 * Wires AboutUsActivity's views once its layout exists. It fills tv_version and sends clicks on
 * back and "cancel account" through AboutUsClickAction to the activity. unbind reverses this: it
 * clears the field and both listeners and drops the target.
 */
package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

/**
 * Binds AboutUsActivity's version text; back and "cancel account" go to onClick.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View backView;

    private View cancelView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // Throws if the layout has no such view; the description text names the field in that
        // error.
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.imageview_back, "method 'onClick'");
        backView.setOnClickListener(new AboutUsClickAction(this, target));
        cancelView = Utils.findRequiredView(source, R.id.rl_cancel_account, "method 'onClick'");
        cancelView.setOnClickListener(new AboutUsClickAction(this, target));
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws, so unbinding happens once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version = null;

        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
