package adapter;

import com.xg.bjkjby.R;

import java.util.List;

import javaBean.DataEntity;

/**
 * 商品列表的adapter: the goods list of the home channels, coupons, categories, search and the
 * personal center. It shows SpecialAdapter's grid cards (18), or list rows (17) when not in grid
 * mode.
 */
public class CommonAdapter extends SpecialAdapter {

    /** Full-width rows of a grid: the footer and the load-more mark. */
    public static final int TYPE_VALUE_FOOT = FOOTER_VIEW;
    public static final int TYPE_VALUE_FOOT_MARK = LOADING_VIEW;

    /** Set once a first page arrived; an empty list then still shows the load-more row. */
    public boolean loaded;

    public CommonAdapter(List<DataEntity> data, boolean grid) {
        super(data);
        addItemType(17, R.layout.item_list_view);
        setGridMode(grid);
    }

    public void setGridMode(boolean grid) {
        if (isGridMode() != grid) {
            toggleLayout();
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        int type = super.getDefItemViewType(position);
        return type == 18 && !isGridMode() ? 17 : type;
    }

    @Override
    public int getLoadMoreViewCount() {
        if (mData.size() == 0 && loaded) {
            return 1;
        }
        return super.getLoadMoreViewCount();
    }
}
