/*
 * Handles a tap on one goods row by decoding the row's stored JSON into a DataEntity, then either
 * toggling its selection or opening it. In select mode, three things change together: the icon,
 * the entity's select flag, and the re-serialized JSON written back into the SaveBean. After that,
 * the adapter's selection listener gets the whole list. Outside select mode it builds a statistics
 * record, keeps it on the adapter, and routes to the entity's page.
 */
package adapter;

import android.view.View;

import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.JsonConverter;
import common.StatisticsReporter;

import javaBean.DataEntity;

class GoodsClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final int position;
    final GoodsListAdapter.GoodsViewHolder holder;

    GoodsClickListener(GoodsListAdapter adapter, int position, GoodsListAdapter.GoodsViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // position is the index captured when the row was bound, not looked up at tap time.
        DataEntity dataEntity = JsonConverter.parseObject(adapter.beans.get(position).getSaveValue(), DataEntity.class);

        if (adapter.selectMode) {
            if (dataEntity.isSelect()) {
                holder.selectIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.img_unselect));
                dataEntity.setSelect(false);
                adapter.beans.get(position).setSaveValue(JsonConverter.toJsonFiltered(dataEntity));
            } else {
                holder.selectIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.img_select));
                dataEntity.setSelect(true);
                adapter.beans.get(position).setSaveValue(JsonConverter.toJsonFiltered(dataEntity));
            }
            adapter.selectionListener.onSelectionChanged(position, adapter.beans);
        } else {
            adapter.statInfo = StatisticsReporter.buildStatInfo("goods_detail_click", 3, 0, 0, 7,
                    dataEntity.getType(), 0, 0, dataEntity.getSource_id(), position,
                    dataEntity.getItem_id(), dataEntity.getBc_adzoneId());
            ActivityRouter.openEntity(adapter.context, dataEntity, adapter.statInfo, dataEntity.get_pid());
        }
    }
}
