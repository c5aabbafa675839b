/*
 * Listener for the tab layout library. Both overridden callbacks have empty bodies, so calls to
 * them change nothing.
 */
package entryView;

class SeckillTabListener implements com.flyco.tablayout.a.c_2 {
    final SeckillActivity activity;

    SeckillTabListener(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(int position) {
    }

    @Override
    public void b(int position, int positionOffset) {
    }
}
