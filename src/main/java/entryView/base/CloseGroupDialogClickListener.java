package entryView.base;

import android.view.View;

/**
 * Click listener that calls the activity's closeGroupDialog for any view it is set on.
 */
class CloseGroupDialogClickListener implements View.OnClickListener {
    final BaseActivity activity;

    CloseGroupDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.closeGroupDialog();
    }
}
