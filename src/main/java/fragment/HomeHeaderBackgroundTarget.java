/*
 * Glide target that sets each successfully loaded drawable as the background of HomeFragment's
 * tabLayout, replacing its previous background.
 */
package fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HomeHeaderBackgroundTarget extends SimpleTarget<Drawable> {
    final HomeFragment fragment;

    HomeHeaderBackgroundTarget(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable p0, Transition<? super Drawable> p1) {
        fragment.tabLayout.setBackground(p0);
    }

}
