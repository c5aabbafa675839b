/*
 * Glide target that shows the loaded drawable as the left compound drawable of the home search
 * field mEtSearch.
 */
package fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HomeSearchDrawableTarget extends SimpleTarget<Drawable> {
    final HomeFragment fragment;

    HomeSearchDrawableTarget(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable p0, Transition<? super Drawable> p1) {
        // setCompoundDrawables draws using bounds already set on the drawable, so they are sized
        // to its minimum width and height first.
        p0.setBounds(0, 0, p0.getMinimumWidth(), p0.getMinimumHeight());
        fragment.mEtSearch.setCompoundDrawables(p0, null, null, null);
    }

}
