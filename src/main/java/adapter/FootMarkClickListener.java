/*
 * Handles a tap on a browsing record. In select mode it flips the record's select flag, updates
 * the held holder's icon, writes the changed entity back into the record as JSON and reports the
 * whole list to OnSelectChangedListener, without navigating. Otherwise it builds statistics for
 * the tap, stores them on the adapter and opens the record's detail through ActivityRouter.
 */
package adapter;

import android.view.View;

import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.JsonConverter;
import common.StatisticsReporter;

import javaBean.DataEntity;

class FootMarkClickListener implements View.OnClickListener {
    final FootMarkAdapter adapter;
    final FootMarkAdapter.FootMarkViewHolder holder;
    final int position;

    FootMarkClickListener(FootMarkAdapter adapter, int position, FootMarkAdapter.FootMarkViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DataEntity dataEntity = JsonConverter.parseObject(this.adapter.items.get(this.position).getSaveValue(), DataEntity.class);
        if (this.adapter.selectMode) {
            if (dataEntity.isSelect()) {
                holder.selectIcon.setImageDrawable(this.adapter.context.getDrawable(R.drawable.img_unselect));
                dataEntity.setSelect(false);
                // Writing the JSON back is what lets the next bind and later clicks see the new
                // state, since each of them re-parses saveValue.
                this.adapter.items.get(this.position).setSaveValue(JsonConverter.toJsonFiltered(dataEntity));
            } else {
                holder.selectIcon.setImageDrawable(this.adapter.context.getDrawable(R.drawable.img_select));
                dataEntity.setSelect(true);
                this.adapter.items.get(this.position).setSaveValue(JsonConverter.toJsonFiltered(dataEntity));
            }
            this.adapter.selectListener.onSelectChanged(this.position, this.adapter.items);
            return;
        }

        this.adapter.statInfo = StatisticsReporter.buildStatInfo("goods_detail_click", 3, 0, 0, 6, dataEntity.getType(), 0, 0, dataEntity.getSource_id(), this.position, dataEntity.getItem_id(), dataEntity.getBc_adzoneId());
        ActivityRouter.openEntity(this.adapter.context, dataEntity, this.adapter.statInfo, dataEntity.get_pid());
    }
}
