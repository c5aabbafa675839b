/*
 * Listener for the com.flyco.tablayout interface c_2 whose two callbacks are empty, so tab events
 * do nothing.
 */
package entryView;

class GoodIntroTabListener implements com.flyco.tablayout.a.c_2 {
    final GoodIntroduceActivity activity;

    GoodIntroTabListener(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void e(int i) {
    }

    @Override
    public void b(int i, int i2) {
    }
}
