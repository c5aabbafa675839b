/*
 * Implements c_2 for CollectionActivity; both methods, b and e, have empty bodies, so calls to
 * them change nothing.
 */
package entryView;

import com.flyco.tablayout.a.c_2;

class CollectionTabSelectListener implements c_2 {
    final CollectionActivity activity;

    CollectionTabSelectListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position, int lastPosition) {
    }

    @Override
    public void e(int lastPosition) {
    }
}
