/*
 * Adds to the base binding a debounced listener on the layout switch button that forwards clicks
 * to SearchADListActivity's onClick. The base constructor binds the shared fields and buttons
 * first, and a missing switch view throws from Utils.
 */
package entryView.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class SearchADListActivity_ViewBinding extends BaseListActivity_ViewBinding{
    private SearchADListActivity target;

    private View switchView;

    public SearchADListActivity_ViewBinding(final SearchADListActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_switch_view, "method 'onClick'");
        switchView = view;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
