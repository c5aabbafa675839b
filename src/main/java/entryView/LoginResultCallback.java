/*
 * Login callback for the about-us screen: on success it finishes any MainActivity tracked by
 * ActivityRegistry, and failures are passed over without action.
 */
package entryView;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import manage.ActivityRegistry;

/**
 * 登录回调。
 */
class LoginResultCallback implements AlibcLoginCallback {

	final AboutUsActivity activity;

	LoginResultCallback(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int resultCode, String msg, String mSessionInfo) {
		ActivityRegistry.getInstance().finishActivity(MainActivity.class);
	}

	@Override
	public void onFailure(int code, String msg) {
	}

}
