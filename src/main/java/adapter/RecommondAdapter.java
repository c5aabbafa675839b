/*
 * Binds recommended goods to three-across cards. Each card loads its image, sizes itself and a
 * square image from AppCore.apiType, shows the title through CommonUtils2.decodeUrl, and picks
 * which price to show. A non-empty coupon price both shows the coupon tag and replaces the regular
 * price.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;

import java.util.List;

import javaBean.DataEntity;

import manage.AppCore;

import network.ImageLoader;

public class RecommondAdapter extends BaseQuickAdapter {

    public RecommondAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecommend(helper, (DataEntity) item);
    }

    protected void bindRecommend(BaseViewHolder helper, DataEntity entity) {
        RelativeLayout rl = helper.getView(R.id.rl_item);
        ImageView img = helper.getView(R.id.img_content);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_comm_tag = helper.getView(R.id.tv_comm_tag);
        TextView tv_price = helper.getView(R.id.tv_price);

        ImageLoader.load(mContext, entity.getImg(), img);

        // Logs the adapter position at info level on every bind.
        CommonUtils.log('i', "position--" + helper.getAdapterPosition());
        // Card width after subtracting 60 and 32 from apiType. With integer division, 1080 gives
        // (1080 - 92) / 3 = 329.
        int pictureWidth = (AppCore.apiType - 60 - 32) / 3;

        // The card's existing params are reused and must be RelativeLayout.LayoutParams, or the
        // cast throws. The margins are in pixels: 8 left and right, 30 top and bottom.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        layoutParams.width = pictureWidth;
        layoutParams.setMargins(8, 30, 8, 30);
        rl.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
        // The image is made square, subtracting 90 instead of 92; for example, 1080 gives 330 for
        // both sides.
        layoutParams2.width = (AppCore.apiType - 60 - 30) / 3;
        layoutParams2.height = (AppCore.apiType - 60 - 30) / 3;
        img.setLayoutParams(layoutParams2);

        tv_title.setText(CommonUtils2.decodeUrl(entity.getTitle()));
        // The tag and the price use the same test: a coupon object is present and its coupon_price
        // is non-empty. Otherwise the tag is hidden and the regular price follows "¥ ".
        if (entity.getCoupon() != null && !CommonUtils.isEmpty(entity.getCoupon().getCoupon_price())) {
            tv_comm_tag.setVisibility(View.VISIBLE);
        } else {
            tv_comm_tag.setVisibility(View.GONE);
        }
        if (entity.getCoupon() != null && !CommonUtils.isEmpty(entity.getCoupon().getCoupon_price())) {
            tv_price.setText("¥ " + entity.getCoupon().getCoupon_price());
        } else {
            tv_price.setText("¥ " + entity.getPrice());
        }

    }


}
