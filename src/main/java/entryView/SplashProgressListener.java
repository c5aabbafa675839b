/*
 * Drives SplashActivity's donut progress from a ValueAnimator and leaves the splash when the value
 * reaches 100.
 */
package entryView;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;

import common.CommonUtils;

class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    SplashProgressListener(SplashActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value goes through its string form, so it must be an integer-valued object: 42
        // parses, but "42.5" would throw.
        int i = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
        activity.donutProgress.setProgress(i);
        // Only an exact 100 triggers goToMain; an animation that ends below 100 never leaves from
        // here.
        if (i == 100) {
            CommonUtils.log('i', "hostxinxi=splash--valueAnimator");
            activity.goToMain();
        }
    }
}
