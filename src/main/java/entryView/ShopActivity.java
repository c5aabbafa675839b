/*
 * Shows the shop layout through BaseActivity; initViews adds nothing further.
 */
package entryView;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

public class ShopActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initViews() {

    }


}
