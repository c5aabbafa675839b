/*
 * Leaves edit mode on CollectionActivity whenever the ViewPager selects a page: the delete icon
 * returns, the bottom bar and right-hand text hide, editMode becomes false and the current
 * fragment is told so.
 */
package entryView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import fragment.CollectionFragment;
import fragment.FootMartFragment;

class CollectionPageChangeListener implements ViewPager.OnPageChangeListener {
    final CollectionActivity activity;

    CollectionPageChangeListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.img_delete.setVisibility(View.VISIBLE);
        this.activity.ll_bottom.setVisibility(View.GONE);
        this.activity.text_right.setVisibility(View.GONE);
        this.activity.editMode = false;
        // The fragment is looked up by mPageTabs' current tab, not by the position argument, so
        // tabs and pages must stay in step; fragments of other types keep their own state.
        Fragment fragment = this.activity.fragments.get(this.activity.mPageTabs.getCurrentTab());
        if (fragment instanceof FootMartFragment) {
            ((FootMartFragment) fragment).setEditMode(this.activity.editMode);
        } else if (fragment instanceof CollectionFragment) {
            ((CollectionFragment) fragment).setEditMode(this.activity.editMode);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
