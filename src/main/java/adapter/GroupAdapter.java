/*
 * Binds group-buy offers to rows of fig_groups_items. Each row shows the picture, title, group
 * price, struck-through original price, the saving and optional badges. setData either appends a
 * page or replaces the list, release empties it, and setSelected opens the tapped offer's URL as a
 * group web page.
 */
package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.math.BigDecimal;
import java.util.List;

import common.ActivityRouter;
import common.CommonUtils;
import javaBean.PinTuanInfo;
import network.ImageLoader;

/**
 * 拼团列表的adapter (GroupFragment). A tapped group opens its page in GroupWebView.
 */
public class GroupAdapter extends BaseQuickAdapter<PinTuanInfo, BaseViewHolder> {

    /**
     * Keeps the given context in mContext so setSelected and image loading have one even before
     * any row view has been created.
     */
    public GroupAdapter(Context context) {
        super(R.layout.fig_groups_items);
        mContext = context;
    }

    /**
     * append adds a further page; otherwise the list starts over.
     */
    public void setData(List<PinTuanInfo> lists, boolean append) {
        // A null further page is ignored, while a refresh with a null list still goes to
        // setNewData.
        if (append && lists != null) {
            addData(lists);
        } else if (!append) {
            setNewData(lists);
        }
    }

    public boolean hasData() {
        return !mData.isEmpty();
    }

    public void setSelected(int position) {
        PinTuanInfo info = getItem(position);
        // getItem gives null for a position outside the list, and an offer without a URL has
        // nothing to open, so both cases do nothing.
        if (info != null && !CommonUtils.isEmpty(info.url)) {
            ActivityRouter.openGroupWeb(mContext, info.url, info.title, String.valueOf(info.id));
        }
    }

    public void release() {
        setNewData(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanInfo item) {
        ImageLoader.load(mContext, item.list_img, (ImageView) helper.getView(R.id.fig_iv_picture));
        helper.setText(R.id.fig_tv_title, item.title);
        helper.setText(R.id.fig_tv_price_opening, String.valueOf(item.regiment_price));
        TextView originalPrice = helper.getView(R.id.text_original_price);
        originalPrice.setText("¥" + item.sell_price);
        // The OR keeps the view's other paint flags and only adds the strike-through line.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 拼团立省: the saving rounded to cents, e.g. 29.9 - 19.9 gives "拼团立省10.0元".
        BigDecimal saving = new BigDecimal(item.sell_price - item.regiment_price).setScale(2, BigDecimal.ROUND_HALF_UP);
        // doubleValue drops the trailing zeros of the two-place scale, so a saving of 5.50 shows
        // as 5.5.
        helper.setText(R.id.tv_discount, "拼团立省" + saving.doubleValue() + "元");
        helper.setText(R.id.fig_tv_number_opening, item.number + "人团");
        // Each optional view gets its visibility set both ways on every bind, since a recycled row
        // may still carry the previous offer's state.
        helper.getView(R.id.img_ico_new).setVisibility(CommonUtils.isEmpty(item.tip) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.img_ico_new, item.tip);
        helper.getView(R.id.tv_amount).setVisibility(CommonUtils.isEmpty(item.amount) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_amount, item.amount);
        helper.getView(R.id.fig__image_is_draw).setVisibility(item.is_draw == 1 ? View.VISIBLE : View.GONE);
        // The browsing-time part of the shared row layout is never shown in this list.
        helper.getView(R.id.browsing_time_root_view).setVisibility(View.GONE);
    }
}
