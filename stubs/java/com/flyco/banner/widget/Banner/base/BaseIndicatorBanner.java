// Stands in for FlycoBanner's BaseIndicatorBanner: a BaseBanner with a row of dots marking the current item.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.a.a.a_2;

/**
 * Adds a row of dots, one per item in mDatas when c() builds the indicator, and repaints them on
 * each page change. The selected dot is white, and the others are translucent.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private LinearLayout mDots;
    private Class<? extends a_2> mSelectAnimClass;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setSelectAnimClass: the effect applied to the selected dot. */
    @SuppressWarnings("unchecked")
    public T a(Class<? extends a_2> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return (T) this;
    }

    @Override
    protected View onCreateIndicator() {
        mDots = new LinearLayout(mContext);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            mDots.addView(dot, params);
        }
        return mDots;
    }

    @Override
    protected void setCurrentIndicator(int position) {
        if (mDots == null) return;
        for (int i = 0; i < mDots.getChildCount(); i++) {
            View dot = mDots.getChildAt(i);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? 0xffffffff : 0x88ffffff);
            dot.setBackground(circle);
            dot.setScaleX(1f);
            dot.setScaleY(1f);
        }
        if (mSelectAnimClass != null && position < mDots.getChildCount()) {
            try {
                // Each selection builds a new effect through its no-argument constructor, and a
                // class lacking one ends in IllegalStateException.
                mSelectAnimClass.getDeclaredConstructor().newInstance().a(mDots.getChildAt(position));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
