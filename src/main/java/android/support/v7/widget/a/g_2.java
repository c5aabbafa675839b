/*
 * Passes each animation frame's animated fraction, from 0 to 1, to the held a_2.b_2 target's a
 * method.
 */
package android.support.v7.widget.a;

import android.animation.ValueAnimator;

class g_2 implements ValueAnimator.AnimatorUpdateListener {
	
	final a_2.b_2 a;

	g_2(a_2.b_2 target) {
		this.a = target;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		a.a(animation.getAnimatedFraction());
	}

}
