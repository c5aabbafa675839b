package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The list and search sort bar: 综合, 券后价 (toggling up and down) and 销量. A tap updates the
 * bar and tells the listener the item, sort key ("", "sales_price", "sales") and value ("",
 * "asc", "desc"); the search screen's listener gets 综合 as onClickFavorable and the others as a
 * sort code (2 券后价 up, 3 券后价 down, 4 销量).
 */
public class MyListSortView extends LinearLayout implements View.OnClickListener {
    private static final String[] TEXTS = {"综合", "券后价", "销量"};
    private static final String[] KEYS = {"", "sales_price", "sales"};
    private OnSortChangedListener sortListener;
    private ListSortInterface sortInterface;
    private String sortKey = "";
    private String sortValue = "";

    public MyListSortView(Context context) {
        this(context, null);
    }

    public MyListSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TEXTS.length; i++) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setTag(i);
            item.setOnClickListener(this);
            addView(item, new LayoutParams(0, (int) (40 * getResources().getDisplayMetrics().density), 1));
        }
        setSortState(sortKey, sortValue);
    }

    public void setOnClickSortListener(OnSortChangedListener listener) {
        this.sortListener = listener;
    }

    public void setOnClickSortListener(ListSortInterface listener) {
        this.sortInterface = listener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        String key = KEYS[position];
        String value = position == 0 ? "" : position == 2 ? "desc" : key.equals(sortKey) && "asc".equals(sortValue) ? "desc" : "asc";
        setSortState(key, value);
        if (sortListener != null) {
            sortListener.onSortChanged(position, key, value, "desc".equals(value));
        }
        if (sortInterface != null && position == 0) {
            sortInterface.onClickFavorable(v);
        } else if (sortInterface != null) {
            sortInterface.onClickSortFactoray(position == 2 ? 4 : "asc".equals(value) ? 2 : 3);
        }
    }

    /**
     * Shows this key / value as chosen, without telling the listener.
     */
    public void setSortState(String key, String value) {
        sortKey = key == null ? "" : key;
        sortValue = value == null ? "" : value;
        for (int i = 0; i < TEXTS.length; i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = KEYS[i].equals(sortKey);
            item.setTextColor(selected ? Color.RED : Color.DKGRAY);
            item.setText(selected && i == 1 ? TEXTS[i] + ("asc".equals(sortValue) ? "↑" : "↓") : TEXTS[i]);
        }
    }

    public String getSortKeyState() {
        return sortKey;
    }

    public String getSortValueState() {
        return sortValue;
    }

    public interface OnSortChangedListener {
        void onSortChanged(int position, String key, String value, boolean isDesc);
    }

    public interface ListSortInterface {
        void onClickFavorable(View view);

        void onClickSortFactoray(int sort);
    }
}
