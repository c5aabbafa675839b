/*
 * Runs the banner setup chain on the fragment's banner with the captured list and autoPlay value,
 * as a deferred Runnable that does nothing once the host activity is gone or finishing.
 */
package fragment;

import java.util.List;

import common.CommonUtils;

import widget.XgImageBanner;

class CommonBannerRunnable implements Runnable {
  final CommonFragment commonFragment;

  final List banners;

  final boolean autoPlay;

  CommonBannerRunnable(CommonFragment fragment, List banners, boolean autoPlay) {
    commonFragment = fragment;
    this.banners = banners;
    this.autoPlay = autoPlay;
  }

  @Override
  public void run() {
    if (commonFragment.activity != null && !commonFragment.activity.isFinishing()) {
      ((XgImageBanner) ((XgImageBanner) commonFragment.banner.a(banners)).a(autoPlay)).a(com.flyco.banner.a.a.a_2.class).c();
      CommonUtils.log('i', "xg-->滑动" + autoPlay);
      // Only a list of two or more banners passes true to b; one banner or an empty list passes
      // false.
      if (banners.size() > 1) {
        commonFragment.banner.b(true);
      } else {
        commonFragment.banner.b(false);
      }
    }
  }
}
