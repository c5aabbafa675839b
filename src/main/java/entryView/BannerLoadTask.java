/*
 * Runnable that, when run, passes the header image list of the captured goods detail bean to the
 * activity's banner view through a, then chains the calls a and c.
 */
package entryView;

import javaBean.GoodsDetailInfoBean;

import widget.XgDetailBanner;

class BannerLoadTask implements Runnable {
    final GoodIntroduceActivity activity;
    final GoodsDetailInfoBean bean;

    BannerLoadTask(GoodIntroduceActivity goodIntroduceActivity, GoodsDetailInfoBean goodsDetailInfoBean) {
        this.activity = goodIntroduceActivity;
        this.bean = goodsDetailInfoBean;
    }

    @Override
    public void run() {
        ((XgDetailBanner) activity.mBannerView.a(bean.getResult().getHeader_imgs())).a(com.flyco.banner.a.a.a_2.class).c();
    }
}
