package widget;

import android.view.View;

import common.ActivityRouter;
import javaBean.ActivityInfo;

/**
 * Opens one activity of an ActivityView row, with the arguments in the order the channel pages
 * pass them for the other activity blocks.
 */
class ActivityClickListener implements View.OnClickListener {
    final ActivityInfo.DataEntity.Activity3Entity item;
    final int viewType, menuId, position, childId;

    ActivityClickListener(ActivityInfo.DataEntity.Activity3Entity item, int viewType, int menuId, int position, int childId) {
        this.item = item;
        this.viewType = viewType;
        this.menuId = menuId;
        this.position = position;
        this.childId = childId;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openActivity3(v.getContext(), item, viewType, menuId, position, childId);
    }
}
