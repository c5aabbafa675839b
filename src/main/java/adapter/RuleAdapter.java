/*
 * Binds ZtcRuleBean entries from ConfigInfo to rows with a title and a content text.
 */
package adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import common.CommonUtils;

import java.util.List;

import javaBean.ConfigInfo;

public class RuleAdapter extends BaseQuickAdapter {

    public RuleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRule(helper, (ConfigInfo.ZtcRuleBean) item);
    }

    protected void bindRule(BaseViewHolder helper, ConfigInfo.ZtcRuleBean entity) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);

        // Empty fields are skipped, so the view keeps whatever text it had.
        if (!CommonUtils.isEmpty(entity.getTitle())) {
            tv_title.setText(entity.getTitle());
        }

        if (!CommonUtils.isEmpty(entity.getContent())) {
            // Each "$$$" in the content becomes a line break; for example, "a$$$b" shows as two
            // lines.
            tv_content.setText(entity.getContent().replace("$$$", "\n"));
        }


    }


}
