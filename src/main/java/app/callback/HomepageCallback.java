/*
 * Homepage hooks: menu data with an animation flag and an int, banner visibility, a selected tab,
 * and retry, push-start and stop signals.
 */
package app.callback;

import javaBean.HomepageMenuBean;

public interface HomepageCallback {
    void onMenuLoaded(boolean animated, HomepageMenuBean result, int requestInfo);

    void onBannerVisibility(boolean show);

    void onTabSelected(int position);

    void onRetry();

    void onPushStart();

    void onStop2();
}
