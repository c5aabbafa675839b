/*
 * Gives CategryDetailActivity a tab layout listener whose two callbacks ignore their positions and
 * do nothing.
 */
package entryView;

class CategoryTabListener implements com.flyco.tablayout.a.c_2 {
    final CategryDetailActivity activity;

    CategoryTabListener(CategryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(int position) {
    }

    @Override
    public void b(int position, int lastPosition) {
    }
}
