/*
 * Sizes a category row's underline to match its title once layout has measured the title, then
 * unregisters itself so it runs once per registration.
 */
package adapter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import common.CommonUtils;

class CategoryTabWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CategoryMenuAdapter adapter;
    final CategoryMenuAdapter.CategoryMenuViewHolder holder;
    final int[] tabWidth;

    CategoryTabWidthListener(CategoryMenuAdapter adapter, int[] tabWidth, CategoryMenuAdapter.CategoryMenuViewHolder holder) {
        this.adapter = adapter;
        this.tabWidth = tabWidth;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        this.tabWidth[0] = this.holder.name.getMeasuredWidth();
        CommonUtils.log('i', "标题的宽--" + this.tabWidth[0]);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.holder.underline.getLayoutParams();
        layoutParams.width = this.tabWidth[0];
        // Height and margins are raw pixel values: a 5 px bar with 10 px above and below.
        layoutParams.height = 5;
        layoutParams.setMargins(0, 10, 0, 10);
        this.holder.underline.setLayoutParams(layoutParams);
        // Removing itself is what stops this from running on every later layout pass of the tree.
        this.holder.name.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
