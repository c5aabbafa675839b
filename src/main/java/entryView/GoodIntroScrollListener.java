/*
 * Scroll listener for GoodIntroduceActivity's main scroll view that fades the title bar in as the
 * page scrolls and pauses or resumes the header video. At the top the bar is transparent, with no
 * title and one icon set. Beyond the bar's height it is opaque white with the title and the other
 * icon set; in between, its alpha follows the scroll. When a video URL exists, the current page's
 * video pauses past a threshold and resumes below it.
 */
package entryView;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.xg.bjkjby.R;

import common.CommonUtils;

import fragment.VideoFragment;

import manage.AppCore;

class GoodIntroScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final GoodIntroduceActivity activity;

    GoodIntroScrollListener(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = activity.scrollView.getScrollY();
        Log.i("GoodIntroduceActivity", "滑动的距离" + scrollY);
        int height = activity.layout_title.getHeight();
        if (scrollY <= 0) {
            activity.layout_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
            activity.text_title.setText("");
            activity.imagebutton_share.setBackgroundResource(R.drawable.img_share_new);
            activity.img_foot_top.setBackgroundResource(R.drawable.img_top_foot_);
            activity.img_back.setBackgroundResource(R.drawable.img_back_new);
        } else if (scrollY <= 0 || scrollY > height) {
            activity.text_title.setText("商品详情");
            activity.layout_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            activity.imagebutton_share.setBackgroundResource(R.drawable.img_goods_share);
            activity.img_back.setBackgroundResource(R.drawable.img_goods_back);
            activity.img_foot_top.setBackgroundResource(R.drawable.img_top_foot_white);
        } else {
            activity.text_title.setText("商品详情");
            // Alpha rises linearly: with height 200 and scrollY 50, 50 / 200 * 255 = 63.75, cast
            // to 63.
            activity.layout_title.setBackgroundColor(Color.argb((int) ((float) scrollY / height * 255.0F), 255, 255, 255));
            activity.imagebutton_share.setBackgroundResource(R.drawable.img_goods_share);
            activity.img_foot_top.setBackgroundResource(R.drawable.img_top_foot_white);
            activity.img_back.setBackgroundResource(R.drawable.img_goods_back);
        }
        // Video handling runs only when the goods has a video URL.
        if (!CommonUtils.isEmpty(activity.videoUrl)) {
            // The current pager page pauses once scrollY passes AppCore.apiType and resumes when
            // scrollY drops below it; at exactly that value neither happens.
            if (scrollY > AppCore.apiType && activity.mainViewPager != null && (activity.detailFragments.get(activity.mainViewPager.getCurrentItem()) instanceof VideoFragment)) {
                ((VideoFragment) activity.detailFragments.get(activity.mainViewPager.getCurrentItem())).pauseVideo();
            }
            if (scrollY < AppCore.apiType && activity.mainViewPager != null && (activity.detailFragments.get(activity.mainViewPager.getCurrentItem()) instanceof VideoFragment)) {
                ((VideoFragment) activity.detailFragments.get(activity.mainViewPager.getCurrentItem())).resumeVideo();
            }
        }
    }
}
