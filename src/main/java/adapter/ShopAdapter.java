/*
 * Binds DataEntity goods into list_item_shop cells placed two per row on a grid, with square
 * images half of AppCore.apiType. bindItem fills the title, price, order count, coupon and
 * full-cut tag from the entity, falling back to its result for the image and title. When a label
 * is present, its flags show exactly one of the VIP price, the buy-sale tag or the original price.
 * Type 2 entities then switch to the result's prices and hide the label-driven views.
 * setItemMargins sets the gutter from the layout position, with odd positions on one side and even
 * positions on the other.
 */
package adapter;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import javaBean.DataEntity;
import javaBean.LabelEntity;
import manage.AppCore;
import network.ImageLoader;

public class ShopAdapter extends BaseQuickAdapter {


    public ShopAdapter() {
        super(R.layout.list_item_shop);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {

        // The cast throws ClassCastException unless each item is a DataEntity.
        bindItem(baseViewHolder, (DataEntity) item);
    }


    protected void bindItem(BaseViewHolder holder, DataEntity entity) {

        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.item_root);
        TextView text_goods_title = (TextView) holder.getView(R.id.tv_home_title);
        ImageView imageview_goods_pic = (ImageView) holder.getView(R.id.imageview_double_goods_pic);
        DataEntity.ResultEntity resultEntiy = entity.getResult();
        TextView text_order_count = (TextView) holder.getView(R.id.text_order_count);
        TextView tv_str_get_coupon = (TextView) holder.getView(R.id.tv_str_get_coupon);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView text_original_price = (TextView) holder.getView(R.id.text_original_price);
        TextView text_vip_price = (TextView) holder.getView(R.id.text_vip_price);
        TextView tv_buy_sale = (TextView) holder.getView(R.id.tv_buy_sale);


        // This is integer division, so apiType 1080 gives a 540 px square. The new LayoutParams
        // replace those from the layout, so any RelativeLayout rules set there for the image are
        // dropped.
        int itemWHH = (int) (AppCore.apiType / 2);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWHH, itemWHH);
        imageview_goods_pic.setLayoutParams(layoutParams);
        ImageView ivTuan = holder.getView(R.id.iv_go_tuan);


        String urlStr = "";
        // The URL prefers entity.img, then result.img, and is empty when both are missing.
        if (!CommonUtils.isEmpty(entity.getImg())) {
            urlStr = entity.getImg();
        } else {
            if (entity.getResult() != null) {
                urlStr = entity.getResult().getImg();
            }
        }
        ImageLoader.load(mContext, urlStr, imageview_goods_pic);

        setItemMargins(holder, rl);

        LabelEntity labelEntity = entity.getLabel();
        if (labelEntity != null) {
            // When label_3 and label_4 are both 1, only the VIP price shows, because label_3 wins.
            // With a null label, the three views keep whatever visibility they had before.
            holder.setVisible(R.id.text_vip_price, labelEntity.getLabel_3() == 1);
            holder.setVisible(R.id.tv_buy_sale, (labelEntity.getLabel_3() != 1) && labelEntity.getLabel_4() == 1);
            holder.setVisible(R.id.text_original_price, (labelEntity.getLabel_4() != 1) && (labelEntity.getLabel_3() != 1));

        }

        // Both label1 and label2 must be non-empty. label2 is wrapped in a font tag so that
        // Html.fromHtml colours only that part.
        if (!CommonUtils.isEmpty(entity.getLabel1()) && !CommonUtils.isEmpty(entity.getLabel2())) {
            holder.setVisible(R.id.tv_shop_fullcut_tag, true);
            holder.setText(R.id.tv_shop_fullcut_tag, Html.fromHtml(entity.getLabel1() + "<font color='#fff600'>" + entity.getLabel2() + "</font>"));
        } else {
            holder.setVisible(R.id.tv_shop_fullcut_tag, false);
        }

        if (entity.getBuy_num() != null) {
            text_order_count.setText(CommonUtils2.decodeUrl(entity.getBuy_num()));
        }
        if (entity.getPrice() != null) {
            // The price is shown as received, while the order count and title pass through
            // decodeUrl.
            text_price.setText(entity.getPrice());
        }
        if (!CommonUtils.isEmpty(entity.getOriginal_price())) {
            text_original_price.setText("\u00A5" + CommonUtils.formatDecimal(entity.getOriginal_price()));
        }
        // The strike-through is applied even when no original price was set in this bind.
        text_original_price.setPaintFlags(text_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (!CommonUtils.isEmpty(entity.getTitle())) {
            text_goods_title.setText(CommonUtils2.decodeUrl(entity.getTitle()));
        } else {
            if (resultEntiy != null) {
                if (!CommonUtils.isEmpty(resultEntiy.getTitle())) {
                    text_goods_title.setText(CommonUtils2.decodeUrl(resultEntiy.getTitle()));
                }

            }

        }

        // A coupon price hides the order count and shows the coupon view. The type 2 branch below
        // can still hide the count again.
        if (entity.getCoupon() != null && entity.getCoupon().getCoupon_price() != null) {
            text_order_count.setVisibility(View.GONE);
            tv_str_get_coupon.setVisibility(View.VISIBLE);
            tv_str_get_coupon.setText(entity.getCoupon().getCoupon_price() + "元券");
        } else {
            text_order_count.setVisibility(View.VISIBLE);
            tv_str_get_coupon.setVisibility(View.GONE);
        }

        // Type 2 must stay after the label block because it overrides prices and hides the VIP and
        // buy-sale views set there. Its prices are read from getResult(), so type 2 entities must
        // carry a result.
        if (entity.getType() == 2) {
            text_order_count.setVisibility(View.GONE);
            ivTuan.setVisibility(View.VISIBLE);
            text_price.setText(entity.getResult().getPrice());
            text_original_price.setText(entity.getResult().getOriginal_price());
            text_vip_price.setVisibility(View.GONE);
            tv_buy_sale.setVisibility(View.GONE);
        } else {
            ivTuan.setVisibility(View.GONE);
        }
    }

    /**
     * Odd positions get a 3 dp right margin and even ones a 2 dp left margin, and only positions 1
     * and 2 skip the 5 dp top margin. Position 0 takes the even branch, so it gets 2 dp left and 5
     * dp top. The params must be GridLayoutManager params, or the cast throws.
     */
    private void setItemMargins(BaseViewHolder holder, RelativeLayout rl) {
        GridLayoutManager.LayoutParams itemLayoutParams = (GridLayoutManager.LayoutParams) rl.getLayoutParams();
        if (holder.getLayoutPosition() % 2 == 1) {
            if (holder.getLayoutPosition() == 1) {
                itemLayoutParams.setMargins(0, 0, CommonUtils.dpToPx(mContext, 3), 0);

            } else {


                itemLayoutParams.setMargins(0, CommonUtils.dpToPx(mContext, 5), CommonUtils.dpToPx(mContext, 3), 0);

            }
        } else {

            if (holder.getLayoutPosition() == 2) {
                itemLayoutParams.setMargins(CommonUtils.dpToPx(mContext, 2), 0, 0, 0);
            } else {
                itemLayoutParams.setMargins(CommonUtils.dpToPx(mContext, 2), CommonUtils.dpToPx(mContext, 5), 0, 0);
            }


        }
    }

    public boolean isRecyclerViewEmpty() {
        // Returns true while getRecyclerView() is null, so it tests whether the adapter is
        // attached, not how many items it holds.
        return getRecyclerView() == null;
    }
}
