/*
 * Glide target that replaces the home toolbar's background with the drawable once Glide has loaded
 * it.
 */
package fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HomeToolbarTarget extends SimpleTarget<Drawable> {
    final HomeFragment fragment;

    HomeToolbarTarget(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable p0, Transition<? super Drawable> p1) {
        fragment.mToolbar.setBackground(p0);
    }

}
