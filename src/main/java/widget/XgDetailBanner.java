/*
 * Creates one ImageView per carousel position and has Glide load that position's URL into it,
 * scaled to fit whole rather than cropped.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseIndicatorBanner;

/**
 * Carousel of a goods detail page's header images (their URLs).
 */
public class XgDetailBanner extends BaseIndicatorBanner<String, XgDetailBanner> {

    public XgDetailBanner(Context context) {
        super(context);
    }

    public XgDetailBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // mDatas is the item list kept by the base banner; each entry is itself the image URL.
        Glide.with(getContext()).load(mDatas.get(position)).into(image);
        return image;
    }
}
