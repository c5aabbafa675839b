/*
 * Glide target that sets a successfully loaded drawable as the background of the fragment's
 * horizontalRecyclerView; it keeps no state beyond the fragment reference.
 */
package fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CouponBackgroundTarget extends SimpleTarget<Drawable>
{
    final CouponsFragment fragment;

    CouponBackgroundTarget(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation)
    {
        fragment.horizontalRecyclerView.setBackground(resource);
    }
}
