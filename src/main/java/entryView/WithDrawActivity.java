/*
 * Shows a withdrawal result: initViews sets the title and fills the amount and account name from
 * the launching intent's extras. The back image and the dismiss text both broadcast an
 * income-update action before closing the screen.
 */
package entryView;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

public class WithDrawActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_count_num)
    TextView tv_count_num;
    @BindView(R.id.tv_account_way)
    TextView tv_account_way;

    @Override
    protected void initViews() {
        text_title.setText("提现");
        Intent intent = getIntent();
        String amount = intent.getStringExtra("amount");
        String nick = intent.getStringExtra("nick");
        // A missing "amount" extra is concatenated as the text "null", so the view would read ¥
        // null.
        tv_count_num.setText("¥ "+amount);
        tv_account_way.setText(nick);
    }

    @OnClick({R.id.imageview_backs,R.id.tv_dissmiss})
    @Override
    public void onClick(View v) {
        // The broadcast is sent before finish on either exit path, so receivers of
        // action.update.income can refresh.
        if (v.getId() == R.id.imageview_backs || v.getId() == R.id.tv_dissmiss) {
            //更新个人界面的钱
            Intent intent = new Intent();
            intent.setAction("action.update.income");
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }
}
