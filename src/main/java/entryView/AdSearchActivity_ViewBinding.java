/*
 * Connects an AdSearchActivity to its inflated layout. The constructor looks up each required
 * view, stores five of them in the activity's fields, and puts one shared debouncing listener on
 * three clickable views. unbind reverses both steps. The binding keeps the activity and the three
 * clicked views itself, so unbind can detach exactly what was attached. Construction must happen
 * first, and unbind may run only once.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * Binds AdSearchActivity's title, ad list, count bar, top button and footer; back, the top button
 * and the footer go to onClick.
 */
public class AdSearchActivity_ViewBinding implements Unbinder {
    private AdSearchActivity target;

    /**
     * Kept only so unbind can remove their listeners; the activity has no field for the back view.
     */
    private View backView, topView, nextView;

    public AdSearchActivity_ViewBinding(final AdSearchActivity target, View source) {
        this.target = target;

        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.percentProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'percentProgressBar'", PercentProgressBar.class);
        // ButterKnife uses the description string only in the error it throws when the id is
        // missing, so a bad layout fails here instead of leaving a null field.
        topView = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'topBackImage' and method 'onClick'");
        target.topBackImage = Utils.castView(topView, R.id.circle_iv_top, "field 'topBackImage'", CircleImageView.class);
        nextView = Utils.findRequiredView(source, R.id.tv_next, "field 'footerView' and method 'onClick'");
        target.footerView = Utils.castView(nextView, R.id.tv_next, "field 'footerView'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.imageview_back, "method 'onClick'");
        // One listener instance serves back, top and next, so onClick must tell them apart by view
        // id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        backView.setOnClickListener(click);
        topView.setOnClickListener(click);
        nextView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        AdSearchActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.recyclerView = null;
        target.percentProgressBar = null;
        target.topBackImage = null;
        target.footerView = null;

        backView.setOnClickListener(null);
        topView.setOnClickListener(null);
        nextView.setOnClickListener(null);
        backView = topView = nextView = null;
    }
}
