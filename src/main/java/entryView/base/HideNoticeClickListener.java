/*
 * On click, sets the activity's notice view to GONE, so it stops taking layout space.
 */
package entryView.base;

import android.view.View;

class HideNoticeClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HideNoticeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mNoticeView.setVisibility(View.GONE);
    }
}
