/*
 * Animator listener for GoodsDetailActivity's integral tip: at the start the tip shows a longer
 * text built around goodsPoint, and 2000 ms after the end GoodsDetailIntegralTask shortens it.
 */
package entryView;

import android.animation.Animator;
import android.os.Handler;

class GoodsDetailAnimatorListener implements Animator.AnimatorListener {
    final GoodsDetailActivity activity;

    GoodsDetailAnimatorListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.tv_integral_tips.setText("下单领可领" + activity.goodsPoint + "积分");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // new Handler() binds to the looper of the thread ending the animation, so the delayed
        // reset runs on that same thread.
        new Handler().postDelayed(new GoodsDetailIntegralTask(this), 2000);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
