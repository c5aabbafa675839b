/*
 * Tells GridLayoutManager how many columns each position of CategoryFragment's grid spans, asking
 * goodsAdapter which rows fill the width.
 */
package fragment;

import android.support.v7.widget.GridLayoutManager;

import widget.XgGridLayoutManager;

/**
 * Full-width rows span layoutManager.getSpanCount() columns; every other item takes 1.
 */
class CategoryGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryFragment fragment;
    final XgGridLayoutManager layoutManager;

    CategoryGridSpanLookup(CategoryFragment fragment, XgGridLayoutManager xgGridLayoutManager) {
        this.fragment = fragment;
        this.layoutManager = xgGridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeader;
        boolean isFooter = true;
        // Position 0 spans the full width only when goodsAdapter reports a header.
        if (position != 0 || !this.fragment.goodsAdapter.hasHeader()) {
            isHeader = false;
        } else {
            isHeader = true;
        }
        // Later positions ask the adapter about position - 1. For example, with 2 spans, position
        // 4 spans 2 when isGoodsPosition(3) is true.
        if (position == 0 || !this.fragment.goodsAdapter.isGoodsPosition(position - 1)) {
            isFooter = false;
        }
        if (isHeader || isFooter) {
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
