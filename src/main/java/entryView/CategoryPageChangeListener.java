/*
 * Keeps CategryDetailActivity's progress text bar and its mIvTop image in step with the page
 * selected in the ViewPager. It reads each page's scroll offset and page count from its
 * CategoryDetailFragment.
 */
package entryView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import common.CommonUtils;

import fragment.CategoryDetailFragment;

class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final CategryDetailActivity activity;

    CategoryPageChangeListener(CategryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips all work until the fragment list and both views exist.
        if (activity.fragments == null || activity.mProgressTextBar == null || activity
                .mIvTop == null) {
            return;
        }
        // A page that is not a CategoryDetailFragment keeps 0 here, so mIvTop is hidden for it.
        int number = 0;
        Fragment item = activity.fragments.get(position);
        if (item instanceof CategoryDetailFragment) {
            CategoryDetailFragment categoryFragment = (CategoryDetailFragment) item;
            number = categoryFragment.getScrollOffset();
            activity.onTabSelected(categoryFragment.getPageCount());
            activity.mProgressTextBar.setCurrentCount(number);
            CommonUtils.log('i', "活动的onPageSelected---" + number);
        }
        // mIvTop shows only past an offset of 6: an offset of 6 hides it, and 7 shows it.
        activity.mIvTop.setVisibility((number <= 6) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
