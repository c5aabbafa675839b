package widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that reports, while the user drags it, each change of the first visible item.
 */
public class XgRecyclerView extends RecyclerView {
    private OnIndexChangedListener indexListener;
    private int lastIndex = -1;

    public XgRecyclerView(Context context) {
        super(context);
    }

    public XgRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchMoveDirectListener(OnIndexChangedListener listener) {
        this.indexListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only linear and grid managers know their first visible position; others report nothing.
        if (indexListener != null && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && getLayoutManager() instanceof LinearLayoutManager) {
            int index = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            if (index != lastIndex) {
                lastIndex = index;
                indexListener.onIndexChanged(index);
            }
        }
        return super.onTouchEvent(e);
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(int index);
    }
}
