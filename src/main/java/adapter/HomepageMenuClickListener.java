/*
 * Relays a menu tap to the adapter's listener with the one-based number computed when the row was
 * bound.
 */
package adapter;

import android.view.View;

class HomepageMenuClickListener implements View.OnClickListener {
    final HomepageMenuAdapter adapter;
    final int position;

    HomepageMenuClickListener(HomepageMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.onItemClickListener.onItemClick(position);
    }
}
