/*
 * Phone verification screen: it shows the stored mobile number, sends an SMS code to it and
 * submits the typed code together with the stored user id. A ResendCountDownTimer built over the
 * send button uses a 60000 ms span with 1000 ms ticks. The text watcher and the timer are created
 * with the screen and released in onDestroy.
 */
package entryView;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import common.CommonUtils;
import common.PrefsUtils;
import common.ResendCountDownTimer;

import entryView.base.BaseActivity;

public class IdentityVerifyActivity extends BaseActivity implements View.OnClickListener{
    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.tv_send)
    TextView tv_send;
    ResendCountDownTimer countDownTimer;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private String mobile;
    private String userId;
    @Override
    protected void initViews() {
        text_title.setText("身份验证");
        edt_code.addTextChangedListener(codeTextWatcher);
        // 60000 ms span with 1000 ms ticks on tv_send.
        countDownTimer = new ResendCountDownTimer(this,60000L,1000L,tv_send);
        mobile = PrefsUtils.getString(this,"user_mobile",null);
        userId = PrefsUtils.getString(this,"userid",null);
        tv_phone.setText(CommonUtils.formatPhone(mobile));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The number is re-read on each resume so a change saved while this screen was in the
        // background is shown.
        mobile = PrefsUtils.getString(this,"user_mobile",null);
        tv_phone.setText(CommonUtils.formatPhone(mobile));

    }

    @Override
    protected void onDestroy() {
        // The watcher is removed and the timer released before super.onDestroy, while the views
        // are still bound.
        if (codeTextWatcher != null) {
            edt_code.removeTextChangedListener(codeTextWatcher);
            codeTextWatcher = null;
        }
        if (countDownTimer != null){
            countDownTimer.release();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Created by the field initializer when the activity is constructed, so it is already non-null
     * when initViews registers it.
     */
    private TextWatcher codeTextWatcher = new DeleteConfirmListener(this);

    @OnClick({R.id.tv_next_step,R.id.tv_send})
    @Override
    public void onClick(View v) {
        String code = edt_code.getText().toString();
        switch (v.getId()) {
            case R.id.tv_next_step:
                // Nothing is sent unless both a code and a stored mobile number are present; the
                // request also carries the stored user id.
                if(CommonUtils.isEmpty(code) || CommonUtils.isEmpty(mobile)){
                    return;
                }
                ApiClient.checkMobile(userId,mobile,code,new IdentityVerifyPhoneCallback(this));
                break;
            case R.id.tv_send:
                if (CommonUtils.isEmpty(mobile)){
                    return;
                }
                ApiClient.sendCode(mobile,new IdentityVerifyCallback(this));
                break;
        }

    }

    boolean codeSent = false;
}
