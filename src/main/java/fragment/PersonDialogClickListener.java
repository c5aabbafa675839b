/*
 * Dismisses PersonCenterFragment's dialog, reached through the StateReceiver's fragment field,
 * when the view it is set on is clicked.
 */
package fragment;

import android.view.View;

class PersonDialogClickListener implements View.OnClickListener {
    final PersonCenterFragment.StateReceiver receiver;

    PersonDialogClickListener(PersonCenterFragment.StateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        this.receiver.fragment.dialog.dismiss();
    }
}
