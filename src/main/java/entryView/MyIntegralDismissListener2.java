/*
 * Click handler that closes MyIntegralActivity's currentDialog. The dialog must exist when
 * clicked.
 */
package entryView;

import android.view.View;

class MyIntegralDismissListener2 implements View.OnClickListener {
    final MyIntegralActivity activity;
    MyIntegralDismissListener2(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentDialog.dismiss();
    }
}
