/*
 * Second button of the first-time dialog. It only dismisses the dialog and does not open the mall.
 */
package entryView;

import android.view.View;

class MyIntegralUnknowClickListener implements View.OnClickListener {
    final MyIntegralFirstTimeCallback owner;
    MyIntegralUnknowClickListener(MyIntegralFirstTimeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.currentDialog.dismiss();
    }
}
