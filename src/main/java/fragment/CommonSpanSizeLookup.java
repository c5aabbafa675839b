/*
 * The header row (position 0, when a header exists) and the last position span the whole grid and
 * other cells one span: with 3 spans and 12 items, positions 0 and 11 get 3.
 */
package fragment;

import android.support.v7.widget.GridLayoutManager;

class CommonSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final CommonFragment commonFragment;

  CommonSpanSizeLookup(CommonFragment fragment) {
    commonFragment = fragment;
  }

  @Override
  public int getSpanSize(int position) {
    boolean isHeader = position == 0 && commonFragment.adapter.getHeaderLayoutCount() > 0;
    boolean isFooter = position == commonFragment.adapter.getItemCount() - 1;
    if (isFooter || isHeader) {
      return commonFragment.gridLayoutManager.getSpanCount();
    }
    return 1;
  }
}
