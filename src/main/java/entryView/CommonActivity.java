/*
 * Base activity that bundles shared startup work, slide animations and empty defaults for the
 * network and chat callbacks. onCreate sets up static AppCore data, the shared Volley queue, the
 * chat SDK listener and a receiver that hides the notice bar, and onDestroy undoes the
 * registrations. The static flag AppCore.networkEnabled is cleared in onCreate and onResume and
 * set in onPause. Because of it, onResume starts XgService only when the user returns to a screen,
 * and only after the stored next-check time has passed. onResume then takes exactly one follow-up:
 * a tuan-code request, a share-code request or an alert-check broadcast. Replies from the SDK
 * callbacks reach the handler as Messages.
 */
package entryView;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.xg.bjkjby.R;

import cache.ChildMenuStore;
import cache.LoadingDialog;

import com.verdor.analy.stats.PageStatsTracker;

import common.CommonUtils;
import common.PrefsUtils;

import result.ErrorCallback;
import result.ParsedResponse;

import javaBean.AdAlertInfo;
import javaBean.AppInfo;
import javaBean.BrandInfo;
import javaBean.CheckVer;
import javaBean.FeedbackLableInfo;
import javaBean.GoodsInfo;
import javaBean.MenuCfgInfo;
import javaBean.MessageCenterInfo;
import javaBean.MsqDetail;
import javaBean.PushDetail;

import manage.ActivityRegistry;
import manage.AppCore;
import manage.NineApplication;

import network.ApiRequest;
import network.NetworkCallback;
import network.NetworkErrorListener;
import network.RequestParams;

import org.json.JSONObject;

import service.XgService;

import sharing.AnalyticsTracker;

/**
 * 基类Activity,
 * 1.启动XgService, 检查应用升级/反馈标签/菜单配置等
 * 2.页面重定义跳转效果
 */
public class CommonActivity extends AppCompatActivity implements XNSDKListener, NetworkCallback, NetworkErrorListener {
	/**
	 * Action that CloseNoticeReceiver listens for; one broadcast with it hides noticeView in every
	 * live instance, since each instance registers its own receiver in onCreate.
	 */
	public static String closeNoticeAction = "action_close_notice_view";

	/**
	 * Created in the constructor and set to null in onDestroy, so callbacks that arrive later
	 * check it for null before posting.
	 */
	protected Handler handler;
	protected RequestQueue requestQueue;
	private CloseNoticeReceiver closeNoticeReceiver;
	/**
	 * Set by onUnReadMsg to the csrid of the latest unread message.
	 */
	protected String unreadMsgTitle;
	//保存 记录guide是否显示过的sharepreference的key字段
	protected final String guideShowKey = "is_show_guide";
	/**
	 * Single dialog slot: createDimDialog replaces it and dismissDialog clears it, so at most one
	 * dialog is referenced at a time.
	 */
	protected Dialog dialog = null;
	protected ProgressDialog progressDialog = null;
	protected Dialog altDialog = null;
	protected PtrClassicFrameLayout refreshLayout = null;
	protected ViewGroup rootLayout = null;
	private int barHeight = 56;
	private View.OnClickListener clickListener = new CommonChatClickListener(this);
	protected View noticeView;
	protected TextView noticeText;
	/**
	 * Registered in onCreate and unregistered in onDestroy; noticeView stays null unless a
	 * subclass assigns it, hence the check.
	 */
	private class CloseNoticeReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (noticeView!=null)
			{
				noticeView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Registration happens at construction, before onCreate, and pairs with removeActivity in
	 * onDestroy; the handler exists from construction on, so messages can be posted early.
	 */
	public CommonActivity() {
		ActivityRegistry.getInstance().addActivity(this);
		handler = new CommonActivityHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtils.log('i',"XG--->CommonActivity,onCreate");

		// Cleared here so that a newly created activity's first onResume does not start XgService,
		// even though the previous screen's onPause set the flag. The lifecycle order is old
		// onPause, then new onCreate, then new onResume.
		AppCore.networkEnabled = false;
		// Runs only while apiType is zero or negative; once it is set to a positive value from the
		// first entry of getScreenSize, later activities skip this lookup.
		if (AppCore.apiType <= 0) {
			int[] versions = CommonUtils.getScreenSize(this);
			AppCore.apiType = versions[0];
			AppCore.cacheVersion = versions[1];
		}

		//初始化AppCore相关初始化静态数据,参数获取途径
		AppCore.init(getApplicationContext());

		// The queue comes from the application singleton, so every instance shares one queue.
		requestQueue = NineApplication.getInstance().getRequestQueue();

		// Registers this activity as the chat SDK's listener.
		Ntalker.getInstance().setSDKListener(this);

		closeNoticeReceiver = new CloseNoticeReceiver();
		IntentFilter filter=new IntentFilter();
		filter.addAction(closeNoticeAction);
		registerReceiver(closeNoticeReceiver,filter);
	}
	/**
	 * Broadcasts the alert-check action; onResume sends it only when there is neither a tuan code
	 * nor a share code and appConfig.firstRun is false.
	 */
	private void sendCheckAlertBroadcast(){
		Intent intent = new Intent();
		intent.setAction("action.check.alert");
		sendBroadcast(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// True only if an onPause ran since the last onCreate or onResume, which means the user
		// came back to an existing screen.
		if(AppCore.networkEnabled){
			// checkUpdateTime is the earliest time of the next check, not the time of the last one.
			// startXgService moves it ten minutes ahead, so resumes in between skip the service.
			if(LoadingDialog.config!=null && System.currentTimeMillis()>LoadingDialog.config.checkUpdateTime){
				CommonUtils.log('i',"XG--->XgService,onStartCommand,Common resume");
				startXgService(true, false);
			}
		}

		// Reset right after the check, so the next onResume checks again only after another
		// onPause.
		AppCore.networkEnabled = false;

		// Loaded lazily here because the firstRun branch below reads appConfig.
		if(AppCore.appConfig==null){
			AppCore.appConfig = LoadingDialog.load(this);
		}

		// The three cases are exclusive and ordered: a tuan code wins over a share code, and the
		// alert check runs only when both are empty. For example, an empty tuan code with share
		// code "abc" calls loadShareDetail and sends no broadcast.
		String tuanCode =  CommonUtils.getTuanCode(this);
		String shareCode =  CommonUtils.getShareCode(this);
		if (!CommonUtils.isEmpty(tuanCode))
		{
			requestTuanPopInfo(tuanCode);
		}else if (!CommonUtils.isEmpty(shareCode))
		{
			loadShareDetail(shareCode);
		}
		// 判断是否第一次启动，不是第一次启动再请求广告
		else if(!AppCore.appConfig.firstRun){

			sendCheckAlertBroadcast();
		}


		AnalyticsTracker.recordResume(this);
		PageStatsTracker.recordResume(this);
	}

	/**
	 * POSTs the share code as the JSON body to the share-detail endpoint, with the common
	 * parameters appended to the URL. Success and error go to CommonSuccessListener and
	 * CommonErrorListener, each built with this activity.
	 */
	protected void loadShareDetail(String shareCode)
	{
		RequestQueue requestQueue = NineApplication.getInstance().getRequestQueue();
		JSONObject request = CommonUtils.toJson(shareCode);
		// 122 is only the buffer's starting capacity; the buffer grows if the URL is longer.
		StringBuffer buffer = new StringBuffer(122);
		buffer.append("http://share.example/v2/index.php?/share/detail").append(RequestParams.commonParams());
		Response.Listener listener = new CommonSuccessListener(this);
		Response.ErrorListener errorListener = new CommonErrorListener(this);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, buffer.toString(), request, listener, errorListener);
		requestQueue.add(jsonRequest);
	}

	/**
	 * Builds the query from the tuan code and sends it through AppCore.sendRequest, passing this
	 * activity as the callback and a CommonResponseListener for the reply.
	 */
	protected void requestTuanPopInfo(String tuanCode)
	{
		String commonParams = CommonUtils.buildParams(tuanCode);
		CommonUtils.log('i', "Xg--->CommonActivity.Req_TuanPopInfo.commonParams=" + commonParams);
		ApiRequest apiRequest = new ApiRequest(31, "http://api.shop.example/regiment/spellCode?", commonParams, this);
		CommonResponseListener listener = new CommonResponseListener(this);
		AppCore.sendRequest(apiRequest, listener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks that this screen was left, so the next onResume of an already existing activity
		// may start XgService.
		AppCore.networkEnabled = true;

		AnalyticsTracker.recordPause(this);
		PageStatsTracker.recordPause(this);
		// 收集界面上未读的公告内容
		if(noticeView!=null && noticeView.getVisibility() == View.VISIBLE) {
			// The text is kept in NineApplication, so it outlives this activity.
			if (noticeText != null) {
					NineApplication.setNoticeText(noticeText.getText().toString());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in the constructor.
		ActivityRegistry.getInstance().removeActivity(this);

		if(handler!=null){
			// A null token removes every pending callback and message, so none of them runs
			// against a destroyed activity.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(closeNoticeReceiver);
	}

	/**
	 * The next screen slides in from the right while this one leaves to the left; the call takes
	 * effect only right after a startActivity or finish call.
	 */
	protected void applyForwardTransition(){
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	protected void applyBackTransition(){
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Both start overrides add the forward slide, so subclasses get it without extra calls.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		applyForwardTransition();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		applyForwardTransition();
	}

	@Override
	public void onBackPressed() {
		// 跳转时,收集界面上未读的公告内容
		if(noticeView!=null && noticeView.getVisibility() == View.VISIBLE) {
			if (noticeText != null) {
				NineApplication.setNoticeText(noticeText.getText().toString());
			}
		}

		CommonUtils.log('e',"onBackPressed -- " + NineApplication.getNoticeText());
		if (noticeText != null) {
			CommonUtils.log('e',"onBackPressed --" + noticeText.getText().toString());
		}
		super.onBackPressed();
		finish();
		applyBackTransition();
	}

	/**
	 * 点击返回方法
	 * @param view
	 */
	public void onBackAction(View view) {
		onBackPressed();
	}

	/**
	 * Uses this activity as the token, so it removes only callbacks and messages tagged with it,
	 * unlike onDestroy, which passes null to clear everything. Messages from onUnReadMsg and
	 * Resp_GetTuanPopInfo carry a String as obj and stay queued.
	 */
	protected void removeHandlerCallbacks(){
		if(handler!=null){
			handler.removeCallbacksAndMessages(this);
		}
	}

	/**
	 * Every finish, whether from onBackPressed or from a subclass, plays the back slide and drops
	 * handler work tagged with this activity.
	 */
	@Override
	public void finish() {
		super.finish();
		applyBackTransition();
		removeHandlerCallbacks();
	}

	protected void dismissDialog() {
		// Skips the dismiss call while the activity is finishing, but always drops the reference,
		// so the next createDimDialog starts from null.
		if (!isFinishing() && dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		dialog = null;
	}
	
	/**
	 * Dismisses any current dialog first, then builds a new one with the dim or no-dim style; the
	 * caller still has to set its content and show it.
	 */
	protected void createDimDialog(boolean dimEnabled){
		dismissDialog();

		int theme = dimEnabled ? R.style.dialog_bg_dim_enabled : R.style.dialog_bg_dim_disabled;
		dialog = new Dialog(this, theme);
		// 不可以从外部取消
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Does nothing until LoadingDialog.config is loaded. Otherwise it may push the next-check time
	 * forward and then starts XgService with flags for the version check, feedback labels and menu
	 * config.
	 */
	protected void startXgService(boolean checkNewVer, boolean userCheckNewVer) {
		if(LoadingDialog.config ==null){
			return;
		}

		long curTime = System.currentTimeMillis();
		ChildMenuStore store = LoadingDialog.config;
		CommonUtils.log('i',"XG--->CommonActivity--->noticaService--->curTime="+curTime+",save chkUpdateTime="+store.checkUpdateTime);
		// Example: with curTime 1,000,000 and a stored time of 900,000, the new next-check time is
		// 1,600,000 (600,000 ms is ten minutes), persisted with LoadingDialog.save. If the stored
		// time has not yet passed, it is kept, but the service still starts.
		if(curTime>store.checkUpdateTime){
			store.checkUpdateTime = curTime+ 10*60*1000;
			LoadingDialog.save(this);
		}

		//check feedback label
		//check update menu config
		Intent intent = new Intent();
		// onResume passes true for checkNewVer and false for userCheckNewVer; the feedback-label
		// and menu-config flags are always true.
		intent.putExtra("KEY_CHECK_NEWVER", checkNewVer);
		intent.putExtra("KEY_USER_CHECK_NEWVER", userCheckNewVer);
		intent.putExtra("KEY_CHECK_FEEDBACK_LABLE", true);
		intent.putExtra("KEY_REQ_MENU_CFG", true);
		//第一次登陆界面, 不弹出广告
		if(store.firstRun){
			intent.putExtra("KEY_FIRST_RUN", true);
		}
		intent.setClass(this, XgService.class);
		startService(intent);
	}

	/**
	 * The empty methods below are defaults for the network and chat interfaces, so a subclass
	 * overrides only the callbacks it needs.
	 */
	@Override
	public void onError(int errno) {

	}

	@Override
	public void onActionResult(ErrorCallback errorInterface) {

	}

	@Override
	public void onExpResult(ErrorCallback errorInterface, Object obj) {

	}

	@Override
	public void onSubmitResult(ErrorCallback errorInterface) {

	}

	@Override
	public void onUploadResult(ErrorCallback errorInterface) {

	}

	@Override
	public void onAppInfoResult(ParsedResponse<AppInfo> parsedResponse) {

	}

	@Override
	public void onPushDetailResult(ParsedResponse<PushDetail> parsedResponse) {

	}

	@Override
	public void onCheckVerResult(ParsedResponse<CheckVer> parsedResponse) {

	}

	@Override
	public void onAdAlertResult(ParsedResponse<AdAlertInfo> parsedResponse) {

	}

	@Override
	public void onMenuCfgResult(ParsedResponse<MenuCfgInfo> parsedResponse) {

	}

	@Override
	public void onBrandInfoResult(ParsedResponse<BrandInfo> parsedResponse, int pageSize, int pageIdx) {

	}

	@Override
	public void onGoodsResult(ParsedResponse<GoodsInfo> parsedResponse) {

	}

	@Override
	public void onGoodsPageResult(ParsedResponse<GoodsInfo> parsedResponse, int pageIndex) {

	}

	@Override
	public void onMsqDetailResult(ParsedResponse<MsqDetail> parsedResponse, int requestCode) {

	}

	@Override
	public void onFeedbackLabelsResult(ParsedResponse<FeedbackLableInfo> parsedResponse) {

	}

	@Override
	public void onGoodsListResult(ParsedResponse<GoodsInfo> parsedResponse, int pageSize, int pageIndex) {

	}

	@Override
	public void onMessageCenterResult(ParsedResponse<MessageCenterInfo> parsedResponse) {

	}

	@Override
	public void onGoodsSearchResult(ParsedResponse<GoodsInfo> parsedResponse, int requestCode) {

	}

	/**
	 * 消息获取入口
	 * @param isSelf 消息流向 ,false = 接受消息，true = 发送消息
	 * @param sessionId 会话ID
	 * @param body 消息体 , json 格式
	 * @param accountType 账号类型，判断是网页版C端还是app
	 * @param lastTime 上次时间
	 * @param csrFlag 是否机器人消息
	 * @param tmsgType 消息类型
	 */
	@Override
	public void onChatMsg(boolean isSelf, String sessionId, String body, String accountType, long lastTime, boolean csrFlag, int tmsgType, String robotFlag) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 消息是否已读状态
	 * @param csrid 客服ID
	 * @param nickname 客服昵称
	 * @param kfHead 客服头像
	 * @param messagecount 该客服的消息未读消息数
	 */
	@Override
	public void onUnReadMsg(String csrid ,String nickname ,String kfHead ,int messagecount) {
		CommonUtils.log('e', " ui onUnReadMsg --" + csrid + "messagecount =" + messagecount);
		String content = nickname;
		// An empty nickname returns before anything is stored, so the unread count is left
		// unchanged. Otherwise the count and the csrid/nickname pair are saved before the handler
		// is told.
		if (CommonUtils.isEmpty(content)) {
			return;
		}
		CommonUtils.setUnreadCount(this, messagecount);
		PrefsUtils.saveUnreadMessage(this, csrid, nickname);
		unreadMsgTitle = csrid;
		// The message keeps the default what of 0 and carries the nickname as obj; after onDestroy
		// the handler is null and nothing is posted.
		Message msg = Message.obtain();
		msg.obj = content;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	@Override
	public void Resp_GetTuanPopInfo(String strInfo) {
		// Posts only for an activity that is not finishing and a non-empty reply; the string
		// travels as obj under what code 58 for the handler to read.
		if(handler!=null && !isFinishing() && !CommonUtils.isEmpty(strInfo)){
			Message msg = new Message();
			msg.obj = strInfo;
			msg.what = 58;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onClickShowGoods(int KfID, int windowCode, String url, String image, String describe, String name, String protocol, String other) {

	}


	@Override
	public void onClickMatchedStr(String ntalkerIdKey, String name) {

	}

	@Override
	public void Resp_NetError() {

	}

	@Override
	public void onClickUrlorEmailorNumber(int clickType, String content) {

	}

	@Override
	public void Resp_GroupLoginDone(String s) {

	}

	@Override
	public void Resp_GetPinTuanList(String s) {

	}

	@Override
	public void Resp_GetPinTuanDetail(String s) {

	}

	/**
	 * Empty here; subclasses override it to act on posted messages.
	 */
	protected void handleMessage(Message msg) {}
}
