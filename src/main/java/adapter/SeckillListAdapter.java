/*
 * Binds seckill goods (DataEntity) into item_list_seckill rows, each showing either a reminder
 * state or a stock state. bindSeckillItem picks the state from result.status. Status "1" shows
 * tv_time_alarm with a look and tag taken from an int stored in preferences under the item's pid,
 * and attaches a ReminderClickListener. Any other status shows remaining stock, a progress bar
 * and, when nothing is left, the iv_over_pic overlay. requestRemind sends the remind call with the
 * adapter's type and passes the outcome to ReminderCallback. Coupon, price and label tags are
 * filled for every row.
 */
package adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import api.ApiClient;
import common.CommonUtils;
import common.CommonUtils2;
import common.PrefsUtils;
import javaBean.DataEntity;
import javaBean.LabelEntity;
import manage.AppCore;
import network.ImageLoader;

public class SeckillListAdapter extends BaseQuickAdapter {

    /**
     * Sent as the first argument of every remind request. It stays -1 unless the constructor sets
     * it.
     */
    int type = -1;

    /**
     * Set by callers. While it is true and the list is empty, a load-more row is still counted.
     */
    public boolean loaded;

    public SeckillListAdapter(int type) {
        super(R.layout.item_list_seckill);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // The cast throws ClassCastException unless each item is a DataEntity.
        bindItem(baseViewHolder, (DataEntity) item);
    }


    protected void bindItem(BaseViewHolder holder, DataEntity item) {

        bindSeckillItem(holder, item);

    }

    private void bindSeckillItem(BaseViewHolder holder, final DataEntity item) {
        // The image side is 36% of apiType, truncated, so 1080 gives 388.
        int image = (int) (((double) AppCore.apiType) * 0.36);
        TextView text_price, tv_sales_volume, tvTitle, tv_original_price, tv_home_new, tv_comm_tag, tv_coupon_info_txt, tv_shop_num,
                tv_price_tag, tv_time_alarm, tv_left_num;
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        tv_sales_volume = holder.getView(R.id.tv_sales_volume);
        tvTitle = holder.getView(R.id.tv_title);
        tv_original_price = holder.getView(R.id.tv_original_price);
        tv_home_new = holder.getView(R.id.tv_home_new);
        tv_comm_tag = holder.getView(R.id.tv_comm_tag);
        View get_coupon_root = holder.getView(R.id.get_coupon_root);
        tv_coupon_info_txt = holder.getView(R.id.tv_coupon_info_txt);
        text_price = holder.getView(R.id.text_price);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        tv_shop_num = holder.getView(R.id.tv_shop_num);
        tv_price_tag = holder.getView(R.id.tv_price_tag);
        ImageView iv_over_pic = holder.getView(R.id.iv_over_pic);
        tv_time_alarm = holder.getView(R.id.tv_time_alarm);
        tv_left_num = holder.getView(R.id.tv_left_num);
        // Both result and label may be null, and each use below checks them. The status "1" branch
        // reads getResult() only after its own condition has shown result is non-null.
        DataEntity.ResultEntity rese = item.getResult();
        LabelEntity labe = item.getLabel();
        RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
        itemLayoutParams.width = image;
        itemLayoutParams.height = image;

        // The URL prefers the item's own img and falls back to result.img. It stays empty when
        // both are absent.
        String urlStr = "";
        if (!CommonUtils.isEmpty(item.getImg())) {
            urlStr = item.getImg();
        } else {
            if (item.getResult() != null) {
                urlStr = item.getResult().getImg();
            }
        }

        tv_original_price.setText("\u00A5"+item.getOriginal_price());
        // The strike-through flag is OR-ed into the existing flags so other paint flags survive.
        // Setting it again on a recycled view has no further effect.
        tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView goodsSources = holder.getView(R.id.tv_goods_sources);

        if (!CommonUtils.isEmpty(item.getTitle()))
            tvTitle.setText(CommonUtils2.decodeUrl(item.getTitle()));
        // The price prefers item.price over result.price. If both are empty the view keeps its
        // earlier text, and that text also decides the price-tag visibility at the end.
        if (!CommonUtils.isEmpty(item.getPrice())) {
            text_price.setText(CommonUtils2.decodeUrl(item.getPrice()));
        } else {
            if (rese != null && !CommonUtils.isEmpty(rese.getPrice())) {
                text_price.setText(CommonUtils2.decodeUrl(rese.getPrice()));
            }
        }

        ProgressBar progress = holder.getView(R.id.progress);
        TextView tv_surplus_num = holder.getView(R.id.tv_surplus_num);
        RelativeLayout rl_seckill = holder.getView(R.id.rl_seckill);

        // A coupon with a non-empty coupon_url shows the coupon block with its coupon price and
        // changes the price prefix. Otherwise the block is hidden and the plain prefix is used.
        if (item.getCoupon() != null && !CommonUtils.isEmpty(item.getCoupon().getCoupon_url())) {
            tv_price_tag.setText("\u5238\u540e\u00A5");
            get_coupon_root.setVisibility(View.VISIBLE);
            tv_coupon_info_txt.setText("\u7acb\u51cf" + item.getCoupon().getCoupon_price() + "\u5143");
        } else {
            get_coupon_root.setVisibility(View.GONE);
            tv_price_tag.setText("\u00A5");
        }
        // Status "1" selects the reminder state. The stock box and overlay are hidden, and
        // result.tip is shown in tv_sales_volume.
        if (rese != null && !CommonUtils.isEmpty(rese.getStatus()) && rese.getStatus().equals("1")) {
            tv_time_alarm.setVisibility(View.VISIBLE);
            tv_time_alarm.setText("\u63d0\u9192\u6211");
            tv_left_num.setVisibility(View.GONE);
            tv_time_alarm.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_time_alarm.setBackgroundResource(R.drawable.shape_bg_alarm);
            holder.setVisible(R.id.rl_seckill, false);
            iv_over_pic.setVisibility(View.GONE);
            tv_sales_volume.setVisibility(View.VISIBLE);
            tv_sales_volume.setText(CommonUtils2.decodeUrl(item.getResult().getTip()));
            tv_sales_volume.setBackgroundResource(R.drawable.shape_bg_time);
            // This must run after the default text above, so a stored choice can override it. It
            // also sets the tag that the click handler reads.
            updateRemindState(item, tv_time_alarm);

            // A new listener is set on every bind, so a recycled view always acts on the item it
            // currently shows.
            tv_time_alarm.setOnClickListener(new ReminderClickListener(this, tv_time_alarm, item));

            ImageLoader.load(mContext, urlStr, R.drawable.goods_default, R.drawable.goods_default, iv_pic);
        } else {
            // Any other status, or a null result, selects the stock state. The stock box width is
            // 17% of apiType, truncated, so 1080 gives 183.
            tv_sales_volume.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.rl_seckill, true);
            rl_seckill.setBackgroundResource(R.drawable.shape_gray_stroke_seckill);
            RelativeLayout.LayoutParams itemLayoutParams2 = (RelativeLayout.LayoutParams) rl_seckill.getLayoutParams();
            itemLayoutParams2.width = (int) (((double) AppCore.apiType) * 0.17);
            // The row counts as sold out when there is no result, when preset_num is 0, which also
            // keeps the division below from dividing by zero, or when num / preset_num reaches 1.
            if (rese == null || rese.getPreset_num() == 0.0f || rese.getNum() / rese.getPreset_num() >= 1.0f) {
                progress.setProgress(0);

                tv_time_alarm.setTextColor(mContext.getResources().getColor(R.color.rub_empty));
                tv_left_num.setText("\u5269\u4f590\u4ef6");
                tv_time_alarm.setText("\u5df2\u62a2\u5149");
                // Compound drawables are cleared here because a recycled view may still carry the
                // icon that setRubIcon added in the in-stock branch.
                tv_time_alarm.setCompoundDrawables(null, null, null, null);
                ImageLoader.load(mContext, urlStr, R.drawable.goods_default, R.drawable.goods_default, iv_pic);
                iv_over_pic.setVisibility(View.VISIBLE);
                iv_over_pic.setImageResource(R.drawable.img_get_clear);
                tv_time_alarm.setBackgroundResource(R.drawable.shape_bg_time);

            } else {
                iv_over_pic.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                // Progress is the remaining share as a percentage. A preset of 50 and num of 20
                // give (50 - 20) / 50 * 100 = 60, and 30 is shown as left.
                progress.setProgress((int) ((rese.getPreset_num() - rese.getNum()) / rese.getPreset_num() * 100));
                // Clearing the background removes the stroke that was set above on every
                // stock-state row, so only sold-out rows keep it.
                rl_seckill.setBackgroundResource(0);
                tv_left_num.setText("\u5269\u4f59" + ((int) rese.getPreset_num() - rese.getNum()) + "\u4ef6");
                tv_time_alarm.setText("\u9a6c\u4e0a\u62a2");
                tv_time_alarm.setTextColor(mContext.getResources().getColor(R.color.white));
                setRubIcon(tv_time_alarm);
                tv_time_alarm.setBackgroundResource(R.drawable.shape_bg_alarm);
                ImageLoader.load(mContext, urlStr, R.drawable.goods_default, R.drawable.goods_default, iv_pic);
            }
        }

        // This runs after every price path, so the price prefix shows only when some price text
        // ended up in the view.
        holder.setVisible(R.id.tv_price_tag, !CommonUtils.isEmpty(text_price.getText().toString()));

        // With no label, both tag views are hidden and the method returns early, skipping the
        // postage tag even if result has one.
        if (labe == null) {
            tv_comm_tag.setVisibility(View.GONE);
            tv_home_new.setVisibility(View.GONE);
            return;
        }
        tv_home_new.setVisibility(labe.getLabel_2() == 1 ? View.VISIBLE : View.GONE);
        // At most one tag is shown, in this priority order: result postage text, then label_3,
        // label_4 and label_1. Each branch sets its own background and text colour because the
        // view is reused.
        if (rese != null && !CommonUtils.isEmpty(rese.getPostage())) {
            tv_comm_tag.setVisibility(View.VISIBLE);
            tv_comm_tag.setText(CommonUtils2.decodeUrl(rese.getPostage()));
            tv_comm_tag.setBackgroundResource(R.drawable.common_tag_bg);
            tv_comm_tag.setTextColor(mContext.getResources().getColor(R.color.sus_bg_color));
        } else if (labe.getLabel_3() == 1) {
            tv_comm_tag.setVisibility(View.VISIBLE);
            tv_comm_tag.setText(mContext.getString(R.string.text_vip_price));
            tv_comm_tag.setBackgroundResource(R.drawable.bg_vip_price);
            tv_comm_tag.setTextColor(Color.WHITE);
        } else if (labe.getLabel_4() == 1)
        {
            tv_comm_tag.setVisibility(View.VISIBLE);
            tv_comm_tag.setText(mContext.getString(R.string.goods_buy_sale));
            tv_comm_tag.setBackgroundResource(R.drawable.shape_bg_red);
            tv_comm_tag.setTextColor(Color.WHITE);
        } else if (labe.getLabel_1() == 1)
        {
            tv_comm_tag.setVisibility(View.VISIBLE);
            tv_comm_tag.setText(mContext.getString(R.string.goods_baoyou));
            tv_comm_tag.setBackgroundResource(R.drawable.bg_textview);
            tv_comm_tag.setTextColor(mContext.getResources().getColor(R.color.item_goods_price_gray_color));
        } else {
            tv_comm_tag.setVisibility(View.GONE);
        }

    }

    private void updateRemindState(DataEntity item, TextView tvTimeAlarm) {
        // The key is the pid as a string, and -1 means nothing is stored. When nothing is stored,
        // the default look from bindSeckillItem stays and the tag becomes 1. A stored 1 restores
        // the white-on-shape_bg_alarm look, and a stored 0 switches to gray3 text on shape_bg_time
        // with a different label. Any other stored value leaves the look unchanged but still
        // becomes the tag.
        int pid = PrefsUtils.getInt(mContext, "" + item.getPid(), -1);

        if (pid == -1) {
            tvTimeAlarm.setTag(1);
            return;
        } else if (pid == 1) {
            tvTimeAlarm.setText("提醒我");
            tvTimeAlarm.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTimeAlarm.setBackgroundResource(R.drawable.shape_bg_alarm);

        } else if (pid == 0) {
            tvTimeAlarm.setTextColor(mContext.getResources().getColor(R.color.gray3));
            tvTimeAlarm.setBackgroundResource(R.drawable.shape_bg_time);
            tvTimeAlarm.setText("取消提醒");
        }
        tvTimeAlarm.setTag(pid);
    }

    /**
     * The method does not touch v itself; v is only handed to the callback along with tag and pid.
     */
    final void requestRemind(final TextView v, final String pid, final String tag) {

        // Sends the adapter's type, the flag and the pid. The callback gets the same view
        // and tag.
        ApiClient.remindSeckill(type + "", tag, pid, new ReminderCallback(this, tag, v, pid));

    }

    private void setRubIcon(TextView groupbutt) {
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_rub);
        // setCompoundDrawables does not size the drawable, so its bounds are set first to its
        // minimum size. The icon then sits 5 px from the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        groupbutt.setCompoundDrawablePadding(5);
        groupbutt.setCompoundDrawables(null, null, drawable, null);

    }

    public boolean isRecyclerViewEmpty() {
        // Returns true while getRecyclerView() is null, so it tests whether the adapter is
        // attached, not how many items it holds.
        return getRecyclerView() == null;
    }


    // With no data, still reserve one load-more row when requested
    @Override
    public int getLoadMoreViewCount() {
        // Both conditions are required. An empty list before loaded is set, or any non-empty list,
        // is left to the base adapter's count.
        if (mData.size() == 0 && loaded) {
            return 1;
        } else {
            return super.getLoadMoreViewCount();
        }
    }


}
