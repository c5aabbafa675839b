package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xg.bjkjby.R;

import api.ApiClient;

import common.CommonUtils;

import entryView.base.BaseActivity;

/**
 * About page with the app version and "cancel account" (注销账户): two confirmations, then the
 * server cancels the account and AboutUsLogoutCallback clears the local data and logs out.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_version)
    TextView tv_version;

    AlibcLoginCallback loginCallback = new LoginResultCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        tv_version.setText("版本 " + CommonUtils.versionName);
    }

    @OnClick({R.id.imageview_back, R.id.rl_cancel_account})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageview_back) {
            finish();
            return;
        }
        // First confirmation; a logged-in user goes on to the second one.
        showConfirmDialog("确定要注销账户吗？", new AboutUsLoginClickListener(this), new AboutUsDismissListener(this));
    }

    void showDismissCertainDialog() {
        showConfirmDialog("注销后账户信息将被清除且无法恢复，确定注销？", new AboutUsDialogClickListener(this), new AboutUsDismissListener2(this));
    }

    private void showConfirmDialog(String text, View.OnClickListener confirm, View.OnClickListener cancel) {
        onShowLoadingDialog(R.layout.dialog_delete);
        ((TextView) currentDialog.findViewById(R.id.tv_title)).setText(text);
        currentDialog.findViewById(R.id.tv_know).setOnClickListener(confirm);
        currentDialog.findViewById(R.id.tv_un_know).setOnClickListener(cancel);
    }

    void logout() {
        ApiClient.cancelUser(new AboutUsLogoutCallback(this));
    }
}
