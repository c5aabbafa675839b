/*
 * Binds IntegralDetailBean records to rows showing a reason, a time and a value, coloring the
 * value by whether its text contains a plus sign.
 */
package adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

import javaBean.IntegralDetailBean;

public class IntegralDetailAdapter extends BaseQuickAdapter {

    /**
     * Holds the value view of whichever row was bound last; it is reassigned on every bind.
     */
    TextView tvValue;

    public IntegralDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDetail(helper, (IntegralDetailBean.ResultBean.DataBean) item);
    }

    protected void bindDetail(BaseViewHolder helper, IntegralDetailBean.ResultBean.DataBean entity) {
        tvValue = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_reason, entity.getName());
        helper.setText(R.id.tv_time, entity.getCtime());

        // The sign is read from the text. For example, "+20" takes text_order_count, while "-5" or
        // "20" take color_main.
        if (entity.getValue().contains("+")) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.text_order_count));
        } else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_main));
        }
        helper.setText(R.id.tv_value, entity.getValue());
    }

    /**
     * True while the adapter is not attached to a RecyclerView.
     */
    public boolean isRecyclerViewMissing() {
        return getRecyclerView() == null;
    }
}
