/*
 * Tells ZtcActivity's grid how many columns each adapter position spans.
 */
package entryView;

import android.support.v7.widget.GridLayoutManager;

class ZtcSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ZtcActivity activity;

    ZtcSpanSizeLookup(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {

        // Header and footer rows take the full width
        boolean isHeadLooked = position == 0 && activity.adapter.getHeaderLayoutCount() > 0;
        boolean isFooterLooked = position == activity.adapter.getItemCount() - 1;
        // Example with a span count of 2 and 11 items: position 10 returns 2, and so does position
        // 0 when a header exists; every other position returns 1.
        if (isFooterLooked || isHeadLooked) {
            return activity.gridLayoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}
