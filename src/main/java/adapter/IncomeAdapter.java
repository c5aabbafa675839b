/*
 * Binds income records to list rows in one of two modes, chosen by the type string given at
 * construction. "1" shows an earning as a plus amount in color #ff6518 and hides the status. "2"
 * shows a withdrawal as a minus amount in #333333, with a status text colored from the record. Any
 * other type leaves the row's views unchanged.
 */
package adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import common.CommonUtils;

import java.util.List;

import javaBean.IncomeBean;

public class IncomeAdapter extends BaseQuickAdapter {

    /**
     * Compared with equals on every bind, so it must not be null.
     */
    private String type;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindIncome(helper, (IncomeBean.ResultBeanX.ResultBean) item);
    }

    public IncomeAdapter(int layoutResId, List<IncomeBean.ResultBeanX.ResultBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    protected void bindIncome(BaseViewHolder helper, IncomeBean.ResultBeanX.ResultBean entity) {
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_time = helper.getView(R.id.tv_time);

        if (type.equals("1")) {//1收益 2提现
            // Only non-empty values are written, so an empty amount or time leaves whatever the
            // recycled view showed before.
            if (!CommonUtils.isEmpty(entity.getAmount())) {
                tv_money.setText("+" + entity.getAmount());
                tv_money.setTextColor(Color.parseColor("#ff6518"));
            }

            // Earning rows hide the status view entirely.
            tv_state.setVisibility(View.GONE);

            if (!CommonUtils.isEmpty(entity.getCreated_at())) {
                tv_time.setText(entity.getCreated_at());
            }

        } else if (type.equals("2")) {//1收益 2提现
            if (!CommonUtils.isEmpty(entity.getAmount())) {
                tv_money.setText("-" + entity.getAmount());
                tv_money.setTextColor(Color.parseColor("#333333"));
            }
            tv_state.setVisibility(View.VISIBLE);

            // The status appears only when it is non-empty. Its color comes from the record's
            // bgcolor string through Color.parseColor, which throws on a string it cannot parse.
            if (!CommonUtils.isEmpty(entity.getStatus())) {
                tv_state.setText(entity.getStatus());
                tv_state.setTextColor(Color.parseColor(entity.getBgcolor()));
            } else {
                tv_state.setVisibility(View.GONE);
            }

            if (!CommonUtils.isEmpty(entity.getCreated_at())) {
                tv_time.setText(entity.getCreated_at());
            }
        }

    }


}
