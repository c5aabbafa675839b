/*
 * Binds topic-page product entries into a RecyclerView through BaseMultiItemQuickAdapter.
 * getDefItemViewType gives view type 19 to entries whose isLogo() is true and 18 to the rest, and
 * the constructor maps those two types to layouts. convert hands each holder to convertByType,
 * which routes by type to a header-image bind, to convertGridItem, or for code 17 to
 * convertCouponItem. Both item binders read a DataEntity and fall back to its nested ResultEntity
 * for a missing image, title or price. They then set the visibility of coupon, seckill, shop and
 * tag views from type codes and flags, and sizes come from AppCore.apiType.
 */
package adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

import common.CommonUtils;
import common.CommonUtils2;
import javaBean.DataEntity;
import javaBean.LabelEntity;
import manage.AppCore;
import network.ImageLoader;

/**
 * 专题页面的adapter.
 */

public class SpecialAdapter extends BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder> {

    /**
     * Flipped by toggleLayout and returned by isGridMode, starting as true; within this class it
     * is otherwise read only by the log in getDefItemViewType.
     */
    private boolean enabled = true;

    @Override
    protected void convert(BaseViewHolder helper, DataEntity item) {
        // Delegates all binding to convertByType, a protected method that subclasses can override.
        convertByType(helper,item);
    }

    public SpecialAdapter(List<DataEntity> data) {
        super(data);
        // Type 18 uses the grid product card and type 19 the header image; these codes must match
        // the ones getDefItemViewType returns.
        addItemType(18, R.layout.item_grid_view);
        addItemType(19, R.layout.special_logo);
    }

    /**
     * 根据数据显示类型来更改耦合的View的属性.
     */
    protected void convertByType(final BaseViewHolder helper, DataEntity dataEntity) {
        // The holder's view type comes from getDefItemViewType, so 18 and 19 arrive with the
        // layouts registered in the constructor; 17 routes to the coupon-card binder.
        switch (helper.getItemViewType()) {
            case 18:
                convertGridItem(helper, dataEntity);
                break;
            case 19:
                int apiType = AppCore.apiType;
                // Header height is apiType divided by 7.5 and truncated, with width matching the
                // parent; for apiType 1080 that gives 144 pixels.
                int imgHeight = (int) (apiType / 7.5f);
                ImageView iv = helper.getView(R.id.iv_topic_head);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight);
                iv.setLayoutParams(params);
                // The header image is loaded from the entry's logo field, not from its img field.
                ImageLoader.load(mContext, dataEntity.getLogo(), iv);
                break;
            case 17:
                convertCouponItem(helper, dataEntity);
                break;
        }
    }

    private void convertGridItem(BaseViewHolder helper, DataEntity dataEntity) {
        final View itemView = helper.itemView;
        Log.i("jimmy","getHeaderLayoutCount():"+getHeaderLayoutCount()+"position"+helper.getAdapterPosition());
        // Params are copied from the item view's current ones on every bind and then replaced, so
        // the margins match this position rather than whatever a recycled view last had.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemView.getLayoutParams());
        // Parity is taken after subtracting header rows, so the first product is column zero. For
        // example, with one header, adapter position 1 gives 0 (even: left column, 7 px gap on the
        // right) and position 2 gives 1 (odd: right column, 8 px gap on the left). Both columns
        // keep 15 px at the bottom.
        if ((helper.getAdapterPosition()-getHeaderLayoutCount()) % 2 == 0) {
            //left margin
            layoutParams.setMargins(0, 0, 7, 15);
            itemView.setLayoutParams(layoutParams);
        } else {
            //right margin
            layoutParams.setMargins(8, 0, 0, 15);
            itemView.setLayoutParams(layoutParams);
        }
        final ImageView picLayer = helper.getView(R.id.iv_pic);
        TextView tvSalesVolume = helper.getView(R.id.tv_sales_volume);
        ImageView ivGoTuan = helper.getView(R.id.iv_go_tuan);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvOriginPrice = helper.getView(R.id.tv_original_price);
        TextView tvNew = helper.getView(R.id.tv_label);
        TextView tvBaoYou = helper.getView(R.id.tv_comm_tag);
        TextView tvStrGetCoupon = helper.getView(R.id.tv_str_get_coupon);
        TextView textPrice = helper.getView(R.id.text_price);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvShopNum = helper.getView(R.id.tv_shop_num);
        View layoutShopTips = helper.getView(R.id.layout_shop_tips);

        ImageView ivGoodsSource = helper.getView(R.id.iv_goods_source);
        RelativeLayout rlCoupons = helper.getView(R.id.rl_coupons);
        DataEntity.ResultEntity result = dataEntity.getResult();
        LabelEntity label = dataEntity.getLabel();
        RelativeLayout rlItemRoot = helper.getView(R.id.item_root);

        CommonUtils.log('e', "position =" + helper.getLayoutPosition() + "title =" + CommonUtils2.decodeUrl(dataEntity.getTitle()));
        // The picture is a square half of apiType wide; for 1080 each side is 540 pixels.
        int width = AppCore.apiType / 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        picLayer.setLayoutParams(params);

        String imgName;
        // Image choice starts with the entry's own img if it is non-empty, otherwise the result's
        // img, or an empty string when there is no result. A non-empty over_img on the result then
        // overrides either choice.
        if (!CommonUtils.isEmpty(dataEntity.getImg())) {
            imgName = dataEntity.getImg();
        } else {
            imgName =  dataEntity.getResult() == null ? ""
                    : dataEntity.getResult().getImg();
        }
        if (result != null && !CommonUtils.isEmpty(result.getOver_img())) {
            imgName = result.getOver_img();
        }
        ImageLoader.load(mContext, imgName, picLayer);
        /****************图片结束**************************/
        if (!CommonUtils.isEmpty(dataEntity.getTitle())) {
            tvTitle.setText(CommonUtils2.decodeUrl(dataEntity.getTitle()));
        } else {
            if (result != null && !CommonUtils.isEmpty(result.getTitle()))
                tvTitle.setText(CommonUtils2.decodeUrl(result.getTitle()));
            else
                tvTitle.setText("");
        }

        if (!CommonUtils.isEmpty(dataEntity.getPrice())) {
            textPrice.setText(CommonUtils2.decodeUrl(dataEntity.getPrice()));
        } else {
            if (result != null && !CommonUtils.isEmpty(result.getPrice()))
                textPrice.setText(CommonUtils2.decodeUrl(result.getPrice()));
            else
                textPrice.setText("");
        }

        // A coupon counts as present only when the coupon object exists and its URL is non-empty.
        // The same test drives this sales-volume toggle and the coupon block below, and the sales
        // text is the decoded buy_num.
        if (dataEntity.getCoupon() != null && !CommonUtils.isEmpty(dataEntity.getCoupon().getCoupon_url())) {
            tvSalesVolume.setVisibility(View.INVISIBLE);

        } else {
            tvSalesVolume.setVisibility(View.VISIBLE);
            tvSalesVolume.setText(CommonUtils2.decodeUrl(dataEntity.getBuy_num()));
        }
        if (dataEntity.getCoupon() != null && !CommonUtils.isEmpty(dataEntity.getCoupon().getCoupon_url())) {
            rlCoupons.setVisibility(View.VISIBLE);
            tvStrGetCoupon.setVisibility(View.VISIBLE);
            // The coupon label is "¥ " followed by coupon_price as returned, without URL decoding.
            String couponPrice = "¥ " + dataEntity.getCoupon().getCoupon_price();
            tvStrGetCoupon.setText(couponPrice);
        } else {
            rlCoupons.setVisibility(View.GONE);
        }

        // is_tmall selects the source badge: 1 shows the tmall icon, 2 the taobao icon and 0 the
        // img_pdd drawable. Any other value clears the image and makes the view INVISIBLE, so it
        // still takes up its space.
        if (dataEntity.getIs_tmall() == 1) {
            ivGoodsSource.setVisibility(View.VISIBLE);
            ivGoodsSource.setImageResource(R.drawable.ico_tmall);

        } else if (dataEntity.getIs_tmall() == 2) {
            ivGoodsSource.setVisibility(View.VISIBLE);
            ivGoodsSource.setImageResource(R.drawable.ico_taobao);

        } else if (dataEntity.getIs_tmall() == 0) {
            ivGoodsSource.setVisibility(View.VISIBLE);
            ivGoodsSource.setImageResource(R.drawable.img_pdd);

        } else {
            ivGoodsSource.setImageResource(0);
            ivGoodsSource.setVisibility(View.INVISIBLE);
        }

        ProgressBar progressBar = helper.getView(R.id.progress);
        TextView tvSurplusNum = helper.getView(R.id.tv_surplus_num);
        RelativeLayout rlSeckill = helper.getView(R.id.rl_seckill);

        // Type 6 with a result shows the seckill panel and hides shop tips, sales volume and
        // coupon text. Type 3 with a result shows the shop name and tip instead, and every other
        // case hides both panels.
        if (dataEntity.getType() == 6 && result != null) {
            layoutShopTips.setVisibility(View.GONE);
            tvSalesVolume.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.rl_seckill, true);
            tvStrGetCoupon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlSeckill.getLayoutParams();
            // apiType / 2 is integer division before the 0.35 scaling, so 1080 gives 540 * 0.35 =
            // 189 pixels of panel width.
            lp.width = (int) (AppCore.apiType / 2 * 0.35);

            //判断进度
            if (result.getPreset_num() <= 0 || result.getNum() / result.getPreset_num() >= 1) {
                // The item counts as sold out when preset_num is zero or negative or num has reached it.
                // In that case the bar is hidden and the gray outline is applied.
                rlSeckill.setBackgroundResource(R.drawable.shape_gray_stroke_seckill);
                progressBar.setVisibility(View.GONE);
                tvSurplusNum.setText("已抢光");
            } else {
                // Otherwise the remaining stock is preset_num minus num; for example, preset 50
                // and num 20 give 剩余30件. The bar gets num/preset_num times 100, and background
                // resource 0 clears the gray outline.
                progressBar.setVisibility(View.VISIBLE);
                float progress = result.getNum() / result.getPreset_num();
                String strNum = "剩余" + ((int) result.getPreset_num() - result.getNum()) + "件";
                tvSurplusNum.setText(strNum);
                progressBar.setProgress((int) (progress * 100));
                rlSeckill.setBackgroundResource(0);
            }
        } else if (dataEntity.getType() == 3 && result != null) {
            layoutShopTips.setVisibility(View.VISIBLE);
            tvShopName.setText(CommonUtils2.decodeUrl(result.getShop_name()));
            if (!CommonUtils.isEmpty(result.getShop_color())) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for other strings; an empty shop_color skips the call
                // and leaves the current text color.
                tvShopName.setTextColor(Color.parseColor(result.getShop_color()));
            }
            tvShopNum.setText(CommonUtils2.decodeUrl(result.getShop_tip()));
            helper.setVisible(R.id.rl_seckill, false);
        } else {
            layoutShopTips.setVisibility(View.GONE);
            helper.setVisible(R.id.rl_seckill, false);

        }

        // Group-buy entries (type 2 with a result) show the go-tuan badge and hide the coupon
        // price text. This step runs after the coupon block, so it overrides the coupon text shown
        // there.
        if (dataEntity.getType() == 2 && dataEntity.getResult() != null) {//判断团购类型
            ivGoTuan.setVisibility(View.VISIBLE);
            tvStrGetCoupon.setVisibility(View.GONE);
        } else {
            ivGoTuan.setVisibility(View.GONE);
        }

        // Without a label, no tag or new marker is shown and the struck-through original price is
        // shown through setOriginalPrice; the early return skips the tag chain below.
        if (label == null) {
            tvNew.setVisibility(View.GONE);
            tvBaoYou.setVisibility(View.INVISIBLE);
            setOriginalPrice(dataEntity, tvOriginPrice, result);
            return;
        }
        // A label_2 value of 1 shows the new marker; anything else removes it from the layout.
        tvNew.setVisibility(label.getLabel_2() == 1 ? View.VISIBLE : View.GONE);

        // Tag precedence is a non-empty postage on the result first, then label_3 (VIP price),
        // then label_4 (sale). Each tagged case hides the original price, and the original price
        // is shown only when none of them apply.
        if (result != null && !CommonUtils.isEmpty(result.getPostage())) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvBaoYou.setText(CommonUtils2.decodeUrl(result.getPostage()));
            tvBaoYou.setBackgroundResource(R.drawable.common_tag_bg);
            tvBaoYou.setTextColor(mContext.getResources().getColor(R.color.sus_bg_color));
            tvOriginPrice.setVisibility(View.GONE);
        } else if (label.getLabel_3() == 1) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvOriginPrice.setVisibility(View.GONE);
            tvBaoYou.setText(mContext.getString(R.string.text_vip_price));
            tvBaoYou.setBackgroundResource(R.drawable.bg_vip_price);
            tvBaoYou.setTextColor(Color.WHITE);
        } else if (label.getLabel_4() == 1) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvOriginPrice.setVisibility(View.GONE);
            tvBaoYou.setText(mContext.getString(R.string.goods_buy_sale));
            tvBaoYou.setBackgroundResource(R.drawable.shape_bg_red);
            tvBaoYou.setTextColor(Color.WHITE);
        } else {
            tvBaoYou.setVisibility(View.INVISIBLE);
            setOriginalPrice(dataEntity, tvOriginPrice, result);
        }
    }

    /**
     * Prefers the entry's original_price, then the result's, each prefixed with ¥; with neither,
     * the view is GONE. The strike-through flag is OR-ed in on every call, so repeated binds keep
     * it set.
     */
    private void setOriginalPrice(DataEntity dataEntity, TextView tvOriginPrice,
                                  DataEntity.ResultEntity result) {
        tvOriginPrice.setVisibility(View.VISIBLE);
        if (!CommonUtils.isEmpty(dataEntity.getOriginal_price())) {
            tvOriginPrice.setText("¥" + dataEntity.getOriginal_price());
        } else {
            if (result != null && !CommonUtils.isEmpty(result.getOriginal_price())) {
                String originalPriceStr = "¥" + result.getOriginal_price();
                tvOriginPrice.setText(originalPriceStr);
            } else {
                tvOriginPrice.setVisibility(View.GONE);
            }
        }
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type comes from the entry at this position in mData: isLogo gives header type 19 and
        // every other entry gets grid type 18. Here the enabled flag is only logged.
        DataEntity dataItem = mData.get(position);
        CommonUtils.log('e', "getDefItemViewType --"+enabled);

        if (dataItem.isLogo()) {
            return 19;
        }
        return 18;
    }

    public void toggleLayout() {
        // Inverts the flag on each call, so two calls return it to where it started.
        enabled = !enabled;
    }

    public boolean isGridMode() {
        return enabled;
    }

    public boolean isRecyclerViewEmpty(){
        // True when the adapter has no RecyclerView reference (getRecyclerView returns null),
        // regardless of how many items it holds.
        return getRecyclerView()==null;
    }
    /**
     * 绑定带优惠券信息的商品项.
     */
    private void convertCouponItem(BaseViewHolder helper, DataEntity dataEntity) {
        // The coupon-card picture is a square 36 percent of apiType wide; for 1080 that is (int)
        // 388.8 = 388 pixels. The existing params object is resized in place.
        final double percent = .36;
        int apiType = AppCore.apiType;
        int width = (int) (apiType * percent);
        final ImageView picLayer = helper.getView(R.id.iv_pic);
        TextView tvSalesVolume = helper.getView(R.id.tv_sales_volume);
        ImageView ivGoTuan = helper.getView(R.id.iv_go_tuan);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvOriginPrice = helper.getView(R.id.tv_original_price);
        TextView tvNew = helper.getView(R.id.tv_home_new);
        TextView tvBaoYou = helper.getView(R.id.tv_comm_tag);
        View couponRoot = helper.getView(R.id.get_coupon_root);
        TextView coupleInfoTxt = helper.getView(R.id.tv_coupon_info_txt);
        TextView textPrice = helper.getView(R.id.text_price);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvShopNum = helper.getView(R.id.tv_shop_num);
        View layoutShopTips = helper.getView(R.id.layout_shop_tips);

        TextView tvPriceTag = helper.getView(R.id.tv_price_tag);



        DataEntity.ResultEntity result = dataEntity.getResult();
        LabelEntity label =  dataEntity.getLabel();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picLayer.getLayoutParams();
        params.width = width;
        params.height = width;
        // The image is chosen the same way as in the grid binder: own img, then the result's img,
        // with a non-empty over_img winning.
        String imgName;
        if (!CommonUtils.isEmpty(dataEntity.getImg())) {
            imgName = dataEntity.getImg();
        } else {
            imgName = dataEntity.getResult() == null ? ""
                    : dataEntity.getResult().getImg();
        }
        if (result != null && !CommonUtils.isEmpty(result.getOver_img())) {
            imgName = result.getOver_img();
        }
        ImageLoader.load(mContext, imgName, picLayer);

        // The original price is set from the entry's field with ¥ and struck through, with no
        // emptiness check; group-buy entries replace it with the result's value further down.
        String originalPriceStr = "¥" + dataEntity.getOriginal_price();
        tvOriginPrice.setText(originalPriceStr);
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvGoodsSources = helper.getView(R.id.tv_goods_sources);
        // is_tmall values 1, 2 and 0 pick the go_tmall, go_taobao and go_pdd strings; other values
        // leave the view's current text.
        if (dataEntity.getIs_tmall() == 1) {
            tvGoodsSources.setText(mContext.getString(R.string.go_tmall));
        } else if (dataEntity.getIs_tmall() == 2) {
            tvGoodsSources.setText(mContext.getString(R.string.go_taobao));

        } else if (dataEntity.getIs_tmall() == 0) {
            tvGoodsSources.setText(mContext.getString(R.string.go_pdd));
        }
        /****************图片结束**************************/
        if (!CommonUtils.isEmpty(dataEntity.getTitle())) {
            // Unlike the grid binder, there is no branch that sets empty text, so title and price
            // keep their current text when both sources are empty.
            tvTitle.setText(CommonUtils2.decodeUrl(dataEntity.getTitle()));
        } else {
            if (result != null && !CommonUtils.isEmpty(result.getTitle()))
                tvTitle.setText(CommonUtils2.decodeUrl(result.getTitle()));
        }


        if (!CommonUtils.isEmpty(dataEntity.getPrice())) {
            textPrice.setText(CommonUtils2.decodeUrl(dataEntity.getPrice()));
        } else {
            if (result != null && !CommonUtils.isEmpty(result.getPrice()))
                textPrice.setText(CommonUtils2.decodeUrl(result.getPrice()));
        }

        ProgressBar progressBar = helper.getView(R.id.progress);
        TextView tvSurplusNum = helper.getView(R.id.tv_surplus_num);
        RelativeLayout rlSeckill = helper.getView(R.id.rl_seckill);

        // For type 6 with a result, the seckill panel replaces the source text, sales volume,
        // coupon block and shop tips. Its width here is 35 percent of the full apiType, so 1080
        // gives 378 pixels.
        if (dataEntity.getType() == 6 && result != null) {
            layoutShopTips.setVisibility(View.GONE);
            tvGoodsSources.setVisibility(View.GONE);
            tvSalesVolume.setVisibility(View.INVISIBLE);
            couponRoot.setVisibility(View.GONE);
            helper.setVisible(R.id.rl_seckill, true);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlSeckill.getLayoutParams();
            lp.width = (int) (AppCore.apiType * 0.35);

            // The item counts as sold out when preset_num is negative or num/preset_num reaches 1;
            // otherwise the remaining count and bar use the same arithmetic as the grid binder.
            if (result.getPreset_num() < 0 || result.getNum() / result.getPreset_num() >= 1) {
                rlSeckill.setBackgroundResource(R.drawable.shape_gray_stroke_seckill);
                progressBar.setVisibility(View.GONE);
                tvSurplusNum.setText("已抢光");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                float progress = result.getNum() / result.getPreset_num();
                String rest = "剩余" + ((int) result.getPreset_num() - result.getNum()) + "件";
                tvSurplusNum.setText(rest);
                progressBar.setProgress((int) (progress * 100));
                rlSeckill.setBackgroundResource(0);
            }
        } else if (dataEntity.getType() == 3 && result != null) {
            layoutShopTips.setVisibility(View.VISIBLE);
            tvShopName.setText(CommonUtils2.decodeUrl(result.getShop_name()));
            if (!CommonUtils.isEmpty(result.getShop_color())) {
                tvShopName.setTextColor(Color.parseColor(result.getShop_color()));
            }
            tvShopNum.setText(CommonUtils2.decodeUrl(result.getShop_tip()));
            helper.setVisible(R.id.rl_seckill, false);
        } else {
            layoutShopTips.setVisibility(View.GONE);
            helper.setVisible(R.id.rl_seckill, false);
        }

        // Group-buy entries hide sales and the coupon block, show the go-tuan badge, and reprint
        // the original price from the result. The coupon block at the end runs later and can make
        // sales volume and the coupon block visible again.
        if (dataEntity.getType() == 2 && dataEntity.getResult() != null) {//判断团购类型
            tvSalesVolume.setVisibility(View.INVISIBLE);
            ivGoTuan.setVisibility(View.VISIBLE);
            couponRoot.setVisibility(View.GONE);
            originalPriceStr = "¥" + result.getOriginal_price();
            tvOriginPrice.setText(originalPriceStr);
            CommonUtils.log('e', "convert --" + result.toString());
        } else {
            ivGoTuan.setVisibility(View.GONE);
        }

        // The price-symbol tag is visible only when the price text ended up non-empty; its text is
        // chosen in the coupon block at the end.
        helper.setVisible(R.id.tv_price_tag, !CommonUtils.isEmpty(textPrice.getText().toString())); //‘¥’字样
        // Returning here when there is no label also skips the coupon and sales-volume block at
        // the end, so those views keep the state set earlier in this method or left from a
        // previous bind.
        if (label == null) {
            tvBaoYou.setVisibility(View.GONE);
            return;
        }
        tvNew.setVisibility(label.getLabel_2() == 1 ? View.VISIBLE : View.GONE);

        // Follows the same precedence as the grid binder, plus label_1 for the free-shipping tag
        // and GONE when none apply. Here the postage text is set without URL decoding and the
        // original price is not hidden.
        if (result != null && !CommonUtils.isEmpty(result.getPostage())) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvBaoYou.setText(result.getPostage());
            tvBaoYou.setBackgroundResource(R.drawable.common_tag_bg);
            tvBaoYou.setTextColor(mContext.getResources().getColor(R.color.sus_bg_color));
        } else if (label.getLabel_3() == 1) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvBaoYou.setText(mContext.getString(R.string.text_vip_price));
            tvBaoYou.setBackgroundResource(R.drawable.bg_vip_price);
            tvBaoYou.setTextColor(Color.WHITE);
        } else if (label.getLabel_4() == 1) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvBaoYou.setText(mContext.getString(R.string.goods_buy_sale));
            tvBaoYou.setBackgroundResource(R.drawable.shape_bg_red);
            tvBaoYou.setTextColor(Color.WHITE);
        } else if (label.getLabel_1() == 1) {
            tvBaoYou.setVisibility(View.VISIBLE);
            tvBaoYou.setText(mContext.getString(R.string.goods_baoyou));
            tvBaoYou.setBackgroundResource(R.drawable.bg_textview);
            tvBaoYou.setTextColor(mContext.getResources().getColor(R.color.item_goods_price_gray_color));
        } else {
            tvBaoYou.setVisibility(View.GONE);

        }

        // With a coupon, the price tag reads 券后¥, sales volume is hidden and the coupon block
        // shows 立减 plus the coupon price plus 元. Without one, the block is hidden and the decoded
        // buy_num is shown beside a plain ¥.
        if (dataEntity.getCoupon() != null && !CommonUtils.isEmpty(dataEntity.getCoupon().getCoupon_url())) {
            tvPriceTag.setText("券后¥");
            tvSalesVolume.setVisibility(View.INVISIBLE);
            couponRoot.setVisibility(View.VISIBLE);
            coupleInfoTxt.setText("立减" + dataEntity.getCoupon().getCoupon_price() + "元");
        } else {
            couponRoot.setVisibility(View.GONE);
            tvSalesVolume.setVisibility(View.VISIBLE);
            tvSalesVolume.setText(CommonUtils2.decodeUrl(dataEntity.getBuy_num()));
            tvPriceTag.setText("¥");
        }

    }
}
