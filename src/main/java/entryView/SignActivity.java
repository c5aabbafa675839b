/*
 * Shows R.layout.act_sign through BaseActivity and does no view setup in initViews.
 */
package entryView;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

public class SignActivity extends BaseActivity {
    @Override
    protected void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign;
    }

}
