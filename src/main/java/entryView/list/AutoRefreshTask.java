package entryView.list;

/**
 * Starts the list's first pull-to-refresh, unless the activity is finishing.
 */
class AutoRefreshTask implements Runnable {
    final BaseListActivity activity;

    AutoRefreshTask(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.mPtrFrame != null) {
            activity.mPtrFrame.d();
        }
    }
}
