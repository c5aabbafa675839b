/*
 * Cancel button listener: it only dismisses the fragment's dialog, without touching footMarks or
 * the table.
 */
package fragment;

import android.view.View;

class FootMartCancelListener implements View.OnClickListener {
    final FootMartFragment fragment;

    FootMartCancelListener(FootMartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        fragment.dialog.dismiss();
    }
}
