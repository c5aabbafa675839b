/*
 * Long-click handler holding one row position; it forwards that position to the adapter's
 * long-click listener and returns false, so the event is not consumed.
 */
package adapter;

import android.view.View;

class GoodsLongClickListener implements View.OnLongClickListener {
    final GoodsListAdapter adapter;
    final int position;

    GoodsLongClickListener(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.longClickListener.onItemLongClick(position);
        return false;
    }
}
