/*
 * Page-change listener for GoodIntroduceActivity's media pager, where the code treats index 0 as
 * the video page and later indexes as image pages. Each selection moves the selected style between
 * the video tab and the image tab, then resumes or pauses the video.
 */
package entryView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.xg.bjkjby.R;

import fragment.ScrollImageFragment;
import fragment.VideoFragment;

class GoodIntroPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodIntroduceActivity activity;

    GoodIntroPageChangeListener(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Callbacks that arrive before the fragment list exists change nothing.
        if (activity.detailFragments == null) {
            return;
        }
        // Index 0 highlights the video tab and shows the plain image label; any other index
        // highlights the image tab and shows the counter.
        if (i == 0) {
            activity.rl_video.setBackgroundResource(R.drawable.shape_video_select);
            activity.tv_video.setTextColor(activity.getResources().getColor(R.color.white));
            activity.img_video.setBackgroundResource(R.drawable.img_video_select);
            activity.rl_img.setBackgroundResource(R.drawable.shape_video_unselect);
            activity.tv_img.setText("图片");
            activity.tv_img.setTextColor(activity.getResources().getColor(R.color.black_des));
        } else {
            activity.rl_video.setBackgroundResource(R.drawable.shape_video_unselect);
            activity.tv_video.setTextColor(activity.getResources().getColor(R.color.black_des));
            activity.img_video.setBackgroundResource(R.drawable.img_video_unselect);
            activity.rl_img.setBackgroundResource(R.drawable.shape_video_select);
            // The counter puts 1 over imageCount, e.g. "1/5" when imageCount is 5.
            activity.tv_img.setText("1/" + activity.imageCount);
            activity.tv_img.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // The selected fragment picks the action: a video page resumes playback, and an image page
        // pauses the video fragment kept at index 0.
        Fragment fragment = activity.detailFragments.get(i);
        if (fragment instanceof VideoFragment) {
            Log.i("jimmy", "mOnPageChangeListener --VideoFragment" + i);
            ((VideoFragment) fragment).resumeVideo();
        } else if (fragment instanceof ScrollImageFragment) {
            Log.i("jimmy", "mOnPageChangeListener--ScrollImageFragment" + i);
            ((VideoFragment) activity.detailFragments.get(0)).pauseVideo();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
