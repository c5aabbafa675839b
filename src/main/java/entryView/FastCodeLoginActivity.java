/*
 * Second step of the SMS login: shows the formatted phone number passed in the intent, takes the
 * typed code and checks it with the verification SDK, keyed by the MD5 of the phone. Results
 * arrive through the ReceiverRegistry listener methods. A true onVerifyResult starts the login
 * with the jump target and isShow flag from the intent, and a false one shows a toast.
 * ResendCountDownTimer restarts its 60-second grey countdown on tv_send both on entry and after
 * each resend.
 */
package entryView;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gysdk.GYManager;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import common.ResendCountDownTimer;

import entryView.base.BaseActivity;

import receiver.ReceiverRegistry;

//登陆验证码
public class FastCodeLoginActivity extends BaseActivity implements View.OnClickListener, ReceiverRegistry.ReceiverListener {
        @BindView(R.id.edt_code)
        EditText edt_code;
        @BindView(R.id.tv_phones)
        TextView tv_phones;
        @BindView(R.id.tv_send)
        TextView tv_send;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.tv_code_login)
        TextView tv_code_login;
        boolean codeFlag = false;

        /**
         * Set by setJumpTarget, while the login in onVerifyResult uses jumpTo, which is read from
         * the intent.
         */
        private String jumpTarget;
        //表示登陆成功跳转回哪里
        private String jumpTo;
        private boolean isShow;
        private String phone;
        /**
         * Built with 60000 ms total and 1000 ms ticks, that is 60 one-second steps on tv_send.
         */
        private ResendCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initViews() {
            jumpTo = getIntent().getStringExtra("jump");
            isShow = getIntent().getBooleanExtra("isShow", false);
            text_title.setText("填写验证码");
            // Registers this activity as the ReceiverRegistry listener whose onVerifyResult and
            // onSendCodeResult handle the SDK results below.
            ReceiverRegistry.register(this);
            phone = getIntent().getStringExtra("phone");
            tv_phones.setText(CommonUtils.formatPhone(phone));
            edt_code.addTextChangedListener(codeWatcher);
            //初始化 为获取验证码按钮设置倒计时
            countDownTimer = new ResendCountDownTimer(FastCodeLoginActivity.this,60000,1000,tv_send);
            //设置验证码发送按钮为置灰状态
            countDownTimer.restartGrayStyle();
    }

    private TextWatcher codeWatcher = new CodeInputWatcher(this);
        @Override
        @OnClick({R.id.tv_code_login, R.id.tv_send})
        public void onClick(View v) {
            // The local named phone holds the typed code; this.phone is the number from the
            // intent, and both SDK calls receive its MD5.
            String phone = edt_code.getText().toString();
            switch(v.getId()){
                case R.id.tv_code_login:
                    if (CommonUtils.isEmpty(phone)){
                        Toast.makeText(FastCodeLoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    }else {
                        // 进行验证码验证
                        GYManager.getInstance().smsCodeVerify(CommonUtils2.md5(this.phone), phone);
                    }
                    break;
                case R.id.tv_send:
                    // 发送短信
                    GYManager.getInstance().verify(CommonUtils2.md5(this.phone), GYManager.VerifyType.CLOUDSMS,"00001");
                    // Restarted on every send tap, so the countdown begins again from 60 seconds.
                    countDownTimer.restartGrayStyle();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onLoginCheck(boolean b) {

    }

    @Override
    public void onVerifyResult(boolean b) {
            // On success the login uses the intent's phone number, not the typed code, together
            // with the jumpTo and isShow values from the intent.
            if (b) {
                CommonUtils.startLogin(phone, "0" , "", this , jumpTo, isShow);
            }else {
                Toast.makeText(FastCodeLoginActivity.this, "验证不正确", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void setJumpTarget(String jumpTarget) {
            this.jumpTarget = jumpTarget;
    }

    @Override
    public void onLoginError(int errId, String errMsg) {

    }

    @Override
    public void onSendCodeResult(boolean result) {
            if (result) {
                Toast.makeText(FastCodeLoginActivity.this, "发送验证码成功", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(FastCodeLoginActivity.this, "发送验证码失败", Toast.LENGTH_LONG).show();
            }
    }

    @Override
    protected void onDestroy() {
            // Releases the timer and detaches the watcher, nulling each so that a repeated call
            // skips them.
            if (countDownTimer != null) {
                countDownTimer.release();
                countDownTimer = null;
            }
            if (codeWatcher != null) {
                edt_code.removeTextChangedListener(codeWatcher);
                codeWatcher = null;
            }
     super.onDestroy();

    }
}
