package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import javaBean.ActivityInfo;

/**
 * One row of a channel header's activity_3 block: the activities' images side by side, each
 * opening its activity.
 */
public class ActivityView extends LinearLayout {

    public ActivityView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebinds the row in place when the item count is unchanged, else rebuilds it.
     */
    public void setData(List<ActivityInfo.DataEntity.Activity3Entity> items, int viewType, int menuId, int childId) {
        if (items == null) {
            removeAllViews();
            return;
        }
        if (getChildCount() != items.size()) {
            removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setAdjustViewBounds(true);
                addView(image, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView image = (ImageView) getChildAt(i);
            Glide.with(getContext()).load(items.get(i).getImg()).into(image);
            image.setOnClickListener(new ActivityClickListener(items.get(i), viewType, menuId, i, childId));
        }
    }
}
