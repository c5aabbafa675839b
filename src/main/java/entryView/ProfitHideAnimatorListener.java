/*
 * Listens to ZtcActivity's shrink animation. Only the end callback acts, and it looks up
 * rl_get_money by id each time it runs.
 */
package entryView;

import android.animation.Animator;
import android.view.View;

import com.xg.bjkjby.R;

/**
 * Once shrunk, the profit tip is taken out of the layout.
 */
class ProfitHideAnimatorListener implements Animator.AnimatorListener {
    final ZtcActivity activity;

    ProfitHideAnimatorListener(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE rather than INVISIBLE frees the tip's space in the layout once the animation has
        // finished.
        activity.findViewById(R.id.rl_get_money).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
