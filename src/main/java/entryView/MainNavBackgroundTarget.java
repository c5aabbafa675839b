/*
 * Glide target that sets a loaded drawable as the background of MainActivity's mNavTabLayout once
 * the image is ready.
 */
package entryView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class MainNavBackgroundTarget extends SimpleTarget<Drawable> {
    final MainActivity activity;
    MainNavBackgroundTarget(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The transition argument is not applied, so the background changes at once.
        activity.mNavTabLayout.setBackground(drawable);
    }
}
