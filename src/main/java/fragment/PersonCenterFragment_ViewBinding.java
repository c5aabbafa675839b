/*
 * Butter Knife binding for PersonCenterFragment. The constructor finds rl_view2 and nes_scroll in
 * the source view and assigns them to the fragment, failing if either view is missing or of the
 * wrong type. unbind clears both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class PersonCenterFragment_ViewBinding implements Unbinder {
    private PersonCenterFragment target;

    public PersonCenterFragment_ViewBinding(PersonCenterFragment target, View source) {
        this.target = target;

        target.rl_view2 = Utils.findRequiredViewAsType(source, R.id.rl_view2, "field 'rl_view2'", RelativeLayout.class);
        target.nes_scroll = Utils.findRequiredViewAsType(source, R.id.nes_scroll, "field 'nes_scroll'", NestedScrollView.class);

    }

    @Override
    public void unbind() {
        PersonCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_view2 = null;
        target.nes_scroll = null;
    }
}
