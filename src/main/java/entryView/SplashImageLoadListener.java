/*
 * Reacts to the splash ad image load for SplashActivity. A failure hides the splash layout and
 * goes to the main screen. A success cancels the pending message 63 and the timers, then switches
 * to the ad with its donut progress.
 */
package entryView;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import common.CommonUtils;

class SplashImageLoadListener implements RequestListener {
  final SplashActivity activity;

  SplashImageLoadListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target,
      boolean isFirstResource) {
    activity.splashLayout.setVisibility(View.GONE);
    CommonUtils.log('i', "hostxinxi=splash--GlideHelper");
    activity.goToMain();
    // Returning false lets Glide still deliver the result to its target.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
      boolean isFirstResource) {
    activity.donutProgress.setVisibility(View.VISIBLE);
    // Removing message 63 keeps SplashHandler from leaving the splash while the ad is on screen.
    if (activity.handler != null) {
      activity.handler.removeMessages(63);
    }
    activity.stopTimers();
    activity.startProgressAnimation();
    activity.splashLayout.setVisibility(View.GONE);
    // The ad image becomes clickable only after it has loaded, with the activity as its listener.
    activity.adImage.setOnClickListener(activity);
    activity.fadeInAd();
    return false;
  }
}
