/*
 * Displays search ads in a two-column grid, keeping its own ad list filled by replaceAds. Each
 * bound row gets price, struck original price, sales count, source icon, title and a picture sized
 * from AppCore.apiType. Divider lines are chosen from the position's parity and whether it is in
 * the first row. A tap goes through getAd, updates and reports the shared statInfo, then passes
 * the ad its own click handling with the context as an Activity. After release nulls the lists,
 * getItemCount returns 0 and binds and taps return early.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alimama.mobile.search.AliSearchAdInfo;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.StatisticsReporter;

import manage.AppCore;

import network.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javaBean.StatInfo;

public class SearchAdAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<String> labels;

    private final LayoutInflater inflater;

    private StatInfo statInfo;

    private String ztcKey;

    private List<AliSearchAdInfo> ads;

    /**
     * Pixel size of the size_5 dimension, subtracted from the picture height in loadImage.
     */
    private final int gap;

    private int imageSize;

    private String source;

    public SearchAdAdapter(Context context, int imageSize,String source, StatInfo statInfo, String ztcKey) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.statInfo = statInfo;
        this.ztcKey = ztcKey;
        ads = new ArrayList<>();
        gap = this.context.getResources().getDimensionPixelOffset(R.dimen.size_5);
        this.imageSize = imageSize;
        this.source=source;
    }

    /**
     * The ads are copied into the adapter's own list, so later changes to the caller's list only
     * show after the next call.
     */
    public void replaceAds(List<AliSearchAdInfo> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
        notifyDataSetChanged();
    }

    public void release() {
        if (labels != null) {
            labels.clear();
            labels = null;
        }

        if (ads != null) {
            ads.clear();
            ads = null;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAdViewHolder(inflater.inflate(R.layout.list_item_search_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hoder, int position) {
        if (ads == null || ads.size() < 1) return;
        AliSearchAdInfo ad = ads.get(position);
        if (ad == null) {
            return;
        }
        SearchAdViewHolder holder = (SearchAdViewHolder) hoder;

        // Positions 0 and 1 form the first row, the only ones that show the top line.
        if (position == 0 || position == 1) {
            holder.firstLine.setVisibility(View.VISIBLE);
        } else {
            holder.firstLine.setVisibility(View.GONE);
        }


        // Even positions show verticalLine and odd positions leftLine; for example, position 3
        // hides verticalLine and shows leftLine.
        holder.verticalLine.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
        holder.leftLine.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);
        holder.price.setText(String.valueOf(ad.getSellPrice()));
        holder.originalPrice.setText(context.getString(R.string.str_price_symbole) + String.valueOf(ad.getGoodsPrice()));
        holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.orderCount.setText(String.valueOf(ad.getSell()) + context.getString(R.string.str_person_buy));
        holder.sourceIcon.setImageResource(ad.isMall() ? R.drawable.ico_tmall : R.drawable.ico_taobao);
        holder.title.setText(ad.getTitle());
        loadImage(holder, ad);
    }

    public AliSearchAdInfo getAd(int position) {
        if (ads == null || position < 0 || position >= getItemCount()) {
            return null;
        }
        return ads.get(position);
    }

    private void loadImage(SearchAdViewHolder holder, AliSearchAdInfo ad) {
        // New params on each bind, using integer division: width is apiType / 2 and height is that
        // minus gap. An apiType of 1080 and a gap of 10 give 540 by 530.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppCore.apiType / 2
                , AppCore.apiType / 2 - gap);

        holder.picture.setLayoutParams(params);
        CommonUtils.log('i', "XG--->AdSearchAdapter,image url=");
        ImageLoader.load(context, ad.getGoodsImgLink(imageSize), R.drawable.goods_default, R.drawable.goods_default, holder.picture);
    }

    @Override
    public int getItemCount() {
        return ads == null ? 0 : ads.size();
    }

    public class SearchAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View verticalLine, leftLine, firstLine;

        public TextView orderCount, title, price, originalPrice, tagSecond, tag;

        public ImageView sourceIcon, picture;

        public SearchAdViewHolder(View itemView) {
            super(itemView);
            this.verticalLine = itemView.findViewById(R.id.goods_item_vertical_line);
            firstLine = itemView.findViewById(R.id.first_line);
            this.leftLine = itemView.findViewById(R.id.goods_item_vertical_line_left);
            orderCount = (TextView) itemView.findViewById(R.id.text_order_count);
            tag = (TextView) itemView.findViewById(R.id.tag);
            sourceIcon = (ImageView) itemView.findViewById(R.id.iv_goods_source);
            picture = (ImageView) itemView.findViewById(R.id.imageview_search_goods_pic);
            tagSecond = (TextView) itemView.findViewById(R.id.tag);
            price = (TextView) itemView.findViewById(R.id.text_price);
            originalPrice = (TextView) itemView.findViewById(R.id.text_original_price);
            title = (TextView) itemView.findViewById(R.id.textview_goods_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onAdClick(getPosition());
        }

    }

    public void onAdClick(int position) {
        AliSearchAdInfo ad = getAd(position);
        if (ad == null) return;
        // The ad's image link is set to imageSize as text before the tap is handed off.
        ad.setGoodsImgLink(String.valueOf(imageSize));

        // The report gets a 1-based position (a tap on position 0 reports 1), the key "ztc_good",
        // type 7 and ztcKey.
        if (statInfo != null) {
            statInfo.setP(position + 1);
            statInfo.setKey("ztc_good");
            statInfo.setType(7);
            statInfo.setZtc_key(ztcKey);
        }

        StatisticsReporter.reportStat(statInfo);

        if (ad != null) {
            // The context passed to the constructor must be an Activity for this cast to succeed.
            ad.onClickAd((Activity) context);
        }
    }

}
