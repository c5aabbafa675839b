/*
 * Sets the tip text to the activity's points plus a fixed suffix; points is read when this runs,
 * not when scheduled.
 */
package entryView;

class ReceiveCouponTipsRunnable implements Runnable {
  final ReceiveCouponAnimationListener listener;

  ReceiveCouponTipsRunnable(ReceiveCouponAnimationListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.tv_integral_tips
        .setText(listener.activity.points + "积分");
  }
}
