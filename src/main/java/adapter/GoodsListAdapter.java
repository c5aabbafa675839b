/*
 * Shows a list of saved goods, each kept as a SaveBean whose value is a JSON string decoded into a
 * DataEntity at bind time. Every row reports view type 2, so createGoodsViewHolder inflates the
 * list layout and the holder looks up its views. bindGoods then attaches new long-click and click
 * listeners carrying the row position and fills the title, price, coupon, source and tag views
 * from the entity. The public selectMode flag is read by both bindGoods and GoodsClickListener. It
 * switches rows between showing a select icon and opening details, and rows only redraw after the
 * list is refreshed.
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

import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;

import manage.AppCore;

import network.ImageLoader;

import java.util.List;

import javaBean.DataEntity;
import javaBean.SaveBean;
import javaBean.StatInfo;

public class GoodsListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    /**
     * Shared with the listeners: GoodsClickListener rewrites entries in place when a selection is
     * toggled.
     */
    public List<SaveBean> beans;

    public boolean selectMode;

    public Context context;

    /**
     * Overwritten by GoodsClickListener on each detail tap with the record it just built.
     */
    StatInfo statInfo = null;

    /**
     * Package-visible so GoodsLongClickListener and GoodsClickListener can call them directly; set
     * through the two setters below.
     */
    OnItemLongClickListener longClickListener;
    OnSelectionChangedListener selectionListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoods((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createGoodsViewHolder(viewGroup, viewType);
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectionListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView picture, groupBuyIcon;
        public ImageView selectIcon;
        public ImageView figPicture;
        TextView titleText, priceText, originalPriceText, salesText, couponGetText;
        TextView couponInfoText, browsingTimeText, sourceText, newBadgeText, tagText;
        RelativeLayout couponLayout, browsingLayout;
        int picSize;
        int viewType;
        View rootView;

        public GoodsViewHolder(final View itemView, final int viewType) {
            super(itemView);
            // Truncated to int: an apiType of 1000 gives 400. bindGoods later resizes the picture
            // with its own formula.
            this.picSize = (int) (AppCore.apiType / 2.5);
            this.viewType = viewType;
            this.rootView = itemView;
            // Views are looked up only for type 2; for any other type every view field stays null.
            if (viewType == 2) {
                picture = itemView.findViewById(R.id.iv_pic);
                figPicture = itemView.findViewById(R.id.fig_iv_picture);
                // The cast relies on the picture's parent being a RelativeLayout; width and height
                // are set equal to make it square.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picture.getLayoutParams();
                params.height = params.width = picSize;
                picture.setLayoutParams(params);
                sourceText = itemView.findViewById(R.id.tv_goods_sources);
                groupBuyIcon = itemView.findViewById(R.id.iv_go_tuan);
                titleText = itemView.findViewById(R.id.tv_title);
                priceText = itemView.findViewById(R.id.text_price);
                salesText = itemView.findViewById(R.id.tv_sales_volume);
                tagText = itemView.findViewById(R.id.tv_comm_tag);
                originalPriceText = itemView.findViewById(R.id.tv_original_price);
                couponGetText = itemView.findViewById(R.id.tv_str_get_coupon);
                couponInfoText = itemView.findViewById(R.id.tv_coupon_info_txt);
                browsingTimeText = itemView.findViewById(R.id.tv_browsing_time);
                newBadgeText = itemView.findViewById(R.id.tv_home_new);
                couponLayout = itemView.findViewById(R.id.get_coupon_root);
                browsingLayout = itemView.findViewById(R.id.browsing_time_root_view);
                selectIcon = itemView.findViewById(R.id.views);
            }
        }
    }

    public GoodsListAdapter(Context context, List<SaveBean> beans) {
        this.context = context;
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
    }

    public GoodsViewHolder createGoodsViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Type 3 inflates the group layout; any other type inflates the list layout.
        if (viewType == 3) {
            return new GoodsViewHolder(inflater.inflate(R.layout.fig_groups_items, viewGroup, false), viewType);
        }
        return new GoodsViewHolder(inflater.inflate(R.layout.item_list_view, viewGroup, false), viewType);
    }

    /**
     * Listeners are created anew on every bind because each holds the position it was bound at, so
     * a recycled row never keeps an old position.
     */
    public void bindGoods(final GoodsViewHolder holder, int position) {

        // Square picture side used below, truncated to int: an apiType of 1000 gives 360.
        int picSize = (int) (AppCore.apiType * 0.36);
        //长按回调
        holder.rootView.setOnLongClickListener(new GoodsLongClickListener(this,position));

        //点击：多选模式下切换选中状态，否则打开详情
        holder.itemView.setOnClickListener(new GoodsClickListener(this,position,holder));


//        -------------------------viewHolder参数设置-------------------------

        DataEntity entity = JsonConverter.parseObject(beans.get(position).getSaveValue(), DataEntity.class);

        // Only type 2 is filled here, and since getItemViewType returns 2 for every position, that
        // covers every row.
        if (holder.viewType == 2) {

            // The icon mirrors the entity's stored select flag, the same flag GoodsClickListener
            // toggles and saves back.
            if (selectMode) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                if (entity.isSelect()) {
                    holder.selectIcon.setImageDrawable(context.getDrawable(R.drawable.img_select));
                } else {
                    holder.selectIcon.setImageDrawable(context.getDrawable(R.drawable.img_unselect));
                }
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }

            holder.browsingLayout.setVisibility(View.GONE);

            // The title is URL-decoded before display and only set when it is not empty.
            if (beans.get(position) != null) {
                if (!CommonUtils.isEmpty(entity.getTitle()))
                    holder.titleText.setText(CommonUtils2.decodeUrl(entity.getTitle()));
            }

            holder.priceText.setText(entity.getPrice());

            holder.originalPriceText.setText("¥" + entity.getOriginal_price());
            // Strike-through is OR-ed into the current paint flags so the other flags stay set.
            holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The coupon amount is written only when the coupon has a price.
            if (entity.getCoupon().getCoupon_price() != null) {
                holder.couponInfoText.setText("¥ " + entity.getCoupon().getCoupon_price());
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.picture.getLayoutParams();
            params.width = picSize;
            params.height = picSize;
            holder.picture.setLayoutParams(params);
            ImageLoader.load(context, entity.getImg(), holder.picture);

            holder.newBadgeText.setVisibility(entity.getLabel().getLabel_2() == 1 ? View.VISIBLE : View.GONE);

            // Entities of type 2 show the group-buy icon in place of the sales count.
            if (entity.getType() == 2) {
                holder.salesText.setVisibility(View.GONE);
                holder.groupBuyIcon.setVisibility(View.VISIBLE);
            } else {
                holder.salesText.setVisibility(View.VISIBLE);
                holder.groupBuyIcon.setVisibility(View.GONE);
                holder.salesText.setText(CommonUtils2.decodeUrl(entity.getBuy_num() + ""));
            }

            // This check runs after the type check and decides the sales view's final state. With
            // a coupon URL, the sales text becomes INVISIBLE (still taking space) and the coupon
            // block shows. Without one, the sales text is shown and set again, even for type 2
            // entities.
            if (!CommonUtils.isEmpty(entity.getCoupon().getCoupon_url())) {
                holder.salesText.setVisibility(View.INVISIBLE);
                holder.couponLayout.setVisibility(View.VISIBLE);
            } else {
                holder.salesText.setVisibility(View.VISIBLE);
                holder.couponLayout.setVisibility(View.GONE);
                holder.salesText.setText(CommonUtils2.decodeUrl(entity.getBuy_num() + ""));
            }

            // is_tmall values 1, 2 and 0 each pick a source string; any other value leaves the
            // view's current text.
            if (entity.getIs_tmall() == 1) {
                holder.sourceText.setText(context.getString(R.string.go_tmall));
            } else if (entity.getIs_tmall() == 2) {
                holder.sourceText.setText(context.getString(R.string.go_taobao));
            } else if (entity.getIs_tmall() == 0) {
                holder.sourceText.setText(context.getString(R.string.go_pdd));
            }

            // Tag priority is label_1, then label_3, then label_4. For example, label_1 = 0,
            // label_3 = 1 and label_4 = 1 shows the VIP price tag in white. With none equal to 1,
            // the tag is hidden.
            if (entity.getLabel().getLabel_1() == 1) {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(context.getString(R.string.goods_baoyou));
                holder.tagText.setBackgroundResource(R.drawable.bg_textview);
                holder.tagText.setTextColor(context.getResources().getColor(R.color.item_goods_price_gray_color));
            } else if (entity.getLabel().getLabel_3() == 1) {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(context.getString(R.string.text_vip_price));
                holder.tagText.setBackgroundResource(R.drawable.bg_vip_price);
                holder.tagText.setTextColor(Color.WHITE);
            } else if (entity.getLabel().getLabel_4() == 1) {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(context.getString(R.string.goods_buy_sale));
                holder.tagText.setBackgroundResource(R.drawable.shape_bg_red);
                holder.tagText.setTextColor(Color.WHITE);
            } else {
                holder.tagText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // beans must be non-null here; its size is the row count.
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, which picks the list layout in createGoodsViewHolder and
        // the binding branch in bindGoods.
        return 2;
    }

    public interface OnSelectionChangedListener {
        /**
         * Called after a toggle with the tapped position and the full list, whose toggled entry
         * already holds the rewritten JSON.
         */
        void onSelectionChanged(int position, List<SaveBean> beans);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

}
