/*
 * Click handler that closes the current dialog, shows dialog 105, then calls
 * deleteAllInBackground, in that order.
 */
package entryView;

import android.view.View;

class MessageClickListener2 implements View.OnClickListener {
    final MessageFragmentActivity activity;
    MessageClickListener2(MessageFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
        activity.showDialog(105);
        activity.deleteAllInBackground();
    }
}
