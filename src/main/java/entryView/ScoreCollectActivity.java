/*
 * One click handler, onBackClick, serves back, clear and submit, chosen by view id. Submit trims
 * the order number and rejects an empty one with a toast. Otherwise it shows loading and passes
 * the number to ApiClient.collectScore with a ScoreCollectCallback holding this activity.
 */
package entryView;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import api.ApiClient;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.base.BaseActivity;

/**
 * Order points (订单积分): the user enters a shopping order number and collects its points; on
 * success ScoreCollectCallback toasts and the stored mobile is uploaded again.
 */
public class ScoreCollectActivity extends BaseActivity {
    @BindView(R.id.edittext_order)
    EditText edittext_order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_collect;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.imageview_back, R.id.tv_submit, R.id.img_clear})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                finish();
                break;
            case R.id.img_clear:
                edittext_order.setText("");
                break;
            case R.id.tv_submit:
                // Trimming makes an entry of only spaces count as empty; for example, " 123 " is
                // sent as "123".
                String orderId = edittext_order.getText().toString().trim();
                if (CommonUtils.isEmpty(orderId)) {
                    CommonUtils.showToast(this, "请输入订单号");
                    return;
                }
                showLoading(true);
                ApiClient.collectScore(orderId, new ScoreCollectCallback(this));
                break;
        }
    }

    void shareUserMobile() {
        // With no stored "user_mobile" the default null is returned, and the empty check skips
        // saving it.
        String mobile = PrefsUtils.getString(this, "user_mobile", null);
        if (!CommonUtils.isEmpty(mobile)) {
            CommonUtils.saveUserMobile(mobile, this);
        }
    }
}
