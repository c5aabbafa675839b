/*
 * Forwards a tap on a category title to the adapter's registered listener, passing the position
 * captured when the row was bound.
 */
package adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryMenuAdapter adapter;
    final int position;

    CategoryClickListener(CategoryMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.clickListener.onCategoryItemClick(position);
    }
}
