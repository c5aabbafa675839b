/*
 * Glide target for the header title: a loaded drawable becomes rl_header_title's background, and
 * only a successful load reaches onResourceReady.
 */
package fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

//SimpleTarget is used to handle the load result of the request.
class CouponHeaderTitleTarget extends SimpleTarget<Drawable>
{
    final CouponsFragment fragment;

    CouponHeaderTitleTarget(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation)
    {
        fragment.rl_header_title.setBackground(resource);
    }
}
