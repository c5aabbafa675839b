/*
 * A background service that starts itself from onCreate, returns START_STICKY and broadcasts a
 * restart action when destroyed. onStartCommand reads the start intent's extras and runs the
 * matching jobs: a local push notification, cache size calculation, cleanup, feedback labels, base
 * config, hot search and the version check. The version-check reply arrives in onCheckVerResult.
 * It copies server values into the shared ShareSettingsStore, LoadingDialog.config and
 * PushSettingsStore objects, sends broadcasts and reschedules the next automatic push.
 * ActionReceiver, registered in onCreate, shows that push on minute ticks once nextPushTime has
 * passed, and writes download commands into the three DownloadTask slots.
 */
package service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;

import cache.ConfigManager;
import cache.ChildMenuStore;
import cache.LoadingDialog;
import cache.PushSettings;
import cache.PushSettingsStore;

import sharing.AnalyticsTracker;
import sharing.ShareSettings;
import sharing.ShareSettingsStore;

import api.ApiClient;

import result.ErrorCallback;
import result.ParsedResponse;

import network.MessageRequest;
import network.NetworkErrorListener;
import network.RequestParams;
import network.UrlBuilder;

import manage.AppCore;

import entryView.MainActivity;
import entryView.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javaBean.AdAlertInfo;
import javaBean.AppInfo;
import javaBean.BrandInfo;
import javaBean.CheckVer;
import javaBean.ConfigInfo;
import javaBean.ExpInfo;
import javaBean.FeedbackLableInfo;
import javaBean.GoodsInfo;
import javaBean.HotSearchBean;
import javaBean.MenuCfgInfo;
import javaBean.MessageCenterInfo;
import javaBean.MsqDetail;
import javaBean.PushDetail;

import manage.NineApplication;

import org.json.JSONObject;

public class XgService extends Service implements NetworkErrorListener {
	/**
	 * Fetched from getSystemService each time a notification is shown; null before the first one.
	 */
	NotificationManager notificationManager = null;

	/**
	 * Static, so onDestroy resets it; otherwise it would outlive this instance.
	 */
	private static String cacheSize = null;

	/**
	 * One download slot. ActionReceiver only treats a slot as active while worker is non-null. It
	 * overwrites commandId when a broadcast names the slot's appId. progress and appId start at
	 * -1.
	 */
	class DownloadTask {
		Intent intent = null;
		PendingIntent pendingIntent = null;
		Notification notification = null;
		File file = null;
		int progress = -1;
		Thread worker = null;
		long appId = -1;
		private String title = "";
		private String url = "";
		Short commandId = (short) 1;
		String path = "";
	}

	/**
	 * Allocated with three slots in onCreate before the receiver is registered. ActionReceiver
	 * indexes it without a null check, so that order matters.
	 */
	private DownloadTask downloads[] = null;
	private ArrayList<Object> pendingItems = null;
	/**
	 * Set from checkVer.updateType == 2 in onCheckVerResult, or to true by handleUpdateIntent.
	 * onStartCommand routes an intent to handleUpdateIntent only while this is true.
	 */
	boolean hasNewVersion = false;
	private Handler handler = null;
	/**
	 * Overwritten by every non-null start intent, defaulting to false when the extra is absent.
	 */
	boolean userCheckNewVer = true;
	int pendingCount;

	/**
	 * Static and shared: the last parsed version-check reply, or the fields filled by
	 * handleUpdateIntent. showUpdateNotification, saveConfig and showGroupPoint dereference it
	 * without a null check.
	 */
	static CheckVer checkVer;

	public static CheckVer getCheckVer() {
		return checkVer;
	}

	static List<HotSearchBean> hotSearchList;

	public static List<HotSearchBean> getHotSearchList() {
		return hotSearchList;
	}

	/**
	 * Set when the first cache calculation starts; while it is true, calculateCacheSize ignores
	 * further requests.
	 */
	boolean cacheCalculating = false;

	/**
	 * Created at construction, before onCreate, so messages can be sent as soon as replies arrive.
	 * onDestroy clears it, which is why the senders check it first.
	 */
	public XgService() {
		if (handler == null) {
			handler = new DownloadHandler(XgService.this);
		}

	}

	@Override
	public void onCreate() {

		// Starts this service explicitly from its own onCreate so it runs as a started service
		// even when it was created some other way, then hands off to ServiceStarter.start.
		Intent intent = new Intent();
		intent.setClass(this,XgService.class);
		startService(intent);
		ServiceStarter.start(this);
		pendingCount = 0;
		AppCore.init(XgService.this.getApplicationContext());
		// The null check keeps existing slots instead of replacing them if this runs again on the
		// same instance.
		if (downloads == null) {
			downloads = new DownloadTask[3];
			downloads[0] = new DownloadTask();
			downloads[1] = new DownloadTask();
			downloads[2] = new DownloadTask();
		}
		if (dynamicReceiver == null) {
			dynamicReceiver = new ActionReceiver();
		}

		// ACTION_TIME_TICK is delivered once a minute, and only to receivers registered in code,
		// so this receiver must be registered here rather than in the manifest.
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction("android.intent.action.xgnine.dl.activity");
		intFilter.addAction(Intent.ACTION_TIME_TICK);
		registerReceiver(dynamicReceiver, intFilter);

	}

	class ActionReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent temIntent) {
			 String str = temIntent.getAction();
			 if(str == null){
			 return;
			 }
			// The automatic push needs a minute tick, the network flag and a loaded config.
			// nextPushTime is compared with currentTimeMillis, so it holds wall-clock
			// milliseconds. Rescheduling right after showing keeps the next tick from showing it
			// again.
			if (AppCore.networkEnabled && str.equals(Intent.ACTION_TIME_TICK)
					&& LoadingDialog.config != null) {
				long now = System.currentTimeMillis();
				if (now > PushSettingsStore.settings.nextPushTime) {
					showAutoPushNotification();
					scheduleNextPush();
				}

			} else if (str.equals("android.intent.action.xgnine.dl.activity")) {
				Bundle bundle = temIntent.getExtras();
				if (null == bundle)
					return;
				// getLong and getShort return 0 for a missing key, so a broadcast without APP_ID
				// can only match a slot whose appId is 0.
				long appId = bundle.getLong("APP_ID");
				Short commandId = bundle
						.getShort("KEY_COMMAND_ID");
				// Only slots with a running worker are checked; the first one with the same appId
				// takes the command and the search stops.
				if (downloads.length > 0) {
					for (int i = 0; i < downloads.length; i++) {
						if (downloads[i].worker != null) {
							if (downloads[i].appId == appId) {
								downloads[i].commandId = commandId;
								return;
							}
						}
					}
				}
			} else if (str.equals("android.intent.xgnine.save.failed")) {
			}

		}
	}

	private ActionReceiver dynamicReceiver;

	@Override
	public void onDestroy() {
		super.onDestroy();
		Intent intent = new Intent();
		intent.setAction("com.xg.nine.restartservice");
		XgService.this.sendBroadcast(intent);
		if (dynamicReceiver != null) {
			unregisterReceiver(dynamicReceiver);
			dynamicReceiver = null;
		}

		// removeCallbacksAndMessages(null) drops every pending message and callback. Nulling the
		// field stops onCheckVerResult and handleUpdateIntent from posting to it afterwards.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		cacheSize = null;
	}

	/**
	 * Returning null refuses binding, so clients reach this service through start intents.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * A null intent, which the system passes when it recreates a sticky service with no pending
	 * starts, skips all work and still returns START_STICKY.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Boolean checkUser = false;
		Boolean clearCache = false;
		String notification = null;
		Boolean exit = false;
		Boolean checkFeedbackLable = false;
		Boolean reqMenuCfg = false;
		if (null != intent) {
			CommonUtils.log('i', "XG--->XgService,onStartCommand");
			checkUser = intent.getBooleanExtra(
					"KEY_CHECK_USER", false);
			clearCache = intent.getBooleanExtra(
					"KEY_CLEAR_CACHE_SIZE", false);
			userCheckNewVer = intent.getBooleanExtra(
					"KEY_USER_CHECK_NEWVER", false);
			notification = intent
					.getStringExtra("KEY_NOTIFICATION");
			exit = intent
					.getBooleanExtra(
							"KEY_ACT_FINISH",
							false);
			checkFeedbackLable = intent
					.getBooleanExtra(
							"KEY_CHECK_FEEDBACK_LABLE",
							false);

			int intentCode = intent.getIntExtra(
					"intent_code", 0);
			reqMenuCfg = intent.getBooleanExtra(
					"KEY_REQ_MENU_CFG", false);

			// Code 101 shows the stored local push entity, if there is one, as notification 99
			// after passing its title and content through CommonUtils2.decodeUrl.
			if (intentCode == 101) {
				ConfigInfo.LocalPushEntity lpe = ConfigManager
						.getLocalPushEntity(getBaseContext());
				if (lpe != null) {
					CommonUtils.log('i', "dev - Xgservice");
					NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.notification_icon)
							.setContentTitle(CommonUtils2.decodeUrl(lpe.getTitle()))
							.setContentText(CommonUtils2.decodeUrl(lpe.getContent()));
					Intent resultIntent = new Intent(this, MainActivity.class);

					TaskStackBuilder stackBuilder = TaskStackBuilder
							.create(this);
					// Adds the back stack for the Intent (but not the Intent
					// itself)
					stackBuilder.addParentStack(MainActivity.class);

					// Adds the Intent that starts the Activity to the top of
					// the stack
					stackBuilder.addNextIntent(resultIntent);
					// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing
					// PendingIntent and replaces its extras.
					PendingIntent resultPendingIntent = stackBuilder
							.getPendingIntent(0,
									PendingIntent.FLAG_UPDATE_CURRENT);
					builder.setContentIntent(resultPendingIntent);
					builder.setAutoCancel(true);
					Notification mNotification = builder.build();
					mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					mNotificationManager.notify(99, builder.build());
				}
			}

			// Only the first true case in this chain runs: checkUser beats clearCache, which beats
			// a notification extra. The update intent is handled only when none of these is set.
			// The ifs after the chain are independent and can all fire from one intent.
			if (checkUser) {
				onCacheTick();
			} else if (clearCache) {
				calculateCacheSize();
			} else if (notification != null) {
				// auto_push_del comes from the delete intent built in showAutoPushNotification,
				// sent when that notification is dismissed.
				if (notification
						.equals("auto_push_del")) {
					AnalyticsTracker.trackEvent(getBaseContext(),
							"ed_auto_push_clear");
				}
			} else if (hasNewVersion) {
				handleUpdateIntent(intent);
			}
			if (exit) {
				startCleanup();
			}

			if (checkFeedbackLable) {
				requestFeedbackLabels();
			}
			if (reqMenuCfg) {
				requestBaseConfig();
			}

			boolean getHotSeaarch = intent.getBooleanExtra(
					"get_hot_seaarch", false);
			if (getHotSeaarch) {
				requestHotSearch();
			}
			// The reply of the version check reaches onCheckVerResult.
			if (intent.getBooleanExtra("KEY_CHECK_NEWVER", false)) {
				AppCore.addRequest(new MessageRequest(1, String.format(ApiClient.SERVER_URL,
						"/config/check") + RequestParams.toQueryString(), this));
			}
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	private void onCacheTick() {
	}

	final void onHandlerTick() {
	}

	/**
	 * Posts notification 5, which opens SplashActivity with KEY_NOTIFICATION set to
	 * push_new_verion_msg. Request code 5 with flags 0 reuses a matching PendingIntent without
	 * updating its extras.
	 */
	final void showUpdateNotification() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent n = new Intent(Intent.ACTION_MAIN);
		n.putExtra("KEY_NOTIFICATION",
				"push_new_verion_msg");
		n.addCategory(Intent.CATEGORY_LAUNCHER);
		n.setClass(XgService.this, SplashActivity.class);
		n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent contentIntent = PendingIntent.getActivity(
				XgService.this, 5, n, 0);
		Notification.Builder nb = null;
		Notification notification = null;
		// build() exists from API 16 and getNotification() is its older form. With > 16, API 16
		// itself takes the getNotification path, which still works there.
		if (android.os.Build.VERSION.SDK_INT > 16) {
			nb = new Notification.Builder(this).setContentText(checkVer.notice)
					.setContentIntent(contentIntent)
					.setSmallIcon(R.drawable.notification_icon)
					.setWhen(System.currentTimeMillis());
			notification = nb.build();
		} else {
			nb = new Notification.Builder(this).setContentText(checkVer.notice)
					.setContentIntent(contentIntent)
					.setSmallIcon(R.drawable.notification_icon)
					.setWhen(System.currentTimeMillis());
			notification = nb.getNotification();
		}
		notificationManager.notify(5, notification);
	}

	/**
	 * setPackage limits delivery to receivers in this app. KEY_CFG_CHG is true only when
	 * onCheckVerResult saved a newer configVersion.
	 */
	private void sendVersionBroadcast(boolean isVerChg) {

		Intent intent = new Intent();
		intent.setPackage(this.getPackageName());
		intent.putExtra("KEY_CFG_CHG", isVerChg);
		
		intent.setAction("com.xg.nine.xgservice.getversion");

		sendBroadcast(intent);

	}

	/**
	 * A repeated request does nothing while cacheCalculating is true; otherwise cacheSize is reset
	 * to 0KB and a CacheClearThread is started with this service.
	 */
	private void calculateCacheSize() {
		if (!cacheCalculating) {
			cacheCalculating = true;
			cacheSize = "0B";
			cacheSize = "0KB";
			 new CacheClearThread(this).start();
		}

	}

	/**
	 * Copies the version-check reply into three shared stores and persists each one: share
	 * settings, LoadingDialog.config, and push settings only when checkVer.push is positive.
	 * checkVer and LoadingDialog.config must be non-null; onCheckVerResult checks the config
	 * before calling this.
	 */
	private void saveConfig() {
		ShareSettings settings = ShareSettingsStore.settings;
		settings.shareType = checkVer.isCallTaobaoClient;
		settings.shareEnabled = checkVer.isOrgUrlCallTC;
		settings.usePicture = checkVer.isChgHttpToTaobao;
		settings.goodsTitle = checkVer.shareQQTitle;
		settings.goodsEditor = checkVer.shareQQContent;
		settings.goodsText = checkVer.shareQQComment;
		settings.goodsAltText = checkVer.shareWeiboContent;
		settings.secondTitle = checkVer.shareWxTitle;
		settings.secondEditor = checkVer.shareWxContent;

		settings.appTitle = checkVer.shareAppUiTitle;
		settings.appMessage = checkVer.shareAppUiContent;
		settings.appShortTitle = checkVer.shareAppQQTitle;
		settings.appText = checkVer.shareAppQQContent;
		settings.appSlogan = checkVer.shareAppQQComment;
		settings.appLongText = checkVer.shareAppWeiboContent;
		settings.appAltText = checkVer.shareAppWxTitle;
		settings.appDescription = checkVer.shareAppWxContent;
		settings.appIconUrl = checkVer.shareAppIcoImgUrl;
		settings.dailyLimit = checkVer.shareAppClickTotal;
		settings.linkMode = checkVer.shareAppTime;

		ShareSettingsStore.saveSettings(this);

		ChildMenuStore av = LoadingDialog.config;
		av.regTaobaoUrl = checkVer.regTaobaoUrl;
		av.mainNotice = checkVer.mainNotice;
		av.taoDoAddr = checkVer.taoDoAddr;
		av.goodsReportTag = checkVer.goodsReportTag;
		av.isUseUmeng = checkVer.isUseUmeng;
		av.reportNotice = checkVer.reportNotice;
		av.wxTips = checkVer.wxTips;
		av.commentTime = checkVer.commentTime;
		av.commentNotice = checkVer.commentNotice;
		av.bUITime = checkVer.bUITime;
		av.tabTitle9 = checkVer.tabTitle9;
		av.tabTitle19 = checkVer.tabTitle19;
		av.tabTitle29 = checkVer.tabTitle29;
		av.tabTitleChao = checkVer.tabTitleChao;
		av.chkUpdateDays = checkVer.chkUpdateDays;

		av.jpCustomerQq = checkVer.jp_customer_qq;
		av.jpCustomerShow = checkVer.jp_customer_show;
		av.isInvalid = checkVer.isInvalid;
		av.invalidTime = checkVer.invalidTime;
		CommonUtils.log('i', "XG--->Service,save,isInvalid=" + av.isInvalid
				+ ",invalidTime=" + av.invalidTime);
		// An empty shareUrl from the server keeps the previous value instead of erasing it.
		if (!CommonUtils.isEmpty(checkVer.shareUrl)) {
			av.shareUrl = checkVer.shareUrl;
		}

		av.showHotApp = checkVer.showHotApp;
		av.appHotLable = checkVer.appHotLable;

		av.showMoreApp = checkVer.showMoreApp;
		av.appMoreLable = checkVer.appMoreLable;

		av.cqTid = checkVer.cq_tid;
		av.isTakeExp = checkVer.isTakeExp;
		av.isSortByRate = checkVer.isSortByRate;
		av.expDayCount = checkVer.expDayCount;



		LoadingDialog.save(this);

		// A non-positive push leaves every stored push setting untouched.
		if (checkVer.push > 0) {
			PushSettings pushSettings = PushSettingsStore.settings;
			pushSettings.push = checkVer.push;
			pushSettings.isSound = checkVer.isound;
			pushSettings.isVibrate = checkVer.isVibrate;
			pushSettings.isCanClear = checkVer.isCanClear;
			pushSettings.beginTime = checkVer.beginTime;
			pushSettings.endTime = checkVer.endTime;
			pushSettings.pushTitle = checkVer.pushTitle;
			pushSettings.pushContent = checkVer.pushContent;
			PushSettingsStore.saveSettings(this);
		}
	}

	@Override
	public void onCheckVerResult(ParsedResponse<CheckVer> rqResult) {
		boolean isVerChg = false;
		// 4: no version info received, 5: version info received
		int msgCode = 4;
		do {
			if (rqResult == null || rqResult.data == null) {
				break;
			}

			ChildMenuStore settings = LoadingDialog.config;
			if (settings == null) {
				break;
			}
			msgCode = 5;
			int oldVer = settings.configVersion;
			checkVer = rqResult.data;
			if (checkVer.updateType == 2) {
				hasNewVersion = true;
			} else {
				hasNewVersion = false;
			}

			boolean dataSaved = false;
			CommonUtils.log('i', "XG--->Service,save,new ver="
					+ (checkVer.configVersion) + ",old ver=" + oldVer);
			// Saves only a strictly newer, positive version: with oldVer 7, a reply of 8 saves and
			// sets isVerChg, while 7 or 0 does not.
			if (checkVer.configVersion > 0) {
				if (checkVer.configVersion > oldVer) {
					saveConfig();
					// saveConfig already called LoadingDialog.save with the old number. The new
					// configVersion is persisted by the save at the end, because dataSaved is set
					// here.
					settings.configVersion = checkVer.configVersion;
					dataSaved = true;
					isVerChg = true;
				}
			}

			// settings is the same LoadingDialog.config object that saveConfig wrote, so
			// chkUpdateDays may have just been replaced by the server value.
			if (settings.chkUpdateDays > 0) {
				settings.checkUpdateTime = CommonUtils
						.calcTime(
								1, 0, 0, 0, 0);
				dataSaved = true;
			}

			// These fields are written on every reply but persisted only if dataSaved became true
			// above; otherwise they stay in memory until a later save.
			settings.brandType = checkVer.brand_type;
			settings.brandCategroy = checkVer.brandCategroy;
			settings.cookieList = checkVer.cookieList;

			settings.groupSwitch = checkVer.groupSwitch;
			settings.groupPersonalSwitch = checkVer.groupPersonalSwitch;

			Intent groupInt = new Intent(
					"action.show.group");
			groupInt.putExtra("group_switch", settings.groupSwitch);
			groupInt.putExtra("group_personal_switch", settings.groupPersonalSwitch);
			this.sendBroadcast(groupInt);
			// Must run after checkVer is assigned above, since showGroupPoint reads checkVer
			// without a null check.
			showGroupPoint();

			CommonUtils.log('i', "XG--->XgService,isNeedSava="
					+ dataSaved);
			if (dataSaved) {
				LoadingDialog.save(this);
			}
		} while (false);

		// Read once into a local, so the null check and the send use the same reference even if
		// onDestroy clears the field.
		Handler h = handler;
		if (h != null) {
			h.sendEmptyMessage(msgCode);
		}

		sendVersionBroadcast(isVerChg);
		scheduleNextPush();

	}

	public void startCleanup() {
		new ExpInfoThread(this).start();
	}

	/**
	 * Request type 11 carries info as its attachment, and the attachment comes back to
	 * onExpResult.
	 */
	public void requestExpInfo(ExpInfo info) {
		AppCore.addRequest(
				new MessageRequest(11,
						UrlBuilder.buildExpUrl(info), this, 0, 0, 0, info));
	}

	@Override
	public void onExpResult(ErrorCallback error, Object attachment) {

		if (attachment == null) {
			return;
		}
		ExpInfo info = (ExpInfo) attachment;
		if (error != null && error.code == 100) {
			info.sendFinish(getApplicationContext());
		}
		info.free(true);
	}

	/**
	 * POSTs the JSON from UrlBuilder.buildParams with the common query parameters appended to the
	 * URL. FeedbackLabelListener gets the reply and QuietErrorListener gets failures. The
	 * StringBuffer size is only an initial capacity.
	 */
	public void requestFeedbackLabels() {
		RequestQueue queue = NineApplication.getInstance()
				.getRequestQueue();
		JSONObject obj = UrlBuilder.buildParams();
		StringBuffer sb = new StringBuffer(122);
		sb.append("http://api.shop.example/app/index.php?/update/feedback");
		sb.append(RequestParams.commonParams());
		queue.add(new JsonObjectRequest(
				com.android.volley.Request.Method.POST, sb.toString(), obj,
				new FeedbackLabelListener(XgService.this),
				new QuietErrorListener(this)));
	}

	/**
	 * Same pattern as requestFeedbackLabels, except the body is built from the config URL.
	 * MenuConfigListener gets the reply and SilentErrorListener gets failures.
	 */
	public void requestBaseConfig() {
		RequestQueue queue = NineApplication.getInstance()
				.getRequestQueue();
		JSONObject obj = UrlBuilder.buildParams("http://api.shop.example/app-v2/index.php?/config/base");
		StringBuffer sb = new StringBuffer(121);
		sb.append("http://api.shop.example/app-v2/index.php?/config/base");
		sb.append(RequestParams.commonParams());
		queue.add(new JsonObjectRequest(
				com.android.volley.Request.Method.POST, sb.toString(), obj,
				new MenuConfigListener(XgService.this),
				new SilentErrorListener(this)));
	}

	@Override
	public void onFeedbackLabelsResult(ParsedResponse<FeedbackLableInfo> rqResult) {
		if (rqResult == null || rqResult.data == null) {
			return;
		}
		if (rqResult.code != 100) {
			return;
		}
		FeedbackLableInfo lableInfo = rqResult.data;
		int oldSize = CommonUtils.getFeedbackTags(this).size();
		int newSize = lableInfo.getFeedbackLables().size();
		if (oldSize < 1 || oldSize != newSize) {
			CommonUtils.saveFeedbackLabels(this,
					lableInfo.getFeedbackLables());
		}
	}

	/**
	 * Broadcasts the server's groupShowTime only when groupSwitch is positive and that time is
	 * newer than AppCore.appConfig's: stored 0 with server > 0, or both > 0 and server greater.
	 * Stored 100 with server 120 sends; server 100 or 90 does not. showGroup is cleared only in
	 * memory here.
	 */
	public void showGroupPoint() {
		ChildMenuStore menuData = AppCore.appConfig;
		if (menuData == null) {
			return;
		}
		boolean sendBroadcast = false;
		Intent i = new Intent("action.show.group.point");
		if (checkVer.groupSwitch > 0) {
			if (menuData.groupShowTime == 0
					&& checkVer.groupShowTime > 0) {
				if (menuData.showGroup) {
					menuData.showGroup = false;
					CommonUtils.log('i', "XG--->showGroup set false1");
				}
				sendBroadcast = true;
			} else if (menuData.groupShowTime > 0
					&& checkVer.groupShowTime > 0
					&& checkVer.groupShowTime > menuData
							.groupShowTime) {
				if (menuData.showGroup) {
					menuData.showGroup = false;
					CommonUtils.log('i', "XG--->showGroup set false2");
				}
				sendBroadcast = true;
			}
			if (sendBroadcast) {
				i.putExtra("groupTime", checkVer.groupShowTime);
				this.sendBroadcast(i);
			}
		}
	}

	/**
	 * A push value below 1 becomes 3 and is saved that way. The window applies only when beginTime
	 * > 0 and beginTime < endTime. Outside it, for example begin 8, end 22, hour 23, the hour
	 * becomes 8 and CommonUtils.toMillis of two hours is added to calcTime(push, 8, 0, 0, 0). Hour
	 * 22 still counts as inside, so the offset stays 0.
	 */
	private void scheduleNextPush() {
		PushSettings pushSettings = PushSettingsStore.settings;
		if (pushSettings.push < 1) {
			pushSettings.push = 3;
		}
		long baseTime = 0;
		int cur_hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// outside the allowed hours the next push starts at the begin hour
		if (pushSettings.beginTime > 0
				&& pushSettings.beginTime < pushSettings.endTime) {
			if (cur_hour < pushSettings.beginTime
					|| cur_hour > pushSettings.endTime) {
				cur_hour = pushSettings.beginTime;
				baseTime = CommonUtils
						.toMillis((2 * 60 * 60 * 1000));
			}
		}

		baseTime += CommonUtils.calcTime(
				pushSettings.push, cur_hour, 0, 0, 0);
		pushSettings.nextPushTime = baseTime;
		PushSettingsStore.saveSettings(this);
	}

	@TargetApi(16)
	private void showAutoPushNotification() {
		AnalyticsTracker.trackEvent(getBaseContext(),
				"ed_auto_push");

		Notification.Builder nb = null;
		Notification notification = null;
		Intent n = null, delN = null;
		int iDrawableId = 0;
		PendingIntent contentIntent = null, delIntent = null;
		PushSettings pushSettings = PushSettingsStore.settings;

		String title = pushSettings.pushTitle;
		String content = pushSettings.pushContent;
		n = new Intent(Intent.ACTION_MAIN);
		n.putExtra("KEY_NOTIFICATION",
				"auto_push_click");
		n.addCategory(Intent.CATEGORY_LAUNCHER);
		n.setClass(XgService.this, SplashActivity.class);
		n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		delN = new Intent();
		delN.putExtra("KEY_NOTIFICATION",
				"auto_push_del");
		delN.setClass(this, XgService.class);
		delN.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		contentIntent = PendingIntent.getActivity(XgService.this, 16, n, 0);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		iDrawableId = R.drawable.notification_icon;
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.notification_icon);
		// getService delivers the delete intent to onStartCommand, where the KEY_NOTIFICATION
		// extra is checked.
		delIntent = PendingIntent.getService(this, 16, delN, 0);
		nb = new Notification.Builder(this)
				.setAutoCancel(pushSettings.isCanClear).setContentTitle(title)
				.setContentText(content).setContentIntent(contentIntent)
				.setDeleteIntent(delIntent).setSmallIcon(iDrawableId)
				.setLargeIcon(bitmap).setWhen(System.currentTimeMillis());
		notification = nb.build();
		notificationManager.notify(16, notification);

	}

	private void requestHotSearch() {
		ApiClient
				.getSearchKeywords(new HotSearchCallback(XgService.this));
	}

	/**
	 * Creates checkVer if needed and fills title, notice and apkUrl from the extras, with null for
	 * any that are missing. It then sends message 5, the same message onCheckVerResult sends after
	 * a usable reply.
	 */
	private void handleUpdateIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		hasNewVersion = true;
		if (checkVer == null) {
			checkVer = new CheckVer();
		}
		checkVer.title = intent
				.getStringExtra("KEY_TITLE");
		checkVer.notice = intent.getStringExtra("KEY_NOTICE");
		checkVer.apkUrl = intent
				.getStringExtra("KEY_APKURL");
		if (handler != null) {
			handler.sendEmptyMessage(5);
		}
	}

	/**
	 * The listener callbacks from here on are empty, so replies of these kinds are ignored by this
	 * service.
	 */
	@Override
	public void Resp_NetError() {
	}

	@Override
	public void onMsqDetailResult(ParsedResponse<MsqDetail> rqResult, int taskSeq) {
	}

	@Override
	public void onBrandInfoResult(ParsedResponse<BrandInfo> rqResult, int taskSeq, int seq) {
	}

	@Override
	public void onActionResult(ErrorCallback error) {
	}

	@Override
	public void onGoodsResult(ParsedResponse<GoodsInfo> rqResult) {
	}

	@Override
	public void onGoodsPageResult(ParsedResponse<GoodsInfo> rqResult, int taskSeq) {
	}

	@Override
	public void onGoodsListResult(ParsedResponse<GoodsInfo> rqResult, int taskSeq, int seq) {
	}

	@Override
	public void onSubmitResult(ErrorCallback error) {
	}

	@Override
	public void onAppInfoResult(ParsedResponse<AppInfo> rqResult) {
	}

	@Override
	public void onGoodsSearchResult(ParsedResponse<GoodsInfo> rqResult, int taskSeq) {
	}

	@Override
	public void onUploadResult(ErrorCallback error) {
	}

	@Override
	public void onAdAlertResult(ParsedResponse<AdAlertInfo> rqResult) {
	}

	@Override
	public void onMessageCenterResult(ParsedResponse<MessageCenterInfo> rqResult) {
	}

	@Override
	public void onMenuCfgResult(ParsedResponse<MenuCfgInfo> rqResult) {
	}

	@Override
	public void onPushDetailResult(ParsedResponse<PushDetail> rqResult) {
	}
}
