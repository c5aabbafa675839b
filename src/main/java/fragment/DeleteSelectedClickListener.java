/*
 * Click handler that deletes only the selected favourites. It parses each saved entry's stored
 * JSON into a DataEntity and deletes database rows by source_id when that entity is selected. It
 * then reloads the whole table, reverses it and hands it to the adapter, showing the empty layout
 * if nothing is left, and closes the dialog.
 */
package fragment;

import android.view.View;

import java.util.Collections;

import common.JsonConverter;
import javaBean.DataEntity;
import javaBean.SaveBean;

import org.litepal.crud.DataSupport;

class DeleteSelectedClickListener implements View.OnClickListener
{
    final CollectionFragment collectionFragment;

    DeleteSelectedClickListener(CollectionFragment collectionFragment)
    {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public void onClick(View v)
    {
        //只删除选中项
        for (int i = 0; i < collectionFragment.saveList.size(); i++)
        {
            DataEntity data = JsonConverter.parseObject(collectionFragment.saveList.get(i).getSaveValue(), DataEntity.class);
            if(data.isSelect())
            {
                // Deletion matches on source_id, so every row sharing that id is removed, not only
                // this entry.
                DataSupport.deleteAll(SaveBean.class, "source_id = ? ", collectionFragment.saveList.get(i).getSource_id());
            }
        }
        // The list is rebuilt from the database instead of being edited in place, so it reflects
        // exactly the rows left after the deletes above.
        collectionFragment.saveList.clear();
        //重新赋值，将收藏夹最新的Save表的所有记录塞入列表用于展示
        collectionFragment.saveList = DataSupport.findAll(SaveBean.class);
        //然后再逆序排
        Collections.reverse(collectionFragment.saveList);

        // saveList now refers to a new list object, so the adapter has to be pointed at it or it
        // would keep the cleared one.
        collectionFragment.adapter.beans = collectionFragment.saveList;
        collectionFragment.adapter.notifyDataSetChanged();

        //列表为空时显示空布局
        if(collectionFragment.adapter != null && collectionFragment.adapter.beans.size() <= 0)
            collectionFragment.emptyLayout.setVisibility(View.VISIBLE);

        collectionFragment.dialog.dismiss();
    }
}
