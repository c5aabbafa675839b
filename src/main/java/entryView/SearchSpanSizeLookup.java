/*
 * Sets how many grid columns each search result cell spans. The header and the last item span the
 * full row, and every other item takes one column.
 */
package entryView;

import android.support.v7.widget.GridLayoutManager;

class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchActivity activity;

    SearchSpanSizeLookup(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Only position 0 counts as a header, and only when the adapter has at least one header
        // layout.
        boolean header = position == 0 && (activity.resultAdapter.getHeaderLayoutCount() > 0);
        // The last adapter position is the footer. For example, with 21 items, position 20 spans
        // the full row.
        boolean footer = position == activity.resultAdapter.getItemCount() - 1;

        if (header || footer) { //如果是头部或者是尾部，占的长度为总长度。
            return activity.gridLayoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}
