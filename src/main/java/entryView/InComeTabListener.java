/*
 * Tab layout callback for InComneActivity. When b is called, it asks the fragment of the current
 * tab to load its data.
 */
package entryView;

import fragment.IncomFragment;

class InComeTabListener implements com.flyco.tablayout.a.c_2 {
    final InComneActivity activity;
    InComeTabListener(InComneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position, int oldPosition) {
        // All four checks must pass. With no fragments the tab change does nothing.
        if (activity.mPageTabs != null && activity.mViewPager != null && activity.fragments != null && activity.fragments.size() > 0) {
            // The index comes from the tab layout's current tab, not the position argument. The
            // cast needs every entry to be an IncomFragment.
            IncomFragment fragment = (IncomFragment) activity.fragments.get(activity.mPageTabs.getCurrentTab());
            fragment.tryLoad();
        }
    }

    @Override
    public void e(int position) {

    }
}
