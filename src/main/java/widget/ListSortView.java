package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xg.bjkjby.R;

import common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javaBean.HomepageMenuBean;

/**
 * A channel's sort bar (综合 / 价格 / 券后价, the last two toggling up and down) or, for a menu
 * with children, a row of chips, one per child menu (such a channel loads by child id and reads
 * no sort). A tap on either tells the listener the selected child id and the sort key / value.
 * Sort keys: "" (default), "price", "sales_price"; values "", "asc", "desc".
 */
public class ListSortView extends LinearLayout implements View.OnClickListener {
    private static final int COLOR_NORMAL = Color.DKGRAY, COLOR_SELECTED = Color.RED;
    private final LinearLayout sortRow;
    private final LinearLayout chipRow;
    private final HorizontalScrollView chipScroll;
    private final List<TextView> chips = new ArrayList<>();
    private List<HomepageMenuBean.ChildEntity> children;
    private SortSelectListener listener;
    private int selectedId;
    private int selectedChildId;
    private String sortKey = "";
    private String sortValue = "";

    public ListSortView(Context context) {
        this(context, null);
    }

    public ListSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        sortRow = new LinearLayout(context);
        addSortItem(sortRow, R.id.ll_tv_sort_default, "综合");
        addSortItem(sortRow, R.id.ll_sort_price, "价格");
        addSortItem(sortRow, R.id.ll_sort_last_coupon, "券后价");
        addView(sortRow, LayoutParams.MATCH_PARENT, dp(40));
        chipScroll = new HorizontalScrollView(context);
        chipScroll.setHorizontalScrollBarEnabled(false);
        chipRow = new LinearLayout(context);
        chipScroll.addView(chipRow);
        chipScroll.setVisibility(GONE);
        addView(chipScroll, LayoutParams.MATCH_PARENT, dp(36));
        showSort();
    }

    private void addSortItem(LinearLayout row, int id, String text) {
        LinearLayout item = new LinearLayout(getContext());
        item.setId(id);
        item.setGravity(Gravity.CENTER);
        TextView label = new TextView(getContext());
        label.setText(text);
        item.addView(label);
        item.setOnClickListener(this);
        row.addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(int value) {
        return CommonUtils.dpToPx(getContext(), value);
    }

    public void setOnClickSortListener(SortSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            selectedChildId = (Integer) v.getTag();
            showChips();
        } else {
            setSortType(v.getId());
        }
        fire(false);
    }

    private void fire(boolean isReserve) {
        if (listener != null) {
            listener.onSortSelected(selectedChildId, sortKey, sortValue, isReserve);
        }
    }

    /**
     * Selects the sort item with this view id without telling the listener; a second choice of
     * price or 券后价 turns its order round.
     */
    public void setSortType(int viewId) {
        String key = viewId == R.id.ll_sort_price ? "price" : viewId == R.id.ll_sort_last_coupon ? "sales_price" : "";
        sortValue = key.isEmpty() ? "" : key.equals(sortKey) && "asc".equals(sortValue) ? "desc" : "asc";
        sortKey = key;
        selectedId = viewId;
        showSort();
    }

    /**
     * Mirrors a sort key / value chosen on the other copy of the bar.
     */
    public void setScreenSelects(String key, String value) {
        sortKey = key == null ? "" : key;
        sortValue = value == null ? "" : value;
        selectedId = sortKey.equals("price") ? R.id.ll_sort_price : sortKey.equals("sales_price") ? R.id.ll_sort_last_coupon
                : R.id.ll_tv_sort_default;
        showSort();
    }

    private void showSort() {
        showLabel(R.id.ll_tv_sort_default, "综合", "");
        showLabel(R.id.ll_sort_price, "价格", "price");
        showLabel(R.id.ll_sort_last_coupon, "券后价", "sales_price");
    }

    private void showLabel(int id, String text, String key) {
        TextView label = (TextView) ((LinearLayout) findViewById(id)).getChildAt(0);
        boolean selected = key.equals(sortKey);
        label.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        label.setText(selected && !key.isEmpty() ? text + ("asc".equals(sortValue) ? "↑" : "↓") : text);
    }

    /**
     * Rebuilds the chips and goes back to the default sort, with this child (or the first one)
     * selected. A null list leaves no chips.
     */
    public void setChildren(List<HomepageMenuBean.ChildEntity> children, int selectedChildId) {
        this.children = children;
        chips.clear();
        chipRow.removeAllViews();
        if (children != null) {
            for (HomepageMenuBean.ChildEntity child : children) {
                TextView chip = new TextView(getContext());
                chip.setText(child.getName());
                chip.setTag(child.getId());
                chip.setGravity(Gravity.CENTER);
                chip.setPadding(dp(12), 0, dp(12), 0);
                chip.setOnClickListener(this);
                chips.add(chip);
                chipRow.addView(chip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
        }
        chipScroll.setVisibility(chips.isEmpty() ? GONE : VISIBLE);
        sortRow.setVisibility(chips.isEmpty() ? VISIBLE : GONE);
        this.selectedChildId = selectedChildId != 0 ? selectedChildId : getDefaultChildId();
        selectedId = 0;
        sortKey = "";
        sortValue = "";
        showSort();
        showChips();
    }

    private void showChips() {
        for (TextView chip : chips) {
            chip.setTextColor(((Integer) chip.getTag()) == selectedChildId ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Selects the child with this id and tells the listener, passing isReserve on.
     */
    public void selectChild(int childId, boolean isReserve) {
        selectedChildId = childId;
        showChips();
        fire(isReserve);
    }

    /**
     * Selects the child with this id without telling the listener.
     */
    public void setSortState(int childId) {
        selectedChildId = childId;
        showChips();
    }

    public void setSelectedPosition(int position) {
        if (children != null && position >= 0 && position < children.size()) {
            setSortState(children.get(position).getId());
        }
    }

    public String getSortKeyState() {
        return sortKey;
    }

    public String getSortValueState() {
        return sortValue;
    }

    public int getSelectedChildId() {
        return selectedChildId;
    }

    /**
     * View id of the sort item chosen since the last setChildren, or 0.
     */
    public int getSelectedId() {
        return selectedId;
    }

    public int getDefaultChildId() {
        return children == null || children.isEmpty() ? 0 : children.get(0).getId();
    }

    public interface SortSelectListener {
        void onSortSelected(int childId, String key, String value, boolean isReserve);
    }
}
