/*
 * Shows the user's profile screen: a title, the stored user_mobile formatted for display or 未登录
 * when absent, and three rows that open other screens. initViews fills the views and registers a
 * receiver for action.dialog_tips2 that pops a two-button dialog, and onDestroy unregisters it.
 * onResume re-reads the phone so changes made elsewhere show on return. The phone row sends
 * logged-in users to identity verification and others to a login screen chosen by
 * CommonUtils.isFastLoginEnabled.
 */
package entryView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import common.AccountManager;
import common.CommonUtils;
import common.PrefsUtils;

import entryView.base.BaseActivity;

public class PersonProfileActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.text_title)
	TextView text_title;

	@BindView(R.id.tv_phone)
	TextView tv_phone;

	private String userMobile;

	@Override
	protected void initViews() {
		// A null or empty stored value displays 未登录 instead of a formatted number.
		userMobile = PrefsUtils.getString(this, "user_mobile", null);
		text_title.setText("个人资料");
		//手机号展示
		if (CommonUtils.isEmpty(userMobile)) {
			tv_phone.setText("未登录");
		} else {
			tv_phone.setText(CommonUtils.formatPhone(userMobile));
		}
		// Registered here and unregistered in onDestroy, so the receiver fires only while this
		// activity exists.
		dialogReceiver = new DialogTipsReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.dialog_tips2");
		registerReceiver(dialogReceiver, filter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 每次页面回到前台时刷新手机号显示
		userMobile = PrefsUtils.getString(this, "user_mobile", null);
		if (CommonUtils.isEmpty(userMobile)) {
			tv_phone.setText("未登录");
		} else {
			tv_phone.setText(CommonUtils.formatPhone(userMobile));
		}
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_person_profile;
	}

	private DialogTipsReceiver dialogReceiver;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initViews.
		unregisterReceiver(dialogReceiver);
	}

	/**
	 * Declared as an inner class so it can call the activity's onShowLoadingDialog and read
	 * currentDialog.
	 */
	class DialogTipsReceiver extends BroadcastReceiver {
		final PersonProfileActivity activity = PersonProfileActivity.this;
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the single action registered in initViews is handled; anything else is ignored.
			if (action.equals("action.dialog_tips2")) {
				onShowLoadingDialog(R.layout.dialog_integral_layout);
				// Both dialog buttons get listeners built with this receiver.
				currentDialog.findViewById(R.id.tv_know).setOnClickListener(new PersonProfileDismissListener(this));
				currentDialog.findViewById(R.id.tv_un_know).setOnClickListener(new PersonProfileDismissListenerB(this));
			}
		}
	}

	@OnClick({R.id.layout_figure, R.id.layout_like_goods,R.id.layout_phone})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_figure:
				startActivity(new Intent(this,GuidOneActivity.class).putExtra("EDITOR_PROFILE",1));
				break;
			case R.id.layout_like_goods:
				//兴趣爱好
				startActivity(new Intent(this, GuidTwoActivity.class).putExtra("EDITOR_HOBBY",1));
				break;
			case R.id.layout_phone:
				// 已登录进入身份验证页，未登录先登录
				if (AccountManager.isLoggedIn(this)) {
					startActivity(new Intent(this, IdentityVerifyActivity.class));
				} else {
					openLogin();
				}
				break;
		}

	}

	/** 根据开关跳转快捷登录页或普通登录页 */
	private void openLogin() {
		if (CommonUtils.isFastLoginEnabled()) {
			// NormalLoginActivity reads isShow into showFlag and forwards it to startLogin.
			startActivity(new Intent(this, FastLoginActivity.class).putExtra("isShow", true));
		} else {
			startActivity(new Intent(this, NormalLoginActivity.class).putExtra("isShow", true));
		}
	}
}
