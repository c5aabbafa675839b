/*
 * Runnable that finishes the CenterDeatilActivity it was built with whenever it runs.
 */
package entryView;

class FinishActivityRunnable implements Runnable {
    final CenterDeatilActivity activity;

    FinishActivityRunnable(CenterDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
