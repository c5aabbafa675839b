/*
 * Button in the first-time dialog. It opens the integral mall when a user id exists, then always
 * dismisses the dialog.
 */
package entryView;

import android.view.View;

import common.CommonUtils;

class MyIntegralKnowClickListener implements View.OnClickListener {
    final MyIntegralFirstTimeCallback owner;
    MyIntegralKnowClickListener(MyIntegralFirstTimeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Without a user id the mall is skipped and the dialog just closes.
        if (owner.activity.userId != null)
            CommonUtils.openIntegralMall(owner.activity.userId, owner.activity);
        owner.activity.currentDialog.dismiss();
    }
}
