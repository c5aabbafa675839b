/*
 * Butter Knife click listener for a view bound by GoodsDetailActivity_ViewBinding; it holds the
 * binding and the activity and forwards each click that DebouncingOnClickListener lets through to
 * the activity's onClick(View).
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailButtonClick1 extends DebouncingOnClickListener {
    final GoodsDetailActivity_ViewBinding binding;
    final GoodsDetailActivity activity;

    GoodsDetailButtonClick1(GoodsDetailActivity_ViewBinding goodsDetailActivity_ViewBinding, GoodsDetailActivity goodsDetailActivity) {
        this.binding = goodsDetailActivity_ViewBinding;
        this.activity = goodsDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
