// Stands in for FlycoTabLayout's SlidingTabLayout (app's fork): a scrolling title strip over a ViewPager with an indicator, dots and optional logos.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.a.c_2;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * Builds one tab for each pager page, with a title, a hidden logo and a hidden dot, and keeps the
 * selection in step with the ViewPager. Unlike the library's SlidingTabLayout, it styles only the
 * text colors and a plain bar indicator.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Lets the caller adjust each tab title's layout params before it is laid out. */
    public interface a_2 {
        void a(RelativeLayout.LayoutParams layoutParams, String title);
    }

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final float mDensity;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private a_2 mTitleStyler;
    private int mCurrentTab;
    private int mTextSelectColor = 0xffff5000;
    private int mTextUnselectColor = 0xff333333;
    private List<String> mLogoUrls;
    private List<String> mLogoFlags;
    private List<String> mLogoTitles;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            a();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to HorizontalScrollView. The library's SlidingTabLayout reads its tl_
     * styling attributes (indicator style and size, text size, tab padding) from them, so XML
     * styling has no effect in this stub.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(mTextSelectColor);
    }

    /**
     * If the pager's adapter is null, this stub just builds no tabs, whereas the library's
     * setViewPager throws IllegalStateException for a null pager or adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence pageTitle = adapter.getPageTitle(i);
            String title = pageTitle == null ? "" : pageTitle.toString();
            RelativeLayout tab = new RelativeLayout(getContext());
            int pad = (int) (10 * mDensity);
            tab.setPadding(pad, 0, pad, 0);
            TextView titleView = new TextView(getContext());
            titleView.setId(View.generateViewId());
            titleView.setText(title);
            titleView.setTextSize(15);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (mTitleStyler != null) {
                mTitleStyler.a(titleParams, title);
            }
            tab.addView(titleView, titleParams);
            ImageView logo = new ImageView(getContext());
            logo.setVisibility(GONE);
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams((int) (60 * mDensity), (int) (24 * mDensity));
            logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(logo, logoParams);
            View dot = CommonTabLayout.newDot(getContext());
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams((int) (6 * mDensity), (int) (6 * mDensity));
            dotParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
            dotParams.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        int last = mCurrentTab;
                        mViewPager.setCurrentItem(position);
                        c_2.select(mListener, position, last);
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        showLogos();
        a();
    }

    /** Shows logo images in place of titles: flag "1" shows logoUrls[i], any other flag keeps titles[i]. */
    public void a(List<String> logoUrls, List<String> flags, List<String> titles) {
        mLogoUrls = logoUrls;
        mLogoFlags = flags;
        mLogoTitles = titles;
        showLogos();
    }

    private void showLogos() {
        if (mLogoFlags == null) return;
        for (int i = 0; i < mTabsContainer.getChildCount() && i < mLogoFlags.size(); i++) {
            ViewGroup tab = (ViewGroup) mTabsContainer.getChildAt(i);
            TextView titleView = (TextView) tab.getChildAt(0);
            ImageView logo = (ImageView) tab.getChildAt(1);
            boolean hasLogo = "1".equals(mLogoFlags.get(i)) && i < mLogoUrls.size();
            if (i < mLogoTitles.size()) {
                titleView.setText(mLogoTitles.get(i));
            }
            titleView.setVisibility(hasLogo ? INVISIBLE : VISIBLE);
            logo.setVisibility(hasLogo ? VISIBLE : GONE);
            if (hasLogo) {
                Glide.with(getContext()).load(mLogoUrls.get(i)).into(logo);
            }
        }
    }

    /** Applies the selected/unselected styles and scrolls the current tab into view. */
    public void a() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView titleView = (TextView) ((ViewGroup) mTabsContainer.getChildAt(i)).getChildAt(0);
            titleView.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /** notifyDataSetChanged */
    public void b() {
        notifyDataSetChanged();
    }

    /** Sets the title styler used when tabs are built. */
    public void a(a_2 titleStyler) {
        mTitleStyler = titleStyler;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        a();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        a();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        a();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /** showDot */
    public void a(int position) {
        setDotVisible(position, VISIBLE);
    }

    /** hideMsg */
    public void b(int position) {
        setDotVisible(position, GONE);
    }

    private void setDotVisible(int position, int visibility) {
        if (position >= 0 && position < mTabsContainer.getChildCount()) {
            ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(2).setVisibility(visibility);
        }
    }

    /**
     * The indicator is always a bar 2dp high and as wide as the current title, drawn at the
     * bottom. The library's indicator style, height, width and corner attributes have no
     * counterpart here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            View title = ((ViewGroup) tab).getChildAt(0);
            float left = mTabsContainer.getLeft() + tab.getLeft() + title.getLeft();
            canvas.drawRect(left, getHeight() - 2 * mDensity, left + title.getWidth(), getHeight(), mIndicatorPaint);
        }
    }
}
