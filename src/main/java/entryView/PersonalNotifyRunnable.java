/*
 * Tells the activity's grid adapter its data changed; gridAdapter is reread when this runs and is
 * not null-checked here.
 */
package entryView;

class PersonalNotifyRunnable implements Runnable {
  final PersonalRefreshRunnable runnable;

  PersonalNotifyRunnable(PersonalRefreshRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void run() {
    runnable.activity.gridAdapter.notifyDataSetChanged();
  }
}
