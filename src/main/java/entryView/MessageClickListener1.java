/*
 * Click handler that only closes MessageFragmentActivity's open dialog.
 */
package entryView;

import android.view.View;

class MessageClickListener1 implements View.OnClickListener {
    final MessageFragmentActivity activity;
    MessageClickListener1(MessageFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
    }
}
