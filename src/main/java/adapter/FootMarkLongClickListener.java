/*
 * Forwards a long press to the adapter's OnItemLongClickListener with the bound position.
 */
package adapter;

import android.view.View;

class FootMarkLongClickListener implements View.OnLongClickListener {
    final FootMarkAdapter adapter;
    final int position;

    FootMarkLongClickListener(FootMarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        this.adapter.longClickListener.onItemLongClick(position);
        // Returning false leaves the press unconsumed, so the view's click listener also runs when
        // the finger lifts.
        return false;
    }
}
