/*
 * Deletes one footmark chosen by position. Every row sharing its source_id goes from the table,
 * the item leaves footMarks and markFirstItems reruns. The adapter then redraws, and the empty
 * view shows when nothing remains, before the dialog closes.
 */
package fragment;

import android.view.View;

import javaBean.FootMarkBean;

import org.litepal.crud.DataSupport;

class FootMartDeleteClickListener implements View.OnClickListener {
    final FootMartFragment fragment;
    final int position;

    FootMartDeleteClickListener(FootMartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View p0) {
        // source_id is read before remove, since afterwards the position no longer points at this
        // item.
        DataSupport.deleteAll(FootMarkBean.class, "source_id = ? ", fragment.footMarks.get(position).getSource_id());
        fragment.footMarks.remove(position);
        // The list stays newest first. markFirstItems runs only when items remain.
        if ((fragment.footMarks != null) && (fragment.footMarks.size() > 0)) {
            FootMartFragment.markFirstItems(fragment.footMarks, true);
        }
        fragment.adapter.notifyDataSetChanged();
        // The empty view appears once adapter.items has no items.
        if ((fragment.adapter != null) && (fragment.adapter.items.size() <= 0)) {
            fragment.rl_empty.setVisibility(View.VISIBLE);
        }
        fragment.dialog.dismiss();
    }
}
