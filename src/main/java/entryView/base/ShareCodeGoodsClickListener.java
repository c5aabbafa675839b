/*
 * Handles the buttons of a dialog built for a ShareCodeGoodsInfo: every click first closes the
 * group dialog, and only the right button goes on. The info's source chooses the type set on
 * resultEntity and the stat key, ActivityRouter.openShareCode opens the item, and the stat is
 * reported whether or not anything opened.
 */
package entryView.base;

import android.view.View;

import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.StatisticsReporter;

import javaBean.ShareCodeGoodsInfo;
import javaBean.StatInfo;

class ShareCodeGoodsClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final ShareCodeGoodsInfo.ResultEntity resultEntity;
    final ShareCodeGoodsInfo shareCodeGoodsInfo;

    ShareCodeGoodsClickListener(BaseActivity activity, ShareCodeGoodsInfo.ResultEntity resultEntity, ShareCodeGoodsInfo shareCodeGoodsInfo) {
        this.activity = activity;
        this.resultEntity = resultEntity;
        this.shareCodeGoodsInfo = shareCodeGoodsInfo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        this.activity.closeGroupDialog();
        switch (id) {
            case R.id.textview_btn_right:
                // The stat starts as goods_click with resultEntity's current type, read before the
                // branches below change it.
                StatInfo statInfo = StatisticsReporter.buildStatInfo("goods_click", 5, 0, 0, 0, this.resultEntity.getType(), 0, 0, this.resultEntity.getPid() + "", 0, null, null);
                // Source 1 sets the entity type to 1 but leaves the stat as it was; for example,
                // an entity of type 2 opens as type 1 and reports type 2 under goods_click.
                if (this.shareCodeGoodsInfo.getSource() == 1 && this.resultEntity != null) {
                    this.resultEntity.setType(1);
                    ActivityRouter.openShareCode(this.activity, this.resultEntity, statInfo, null);
                } else if (this.shareCodeGoodsInfo.getSource() == 2) {
                    this.resultEntity.setType(3);
                    statInfo.setType(this.resultEntity.getType());
                    statInfo.setKey("shop_click");
                    ActivityRouter.openShareCode(this.activity, this.resultEntity, statInfo, null);
                } else if (this.shareCodeGoodsInfo.getSource() == 3) {
                    this.resultEntity.setType(4);
                    statInfo.setType(this.resultEntity.getType());
                    statInfo.setKey("special_click");
                    ActivityRouter.openShareCode(this.activity, this.resultEntity, statInfo, null);
                } else if (this.shareCodeGoodsInfo.getSource() == 4) {
                    this.resultEntity.setType(9);
                    statInfo.setType(this.resultEntity.getType());
                    statInfo.setKey("special_click");
                    ActivityRouter.openShareCode(this.activity, this.resultEntity, statInfo, null);
                } else {
                    // Any other source opens nothing and shows data_is_null, yet the stat below is
                    // still reported.
                    CommonUtils.showToast(this.activity, this.activity.getString(R.string.data_is_null));
                }
                StatisticsReporter.reportStat(statInfo);
                return;
            default:
                return;
        }
    }
}
