/*
 * Listens to the tip's show animation. Start, cancel and repeat do nothing; the end callback
 * queues the follow-up on the activity's msgHandler.
 */
package entryView;

import android.animation.Animator;

/**
 * The "+¥" profit tip stays two seconds after popping up, then message 17 shrinks it away.
 */
class ProfitShowAnimatorListener implements Animator.AnimatorListener {
    final ZtcActivity activity;

    ProfitShowAnimatorListener(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When the handler is null, no message 17 is queued from here.
        if (activity.msgHandler != null) {
            activity.msgHandler.sendEmptyMessageDelayed(17, 2000);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
