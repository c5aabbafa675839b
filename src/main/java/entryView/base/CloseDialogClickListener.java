package entryView.base;

import android.view.View;

/**
 * Click listener that only calls the activity's onCloseDialog, whichever view was clicked.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final BaseActivity activity;

    CloseDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onCloseDialog();
    }
}
