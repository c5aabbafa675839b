/*
 * First step of the SMS login: the user enters a phone number, which is validated and then sent as
 * its MD5 to the verification SDK. Results come back through the ReceiverRegistry listener. A
 * successful verification logs in at once, while a failed verification or a code-sent result opens
 * FastCodeLoginActivity with the phone, jump target and isShow flag, then closes this screen.
 * Other controls clear the field, open the service terms in WebViewActivity or close the screen.
 * An optional tip image URL comes from the login_img preference.
 */
package entryView;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gysdk.GYManager;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import network.ImageLoader;

import receiver.ReceiverRegistry;

import webview.WebViewActivity;

//验证码登陆
public class FastLoginActivity extends BaseActivity implements android.view.View.OnClickListener, ReceiverRegistry.ReceiverListener {

    boolean flag = false;

    //表示登陆成功跳转回哪里
    private String jumpTarget;

    private TextWatcher phoneWatcher = new PhoneInputWatcher(this);

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    @BindView(R.id.img_login_tips)
    ImageView img_login_tips;
    @BindView(R.id.img_clear)
    ImageView img_clear;

    /**
     * Boxed Boolean, filled from the "isShow" extra with false as the default.
     */
    private Boolean isShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_login;
    }

    @Override
    protected void initViews() {
        jumpTarget = getIntent().getStringExtra("jump");
        isShow = getIntent().getBooleanExtra("isShow", false);
        ReceiverRegistry.register(this);
        edt_phone.addTextChangedListener(phoneWatcher);
        //光标停留在输入框第一个位置
        edt_phone.requestFocus();
        edt_phone.setSelection(0);
        // With no stored URL, whether null or empty, the tip image is hidden; otherwise it is
        // shown and loaded by ImageLoader.
        String imageUrl = PrefsUtils.getString(this,"login_img",null);
        if (CommonUtils.isEmpty(imageUrl)) {
            img_login_tips.setVisibility(View.GONE);
        }else {
            img_login_tips.setVisibility(View.VISIBLE);
            ImageLoader.load(this,imageUrl,img_login_tips);
        }

    }

    @Override
    public void onLoginCheck(boolean b) {

    }

    //判断手机号是否合法的方法
    public boolean checkPhone(String phone) {

        // An empty string gets the enter-number toast and a string rejected by isValidPhone gets
        // the correct-number toast; only valid input returns true without a toast.
        if (CommonUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            if (CommonUtils.isValidPhone(phone)) {
                return true;
            }else {
                Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    @Override
    @OnClick({R.id.img_clear, R.id.tv_fast_login, R.id.tv_agreement, R.id.img_dismiss, R.id.rl_dissmiss})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_fast_login:
                // 先进行手机号码判断
                String phone = edt_phone.getText().toString();
                // Nothing is sent unless checkPhone passes, and the SDK receives the MD5 of the
                // number, not the number itself.
                if (checkPhone(phone)) {
                    //进行身份验证
                    GYManager.getInstance().verify(CommonUtils2.md5(phone), GYManager.VerifyType.CLOUDSMS,"00001");
                }
                break;
            case R.id.img_clear:
                edt_phone.setText("");
                break;
            case R.id.tv_agreement: //服务条款
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("KEY_WEBURL", "http://www.shop.example/service_terms");
                intent.putExtra("KEY_TITLE", getString(R.string.str_fwtk));
                startActivity(intent);
                break;
            // Both the dismiss image and its layout close the screen without logging in.
            case R.id.img_dismiss://取消
            case R.id.rl_dissmiss:
                finish();
                break;
        }
    }

    @Override
    public void setJumpTarget(String jumpTarget) {

    }

    @Override
    public void onLoginError(int errId, String errMsg) {

    }

    /**
     * fast login result callback
     * @param result verify result
     */
    @Override
    public void onVerifyResult(boolean result) {
        // On success the login uses the number still in edt_phone. On failure the user moves to
        // code entry with the same extras, and this screen finishes so that back does not return
        // to it.
        if (result) {
            Toast.makeText(this, (result?"验证成功":"验证失败"), Toast.LENGTH_LONG).show();
            CommonUtils.startLogin(edt_phone.getText().toString(), "0" , "", this , jumpTarget, isShow);
        }else {
            startActivity(new Intent(this,FastCodeLoginActivity.class).
                    putExtra("phone",edt_phone.getText().toString()).putExtra("jump",jumpTarget).putExtra("isShow", isShow));
            finish();
        }
    }

    @Override
    public void onSendCodeResult(boolean b) {
        // The toast reports whether the send succeeded, and the user moves on to code entry either
        // way.
        Toast.makeText(this, (b?"发送验证码成功":"发送验证码失败"), Toast.LENGTH_LONG).show();
        startActivity(new Intent(this,FastCodeLoginActivity.class).
                putExtra("phone",edt_phone.getText().toString()).putExtra("jump",jumpTarget).putExtra("isShow", isShow));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches and clears the watcher before super.onDestroy; the null check stops a second
        // removal.
        if (phoneWatcher != null) {
            edt_phone.removeTextChangedListener(phoneWatcher);
            phoneWatcher = null;
        }
        super.onDestroy();
    }
}
