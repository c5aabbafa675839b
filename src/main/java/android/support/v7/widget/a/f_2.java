/*
 * Eases out on a quintic curve, (t-1)^5+1, so 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
 */
package android.support.v7.widget.a;

import android.view.animation.Interpolator;

final class f_2 implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		input -= 1.0f;
		return input * input * input * input * input + 1;
	}

}
