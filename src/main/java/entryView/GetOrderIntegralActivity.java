/*
 * A screen that only supplies its layout id, with empty view setup and click handling.
 */
package entryView;

import android.view.View;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

public class GetOrderIntegralActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initViews() {
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.get_order_integral_activity;
	}

}
