/*
 * Dismisses the fragment's dialog on click and does nothing else, leaving footmarks as they were.
 */
package fragment;

import android.view.View;

class FootMartDismissListener implements View.OnClickListener {
    final FootMartFragment fragment;

    FootMartDismissListener(FootMartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        fragment.dialog.dismiss();
    }
}
