/*
 * Binds activity entries to items of a horizontal row. Each item loads the entry's image and shows
 * its title through CommonUtils2.decodeUrl, in a text color read from stored preferences when one
 * exists. Each item's width is derived from AppCore.apiType, so that up to four items share it
 * evenly.
 */
package adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.PrefsUtils;
import common.CommonUtils2;

import javaBean.ActivityInfo;

import manage.AppCore;

import network.ImageLoader;

public class HorizontalAdapter extends BaseQuickAdapter {

    int fontColorIndex; //文字颜色配置键的前缀

    public HorizontalAdapter(int layoutResId, int fontColorIndex) {
        super(layoutResId);
        this.fontColorIndex = fontColorIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindActivity(helper, (ActivityInfo.DataEntity.Activity2Entity) item);
    }

    protected void bindActivity(BaseViewHolder helper, ActivityInfo.DataEntity.Activity2Entity entity) {
        RelativeLayout rl_item_horizontal = helper.getView(R.id.top_root_view);
        ImageView img_item_horizontal = helper.getView(R.id.ber_top_img);
        TextView tv_item_horizontal = helper.getView(R.id.ber_top_title);

        ImageLoader.load(mContext, entity.getImg(), img_item_horizontal);
        tv_item_horizontal.setText(CommonUtils2.decodeUrl(entity.getTitle()));
        // The key is the index followed by "font_color"; for example, fontColorIndex 2 reads
        // "2font_color". A missing or empty value keeps the layout's text color.
        String textColor = PrefsUtils.getString(mContext, fontColorIndex + "font_color", null);
        if (!CommonUtils.isEmpty(textColor)) {
            tv_item_horizontal.setTextColor(Color.parseColor(textColor));
        }
        // Fewer than four items split the width equally; otherwise each item takes a quarter.
        // Example: with apiType 1080, two items get 540 each and six items get 270 each. A new
        // params object replaces the old one, so any margins from the layout are dropped and the
        // height becomes wrap_content.
        if (mData != null && mData.size() < 4) {  //少于4  则等量展开
            int childWidth = (AppCore.apiType) / mData.size();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(childWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_item_horizontal.setLayoutParams(layoutParams);
        } else {
            int childWidth = (AppCore.apiType) / 4;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(childWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_item_horizontal.setLayoutParams(layoutParams);
        }
    }
}
