/*
 * Handles the shop popup's buttons: left and right both close the group dialog, and right then
 * reads the saved share code and, if it is non-empty, sends it to Req_ShopPopInfo.
 */
package entryView.base;

import android.view.View;

import com.xg.bjkjby.R;

import common.CommonUtils;

class ShopPopClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ShopPopClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_btn_left:
                this.activity.closeGroupDialog();
                return;
            case R.id.textview_btn_right:
                this.activity.closeGroupDialog();
                String infoStr = CommonUtils.getShareCode(this.activity);
                if (!CommonUtils.isEmpty(infoStr)) {
                    this.activity.Req_ShopPopInfo(infoStr);
                    return;
                }
                return;
            // Clicks from any other view do nothing and do not close the dialog.
            default:
                return;
        }
    }
}
