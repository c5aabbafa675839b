/*
 * Click handler owned by a MyIntegralActivity.SignReceiver that dismisses the activity's
 * currentDialog through the receiver.
 */
package entryView;

import android.view.View;

class MyIntegralDialogDismissListener2 implements View.OnClickListener {
    final MyIntegralActivity.SignReceiver owner;
    MyIntegralDialogDismissListener2(MyIntegralActivity.SignReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.currentDialog.dismiss();
    }
}
