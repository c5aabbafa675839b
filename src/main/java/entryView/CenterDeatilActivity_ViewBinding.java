/*
 * Puts the required tv_point view into CenterDeatilActivity's field when constructed and nulls it
 * on unbind. A second unbind throws IllegalStateException, because the first one clears the stored
 * target.
 */
package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

/**
 * Binds CenterDeatilActivity's points text.
 */
public class CenterDeatilActivity_ViewBinding implements Unbinder {
    private CenterDeatilActivity target;

    public CenterDeatilActivity_ViewBinding(CenterDeatilActivity target, View source) {
        this.target = target;

        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    }

    @Override
    public void unbind() {
        CenterDeatilActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_point = null;
    }
}
