/*
 * Runnable posted by GoodsDetailAnimatorListener that resets the activity's integral tip to
 * goodsPoint followed by a fixed suffix.
 */
package entryView;

class GoodsDetailIntegralTask implements Runnable {
    final GoodsDetailAnimatorListener listener;

    GoodsDetailIntegralTask(GoodsDetailAnimatorListener goodsDetailAnimatorListener) {
        this.listener = goodsDetailAnimatorListener;
    }

    @Override
    public void run() {
        listener.activity.tv_integral_tips.setText(listener.activity.goodsPoint + "积分");
    }
}
