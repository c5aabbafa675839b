/*
 * Drives a phone-and-SMS-code login screen. initViews reads the intent extras and stored
 * preference strings to decide which tip image, login button text and agreement links to show, and
 * attaches the text watchers and click listeners. initDatas then points the shared CategoryLoader
 * at this activity, so send-code results come back through onSendCodeResponse and
 * onSendCodeFailed. Clicks go through onClick, which copies the phone and code inputs into fields
 * before dispatching to requestCode or to the login submit. requestCode either sends the code at
 * once or first shows an image-captcha dialog, depending on the stored is_img_code flag, and
 * onDestroy detaches the watchers and cancels the countdown.
 */
package entryView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import common.CaptchaGenerator;
import common.CommonUtils;
import common.PrefsUtils;
import common.SmsCodeCountDownTimer;

import entryView.base.BaseActivity;

import network.ImageLoader;

import app.presenter.CategoryLoader;

import org.json.JSONObject;

import webview.WebViewActivity;

/**
 * Login screen that uses a phone number and an SMS code. It implements SendCodeCallback so that
 * CategoryLoader reports send-code results back to this activity.
 */
public class NormalLoginActivity extends BaseActivity implements View.OnClickListener, CategoryLoader.SendCodeCallback {
    @BindView(R.id.edittext_input_message)
    EditText edittext_input_phone_message;

    @BindView(R.id.edittext_input_code_message)
    EditText edittext_input_code_message;

    @BindView(R.id.textview_message)
    TextView textview_message;

    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;


    @BindView(R.id.tv_fast_login_tips)
    TextView tv_fast_login_tips;

    @BindView(R.id.img_login_tips)
    ImageView img_login_tips;

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.tv_agreement2)
    TextView tv_agreement2;

    /**
     * Copied from the isShow extra, false when absent, and passed through to
     * CommonUtils.startLogin together with jumpTarget.
     */
    private boolean  showFlag;

    CategoryLoader presenter;

    // 倒计时定时器，管理发送验证码的倒计时逻辑
    SmsCodeCountDownTimer countDownTimer;
    // 防止重复请求验证码的标志
    boolean codeSending;
    /**
     * Value of the jump extra, null when absent; it is handed to startLogin unchanged.
     */
    private String jumpTarget;
    /**
     * Copy of the phone field taken at the start of every onClick; requestCode reads this field
     * rather than the EditText, so it depends on onClick having run first.
     */
    String phone;


    boolean hasPhone = false;
    boolean hasCode = false;
    boolean flagD = false;

    private String agreementText = null;   // private_t5 内容文字
    private String agreementUrl = null;    // private_t5_url 链接
    private String agreement2Text = null;  // private_t6 内容文字
    private String agreement2Url = null;   // private_t6_url 链接

    CaptchaGenerator captchaHelper;//验证码生成类
    ImageView captchaImage;//验证码
    TextView knowView;//确定的按钮
    EditText yanCodeEdit;//验证码输入框
    String pendingPhone;
    /**
     * Copy of the code field, set alongside phone in onClick.
     */
    private String code;

    // TextWatcher 实例变量，用于在 onDestroy() 中正确移除监听器
    private android.text.TextWatcher phoneWatcher = new NormalLoginPhoneWatcher(this);
    private android.text.TextWatcher codeWatcher = new NormalLoginCodeWatcher(this);
    // YanCode TextWatcher 保存为字段，onDestroy 中移除
    private android.text.TextWatcher yanCodeWatcher = new NormalLoginYanCodeWatcher(this);

    @Override
    protected void initViews() {
        // Both extras are read once here.
        jumpTarget = getIntent().getStringExtra("jump");
        showFlag = getIntent().getBooleanExtra("isShow",false);
        edittext_input_phone_message.addTextChangedListener(phoneWatcher);
        edittext_input_code_message.addTextChangedListener(codeWatcher);

        // 60,000 ms with a 1,000 ms interval gives 60 ticks; the timer gets the send-code text
        // view and is passed to presenter.sendCode in requestCode.
        countDownTimer = new SmsCodeCountDownTimer(this, 60000,1000, textview_message);
        // login_img holds an image URL; a missing or empty value hides the tip image instead of
        // loading it.
        String imgUrl = PrefsUtils.getString(this,"login_img",null);
        if(CommonUtils.isEmpty(imgUrl)){
            img_login_tips.setVisibility(View.GONE);
        }else {
            img_login_tips.setVisibility(View.VISIBLE);
            ImageLoader.load(this,imgUrl,img_login_tips);
        }
        checkbox.setOnClickListener(new NormalLoginFastLoginClickListener(this));
        // The default 登录 applies only when the key is absent; a stored empty string hides the
        // login button.
        String private_t7 = PrefsUtils.getString(this,"private_t7","登录");
        if(!CommonUtils.isEmpty(private_t7)){
            tv_fast_login.setText(private_t7);
        }else {
            tv_fast_login.setVisibility(View.GONE);
        }

        // 用户协议(private_t5)：有文字则展示，否则隐藏
        agreementText = PrefsUtils.getString(this, "private_t5", null);
        agreementUrl = PrefsUtils.getString(this, "private_t5_url", null);
        // 隐私政策(private_t6)：有文字则展示，否则隐藏
        agreement2Text = PrefsUtils.getString(this, "private_t6", null);
        agreement2Url = PrefsUtils.getString(this, "private_t6_url", null);

        // Each agreement text is hidden when empty; its URL is checked separately in onClick, so a
        // visible text with an empty URL does nothing when clicked.
        if (!CommonUtils.isEmpty(agreementText)) {
            tv_agreement.setText(agreementText);
        } else {
            tv_agreement.setVisibility(View.GONE);
        }
        if (!CommonUtils.isEmpty(agreement2Text)) {
            tv_agreement2.setText(agreement2Text);
        } else {
            tv_agreement2.setVisibility(View.GONE);
        }

				// Clicks on the surrounding row get their own listener, separate from the one set
				// on the checkbox itself.
				rl_check.setOnClickListener(new NormalLoginCheckboxClickListener(this));
    }


	@Override
	protected void initDatas(){
		super.initDatas();
		// setCallback points the shared loader at this activity so send-code results arrive in the
		// SendCodeCallback methods below.
		presenter = CategoryLoader.getInstance();
		presenter.setCallback(this);
	}

    /**
     * Registered by the view binding for five views; phone and code are read before the switch so
     * every branch sees the field values at click time.
     */
    @OnClick({R.id.img_dismiss,R.id.textview_message,R.id.tv_fast_login,R.id.tv_agreement,R.id.tv_agreement2})
    @Override
    public void onClick(View v) {
        phone = edittext_input_phone_message.getText().toString();
        code = edittext_input_code_message.getText().toString();
        switch (v.getId()){
            case R.id.img_dismiss:
                //关闭点击事件
                finish();
                break;
            case R.id.textview_message:
                //获取验证码
                if(checkPhone(phone)){
                    // Reached only when checkPhone passes; otherwise its toast is shown and no
                    // request is made.
                    requestCode();
                }
                break;
            case R.id.tv_agreement:
                // 打开用户协议（private_t5_url）
                if (!CommonUtils.isEmpty(agreementUrl)) {
                    Intent intent = new Intent(NormalLoginActivity.this, WebViewActivity.class);
                    intent.putExtra("KEY_WEBURL", agreementUrl);
                    intent.putExtra("KEY_TITLE", "悦购汇用户协议");
                    startActivity(intent);
                }
                break;
            case R.id.tv_agreement2:
                // 打开隐私政策（private_t6_url）
                if (!CommonUtils.isEmpty(agreement2Url)) {
                    Intent intent = new Intent(NormalLoginActivity.this, WebViewActivity.class);
                    intent.putExtra("KEY_WEBURL", agreement2Url);
                    intent.putExtra("KEY_TITLE", "悦购汇隐私政策");
                    startActivity(intent);
                }
                break;
            case R.id.tv_fast_login:
                //提交登录
                CommonUtils.log('i',"手机号是"+phone);
                // canLogin must pass before the submit; startLogin receives the phone, the literal
                // "1", the code, this activity, jumpTarget and showFlag.
                if(canLogin(phone,code)){
                    CommonUtils.startLogin(phone,"1",code,this,jumpTarget,showFlag);
                }
                break;

        }
    }

    /**
     * Returns true only for a non-empty phone that CommonUtils.isValidPhone accepts; emptiness is
     * checked first, then format, each failure showing a short toast.
     */
    public boolean checkPhone(String phone){
        //检查手机号码
        if(CommonUtils.isEmpty(phone)){
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return false;
        }else if(!CommonUtils.isValidPhone(phone)){
            Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks in order: code non-empty, agreement checkbox ticked, then phone via checkPhone. The
     * first two fail without a toast, so an empty code with a bad phone returns false silently;
     * only phone failures show a message.
     */
    public boolean canLogin(String phone,String code){
        if(CommonUtils.isEmpty(code)){
            return false;
        }
        if(!checkbox.isChecked()){
            return false;
        }
        if(checkPhone(phone)){
            return true;
        }
        return false;
    }
    // 请求验证码
    public void requestCode(){
        //调用验证码方法
        if(PrefsUtils.getInt(this,"is_img_code",0)==0){
            //不用图形验证码
            presenter.sendCode(phone,countDownTimer);
        }else {
            //看见图形验证码的时候，就不给点击事件
            if(codeSending){
                // Returns early while codeSending is set; the two callbacks and onDestroy reset it
                // to false.
                return;
            }
            //图形验证码
            onShowLoadingDialog(R.layout.dialog_certain);
            // Reached only when the stored is_img_code is non-zero; an absent key counts as 0 and
            // sends the code straight through presenter.sendCode with the countdown timer. The
            // dialog is shown through the base class and its views are found through
            // currentDialog.
            captchaImage = currentDialog.findViewById(R.id.image);
            //生成图形验证码
            if (currentDialog != null && currentDialog.isShowing()) {
                // The captcha bitmap comes from the shared CaptchaGenerator instance and is drawn
                // into the dialog image.
                captchaHelper = CaptchaGenerator.getInstance();
                Bitmap bitmap = captchaHelper.createBitmap();
                captchaImage.setImageBitmap(bitmap);
            }
            //设置刷新验证码和确定事件
            currentDialog.findViewById(R.id.img_refresh).setOnClickListener(new NormalLoginAvatarRefreshListener(this));
            // Both the refresh icon and the captcha image get a refresh listener that holds this
            // activity.
            currentDialog.findViewById(R.id.image).setOnClickListener(new NormalLoginAvatarRefreshListenerB(this));
            knowView = currentDialog.findViewById(R.id.tv_know);
            yanCodeEdit = currentDialog.findViewById(R.id.edt_yan_code);
            // yanCodeEdit keeps the field from the most recent dialog so onDestroy can detach the
            // watcher from it.
            yanCodeEdit.addTextChangedListener(yanCodeWatcher);
            // Confirming the captcha is handled by a listener that holds this activity.
            currentDialog.findViewById(R.id.tv_know).setOnClickListener(new NormalLoginVerifyCodeListener(this));
        }
    }


    /**
     * Switches tv between the selected and normal background drawables; nothing in this class
     * calls it.
     */
    public void setCheckedBackground(TextView tv,boolean checked){
        if (checked) {
            tv.setBackgroundResource(R.drawable.shape_fast_login_certain);
        } else {
            tv.setBackgroundResource(R.drawable.shape_fast_login_normal);
        }
    }

    // onDestroy 中移除 TextWatcher，防止内存泄漏
    @Override
    protected void onDestroy() {
        // Each watcher is detached and nulled so the fields stop referencing it once the activity
        // is gone.
        if (phoneWatcher != null) {
            edittext_input_phone_message.removeTextChangedListener(phoneWatcher);
            phoneWatcher = null;
        }
        if (codeWatcher != null) {
            edittext_input_code_message.removeTextChangedListener(codeWatcher);
            codeWatcher = null;
        }
        // 移除内嵌弹窗内的 yanCodeWatcher
        if (yanCodeWatcher != null && yanCodeEdit != null) {
            // yanCodeEdit is null if the captcha dialog was never built, and then yanCodeWatcher
            // is left in place.
            yanCodeEdit.removeTextChangedListener(yanCodeWatcher);
            yanCodeWatcher = null;
        }
        if (countDownTimer != null) {
            // Cancelling stops further ticks from updating the text view after the activity is
            // destroyed.
            countDownTimer.cancel();
        }
        codeSending = false;
        super.onDestroy();
    }

    // ==================== SendCodeCallback 接口实现 ====================

    @Override
    public void onSendCodeResponse(JSONObject result) {
        // Any response clears codeSending so a later request can pass the guard in requestCode.
        codeSending = false;
        if(!CommonUtils.isEmpty(result.toString())){
            // A status of success shows a fixed toast; any other status shows the message field,
            // which optString returns as an empty string when it is missing.
            if(result.optString("status").equals("success")){
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
            }else if(result.optString("message")!=null){
                Toast.makeText(this, result.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSendCodeFailed(int type, String msg) {
        // Only the guard is reset; type and msg are not shown to the user.
        codeSending = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_normal_login;
    }
}
