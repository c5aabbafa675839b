/*
 * Shows one full-size, center-cropped image per URL in a ViewPager. A fresh ImageView is created
 * each time a page is instantiated and removed when the page is destroyed; nothing is cached
 * between visits.
 */
package adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import network.ImageLoader;

public class MyPagerAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context context;

    public MyPagerAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The URL list must not be null; its size is the page count.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.load(context, imageUrls.get(position), imageView);

        // The view is added to the container and returned as the page key, so isViewFromObject can
        // match it by identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed view is not kept, so revisiting the page builds and loads a new one.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
