/*
 * Forwards ViewPager page selections to the owning ScrollImageFragment's listener. Scroll progress
 * and scroll-state changes are ignored.
 */
package fragment;

import android.support.v4.view.ViewPager;

/**
 * Tells the banner's callback which page is showing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ScrollImageFragment fragment;

    PageChangeListener(ScrollImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // When the fragment has no listener set, page selections are simply dropped.
        if (fragment.listener != null) {
            fragment.listener.onPageChanged(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
