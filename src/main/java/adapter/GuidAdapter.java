/*
 * Binds GuidBean entries to grid cells, showing the bean's image resource and title and a
 * selection mark when the bean is selected. It can also force every cell to the fixed height given
 * at construction.
 */
package adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

import javaBean.GuidBean;

public class GuidAdapter extends BaseQuickAdapter {

    private int itemHeight;


    public GuidAdapter(int layoutResId, List<GuidBean> data, int itemHeight) {
        super(layoutResId, data);
        this.itemHeight = itemHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGuid(helper, (GuidBean) item);
    }

    protected void bindGuid(BaseViewHolder helper, GuidBean entity) {
        ImageView img = helper.getView(R.id.img_guid);
        ImageView img_select = helper.getView(R.id.img_select);
        img.setImageResource(entity.getImg_id());
        helper.setText(R.id.tv_title, entity.getTitle());
        // GONE removes the mark from the layout entirely when the bean is not selected.
        if (entity.isSelect()) {
            img_select.setVisibility(View.VISIBLE);
        } else {
            img_select.setVisibility(View.GONE);
        }

        RelativeLayout rl = helper.getView(R.id.root);

        // An itemHeight of 0 keeps the layout's own height. Otherwise the root's existing params
        // object is changed in place; it must be a GridLayoutManager.LayoutParams, which holds
        // when the list uses a GridLayoutManager, or the cast throws.
        if (itemHeight != 0) {

            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)
                    rl.getLayoutParams();
            params.height = itemHeight;

        }
    }


}
