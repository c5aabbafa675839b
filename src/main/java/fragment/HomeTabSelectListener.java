/*
 * Implements the tab library's listener interface with both callbacks left empty, so tab events
 * cause no action here.
 */
package fragment;

class HomeTabSelectListener implements com.flyco.tablayout.a.c_2 {
    final HomeFragment fragment;

    HomeTabSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(int p0, int p1) {

    }

    @Override
    public void e(int p0) {

    }
}
