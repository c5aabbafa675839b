/*
 * Binds a list of saved browsing records to two row layouts. Each record keeps its goods data as a
 * JSON string, which getItemViewType, bindItem and FootMarkClickListener each parse into a
 * DataEntity. A type of 3 selects the group-buy layout (view type 3), and every other type uses
 * the regular goods layout (view type 2). The view holder looks up only the views of its own
 * layout, so bindItem work must stay inside the matching switch branch. In select mode the regular
 * rows show a check icon whose state lives in the JSON itself, which FootMarkClickListener
 * rewrites on each tap; records flagged isFirst show a browsing-date header.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xg.bjkjby.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import javaBean.DataEntity;
import javaBean.FootMarkBean;
import javaBean.StatInfo;
import manage.AppCore;
import network.ImageLoader;

public class FootMarkAdapter extends RecyclerView.Adapter {


    public Context context;
    /**
     * Holds the statistics object built for the most recent tap made outside select mode.
     */
    StatInfo statInfo = null;
    public List<FootMarkBean> items;
    private LayoutInflater inflater;
    /**
     * Called by FootMarkLongClickListener without a null check, so it must be set before any long
     * press.
     */
    OnItemLongClickListener longClickListener;
    /**
     * When true, regular rows show a selection icon and taps toggle selection instead of opening
     * the record. bindItem reads it only while binding, so rows already on screen change only
     * after they are rebound.
     */
    public boolean selectMode;

    /**
     * Invoked by FootMarkClickListener after every selection toggle, with the whole list.
     */
    OnSelectChangedListener selectListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FootMarkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public FootMarkAdapter(Context context, List<FootMarkBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    /**
     * 选择条目回调
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(int position, List<FootMarkBean> datas);
    }

    /**
     * 条目长按回调
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener selectChangedListener) {
        this.selectListener = selectChangedListener;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is recomputed by parsing the JSON each time the list asks for it.
        String jsonString = items.get(position).getSaveValue();
        // 类型为 3 的条目使用拼团布局
        DataEntity dataEntity = JsonConverter.parseObject(jsonString, DataEntity.class);
        // Any type other than 3, including 2, maps to the regular layout; there, type 2 only
        // changes which badges are shown.
        if (dataEntity.getType() == 3) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * viewType comes from getItemViewType, so 3 inflates the group-buy layout and anything else
     * the regular one; the holder is told the type so it knows which views to look up.
     */
    public FootMarkViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new FootMarkViewHolder(inflater.inflate(R.layout.fig_groups_items,
                    parent, false), viewType);
        } else {
            return new FootMarkViewHolder(inflater.inflate(R.layout.item_list_view,
                    parent, false), viewType);
        }
    }


    public void bindItem(final FootMarkViewHolder holder, final int position) {
        // Square image side, 36% of AppCore.apiType truncated to int; with 1000 it is 360. This
        // replaces the size the holder set at construction.
        int bitmapSize = (int) (AppCore.apiType * 0.36);
        // rootView and itemView are the same view, so the long-press and click listeners sit on
        // one view; each captures this position.
        holder.rootView.setOnLongClickListener(new FootMarkLongClickListener(this, position));
        holder.itemView.setOnClickListener(new FootMarkClickListener(this, position, holder));

        // data
        DataEntity dataEntity = JsonConverter.parseObject(items.get(position).getSaveValue(), DataEntity.class);

        // Each branch touches only the views its layout's holder looked up; most of the other
        // branch's fields are never assigned for this holder.
        switch (holder.viewType) {
            case 3:
                // 拼团

                if (items.get(position).getIsFirst() == 1) {
                    // 显示浏览时间
                    showBrowsingTime(holder, position);
                } else {
                    // Hidden explicitly because a recycled holder may have shown a header for
                    // another record.
                    holder.browsingTimeGroup.setVisibility(View.GONE);
                }

                // fig_picture
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.figPicture.getLayoutParams();
                // Same square size as the regular layout's picture.
                params.width = bitmapSize;
                params.height = bitmapSize;
                holder.figPicture.setLayoutParams(params);
                // 加载图片
                ImageLoader.load(context, dataEntity.getImg(), holder.figPicture);

                // fig_title
                holder.figTitle.setText(dataEntity.getTitle());

                // fig_price_opening
                holder.priceOpening.setText(dataEntity.getPrice());

                // original_price
                holder.originalPrice.setText("¥" + dataEntity.getOriginal_price());
                // setFlags adds strike-through to the existing paint flags.
                holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // discount 立省
                String discount = "拼团立省";
                // Savings are computed from the two price strings as doubles and then rounded
                // half-up to two places. For example, 12.5 and 9.999 give about 2.501, which
                // rounds to 2.50, and doubleValue turns that into "2.5", so trailing zeros are
                // dropped. Both strings must parse as numbers, or Double.valueOf throws
                // NumberFormatException.
                BigDecimal bigDecimal =
                        new BigDecimal(Double.valueOf(dataEntity.getOriginal_price()) - Double.valueOf(dataEntity.getPrice()));
                bigDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
                String discountMoney = String.valueOf(bigDecimal.doubleValue());
                discountMoney += "元";
                discount += discountMoney;
                holder.discount.setText(discount);


                // 拼团提示，前两个字后换行
                if (!CommonUtils.isEmpty(dataEntity.getPinTuan_tip())) {
                    // Only tips of at least three characters are split, so the second line is
                    // never empty; for example, "ABCDE" shows as "AB" over "CDE".
                    if(dataEntity.getPinTuan_tip().length()>=3){

                        String pin_tuan_tip = dataEntity.getPinTuan_tip().substring(0,2);
                        pin_tuan_tip+="\n";
                        pin_tuan_tip+=dataEntity.getPinTuan_tip().substring(2);
                        holder.newIcon.setText(pin_tuan_tip);
                        holder.newIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.newIcon.setText(dataEntity.getPinTuan_tip());
                        holder.newIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.newIcon.setVisibility(View.GONE);
                }

                // 拼团金额
                if (!CommonUtils.isEmpty(dataEntity.getPinTuan_amount())) {
                    holder.pinTuanAmount.setVisibility(View.VISIBLE);
                    holder.pinTuanAmount.setText(dataEntity.getPinTuan_amount());
                } else {
                    holder.pinTuanAmount.setVisibility(View.GONE);
                }


                // fig_number_opening
                holder.numberOpening.setText(dataEntity.getPinTuan_num() + "人团");

                break;
            case 2:
                // The select state is read from the parsed JSON, so it matches whatever
                // FootMarkClickListener last wrote back.
                if (selectMode) {
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    if (dataEntity.isSelect()) {
                        holder.selectIcon.setImageDrawable(context.getDrawable(R.drawable.img_select));
                    } else {
                        holder.selectIcon.setImageDrawable(context.getDrawable(R.drawable.img_unselect));
                    }

                } else {
                    holder.selectIcon.setVisibility(View.GONE);
                }

                // 显示浏览时间
                if (items.get(position).getIsFirst() == 1) {
                    showBrowsingTime(holder, position);

                    // showBrowsingTime only reveals the text, so this root must also be shown
                    // here; the else branch hides it so that a recycled row does not keep a
                    // header.
                    holder.browsingTimeRoot.setVisibility(View.VISIBLE);
                } else {
                    holder.browsingTimeRoot.setVisibility(View.GONE);
                }

                // 处理 标题
                if (!CommonUtils.isEmpty(dataEntity.getTitle())) {
                    // Non-empty titles pass through CommonUtils2.decodeUrl before display.
                    holder.title.setText(CommonUtils2.decodeUrl(dataEntity.getTitle()));
                }

                // 现价
                holder.price.setText(dataEntity.getPrice());
                // 折扣原价
                holder.strikePrice.setText("¥" + dataEntity.getOriginal_price());
                holder.strikePrice.setPaintFlags(holder.strikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // 领券 提示信息
                if(dataEntity.getCoupon().getCoupon_price()!=null){

                    String coupon_price = "¥ " + dataEntity.getCoupon().getCoupon_price();
                    holder.couponInfo.setText(coupon_price);
                }

                // 处理 图片大小
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.picture.getLayoutParams();
                layoutParams.width = bitmapSize;
                layoutParams.height = bitmapSize;
                holder.picture.setLayoutParams(layoutParams);

                // 加载图片
                ImageLoader.load(context, dataEntity.getImg(), holder.picture);


                // label_2 == 1 shows the new tag; label_1, label_3 and label_4 drive the text tag
                // further down.
                if (dataEntity.getLabel().getLabel_2() == 1) {
                    holder.homeNewTag.setVisibility(View.VISIBLE);
                } else {
                    holder.homeNewTag.setVisibility(View.GONE);
                }

                // 处理 显示拼团 图标
                if (dataEntity.getType() == 2) {
                    holder.salesVolume.setVisibility(View.GONE);
                    holder.groupIcon.setVisibility(View.VISIBLE);

                } else {
                    holder.salesVolume.setVisibility(View.VISIBLE);
                    holder.groupIcon.setVisibility(View.GONE);

                    // The sales count is turned into a string and URL-decoded; the coupon block
                    // below repeats this when there is no coupon URL.
                    String htmlText = dataEntity.getBuy_num() + "";
                    htmlText = CommonUtils2.decodeUrl(htmlText);
                    holder.salesVolume.setText(htmlText);
                }

                // 处理 有优惠券链接时显示领券入口，否则显示销量
                if (!CommonUtils.isEmpty(dataEntity.getCoupon().getCoupon_url())) {
                    holder.salesVolume.setVisibility(View.INVISIBLE);
                    holder.getCouponRoot.setVisibility(View.VISIBLE);
                } else {
                    holder.salesVolume.setVisibility(dataEntity.getType() == 2 ? View.GONE : View.VISIBLE);
                    holder.getCouponRoot.setVisibility(View.GONE);

                    String htmlText = dataEntity.getBuy_num() + "";
                    htmlText = CommonUtils2.decodeUrl(htmlText);
                    holder.salesVolume.setText(htmlText);
                }


                // Is_tmall picks the source label: 1, 2 and 0 each map to their own string, and
                // other values set no text.
                if (dataEntity.getIs_tmall() == 1) {
                    holder.sourcesText.setText(context.getString(R.string.go_tmall));
                } else if (dataEntity.getIs_tmall() == 2) {
                    holder.sourcesText.setText(context.getString(R.string.go_taobao));
                } else if (dataEntity.getIs_tmall() == 0) {
                    holder.sourcesText.setText(context.getString(R.string.go_pdd));
                }
                // 商品标签
                if (dataEntity.getLabel().getLabel_1() == 1) {
                    holder.commTag.setVisibility(View.VISIBLE);
                    holder.commTag.setText(context.getString(R.string.goods_baoyou));
                    holder.commTag.setBackgroundResource(R.drawable.bg_textview);
                    holder.commTag.setTextColor(context.getResources().getColor(R.color.item_goods_price_gray_color));
                }else if (dataEntity.getLabel().getLabel_3() == 1) {
                    holder.commTag.setVisibility(View.VISIBLE);
                    holder.commTag.setText(context.getString(R.string.text_vip_price));
                    holder.commTag.setBackgroundResource(R.drawable.bg_vip_price);
                    holder.commTag.setTextColor(Color.WHITE);
                }else if (dataEntity.getLabel().getLabel_4() == 1) {
                    holder.commTag.setVisibility(View.VISIBLE);
                    holder.commTag.setText(context.getString(R.string.goods_buy_sale));
                    holder.commTag.setBackgroundResource(R.drawable.shape_bg_red);
                    holder.commTag.setTextColor(Color.WHITE);
                } else {
                    holder.commTag.setVisibility(View.GONE);
                }


                break;
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds views for either layout. Only the fields of the branch matching type are looked up,
     * and viewType is kept so that bindItem and showBrowsingTime pick the right views.
     */
    class FootMarkViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        TextView title;
        TextView price;
        TextView commTag;
        TextView getCouponText;
        RelativeLayout getCouponRoot;
        TextView sourcesText;
        TextView salesVolume;
        ImageView groupIcon;
        TextView browsingTimeText;
        TextView homeNewTag;
        TextView strikePrice;
        TextView couponInfo;
        RelativeLayout browsingTimeRoot;

        public ImageView figPicture;
        public TextView figTitle;
        public TextView numberOpening;
        public TextView priceOpening;
        public TextView numberOpeningAlt;
        public TextView newIcon;
        public TextView pinTuanAmount;
        public TextView originalPrice;
        public TextView discount;

        public TextView browsingTimeLabel;
        public RelativeLayout browsingTimeGroup;
        public ImageView drawImage;

        public ImageView selectIcon;

        View rootView;

        int thumbnailSize;
        int viewType;

        public FootMarkViewHolder(View itemView, int type) {
            super(itemView);

            // AppCore.apiType divided by 2.5 and truncated, so 1000 gives 400; bindItem later
            // overrides the same image with its own size.
            thumbnailSize = (int) (AppCore.apiType / 2.5);

            viewType = type;
            rootView = itemView;


            switch (type) {
                case 3:
                    // 拼团

                    // fig_picture
                    figPicture = (ImageView) itemView.findViewById(R.id.fig_iv_picture);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) figPicture.getLayoutParams();
                    params.width = thumbnailSize;
                    params.height = thumbnailSize;
                    figPicture.setLayoutParams(params);
                    // fig_title
                    figTitle = (TextView) itemView.findViewById(R.id.fig_tv_title);
                    // fig_number_opening
                    numberOpening = (TextView) itemView.findViewById(R.id.fig_tv_number_opening);
                    // fig_price_opening
                    priceOpening = (TextView) itemView.findViewById(R.id.fig_tv_price_opening);
                    numberOpeningAlt = (TextView) itemView.findViewById(R.id.fig_tv_number_opening);
                    // img_ico_new
                    newIcon = (TextView) itemView.findViewById(R.id.img_ico_new);
                    // tv_amount
                    pinTuanAmount = (TextView) itemView.findViewById(R.id.tv_amount);
                    //original_price
                    originalPrice = (TextView) itemView.findViewById(R.id.text_original_price);
                    //discount
                    discount = (TextView) itemView.findViewById(R.id.tv_discount);

                    // tv_browsing_time
                    browsingTimeLabel = (TextView) itemView.findViewById(R.id.tv_browsing_time);
                    // fig_image_is_draw
                    drawImage = (ImageView) itemView.findViewById(R.id.fig__image_is_draw);
                    // browsing_time_root_view
                    browsingTimeGroup = (RelativeLayout) itemView.findViewById(R.id.browsing_time_root_view);

                    break;
                case 2:

                    picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                    figPicture = (ImageView) itemView.findViewById(R.id.fig_iv_picture);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picture.getLayoutParams();
                    layoutParams.width = layoutParams.height = thumbnailSize;
                    picture.setLayoutParams(layoutParams);

                    sourcesText = (TextView) itemView.findViewById(R.id.tv_goods_sources);
                    groupIcon = (ImageView) itemView.findViewById(R.id.iv_go_tuan);
                    title = (TextView) itemView.findViewById(R.id.tv_title);
                    price = (TextView) itemView.findViewById(R.id.text_price);
                    salesVolume = (TextView) itemView.findViewById(R.id.tv_sales_volume);
                    commTag = (TextView) itemView.findViewById(R.id.tv_comm_tag);
                    strikePrice = (TextView) itemView.findViewById(R.id.tv_original_price);
                    getCouponText = (TextView) itemView.findViewById(R.id.tv_str_get_coupon);
                    couponInfo = (TextView) itemView.findViewById(R.id.tv_coupon_info_txt);
                    browsingTimeText = (TextView) itemView.findViewById(R.id.tv_browsing_time);
                    homeNewTag = (TextView) itemView.findViewById(R.id.tv_home_new);
                    getCouponRoot = (RelativeLayout) itemView.findViewById(R.id.get_coupon_root);
                    browsingTimeRoot = (RelativeLayout) itemView.findViewById(R.id.browsing_time_root_view);

                    // 选择状态
                    selectIcon = (ImageView) itemView.findViewById(R.id.views);

                    break;
            }


        }
    }

    /**
     * 显示浏览时间
     *
     * @param holder
     * @param position
     */
    private void showBrowsingTime(FootMarkViewHolder holder, int position) {
        // saveTime is treated as epoch milliseconds and read in the device's default time zone.
        // MONTH is zero-based, hence the +1: a time on 1 March gives month 2 + 1 = 3 and day 1.
        long browsingTime = items.get(position).getSaveTime();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(browsingTime);
        // Regular rows write to browsingTimeText and leave the root's visibility to the caller;
        // group-buy rows also reveal browsingTimeGroup here. Other view types show nothing.
        switch (holder.viewType) {
            case 2:
                holder.browsingTimeText.setText("浏览时间: " + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH)
                        + "日");
                holder.browsingTimeText.setVisibility(View.VISIBLE);
                break;
            case 3:

                holder.browsingTimeLabel.setText("浏览时间: " + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH)
                        + "日");
                holder.browsingTimeLabel.setVisibility(View.VISIBLE);
                holder.browsingTimeGroup.setVisibility(View.VISIBLE);
                break;

        }

    }


}
