/*
 * Binds AliSearchAdInfo ad entries into a two-column product grid, with convert passing each
 * holder to bindAdItem. That method sets per-column margins and fills in the sale price,
 * struck-through goods price, sales count, source badge and title. It then sizes the picture as a
 * square from AppCore.apiType and loads it through ImageLoader.
 */
package adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alimama.mobile.search.AliSearchAdInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

import common.CommonUtils;
import manage.AppCore;
import network.ImageLoader;

/**
 * 展示ztc广告商品的adapter.
 */
public class ZtcAdapter extends BaseQuickAdapter<AliSearchAdInfo, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, AliSearchAdInfo item) {
        bindAdItem(helper, item);
    }

    public ZtcAdapter(int layoutResId, List<AliSearchAdInfo> data) {
        super(layoutResId, data);
    }

    protected void bindAdItem(BaseViewHolder helper, AliSearchAdInfo info) {
        final View itemView = helper.itemView;
        CommonUtils.log('i', "getHeaderLayoutCount():"+getHeaderLayoutCount()+"position"+helper.getAdapterPosition());

        if (itemView != null) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(itemView.getLayoutParams());
            // Column parity uses adapter position minus header count, so with one header, position
            // 1 is the left column (7 px gap on the right) and position 2 the right column (8 px
            // gap on the left). Both get 15 px on top, and the params are rebuilt from the current
            // ones on each bind.
            if ((helper.getAdapterPosition()-getHeaderLayoutCount()) % 2 == 0) {
                //left margin
                layoutParams.setMargins(0, 15, 7, 0);
                itemView.setLayoutParams(layoutParams);
            } else {
                //right margin
                layoutParams.setMargins(8, 15, 0, 0);
                itemView.setLayoutParams(layoutParams);
            }
        }
        TextView tvSalesVolume = helper.getView(R.id.text_order_count);
        TextView tvDiscountBtn = helper.getView(R.id.tag);
        ImageView ivGoodsSource = helper.getView(R.id.iv_goods_source);
        ImageView ivThumbnailPicture = helper.getView(R.id.imageview_search_goods_pic);
        TextView tvDesc = helper.getView(R.id.tag);
        TextView tvPrice = helper.getView(R.id.text_price);
        TextView tvOriginPrice = helper.getView(R.id.text_original_price);
        TextView tvProductName = helper.getView(R.id.textview_goods_title);

        tvPrice.setText(String.valueOf(info.getSellPrice()));
        String originPrice = mContext.getString(R.string.str_price_symbole)
                + info.getGoodsPrice();
        tvOriginPrice.setText(originPrice);
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSalesVolume.setText(String.valueOf(info.getSell()) + mContext.getString(R.string.str_person_buy));
        // isMall true shows the tmall icon; false shows the taobao icon.
        ivGoodsSource.setImageResource(info.isMall() ? R.drawable.ico_tmall : R.drawable.ico_taobao);
        tvProductName.setText(info.getTitle());
        CommonUtils.log('i', "XG--->" + "AdSearchAdapter,image url=");
        // The picture side is (apiType - 15) / 2 in integer math; for 1080 that is 1065 / 2 = 532
        // pixels.
        int margin = AppCore.apiType - 15;
        int imageWidth = margin / 2;

        RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        ivThumbnailPicture.setLayoutParams(fl);
        // goods_default is passed for both drawable arguments of ImageLoader.load.
        ImageLoader.load(mContext, info.getGoodsImgLink(300), R.drawable.goods_default, R.drawable.goods_default, ivThumbnailPicture);
    }
}
