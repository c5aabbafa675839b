/*
 * Dismisses PersonCenterFragment's dialog when the view this listener is set on is clicked.
 */
package fragment;

import android.view.View;

class PersonDismissClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    PersonDismissClickListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dialog.dismiss();
    }
}
