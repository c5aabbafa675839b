// Stands in for FlycoTabLayout's CommonTabLayout (app's fork): a bottom tab bar with icons, titles and dots that switches fragments in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;
import com.flyco.tablayout.a.c_2;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one tab for each entry, each with an icon, a title and a hidden red dot, and shows only
 * the fragment of the current tab. Unlike the library's CommonTabLayout, it draws no indicator,
 * underline or divider.
 */
public class CommonTabLayout extends LinearLayout {

    private final List<Drawable[]> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<ImageView> mIconViews = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private FragmentActivity mActivity;
    private List<Fragment> mFragments;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mTextSelectColor = 0xffff5000;
    private int mTextUnselectColor = 0xff666666;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to LinearLayout. The library's CommonTabLayout reads its tl_ styling
     * attributes (text colors, text size, indicator, icon size) from them, so XML styling has no
     * effect in this stub.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** setTabData with icon drawables, switching the given fragments in containerViewId. */
    public void a(ArrayList<b_2> tabs, FragmentActivity activity, int containerViewId, ArrayList<Fragment> fragments, boolean fromConfig) {
        List<Object[]> data = new ArrayList<>();
        for (b_2 tab : tabs) {
            data.add(new Object[]{tab.title, tab.selectedIcon, tab.unselectedIcon});
        }
        setTabData(data, activity, containerViewId, fragments);
    }

    /** setTabData with icon resources, switching the given fragments in containerViewId. */
    public void b(ArrayList<a_2> tabs, FragmentActivity activity, int containerViewId, ArrayList<Fragment> fragments, boolean fromConfig) {
        List<Object[]> data = new ArrayList<>();
        for (a_2 tab : tabs) {
            data.add(new Object[]{tab.getTabTitle(), icon(tab.getTabSelectedIcon()), icon(tab.getTabUnselectedIcon())});
        }
        setTabData(data, activity, containerViewId, fragments);
    }

    private Drawable icon(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
    }

    private void setTabData(List<Object[]> tabs, FragmentActivity activity, int containerViewId, List<Fragment> fragments) {
        mActivity = activity;
        mFragments = new ArrayList<>(fragments);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            }
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();

        removeAllViews();
        mIcons.clear();
        mTitles.clear();
        mIconViews.clear();
        mDots.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView iconView = new ImageView(getContext());
            content.addView(iconView, new LayoutParams((int) (23 * density), (int) (23 * density)));
            TextView title = new TextView(getContext());
            title.setText((String) tabs.get(i)[0]);
            title.setTextSize(11);
            content.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View dot = newDot(getContext());
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            dotParams.topMargin = (int) (4 * density);
            dotParams.leftMargin = (int) (14 * density);
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        int last = mCurrentTab;
                        setCurrentTab(position);
                        c_2.select(mListener, position, last);
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            mIcons.add(new Drawable[]{(Drawable) tabs.get(i)[1], (Drawable) tabs.get(i)[2]});
            mTitles.add(title);
            mIconViews.add(iconView);
            mDots.add(dot);
        }
        setCurrentTab(mCurrentTab < tabs.size() ? mCurrentTab : 0);
    }

    static View newDot(Context context) {
        View dot = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xffff0000);
        dot.setBackground(circle);
        dot.setVisibility(GONE);
        return dot;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        if (mFragments != null && position < mFragments.size()) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == position) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == mCurrentTab;
            mTitles.get(i).setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            mIconViews.get(i).setImageDrawable(mIcons.get(i)[selected ? 0 : 1]);
        }
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabs();
    }

    /** hideMsg: hides the dot of the tab. */
    public void a(int position) {
        if (position < mDots.size()) {
            mDots.get(position).setVisibility(GONE);
        }
    }

    /** Shows the dot of the tab at position for the nav item navId. */
    public void b(int position, int navId) {
        if (position < mDots.size()) {
            mDots.get(position).setVisibility(VISIBLE);
        }
    }
}
