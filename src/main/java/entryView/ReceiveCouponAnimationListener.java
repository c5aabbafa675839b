/*
 * Sets the points tip around an animation: a longer text with activity.points when it starts, then
 * a shorter one two seconds after it ends.
 */
package entryView;

import android.animation.Animator;
import android.os.Handler;

class ReceiveCouponAnimationListener implements Animator.AnimatorListener {
  final ReceiveCouponActivity activity;

  ReceiveCouponAnimationListener(ReceiveCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    activity.tv_integral_tips.setText("下单领可领"
        + activity.points + "积分");
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // new Handler() binds to the Looper of the thread delivering this callback.
    new Handler().postDelayed(new ReceiveCouponTipsRunnable(this), 2000);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
