/*
 * Page listener for the home pager that acts on each selected page. For CommonFragment pages it
 * reports a nav menu click and copies the page's scroll offset and total count into the progress
 * bar. For every page it toggles the back-to-top button and resyncs view state; the scroll
 * callbacks are empty.
 */
package fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import common.StatisticsReporter;
import javaBean.HomepageMenuBean;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int p0, float p1, int p2) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Selection is ignored until fragments, the progress bar and the top button all exist.
        if ((fragment.fragments == null) || (fragment.mProgressTextBar == null) || (fragment.mIvTop == null))
        {
            return;
        }
        // Pages that are not CommonFragment keep 0, which hides the top button.
        int currentCount=0;
        Fragment fragment1=fragment.fragments.get(pos);

        if(fragment1 instanceof CommonFragment)
        {
            CommonFragment fragment2=(CommonFragment)fragment1;
            HomepageMenuBean homepageMenu = fragment2.tryLoad();
            if (null != homepageMenu) {
                // Type "0" reports 1 and any other type reports 2; the child id is 0 when the menu
                // has no children.
                StatisticsReporter.reportNavMenuClick(fragment.type.equals("0") ? 1 : 2, homepageMenu.getId(), homepageMenu.getChild() == null ? 0 : fragment2.getSelectedChildId());
            }

            currentCount=fragment2.getScrollOffset();
            fragment. setProgressTotal(fragment2.getTotalCount());
            fragment. mProgressTextBar.setCurrentCount(currentCount);
        }
        // back-to-top button only after more than 6 items
        fragment.mIvTop.setVisibility(currentCount <= 6 ? View.INVISIBLE : View.VISIBLE);
        fragment. syncViewStateOnResume();
    }

    @Override
    public void onPageScrollStateChanged(int p0) {

    }
}
