// Stands in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: one item layout per view type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Unlike the library, which reads each data row's view type from MultiItemEntity.getItemType(),
 * this stub keeps BaseQuickAdapter's getDefItemViewType.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }
}
