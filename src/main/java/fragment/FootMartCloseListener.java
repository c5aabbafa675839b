/*
 * Close listener that only dismisses the dialog; no rows or list items are removed.
 */
package fragment;

import android.view.View;

class FootMartCloseListener implements View.OnClickListener {
    final FootMartFragment fragment;

    FootMartCloseListener(FootMartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        fragment. dialog.dismiss();
    }
}
