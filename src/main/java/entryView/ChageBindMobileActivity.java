/*
 * Lets the user replace the bound phone number. Both clickable views go through onClick, which
 * checks the typed phone first. It then either asks the shared CategoryLoader to send a code, or,
 * once a code is typed, shows loading and calls ApiClient.bindMobile. The activity registers as
 * the loader's listener in initViews and unregisters in onDestroy.
 */
package entryView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import api.ApiClient;

import app.contract.CategoryLoader;

import common.CommonUtils;
import common.SmsCodeCountDownTimer;

import entryView.base.BaseActivity;

import org.json.JSONObject;

/**
 * Change the bound phone number, once the old one is verified: an SMS code is sent to the new
 * number (CategoryLoader reports back here), then number and code are submitted and
 * ChangeMobileJsonCallback stores the number and finishes.
 */
public class ChageBindMobileActivity extends BaseActivity implements View.OnClickListener, CategoryLoader.LoadCallback {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    @BindView(R.id.textview_message)
    TextView textview_message;
    @BindView(R.id.edittext_input_phone)
    EditText edittext_input_phone;
    @BindView(R.id.edittext_input_code_message)
    EditText edittext_input_code_message;

    SmsCodeCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chage_bind_mobile;
    }

    @Override
    protected void initViews() {
        text_title.setText("更换手机号");
        // 60000 ms in 1000 ms steps gives up to 60 ticks on textview_message; the same timer
        // object is passed to the loader on every send.
        countDownTimer = new SmsCodeCountDownTimer(this, 60000, 1000, textview_message);
        CategoryLoader.getInstance().setListener(this);
    }

    @OnClick({R.id.tv_fast_login, R.id.textview_message})
    @Override
    public void onClick(View v) {
        String phone = edittext_input_phone.getText().toString();
        if (CommonUtils.isEmpty(phone) || !CommonUtils.isValidPhone(phone)) {
            CommonUtils.showToast(this, "请输入正确手机号");
            return;
        }
        // Only the code button skips the code check; the phone check above applies to both
        // buttons.
        if (v.getId() == R.id.textview_message) {
            CategoryLoader.getInstance().loadItems(phone, countDownTimer);
            return;
        }
        String code = edittext_input_code_message.getText().toString();
        if (CommonUtils.isEmpty(code)) {
            CommonUtils.showToast(this, "请输入验证码");
            return;
        }
        showLoading(true);
        ApiClient.bindMobile(phone, code, new ChangeMobileJsonCallback(this, phone));
    }

    @Override
    public void onSuccess(JSONObject result) {
        // optString returns an empty string for a missing status, which falls into the branch that
        // toasts the message.
        if (result.optString("status").equals("success")) {
            CommonUtils.showToast(this, "发送成功");
        } else {
            CommonUtils.showToast(this, result.optString("message"));
        }
    }

    @Override
    public void onError2(int code, String message) {
        CommonUtils.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // The loader is a shared instance, so its reference to this activity is dropped, and the
        // timer cancelled, before the activity goes away.
        CategoryLoader.getInstance().setListener(null);
        countDownTimer.cancel();
        super.onDestroy();
    }
}
