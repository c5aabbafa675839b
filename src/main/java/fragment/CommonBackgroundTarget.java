/*
 * Glide target that, once a drawable has loaded, sets it as the background of the fragment's
 * horizontal recycler view rather than showing it in an image view.
 */
package fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CommonBackgroundTarget extends SimpleTarget<Drawable> {
  final CommonFragment commonFragment;

  CommonBackgroundTarget(CommonFragment fragment) {
    commonFragment = fragment;
  }

  @Override
  public void onResourceReady(Drawable p0, Transition<? super Drawable> p1) {
    commonFragment.horizontalRecyclerView.setBackground(p0);
  }
}
