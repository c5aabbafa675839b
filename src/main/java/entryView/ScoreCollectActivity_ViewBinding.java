/*
 * Connects ScoreCollectActivity to its layout. It stores the order field and puts a separate
 * listener object on each of the three clickable views, each built with this binding and the
 * activity. The views are kept so unbind can remove exactly those listeners before dropping its
 * references.
 */
package entryView;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

/**
 * Binds ScoreCollectActivity's order field; back, submit and clear go to onBackClick.
 */
public class ScoreCollectActivity_ViewBinding implements Unbinder {
    private ScoreCollectActivity target;

    private View backView;

    private View submitView;

    private View clearView;

    public ScoreCollectActivity_ViewBinding(ScoreCollectActivity target, View source) {
        this.target = target;

        target.edittext_order = Utils.findRequiredViewAsType(source, R.id.edittext_order, "field 'edittext_order'", EditText.class);
        // Back, submit and clear are found only for their clicks; the activity gets no field for
        // any of them.
        backView = Utils.findRequiredView(source, R.id.imageview_back, "method 'onBackClick'");
        backView.setOnClickListener(new ScoreCollectBackClick(this, target));
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onBackClick'");
        submitView.setOnClickListener(new ScoreCollectBackPressAction(this, target));
        clearView = Utils.findRequiredView(source, R.id.img_clear, "method 'onBackClick'");
        clearView.setOnClickListener(new ScoreCollectBackTapAction(this, target));
    }

    @Override
    public void unbind() {
        ScoreCollectActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind throws instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edittext_order = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
