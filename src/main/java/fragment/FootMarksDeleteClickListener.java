package fragment;

import android.view.View;

import javaBean.FootMarkBean;

import org.litepal.crud.DataSupport;

class FootMarksDeleteClickListener implements View.OnClickListener {
    final FootMarksFragment fragment;
    final int position;

    FootMarksDeleteClickListener(FootMarksFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View p0) {
        // Deletes rows by source_id, then removes the item at that position.
        DataSupport.deleteAll(FootMarkBean.class, "source_id = ? ", fragment.footMarks.get(position).getSource_id());
        fragment.footMarks.remove(position);
        // The list stays newest first. markFirstItems runs only when items remain.
        if ((fragment.footMarks != null) && (fragment.footMarks.size() > 0)) {
            FootMarksFragment.markFirstItems(fragment.footMarks, true);
        }
        fragment.adapter2.notifyDataSetChanged();
        fragment.dialog.dismiss();
    }

}
