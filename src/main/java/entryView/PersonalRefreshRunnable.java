/*
 * Schedules PersonalNotifyRunnable on the activity's handler one second later, but only if a grid
 * adapter exists when this runs.
 */
package entryView;

class PersonalRefreshRunnable implements Runnable {
  final PersonalActivity activity;

  PersonalRefreshRunnable(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.gridAdapter != null) {
      activity.handler.postDelayed(new PersonalNotifyRunnable(this),
          1000L);
    }
  }
}
