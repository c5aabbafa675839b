/*
 * Withdrawal screen that takes the balance and minimum amount from the launching intent and lets
 * the user request a payout. The withdraw button refuses an empty amount, then opens a dialog. If
 * a wx_openid is stored, the dialog shows the stored nickname and avatar and its confirm button
 * submits through ProfitWithdrawClickListener. If not, confirm starts a login through
 * ProfitWxLoginClickListener. A login-success broadcast carrying a code is handed to
 * ProfitCodeRunnable on a new thread. Handler message 1987 then passes the code to
 * ApiClient.authorize. The receiver is registered in initViews and unregistered in onDestroy.
 */
package entryView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xg.bjkjby.R;

import api.ApiClient;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import network.ImageLoader;

import widget.CircleImageView;

public class ProfitActivity extends BaseActivity implements View.OnClickListener {
    public static IWXAPI wxApi;

    private LoginSuccessReceiver receiver;
    /**
     * Used as the handler message id for an authorization code, not as an activity request code.
     */
    private final int requestCode = 1987;
    private final long delayMillis = 1000;
    private String minAmount;
    String balance;

    @BindView(R.id.edittext_input_message)
    EditText edittext_input_message;
    @BindView(R.id.tv_notice_tips0)
    TextView tv_notice_tips0;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_cur_money)
    TextView tv_cur_money;
    @BindView(R.id.tv_withdraw_money)
    TextView tv_withdraw_money;
    @BindView(R.id.tv_no_enough_money)
    TextView tv_no_enough_money;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;

    @OnClick({R.id.tv_withdraw_money, R.id.tv_withdraw})
    @Override
    public void onClick(View v) {
        // Reached through the ButterKnife @OnClick binding for the two listed ids.
        switch (v.getId()) {
                case R.id.tv_withdraw:
                // A blank amount only shows a toast; no dialog opens and nothing is sent.
                if(CommonUtils.isEmpty(edittext_input_message.getText().toString())){
                    Toast.makeText(ProfitActivity.this,"提现金额不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    onShowLoadingDialog(R.layout.dialog_wx);
                    String openid = PrefsUtils.get(ProfitActivity.this,"wx_openid",null);
                    // The stored wx_openid decides the dialog's mode: show the bound account and
                    // submit, or start a login first.
                    if(!CommonUtils.isEmpty(openid)){
                        TextView tvNick = (TextView) currentDialog.findViewById(R.id.tv_nick_name);
                        TextView tvTips = (TextView) currentDialog.findViewById(R.id.tv_tips);
                        TextView tvCertain = (TextView) currentDialog.findViewById(R.id.tv_certain);
                        tvTips.setText("");
                        tvNick.setVisibility(View.VISIBLE);
                        tvNick.setText(PrefsUtils.get(ProfitActivity.this,"wx_nick",null));
                        ImageView img_wx = (ImageView) currentDialog.findViewById(R.id.img_wx_lpgo);
                        img_wx.setVisibility(View.VISIBLE);
                        CircleImageView imgAvator = (CircleImageView) currentDialog.findViewById(R.id.img_avator);
                        ImageLoader.load(ProfitActivity.this,PrefsUtils.get(ProfitActivity.this,"wx_img",null),imgAvator);

                        //取消按钮的监听
                        currentDialog.findViewById(R.id.tv_dissmiss).setOnClickListener(new ProfitDismissListener(this));
                        tvCertain.setText("");

                        currentDialog.findViewById(R.id.tv_certain).setOnClickListener(new ProfitWithdrawClickListener(this));
                    }else{
                        currentDialog.findViewById(R.id.tv_dissmiss).setOnClickListener(new ProfitDismissListenerB(this));

                        currentDialog.findViewById(R.id.tv_certain).setOnClickListener(new ProfitWxLoginClickListener(this));
                    }
                }
                break;
            case R.id.tv_withdraw_money:
                // Copies the full balance into the input so the user can withdraw everything. The
                // text watcher then reacts as if it had been typed.
                edittext_input_message.setText(""+balance.toString());
                break;

        }
    }


    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // balance and minAmount stay null when the extras are missing, and the labels then show
        // the text "null".
        balance = intent.getStringExtra("balance");
        minAmount = intent.getStringExtra("min_amount");
        CommonUtils.log('i', "balance==" + balance + "==min_amount==" + minAmount);
        tv_cur_money.setText("" + balance+",");
        tv_notice_tips0.setText("" + minAmount
                + "元起，提现申请将在1个工作日之内审批到账;如遇高峰期可能延迟到账，请您耐心等待;");
        text_title.setText("");
        edittext_input_message.addTextChangedListener(new ProfitWithdrawTextWatcher(this));
        receiver = new LoginSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.login.success");
        // Paired with unregisterLoginReceiver in onDestroy; without that call the activity would
        // keep receiving broadcasts after it is gone.
        registerReceiver(receiver, intentFilter);

    }
    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // Message 1987 carries the authorization code in its data bundle under "code", and the
            // code is sent straight to ApiClient.authorize.
            case requestCode:
                String code = msg.getData().getString("code");
                CommonUtils.log('i', code + "");

                ApiClient.authorize(code, new ProfitWxUserCallback(this));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msgHandler != null) {
            msgHandler.removeCallbacksAndMessages(this);
            msgHandler = null;

        }
        // Runs after the handler is cleared; the null check inside makes a second call do nothing.
        unregisterLoginReceiver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit;
    }

    private void unregisterLoginReceiver(){
        if(null != receiver){
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Inner receiver holding its enclosing activity. It reacts only to action.login.success and
     * moves the code handling off the main thread into ProfitCodeRunnable.
     */
    public class LoginSuccessReceiver extends BroadcastReceiver{
        final ProfitActivity activity = ProfitActivity.this;

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("action.login.success")) {
                CommonUtils.log('i',"");

                String code = intent.getStringExtra("code");
                new Thread(new ProfitCodeRunnable(this, code)).start();



            }
        }
    }


}
