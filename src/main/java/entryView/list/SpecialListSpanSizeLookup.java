/*
 * Tells the special list's GridLayoutManager how many columns each adapter position covers. The
 * adapter and span count are read from the activity on every call, so later data changes are
 * reflected.
 */
package entryView.list;

import android.support.v7.widget.GridLayoutManager;

class SpecialListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SpecialListActivity activity;

    SpecialListSpanSizeLookup(SpecialListActivity specialListActivity) {
        this.activity = specialListActivity;
    }

    // Header, last item and items of view type 19 take the whole row.
    @Override
    public int getSpanSize(int position) {
        boolean isLastItem = false;
        // Position 0 is full-width as a header only when the adapter actually has a header.
        boolean isHeader = position == 0 && this.activity.adapter.getHeaderLayoutCount() > 0;
        // Example with span count 2 and 10 items including a header: positions 0 and 9 get 2, and
        // position 4 gets 2 only if its view type is 19, else 1.
        if (position == this.activity.adapter.getItemCount() - 1) {
            isLastItem = true;
        }
        if (isLastItem || isHeader) {
            return this.activity.gridLayoutManager.getSpanCount();
        }
        return this.activity.adapter.getItemViewType(position) == 19 ? this.activity.gridLayoutManager.getSpanCount() : 1;
    }
}
