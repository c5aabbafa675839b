/*
 * Shows search-suggestion entries in a single-layout list: convert passes each item to
 * bindSuggestion, which puts its getSuggest() text into tv_content.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import java.util.List;

import javaBean.ThinkKeyBean;

public class ThinKeyAdapter extends BaseQuickAdapter<ThinkKeyBean.ThinkeyInfo.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ThinkKeyBean.ThinkeyInfo.DataBean item) {
        bindSuggestion(helper, item);
    }

    /**
     * The given layout resource must contain a tv_content view.
     */
    public ThinKeyAdapter(int layoutResId, List<ThinkKeyBean.ThinkeyInfo.DataBean> data) {
        super(layoutResId, data);
    }

    protected void bindSuggestion(BaseViewHolder helper, ThinkKeyBean.ThinkeyInfo.DataBean item) {
        helper.setText(R.id.tv_content, item.getSuggest());

    }
}
