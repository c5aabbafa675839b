/*
 * onMeasure and onLayout walk the children with the same wrapping rule, so the measured lines
 * match the placed lines: a child starts a new line when it would pass the right padding edge and
 * the current line already holds something. setData replaces every child with a tag TextView,
 * whose TagClickListener sends its text back through onTagClick. Children must carry
 * MarginLayoutParams, which setData gives them, because both passes cast to that type.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import common.CommonUtils;

/**
 * Lays its children out left to right, wrapping to a new line when one is full. setData fills it
 * with one tag per text (search history); a tap on a tag gives its text to the mark listener.
 */
public class FlowLayout extends ViewGroup {
    private OnItemClickListener markClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkClickListener(OnItemClickListener listener) {
        this.markClickListener = listener;
    }

    /**
     * Text size in sp; padding and margins in dp.
     */
    public void setData(List<String> items, Context context, int textSize, int paddingLeft, int paddingTop, int paddingRight,
                        int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Old tags are removed before the null check, so passing null clears the layout.
        removeAllViews();
        if (items == null) return;
        for (String item : items) {
            TextView tag = new TextView(context);
            tag.setText(item);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tag.setTextColor(Color.DKGRAY);
            tag.setBackgroundColor(0xFFF2F2F2);
            // dp converts through CommonUtils.dpToPx with this view's own context, while the tags
            // themselves are built from the passed context.
            tag.setPadding(dp(paddingLeft), dp(paddingTop), dp(paddingRight), dp(paddingBottom));
            tag.setOnClickListener(new TagClickListener(this, item));
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(marginLeft), dp(marginTop), dp(marginRight), dp(marginBottom));
            addView(tag, params);
        }
    }

    private int dp(int value) {
        return CommonUtils.dpToPx(getContext(), value);
    }

    void onTagClick(String text) {
        // With no listener set, a tap does nothing.
        if (markClickListener != null) {
            markClickListener.onHistoryItemClick(text);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width available to children. When the spec's size is 0, every child after
        // the first starts its own line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // No width is reported as used, so each child is measured against the whole line, not
            // against the space left on the current line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than maxWidth alone on its line instead
            // of first opening an empty line. Example: with maxWidth 300, tags of 120 and 200 give
            // 320 > 300, so the second tag starts line two.
            if (lineWidth + childWidth > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is closed here, because the loop only closes a line when a following child
        // overflows it.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's own width, and all positions below are relative to the view.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // This is the same rule as in onMeasure, written with x. Since x starts at the left
            // padding, x > getPaddingLeft() means the line already holds a child.
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child's box sits inside its margins, while x and the line height advance by the
            // size that includes the margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    public interface OnItemClickListener {
        void onHistoryItemClick(String text);
    }
}
