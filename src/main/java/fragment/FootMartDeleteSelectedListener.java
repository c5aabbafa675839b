/*
 * Deletes every selected footmark and reloads the list from the table. Selection is stored in each
 * bean's saved JSON, so every item is parsed to read isSelect. Matching source_ids are deleted,
 * then footMarks is refilled from the table, handed to the adapter as its items, and the empty
 * view shows when nothing remains.
 */
package fragment;

import android.view.View;

import java.util.Collections;

import common.JsonConverter;
import javaBean.DataEntity;
import javaBean.FootMarkBean;

import org.litepal.crud.DataSupport;

class FootMartDeleteSelectedListener implements View.OnClickListener {
    final FootMartFragment fragment;

    FootMartDeleteSelectedListener(FootMartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        for (int i = 0; i < fragment.footMarks.size(); i++) {
            // A selected item removes every row with the same source_id, not just its own.
            if (JsonConverter.parseObject(fragment.footMarks.get(i).getSaveValue(), DataEntity.class).isSelect()) {
                DataSupport.deleteAll(FootMarkBean.class, "source_id = ? ", fragment.footMarks.get(i).getSource_id());
            }
        }
        fragment.footMarks.clear();
        // Rebuilt from the table, so footMarks becomes a new list. adapter.items is reassigned to
        // it below.
        fragment.footMarks=DataSupport.findAll(FootMarkBean.class);
        // Reversed to newest first, as the list is loaded.
        Collections.reverse(fragment.footMarks);
        if ((fragment.footMarks != null) && (fragment.footMarks.size() > 0)) {
            FootMartFragment.markFirstItems(fragment.footMarks, true);
        }
        fragment.adapter.items = fragment.footMarks;
        fragment.adapter.notifyDataSetChanged();
        if ((fragment.adapter != null) && (fragment.adapter.items.size() <= 0)) {
            fragment.rl_empty.setVisibility(View.VISIBLE);
        }
        fragment.dialog.dismiss();
    }
}
