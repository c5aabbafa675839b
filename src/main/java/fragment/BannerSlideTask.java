/*
 * Runnable that reconfigures the fragment's banner view with the stored banner list and autoplay
 * flag. It then passes b(true) when more than one banner exists and b(false) for zero or one.
 */
package fragment;

import java.util.List;

import common.CommonUtils;

/**
 *  Slide task.
 */
class BannerSlideTask implements Runnable
{
    final CouponsFragment fragment;
    final List banners;
    final boolean autoPlay;

    BannerSlideTask(CouponsFragment fragment,List banners,boolean autoPlay)
    {
        this.fragment = fragment;
        this.banners=banners;
        this.autoPlay=autoPlay;
    }

    @Override
    public void run()
    {
        // Skips all view work once the activity is gone or finishing.
        if((fragment.activity!=null)&&!fragment.activity.isFinishing())
        {
            fragment.bannerView.a(banners).a(autoPlay).a(com.flyco.banner.a.a.a_2.class).c();
            CommonUtils.log('i',"xg-->滑动"+autoPlay);
            if(banners.size()>1)
            {
                fragment.bannerView.b(true);
            }
            else
            {
                fragment.bannerView.b(false);
            }
        }
    }
}
