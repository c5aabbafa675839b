// Stands in for FlycoBanner's BaseBanner: a ViewPager of items that slides on its own, with item click and an indicator slot.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A sliding ViewPager banner whose PagerAdapter builds each page through onCreateItemView and
 * reports taps to the click listener with the page position. Calling c() installs the adapter and
 * fills the bottom indicator bar from onCreateIndicator. c() also starts the five-second slide,
 * but only when auto scroll is on and there are at least two items. Each page change stores the
 * position and repaints the indicator through setCurrentIndicator.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private static final long DELAY_MS = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;
    protected int mCurrentPosition;
    private final LinearLayout mIndicatorBar;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoScrollEnable = true;
    private OnItemClickL mOnItemClickL;

    /**
     * The task reposts itself until stopAutoScroll or detaching removes it, and it wraps to the
     * first item: with 3 items, item 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            }
            mHandler.postDelayed(this, DELAY_MS);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                setCurrentIndicator(position);
            }
        });
        mIndicatorBar = new LinearLayout(context);
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        barParams.addRule(CENTER_HORIZONTAL);
        barParams.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mIndicatorBar, barParams);
    }

    /** The view of item position (mDatas.get(position)). */
    public abstract View onCreateItemView(int position);

    /** The indicator for mDatas, or null for none. */
    protected View onCreateIndicator() {
        return null;
    }

    protected void setCurrentIndicator(int position) {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** setSource */
    public T a(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        return self();
    }

    /** setAutoScrollEnable */
    public T a(boolean enable) {
        mAutoScrollEnable = enable;
        return self();
    }

    /** setIndicatorShow */
    public T b(boolean show) {
        mIndicatorBar.setVisibility(show ? VISIBLE : GONE);
        return self();
    }

    public void setOnItemClickL(OnItemClickL listener) {
        mOnItemClickL = listener;
    }

    /** startScroll: shows the items from the first and starts sliding when enabled and there is more than one. */
    public void c() {
        // Removing any pending task first keeps repeated calls from stacking several slide loops.
        stopAutoScroll();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View item = onCreateItemView(position);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickL != null) {
                            mOnItemClickL.onItemClick(position);
                        }
                    }
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mCurrentPosition = 0;
        mIndicatorBar.removeAllViews();
        View indicator = onCreateIndicator();
        if (indicator != null) {
            mIndicatorBar.addView(indicator);
        }
        setCurrentIndicator(0);
        if (mAutoScrollEnable && mDatas.size() > 1) {
            mHandler.postDelayed(mScrollTask, DELAY_MS);
        }
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
