/*
 * Feeds a ViewPager with one ImageView per ad item, creating each view on first request and
 * caching it by page index so that revisiting a page reuses the same view and its click listener.
 * instantiateItem gets the view from getImageView and attaches it only if it is not already a
 * child of the pager. destroyItem detaches the view, but the cache keeps it. A click on a page
 * posts a Message carrying the page index to the handler given at construction.
 */
package adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import entryView.EntryConstants;

import java.util.ArrayList;

import javaBean.AdItem;

public class AdImgPagerAdapter extends PagerAdapter implements EntryConstants {

    private ArrayList<? extends AdItem> adItems;
    /**
     * Cache of page views indexed by position; a slot may hold null until that position is first
     * requested.
     */
    private ArrayList<ImageView> imageViews;
    private Context context;
    private Handler handler;
    /**
     * When true, the next getCount call clears it and calls notifyDataSetChanged once before
     * returning the size.
     */
    private boolean needsRefresh;
    private ViewPager viewPager;

    public AdImgPagerAdapter(Context context, ArrayList<? extends AdItem> adItems, Handler handler) {
        this.context = context;
        this.adItems = adItems;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        if (needsRefresh) {
            needsRefresh = false;
            notifyDataSetChanged();
        }
        // A null item list counts as zero pages.
        if (adItems != null)
            return adItems.size();
        return 0;
    }

    /**
     * Returns null instead of throwing when the list is null or the index is outside 0 to size-1.
     */
    public AdItem getItem(int index) {
        if (adItems != null && index > -1 && index < adItems.size()) {
            return adItems.get(index);
        }
        return null;
    }

    /**
     * Returns the cached view for index, or builds a new one whose click listener is bound to that
     * index. Example: with 2 views cached, asking for index 4 adds null at slots 2 and 3 and then
     * the new view at slot 4.
     */
    public ImageView getImageView(int index) {
        ImageView imageView = null;
        if (imageViews == null) {
            imageViews = new ArrayList<>();
        }
        int size = imageViews.size();
        if (index < size && imageViews.get(index) != null) {
            imageView = imageViews.get(index);
        } else {
            imageView = new ImageView(context);
            imageView.setOnClickListener(new PageClickListener(index));
            // Stores the view at its own index, padding empty slots so later indexes never shift.
            if (index < size) {
                imageViews.set(index, imageView);
            } else {
                while (imageViews.size() < index) imageViews.add(null);
                imageViews.add(imageView);
            }
        }
        return imageView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps a reference to the last container; the container must be a ViewPager or the cast
        // throws.
        viewPager = (ViewPager) container;
        // A position past the current count gets no view, and null is returned.
        if (position >= getCount()) {
            return null;
        }
        ImageView imageView = getImageView(position);
        // A cached view may still be attached from an earlier call, and adding a view that already
        // has a parent throws, so it is added only when absent.
        if (viewPager.indexOfChild(imageView) < 0)
            viewPager.addView(imageView, null);
        return imageView;
    }

    /**
     * Detaches the view but leaves it in imageViews, so the next instantiateItem for that position
     * reattaches the same view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page objects are the ImageViews themselves, so an identity check matches a view to
        // its page.
        return view == object;
    }

    /**
     * Keeps the page index fixed at creation. A click sends the adapter's handler a Message with
     * what set to 8 and arg1 set to that index, and does nothing when the handler is null.
     */
    class PageClickListener implements View.OnClickListener {
        int position = 0;

        public PageClickListener(int position) {
            super();
            this.position = position;

        }

        @Override
        public void onClick(View view) {
            if (handler != null) {
                Message msg = new Message();
                msg.what = 8;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        }
    }
}
