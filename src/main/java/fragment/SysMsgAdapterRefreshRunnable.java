/*
 * Tells SysMsgFragment's adapter that its data changed, skipping the call when the adapter field
 * is null.
 */
package fragment;

class SysMsgAdapterRefreshRunnable implements Runnable {
    final SysMsgFragment fragment;

    SysMsgAdapterRefreshRunnable(SysMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
