/*
 * Drives WeChat sharing and receives WeChat login and share results. A caller puts the share
 * content in static fields through startShare or startShareToTimeline and then launches the
 * activity. onCreate registers the static IWXAPI and, when flowState is 2 and the intent lacks the
 * _mmessage_appPackage extra, starts a WXShareTask that reads those fields and sends the request.
 * WeChat replies reach onResp through handleIntent, which shows a toast, may broadcast a login
 * code, and finishes; onDestroy unregisters the API and clears the fields.
 */
package com.xg.bjkjby.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xg.bjkjby.R;

import common.CommonUtils;

import entryView.EntryViewListener;

import login.LoginInterface;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, EntryViewListener, LoginInterface {

	//////分享
	static String shareTitle;
	/**
	 * These static fields hand the content to WXShareTask, which reads them directly; release
	 * nulls the title, description and web URL but keeps the thumbnail URL and timeline flag.
	 */
	static String shareDescription;
	static String shareThumbUrl;
	static String shareWebUrl;
	static boolean shareToTimeline;

	private static int entryType = -1;
	boolean shareSent = false;
	private static boolean pendingShare;
	/**
	 * Starts at 1 and startShare sets it to 2; onCreate only starts a share when it is 2.
	 */
	private static int flowState = 1;

	/**
	 * Static so WXShareTask can send through it; it is null before the first onCreate and again
	 * after release.
	 */
	static IWXAPI wxApi;

	/**
	 * The fields must be set before startActivity because onCreate reads them. shareToTimeline is
	 * reset to false here, so a plain share after a timeline share goes to a chat.
	 */
	public static void startShare(Context context, int entryType, String title, String description, String thumbUrl, String webUrl) {
		flowState = 2;
		shareToTimeline = false;
		shareTitle = title;
		shareDescription = description;
		shareThumbUrl = thumbUrl;
		shareWebUrl = webUrl;
		pendingShare = false;
		WXEntryActivity.entryType = entryType;
		Intent intent = new Intent(context, WXEntryActivity.class);
		context.startActivity(intent);
	}

	public static void startShareToTimeline(Context context, int entryType, String title, String description, String thumbUrl, String webUrl) {
		startShare(context, entryType, title, description, thumbUrl, webUrl);
		// Set after startShare because startShare resets it to false; when called on the main
		// thread, the new activity's onCreate runs only after this returns.
		shareToTimeline = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareSent = false;
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		CommonUtils.log('i', "XG--->wx,WXEntryActivity,onCreate");
		System.out.println("XG--->WXEntryActivity,share,onCreate");
		Intent wxIntent = getIntent();
		// 不是微信回调时才发起分享
		if (wxIntent.getStringExtra("_mmessage_appPackage") == null) {
			int wxiApi = wxApi.getWXAppSupportAPI();
			// Timeline sharing requires the reported support level to be at least 0x21020001;
			// below that only a toast is shown, no request is sent and the activity stays open.
			if (shareToTimeline && wxiApi < 0x21020001) {
				CommonUtils.showToast(this, getString(R.string.str_wx_not_support_circle));
			} else {
				if (flowState == 2) {
					shareWebpage();
				}
			}
		}
		// Runs on every launch, so a callback delivered to a fresh instance still reaches onResp.
		wxApi.handleIntent(wxIntent, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// A callback delivered to an existing instance arrives here; handleWxIntent ignores it
		// once release has nulled wxApi.
		handleWxIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		CommonUtils.log('i', "XG--->wx,WXEntryActivity,onDestroy,this=" + this);
		System.out.println("XG--->WXEntryActivity,share,onDestroy,this=" + this);
		super.onDestroy();
		// Clears shared static state, including wxApi, which any other live instance or a running
		// WXShareTask also reads.
		release();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void release() {
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
		}
		shareTitle = null;
		shareDescription = null;
		shareWebUrl = null;
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		CommonUtils.log('i', "onResp:------>" + baseResp);
		int type = baseResp.getType();// 1登录 2分享
		switch (baseResp.errCode) {
			// This case falls through: it shows its own toast, then the cancel toast below, and
			// finish is called twice.
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				CommonUtils.showToast(this, "拒绝授权微信登录");
				finish();
				// 接着提示取消
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				// When the type is neither 1 nor 2, an empty message is shown.
				String cancelMsg = "";
				if (type == 1) {
					cancelMsg =  "取消了微信登录";
				} else if (type == 2) {
					cancelMsg =  "取消了微信分享";
				}
				CommonUtils.showToast(this, cancelMsg);
				finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				// A successful response of any other type leaves the activity open.
				switch (type) {
					case 1:
						// Only a type-1 response is cast to SendAuth.Resp; sendLoginBroadcast then
						// sends its code and finishes.
						String code = ((SendAuth.Resp) baseResp).code;
						CommonUtils.log('i', "code:------>" + code);
						sendLoginBroadcast(code);
						break;
					case 2:
						CommonUtils.showToast(this, "微信分享成功");
						finish();
						break;
				}
				break;
			default:
				CommonUtils.showToast(this, "微信操作失败");
				finish();
				break;
		}
	}

	private void shareWebpage() {
		WXShareTask wxShareTask = new WXShareTask(this);
		wxShareTask.execute();
	}


	final String appendTimestamp(String prefix) {
		// A null prefix gives just the millisecond count; "img" gives "img" followed by it, such
		// as img1234567890.
		return (prefix == null) ? String.valueOf(System.currentTimeMillis()) : (prefix + System.currentTimeMillis());
	}

	public void handleWxIntent(Intent intent) {
		if (wxApi != null) {
			wxApi.handleIntent(intent, this);
		}
	}


	/**
	 * Receivers of action.login.success get the code in the "code" extra; the activity finishes
	 * right after sending.
	 */
	public void sendLoginBroadcast(String code) {
		Intent intentCast = new Intent();
		intentCast.putExtra("code", code);
		intentCast.setAction("action.login.success");
		sendBroadcast(intentCast);

		finish();
	}

}
