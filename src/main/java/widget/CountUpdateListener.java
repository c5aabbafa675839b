/*
 * Each animation frame formats the float produced by the animator with the stored pattern and sets
 * it as the view's text.
 */
package widget;

import android.animation.ValueAnimator;

/**
 * Writes each animated value of CountNumberView with its format.
 */
class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CountNumberView view;
    final String format;

    CountUpdateListener(CountNumberView view, String format) {
        this.view = view;
        this.format = format;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is a Float because CountNumberView builds the animator with ofFloat.
        view.setText(String.format(format, (Float) animation.getAnimatedValue()));
    }
}
