/*
 * Click listener whose only effect is closing the fragment's dialog; footmark data and the list
 * stay unchanged.
 */
package fragment;

import android.view.View;

class FootMarksDismissListener implements View.OnClickListener {
    final FootMarksFragment fragment;

    FootMarksDismissListener(FootMarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        fragment.dialog.dismiss();
    }
}
