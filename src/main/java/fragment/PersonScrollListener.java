/*
 * Shows PersonCenterFragment's headIcon once its NestedScrollView is scrolled more than 40 pixels
 * down, and hides it at 40 or less.
 */
package fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import common.CommonUtils;

class PersonScrollListener implements NestedScrollView.OnScrollChangeListener {
    final PersonCenterFragment fragment;

    PersonScrollListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CommonUtils.log('i', "-----scrollY==" + scrollY + "---------oldScrollY==" + oldScrollY);
        // Only the new scrollY is tested, so a scroll from 100 to 30 hides the icon regardless of
        // direction.
        if (scrollY > 40) {
            this.fragment.headIcon.setVisibility(View.VISIBLE);
        } else {
            this.fragment.headIcon.setVisibility(View.GONE);
        }
    }
}
