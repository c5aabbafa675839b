/*
 * Creates one centre-cropped ImageView per carousel position and has Glide load the image held by
 * that position's activity entry.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseIndicatorBanner;

import javaBean.ActivityInfo;

/**
 * The channel header's carousel of activity images.
 */
public class XgImageBanner extends BaseIndicatorBanner<ActivityInfo.DataEntity.Activity1Entity, XgImageBanner> {

    public XgImageBanner(Context context) {
        super(context);
    }

    public XgImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only getImg is read from each entry, so its other fields do not affect what the carousel
        // shows.
        Glide.with(getContext()).load(mDatas.get(position).getImg()).into(image);
        return image;
    }
}
