/*
 * Forwards a debounced click to ShopListActivity.onClick with the tapped view.
 * DebouncingOnClickListener ignores further clicks until it re-enables itself on the main thread,
 * so rapid taps run doClick once.
 */
package entryView.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListClickTwo extends DebouncingOnClickListener {
    final ShopListActivity_ViewBinding binding;
    final ShopListActivity activity;

    ShopListClickTwo(ShopListActivity_ViewBinding shopListActivity_ViewBinding, ShopListActivity shopListActivity) {
        this.binding = shopListActivity_ViewBinding;
        this.activity = shopListActivity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets onClick tell which bound view was tapped.
        this.activity.onClick(view);
    }
}
