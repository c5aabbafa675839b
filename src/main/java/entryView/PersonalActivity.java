/*
 * Personal-center screen that switches its header between a logged-in and a not-logged-in state
 * according to AccountManager, and routes grid, order and group-order taps to other screens or to
 * login. Scrolling fades the title bar from transparent to opaque white. On each resume, if
 * AccountManager reports a session but no stored session id exists, syncThirdLogin posts a signed
 * third-party login request. The reply comes back through Resp_GroupLoginDone, which posts handler
 * message 1, and handleMessage then passes it to GroupLoginHelper. The hasOrderAction flag, set by
 * order-related taps and login requests, decides whether that request carries source 3 or 0.
 */
package entryView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.core.model.User;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xg.bjkjby.R;

import adapter.PersonalGridAdapter;

import cache.AuthUtils;
import cache.ChildMenuStore;

import common.AccountManager;
import common.CommonUtils;
import common.ImageOptionsFactory;
import common.MainMenuHelper;
import common.PrefsUtils;

import javaBean.TbInfo;

import login.GroupLoginHelper;
import login.LoginInterface;

import manage.AppCore;

import network.ApiRequest;

import sharing.AnalyticsTracker;

import webview.GroupWebView;
import webview.WebViewActivity;

import widget.CircleImageView;
import widget.PullToZoomScrollViewEx;
import widget.SettingGridView;

public class PersonalActivity extends CommonActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
PinTuanDetailListener, LoginInterface, PullToZoomScrollViewEx.OnScrollChangedListener {
	private ImageView backImage;
	RelativeLayout titleBar;
	private View divider;
	PullToZoomScrollViewEx scrollView;
	/**
	 * Scroll offset at which the header counts as fully scrolled away. Until it holds a positive
	 * value, any positive scroll takes the fully opaque branch of onScrollChanged.
	 */
	int headHeight;
	PersonalGridAdapter gridAdapter;
	/**
	 * Sent as the second signed parameter of the third-party login request.
	 */
	final public int sourceType = 8;

	private SettingGridView gridView;
	private TextView titleText, nicknameText;
	RelativeLayout notLoginLayout = null;
	private TbInfo tbInfo;
	CircleImageView headImage;
	private RelativeLayout loginHeadLayout = null;
	LinearLayout loginInfoLayout = null;
	private TextView obligationButton, shippedButton, receiptGoodsButton;
	/**
	 * Read by syncThirdLogin to send source 3 instead of 0, so the login call can tell that the
	 * user came through an order, cart or login action.
	 */
	boolean hasOrderAction = false;
	private ChildMenuStore config = null;

	/**
	 * Signs the user data together with sourceType and from, then posts request id 30 to the
	 * third-login endpoint. The reply is handled by PersonalNetworkCallback, not by this method.
	 */
	final void loginThird(String nick, String openId, String avatar, int from) {

		String params = CommonUtils.buildSignedParams(nick, String.valueOf(sourceType), openId, 
				avatar,from);
		CommonUtils.log('i', "XG--->Group Login Personal params=" + params);
		ApiRequest request = new ApiRequest(30, "https://api.mall.example/user/thirdLogin?", params, this);
		AppCore.sendRequest(request, new PersonalNetworkCallback(this));

	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only message 1 is acted on here. It carries the login reply string posted by
		// Resp_GroupLoginDone, and an empty reply is dropped.
		switch (msg.what) {
			case 1: {
				final String message = (String) msg.obj;
				CommonUtils.log('i', "XG--->FragmentPersonal,login success,result=" + message);
				if(!CommonUtils.isEmpty(message)){
					GroupLoginHelper.handleLoginResponse(this, message);
				}
			}
			break;
			default:
				break;
		}
	}
	
	/**
	 * Registers a PersonalLayoutListener on loginInfoLayout's view tree, so it must run after
	 * initViews has assigned that field.
	 */
	private void sendCheckAlertBroadcast() {
		loginInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PersonalLayoutListener(this));
	}

		
	@Override
	public void onScrollChanged(PullToZoomScrollViewEx.InnerScrollView source, int l, int y, int oldl, int oldt) {
		CommonUtils.log('i', "XG--->PersonalActivity,scrollChanged,y=" + y + ",HeadHeight=" + headHeight);
		if (y <= 0) {
			titleBar.setBackgroundColor(Color.argb((int) 0, red, green, blue));
			titleText.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			backImage.setImageResource(R.drawable.user_center_back);
		} else if (y > 0 && y <= headHeight) {
			// The float cast keeps the ratio fractional; integer division would give 0 for every y
			// below headHeight.
			float scale = (float) y / headHeight;
			float alpha = 255 * scale;
			// 只是layout背景透明
			titleBar.setBackgroundColor(Color.argb((int) alpha, red, green, blue));
			if (y <= headHeight / 2) {
				titleText.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
				backImage.setImageResource(R.drawable.user_center_back);
			}
		} else if (y >= headHeight) {
			titleText.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			backImage.setImageResource(R.drawable.user_center_back_black);
			titleBar.setBackgroundColor(Color.argb(255, red, green, blue));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent Intent) {
		super.onActivityResult(requestCode, resultCode, Intent);
		CommonUtils.log('i', "XG--->FragmentPersonal,onActivityResult,resultCode=" + resultCode);
		// A null result intent returns before anything else, so neither the re-login nor the
		// CallbackContext forwarding happens for it.
		if (null == Intent) {
			return;
		}

		
		if ((resultCode == 9999)) {
			AccountManager.login(loginCallback);
		}
		// Forwards every non-null result to the auth SDK's CallbackContext so its own login pages
		// receive their outcome.
		CallbackContext.onActivityResult(requestCode, resultCode, Intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AccountManager.destroy();
	}
	
	/**
	 * Fixed RGB of the title bar; onScrollChanged varies only the alpha.
	 */
	private int red = 255, green = 255, blue = 255;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initViews must run before initOrderButtons and sendCheckAlertBroadcast, because both use
		// fields it assigns. The adapter starts with null data.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		config = AppCore.appConfig;
		initViews();
		initOrderButtons();
		sendCheckAlertBroadcast();
		
		gridAdapter = new PersonalGridAdapter(this, null);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The sync runs before the header refresh, so a pending third-party login is sent even
		// when the view then returns early for a missing user.
		syncThirdLogin();
		refreshUserView();
		if(null != gridAdapter){
			gridAdapter.notifyDataSetChanged();
		}
		//小能
		Ntalker.getInstance().setSDKListener(this);
	}

	private void initViews() {
		scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_content_personal);
		View headView = LayoutInflater.from(this).inflate(R.layout.profile_head_view, null, false);
		View zoomView = LayoutInflater.from(this).inflate(R.layout.profile_zoom_view, null, false);
		View contentView = LayoutInflater.from(this).inflate(R.layout.profile_content_view, null, false);
		// The inflated head, zoom and content views are handed to the scroll view before the
		// findViewById calls below, so ids defined in those layouts can be found.
		scrollView.setHeaderView(headView);
		scrollView.setZoomView(zoomView);
		scrollView.setScrollContentView(contentView);
		
		titleBar = (RelativeLayout) findViewById(R.id.rl_titlebar);
		titleText = (TextView) findViewById(R.id.textview_title);
		backImage = (ImageView) findViewById(R.id.imageview_personal_back);
		backImage.setOnClickListener(this);
		divider = findViewById(R.id.view_line);
		
		nicknameText = (TextView) findViewById(R.id.personal_nikename);
		headImage = (CircleImageView) findViewById(R.id.personal_head);
		gridView = (SettingGridView) findViewById(R.id.personal_gird_item);
		
		loginInfoLayout = (LinearLayout) findViewById(R.id.layout_login_in_info);
		loginHeadLayout = (RelativeLayout) findViewById(R.id.layout_personal_login_head);
		loginHeadLayout.setOnClickListener(this);
		notLoginLayout = (RelativeLayout) findViewById(R.id.layout_not_login);
		notLoginLayout.setOnClickListener(this);
		ImageView skinImage = (ImageView) findViewById(R.id.personal_skin);
		skinImage.setOnClickListener(this);
		// Reads the cached TbInfo from AuthUtils once per creation.
		tbInfo = AuthUtils.getTbInfo(this);
	}

 /**
  * A switch value above 0 shows the group block and wires its order and address rows. Zero or a
  * negative value hides it, and the rows then get no listeners.
  */
 private void setGroupView(int result){
	 LinearLayout layout = (LinearLayout)findViewById(R.id.layout_my_group);
	 CommonUtils.log('i', "XG--->FragmentPersonal,setGroupView,cfg=" + result);
		if (result > 0) {
			layout.setVisibility(View.VISIBLE);
			RelativeLayout groupOrder = (RelativeLayout) findViewById(R.id.layout_group_order);
			RelativeLayout groupOrderAddress = (RelativeLayout) findViewById(R.id.layout_group_order_address);
			groupOrder.setOnClickListener(this);
			groupOrderAddress.setOnClickListener(this);
		}else{
			layout.setVisibility(View.GONE);
		}
 }
	
	private void initOrderButtons() {
		obligationButton = (TextView) findViewById(R.id.btn_order_obligation);
		shippedButton = (TextView) findViewById(R.id.btn_order_to_shipped);
		receiptGoodsButton = (TextView) findViewById(R.id.btn_order_receipt_goods);
		setGroupView(MainMenuHelper.getGroupSwitch(this));
		obligationButton.setOnClickListener(this);
		shippedButton.setOnClickListener(this);
		receiptGoodsButton.setOnClickListener(this);
	}

	private boolean isLoggedIn() {
		return AccountManager.isLoggedIn();
	}

	/**
	 * Starts login with the shared callback and marks hasOrderAction, so the next sync sends
	 * source 3.
	 */
	private void requestLogin() {
		AccountManager.login(loginCallback);
		hasOrderAction = true;
	}

	@Override
	public void onClick(View v) {
		// The order buttons only set hasOrderAction. The group rows first require login and
		// otherwise open GroupWebView with URL and title extras.
		switch (v.getId()) {
			case R.id.imageview_personal_back:
				finish();
				break;
			case R.id.btn_order_obligation:
				hasOrderAction = true;
				break;
			case R.id.btn_order_to_shipped:
				hasOrderAction = true;
			case R.id.btn_order_receipt_goods:
				hasOrderAction = true;
				break;
			case R.id.layout_group_order:
				if (!isLoggedIn()) {
					requestLogin();
				} else {
					Intent toGroupActivity = new Intent(this, GroupWebView.class);

					toGroupActivity.putExtra("KEY_WEBURL", "http://app.mall.example/#/regiment/order/list?entry=order&type=");
					toGroupActivity.putExtra("KEY_WEB_TITLE", getString(R.string.group_order));
					startActivity(toGroupActivity);
				}

				break;
			case R.id.layout_group_order_address:
				if (!isLoggedIn()) {
					requestLogin();
				} else {
					Intent toGroupActivity = new Intent(this, GroupWebView.class);
					toGroupActivity.putExtra("KEY_WEBURL", "http://app.mall.example/#/address/list?entry=address");
					toGroupActivity.putExtra("KEY_WEB_TITLE", getString(R.string.group_address));
					startActivity(toGroupActivity);
				}
				break;

			case R.id.layout_not_login:
				requestLogin();
				break;
		}
	}

	private void updateUserInfo(String image, String nick) {
		com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();
		com.nostra13.universalimageloader.core.DisplayImageOptions options = ImageOptionsFactory
				.createOptions(R.drawable.default_ava);
		// Loads the avatar through Universal Image Loader, using default_ava as the placeholder
		// for a missing or failed image.
		imageLoader.displayImage(image,
				new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(headImage, false), options);
		this.nicknameText.setText(nick);
	}

	/**
	 * One callback instance, shared by requestLogin and the result-9999 path in onActivityResult.
	 */
	private final AlibcLoginCallback loginCallback = new PersonalLoginCallback(this);

	private void refreshUserView() {
		final boolean isLoggedIn = AccountManager.isLoggedIn();
		User user = AccountManager.getUser();
		// If AccountManager reports a login but has no User yet, the method returns before any
		// view changes, leaving the previous header state as it was.
		if (isLoggedIn && null == user) {
			return;
		}
		notLoginLayout.setVisibility(isLoggedIn ? View.INVISIBLE : View.VISIBLE);
		loginInfoLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.INVISIBLE);
		headImage.setVisibility(isLoggedIn ? View.VISIBLE : View.INVISIBLE);
		if (isLoggedIn) {
			String image = user.avatarUrl;
			String nickname = user.nick;
			updateUserInfo(image, nickname);
		}
	}
	
	/**
	 * Same visibility toggle as refreshUserView, but driven by the success argument. On success it
	 * also saves the avatar and nickname through AuthUtils; on failure it saves nothing.
	 */
	public void updateLoginState(boolean success, String image,
			String nickname) {
		notLoginLayout.setVisibility(success ? View.INVISIBLE : View.VISIBLE);
		loginInfoLayout.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
		headImage.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
		if (success) {
			updateUserInfo(image, nickname);
			AuthUtils.saveUserInfo(this, image, nickname);
		}
	}

	private void syncThirdLogin(){
		final String thirdPartLogin = CommonUtils.getSessionId(this);
		final boolean isLoggedIn  = AccountManager.isLoggedIn();
		final Session session = AccountManager.getSession();
		// The request is sent only when all three hold: the SDK says logged in, no stored session
		// id exists, and the session object is present. Once a session id is stored, later resumes
		// skip it.
		if(isLoggedIn && CommonUtils.isEmpty(thirdPartLogin) && null != session){
			// 已经登陆调用登陆接口
			int source = hasOrderAction ? 3 : 0;
			loginThird(session.nick, session.openId,session.avatarUrl,source);
		}
	}

	
	/**
	 * 打开淘宝手机网站
	 */

	final void openTaobaoWeb() {
		AnalyticsTracker.trackEvent(this, "");
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("KEY_WEBURL", config.regTaobaoUrl);
		intent.putExtra("KEY_TITLE", getString(R.string.str_mobile_shoujitaobao));
		intent.putExtra("KEY_ACCOUNT", true);
		// Started with request code 9999. The result returns through onActivityResult and is
		// forwarded to CallbackContext there.
		startActivityForResult(intent, 9999);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Positions 0 and 1 open the cart and a URL in native mode when the
		// ispercenter_calltaobaoclient preference is true, and in Auto mode otherwise. Both also
		// set hasOrderAction. Position 5 and any unlisted position do nothing.
		switch (position) {
			case 0:
				AccountManager.openMyCart(this, PrefsUtils.get(this, "ispercenter_calltaobaoclient",
						false) ? OpenType.Native : OpenType.Auto);
				hasOrderAction = true;
				break;
			case 1:
				AccountManager.openTaobaoUrl(this, "", PrefsUtils.get(this,
						"ispercenter_calltaobaoclient", false) ? OpenType.Native : OpenType.Auto, null,
						true);
				hasOrderAction = true;
				break;
			case 2:
				Intent meMsgIntent = new Intent(this,MessageFragmentActivity.class);
				startActivity(meMsgIntent);
				break;
			case 3:
				Intent setIntent = new Intent(this,SettingActivity.class);
				startActivity(setIntent);
				break;
			case 4:
				AnalyticsTracker.trackEvent(this, "ed_shopping_guide");
				Intent webIntent = new Intent(this, WebViewActivity.class);
				webIntent.putExtra("KEY_WEBURL", "");
				webIntent.putExtra("KEY_TITLE", getString(R.string.str_shopping_guide));
				startActivity(webIntent);
				break;
			case 6:
				AnalyticsTracker.trackEvent(this, "event_id_feedback");
				startActivity(new Intent(this, FeedBackActivity.class));
				break;
			case 7:// 跳转到手机淘宝
				// Until the tips have been shown, a dialog opens instead, and its confirm button
				// gets a PersonalLogoutListener; after that the web page opens directly.
				if (!CommonUtils.isTipsShown(this)) {
					initDialog(true);
					dialog.setContentView(R.layout.dlg_register_tips);
					dialog.show();
					TextView confirmButton = (TextView) dialog.findViewById(R.id.textview_i_know);
					confirmButton.setOnClickListener(new PersonalLogoutListener(this));
				} else {
					openTaobaoWeb();
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void Resp_GroupLoginDone(String resp) {
		// Hands the reply to the handler as message 1, so handleMessage processes it on the
		// handler's thread. It is dropped if empty, if there is no handler, or if the activity is
		// finishing.
		if(!CommonUtils.isEmpty(resp) && null != handler && !isFinishing()){
			final Message message = Message.obtain();
			message.what = 1;
			message.obj = resp;
			handler.sendMessage(message);
		}
	}
	//实现小能的消息监听

	@Override
	public void onChatMsg(boolean isMySend, String sendId, String receiveId,String chatMsg, long timeStamp, boolean isConsult,int isQueue, String faqParam) {
		super.onChatMsg(isMySend,sendId,receiveId, chatMsg, timeStamp, isConsult, isQueue, faqParam);
	}

	@Override
	public void onUnReadMsg(String clickUrl, String msg, String inputContent,
			int unreadMsgCount) {
		CommonUtils.log('e', " perActivity ui onUnReadMsg --" + clickUrl+ "messagecount =" + unreadMsgCount);
		// An empty message returns before the unread count is stored. Otherwise the count, the
		// click URL, handler message 60 and a UI-thread PersonalRefreshRunnable all follow.
		if (CommonUtils.isEmpty(msg)) {
			return;
		}
		CommonUtils.setUnreadCount(this, unreadMsgCount);
		unreadMsgTitle = clickUrl;

		Message message = Message.obtain();
		message.obj = msg;
		message.what = 60;
		handler.sendMessage(message);
		runOnUiThread(new PersonalRefreshRunnable(this));
	}
}
