/*
 * Bridges calls from H5 pages to native features: most public methods take a JSON string from the
 * page, parse it, and then broadcast an intent to the hosting web view, open an activity, or start
 * an SDK action, returning the parsed JSONObject. Login work is posted onto startHandler, a
 * LoginMessageHandler that also handles group-login replies; the login callbacks read loginFrom,
 * which getSessionId sets from the page. payment sends WeChat pay through the IWXAPI created in
 * the constructor, or runs Alipay on an AlipayPayTask thread whose result goes to payRetHandler.
 */
package modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.umeng.analytics.AnalyticsConfig;

import common.ActivityRouter;
import common.AccountManager;
import common.CommonUtils;
import common.DeviceInfoUtils;
import common.JsonConverter;
import common.PrefsUtils;

import entryView.EntryConstants;
import entryView.FastLoginActivity;
import entryView.NormalLoginActivity;
import entryView.XNChatsActivity;
import entryView.list.SpecialListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import javaBean.DataEntity;
import javaBean.GoodsDetail;
import javaBean.H5ShareContent;
import javaBean.PayBean;
import javaBean.ShareContentEntity;

import login.LoginInterface;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONException;
import org.json.JSONObject;

import webview.CommonWebView;

public class H5ToMobileRequest implements EntryConstants,LoginInterface {

	/**
	 * Mirrors the message code 1 that AlipayPayTask puts in msg.what.
	 */
	private final int PAY_FLAG = 1;

	/**
	 * Read directly by the helper classes (AlipayPayTask, the handlers and login callbacks);
	 * activityGoods and the Alipay path cast it to Activity, so those calls need an Activity
	 * context.
	 */
	public Context mContext;
	private String TYPE_ALIPAY = "";
	private String TYPE_WXPAY = "";
	/**
	 * Created once per bridge in the constructor and reused by every wxPay call.
	 */
	private IWXAPI api;
	
	public static final String T_USER_THIRD_LOGIN = "http://test.api.shop.example/user/thirdLogin?";
	public static final String USER_THIRD_LOGIN = "http://api.shop.example/user/thirdLogin?";
	
	public H5ToMobileRequest(Context context) {
		mContext = context;
		api = WXAPIFactory.createWXAPI(mContext, "");
		api.registerApp("");
	}
	
	/**
	 * Set by getSessionId from the page's "from" value and handed to the group login in
	 * LoginSuccessCallback. It stays 0 until the page sends a value.
	 */
	int loginFrom = 0;
	
	private void setLoginFrom(int login_from){
		loginFrom = login_from;
	}

	// h5让app获取sessionid
	public JSONObject getSessionId(String params) {
		// Replies at once with whatever session id is stored. When none is stored, it also posts a
		// SessionLoginRunnable to start a login, so this reply still carries the empty id and the
		// page has to ask again after login.
		CommonUtils.log('i', "XG--->getSessionId,params=" + params);
		// A missing or malformed params string is only printed; loginFrom then keeps its previous
		// value. If the JSON parses but has no "from", optInt yields 0 and loginFrom becomes 0.
		try {
			JSONObject json = new JSONObject(params);
			int from = json.optInt("from");
			CommonUtils.log('i', "XG--->getSessionId,from=" + from);
			setLoginFrom(from);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String sessionId = CommonUtils.getSessionId(mContext);
		// Read before posting so SessionLoginRunnable gets the login state as it was at the time
		// of this call.
		boolean isLogin = AccountManager.isLoggedIn(); 
		if (CommonUtils.isEmpty(sessionId)) {
			startHandler.post(new SessionLoginRunnable(this,isLogin));
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("session_id", sessionId);
		JSONObject jsonobject = new JSONObject(map);
		CommonUtils.log('i', "XG--->H5ToMobileRequest,jsonobject string="+jsonobject.toString());
		return jsonobject;
	}

	// h5关闭当前webview页面
	public void sendCloseBrocatest(String entry) {
		// The entry value only has to be non-empty. It is not put into the broadcast, which
		// carries no extras.
		if (CommonUtils.isEmpty(entry)) {
			return;
		}
		CommonUtils.log('i', "XG--->H5ToMobileRequest,sendCloseBrocatest,entry=" + entry);
		Intent intent = new Intent();
		intent.setAction("action.finish.webview");
		mContext.sendBroadcast(intent);
	}

	// 在线咨询
	public JSONObject xnKFChat(String params) {
		// 打开小能客服聊天窗口
		CommonUtils.log('e', "H5ToMobileRequest --  xnKFChat() " + params);
		// Copies the page's goods fields onto a ChatParamsBody and opens the chat in
		// XNChatsActivity. The startChat return code is only logged, and the page gets its own
		// input back, or null if it failed to parse.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(params);
			// settingid
			String settingid = jsonObject.optString("settingid");
			int app_type = jsonObject.optInt("appGoods_type");
			String title = jsonObject.optString("goodsTitle");
			String goodsPrice = jsonObject.optString("goodsPrice");

			String img = jsonObject.optString("goods_imageURL");
			String goodsId = jsonObject.optString("goods_id");
			String url = jsonObject.optString("pageURLString");
			
			String itemparam = jsonObject.optString("");
			String pageJsonStr = jsonObject.optString("jpj_orderid");
			// clientGoods_type selects the goods hot-area style. Like the other optInt reads, it
			// defaults to 0 when the page omits it.
			int xnHotArea = jsonObject.optInt("clientGoods_type");

			ChatParamsBody chatParamsBody = new ChatParamsBody();
			// 接待客服页面的标题
			chatParamsBody.startPageTitle = title;
			// 接待客服页面的微商城页面url地址
			chatParamsBody.startPageUrl = url;
			// erp 参数
			chatParamsBody.erpParam = "";
			// 是否点击的URL在小能客服对话窗口中显示：0是站内显示，弹出站外另起窗口，1是小能客服窗口显示。-1是不需要
			chatParamsBody.clickurltoshow_type = 0;
			// 在线接待的商品热区样式
			chatParamsBody.itemparams.clientgoodsinfo_type = xnHotArea;
			// 是否点击的appgoodsinfo内容的diag/url，在小能客服对话窗口中显示：0是站内显示，弹出站外另起窗口，1是小能客服窗口显示。-1是不需要
			chatParamsBody.itemparams.clicktoshow_type = 1;
			// 商品信息参数
			JSONObject params_item = new JSONObject();
			params_item.put("", itemparam);
			params_item.put("jpj_orderid", pageJsonStr);
			CommonUtils.log('e', "H5ToMobileRequest --  xnKFChat()  itemparam " +  URLEncoder.encode(params_item.toString()));
			// 商品参数
			chatParamsBody.itemparams.itemparam = URLEncoder.encode(params_item.toString());
			// 在线商品面板的样式参数
			chatParamsBody.itemparams.appgoodsinfo_type = app_type;
			// 商品名字
			chatParamsBody.itemparams.goods_name = title;
			// 商品价格
			chatParamsBody.itemparams.goods_price = goodsPrice;
			// 商品图片url
			chatParamsBody.itemparams.goods_image = img;
			// 商品页面url
			chatParamsBody.itemparams.goods_url = url;
			// 商品id
			chatParamsBody.itemparams.goods_id = goodsId;

			int code = 0;
			// Uses the application context, so starting the chat does not depend on mContext being
			// an Activity.
			code = Ntalker.getBaseInstance().startChat(mContext.getApplicationContext(),settingid,null, chatParamsBody, XNChatsActivity.class);
			CommonUtils.log('e', "H5ToMobileRequest --  xnKFChat() " + params + "code =" + code);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * h5跳转商品详情
	 */
	public void doActivityGoods(JSONObject jsonObject) {
		// Builds a GoodsDetail from the page and routes by goods_type: 0 and 5 open goods detail,
		// 1 a CommonWebView on h5Url, 2 group goods, 4 a SpecialListActivity and 6 an H5 goods
		// page. Type 3 only fills fields and opens nothing, as does any other type. A null object
		// does nothing.
		GoodsDetail goods = new GoodsDetail();
		if (jsonObject != null) {
			try {
				// A missing or non-numeric pid makes parseInt throw NumberFormatException. The
				// outer catch swallows it, so nothing opens and no later field is read.
				goods.pid = Integer.parseInt(jsonObject.optString("pid"));
				goods.title = CommonUtils.decodeUrl(jsonObject.optString("title"));
				goods.originalPrice = jsonObject.optString("original_price");
				goods.price = jsonObject.optString("price");
				goods.buyCount = CommonUtils.decodeUrl(jsonObject.optString("buy_num"));

				goods.webUrl = jsonObject.optString("url");
				goods.jsStr = jsonObject.optString("html");
				goods.content = CommonUtils.decodeUrl(jsonObject.optString("editer"));
				String bigImg = jsonObject.optString("img");
				goods.bigImgUrl = jsonObject.optString("");
				if (CommonUtils.isEmpty(goods.bigImgUrl)) {
					goods.bigImgUrl = bigImg;
				}
				goods.smallImgUrl = jsonObject.optString("small_img");
				// The small image falls back to the big one, so a page that sends only img fills
				// both.
				if (CommonUtils.isEmpty(goods.smallImgUrl)) {
					goods.smallImgUrl = goods.bigImgUrl;
				}
				goods.cateId = jsonObject.optInt("pcat_id");
				goods.sources = jsonObject.optInt("");
				goods.fromSource = jsonObject.optString("source");
				goods.discount = CommonUtils.decodeUrl(jsonObject.optString("discount"));
				goods.isBaoyou = jsonObject.optInt("");
				goods.is_photograph = jsonObject.optInt("is_photograph");

				goods.countDownTime = jsonObject.optLong("active_last_time");
				goods.source_id = jsonObject.optString("source_id");

				// 商品种类
				goods.gtype = jsonObject.optInt("goods_type");
				if(goods.gtype == 1){
					// getString, unlike the optString calls, throws when "url" is absent. That
					// aborts a type 1 goods before any screen opens.
					goods.h5Url = jsonObject.getString("url");
				}else if(goods.gtype == 2){
					// For types 2 to 6 the type-specific values live in a nested "result" object.
					// If it is missing, the top-level fields read above are all that is set.
					JSONObject oj = jsonObject.optJSONObject("result");
					if(oj != null){
						goods.webUrl = oj.optString("url");
					}
				}else if (goods.gtype == 3){
					JSONObject oj = jsonObject.optJSONObject("result");
					if(oj != null){
						goods.h5Url = oj.optString("url");
						goods.shop_id = oj.optInt("shop_id");
						goods.shop_show_type = oj.optInt("shop_show_type");
						JSONObject series = oj.optJSONObject("coupon_list");
						if(series != null){
							goods.shopCouponPrice = series.optInt("condition_2");
							goods.shopCouponNum = series.optInt("quantity");
							goods.status = series.optInt("status");
						}
					}
					
				}else if (goods.gtype == 4){
					JSONObject oj = jsonObject.optJSONObject("result");
					if(oj != null){
						goods.adId = oj.optInt("");
						goods.adTitle = CommonUtils.decodeUrl(oj.optString("title"));
						goods.adUrl = oj.optString("imgUrl");
						goods.linkType = oj.optInt("linkType");
						goods.linkUrl = oj.optString("linkUrl");
						
						goods.h5Url = oj.optString("linkUrl");
					}
				}else if(goods.gtype == 5){
					JSONObject oj = jsonObject.optJSONObject("result");
					if(oj!=null){
						goods.couponUrl = oj.optString("coupon_url");
						goods.couponNum = oj.optInt("num");
						goods.couponPrice = oj.optInt("coupon_price");
					}
				}else if(goods.gtype == 6){
					JSONObject oj = jsonObject.optJSONObject("result");
					if(oj!=null){
						goods.h5Url = oj.optString("url");
						goods.couponNum = oj.optInt("num");
						goods.couponPrice = oj.optInt("coupon_price");
					}
				}

				if (goods.gtype == 0 || goods.gtype == 5) {
					ActivityRouter.openGoodsDetail(mContext,goods,1);
				} else if (goods.gtype == 1) {
					((NineApplication) (AppCore.appContext.getApplicationContext())).setGoodsDetail(goods);
					Intent i = new Intent(AppCore.appContext.getApplicationContext(),
							CommonWebView.class);
					i.putExtra("KEY_WEBURL", goods.h5Url);
					mContext.startActivity(i);
				} else if (goods.gtype == 2) {
					ActivityRouter.openGroupGoods(mContext,goods,1);
				} else if (goods.gtype == 4) {
					Intent in = new Intent(AppCore.appContext, SpecialListActivity.class);
					// adId is sent as a String extra, e.g. 42 becomes "42".
					in.putExtra("id", String.valueOf(goods.adId));
					in.putExtra("title", goods.adTitle);
					in.putExtra("KEY_IMG_URL", goods.adUrl);
					mContext.startActivity(in);
				} else if (goods.gtype == 6) {
					ActivityRouter.openH5Goods(mContext, goods, 1, false);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * h5跳转淘宝商品详情
	 */
	public JSONObject openTaobaoByID(String param) {
		// Converts the page JSON to a DataEntity and broadcasts it as iteminfo on
		// action_h5_requset_ation, leaving it to the receiver to open the item.
		JSONObject jsonObject = null;
		if (!CommonUtils.isEmpty(param)) {
			try {
				jsonObject = new JSONObject(param);
				DataEntity item = JsonConverter.parseObject(param, DataEntity.class);
				Intent ation = new Intent("action_h5_requset_ation");
				ation.putExtra("iteminfo", item);
				ation.putExtra("method", "");
				mContext.sendBroadcast(ation);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	/**
	 * h5跳转淘宝URL
	 */
	public JSONObject openTaobaoUrl(String param) {
		// Uses the same broadcast action as openTaobaoByID but carries only the url. Parse errors
		// are dropped silently, and the method then returns null.
		JSONObject jsonObject = null;
		if (!CommonUtils.isEmpty(param)) {
			try {
				jsonObject = new JSONObject(param);
				String url = jsonObject.optString("url");
				Intent ation = new Intent("action_h5_requset_ation");
				ation.putExtra("url", url);
				ation.putExtra("method", "");
				mContext.sendBroadcast(ation);
			} catch (Exception e) {
			}
		}
		return jsonObject;
	}

	/**
	 * h5设置标题
	 */
	public JSONObject changeH5Title(String param) {
		// The title is forwarded in a set.h5.title broadcast. A title absent from the JSON is sent
		// as optString's default.
		JSONObject jsonObject = null;
		if (!CommonUtils.isEmpty(param)) {
			try {
				jsonObject = new JSONObject(param);
				String title = jsonObject.optString("title");
				Intent intent = new Intent("set.h5.title");
				intent.putExtra("title", title);
				mContext.sendBroadcast(intent);
			} catch (Exception e) {
			}
		}
		return jsonObject;
	}

	/**
	 * h5跳转营销活动商品列表
	 */
	public JSONObject activityGoods(String param) {
		// Opens the entity using its own pid. The cast needs mContext to be an Activity; a
		// ClassCastException or a conversion failure is only printed.
		JSONObject jsonObject = null;
		if (!CommonUtils.isEmpty(param)) {
			CommonUtils.log('i', "XG--->activityGoods,params=" + param);
			try {
				jsonObject = new JSONObject(param);
				DataEntity entity = JsonConverter.parseObject(param,DataEntity.class);
				ActivityRouter.openEntity((Activity)mContext,entity,null,entity.get_pid());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	private void doOpenTaoBaoUrl(String taoBaoUrl,
			String type) {
		// The iscalltaobaoclient preference, default false, picks OpenType.Native over
		// OpenType.Auto. An empty URL does nothing.
		if (!CommonUtils.isEmpty(taoBaoUrl)) {
			CommonUtils.log('i', "" + taoBaoUrl);
			OpenType openType;
			boolean isCallNative = PrefsUtils.getBoolean(mContext, "iscalltaobaoclient",
					false);
			if (isCallNative) {
				openType = OpenType.Native;
			} else {
				openType = OpenType.Auto;
			}// 因为使用的是百川的sdk所以使用的页面展示也是百川的。
			AccountManager.openTaobaoUrl(mContext,taoBaoUrl,openType,type,true);
		}
	}

	// h5退回到首页
	public JSONObject returnMobile(String params) {
		// The close goes through sendCloseBrocatest, which repeats the empty-entry check made
		// here.
		JSONObject jsonObject = null;
		if (!CommonUtils.isEmpty(params)) {
			CommonUtils.log('i', "XG--->H5ToMobileRequest,params=" + params);
			try {
				jsonObject = new JSONObject(params);
				String entry = jsonObject.optString("entry");
				if (!CommonUtils.isEmpty(entry)) {
					CommonUtils.log('i', "XG--->H5ToMobileRequest,entryView=" + entry);
					sendCloseBrocatest(entry);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	// 控制侧滑
	public JSONObject sliderChange(String params) {
		JSONObject jsonObject = null;
		try {
			// isSlider is always sent as true. The page's params only need to parse as JSON for
			// the broadcast to go out.
			jsonObject = new JSONObject(params);
			Intent intent = new Intent("action.h5.slider.unable");
			intent.putExtra("isSlider", true);
			mContext.sendBroadcast(intent);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	// 跳转QQ客服
	public JSONObject qqChat(String params) {
		// Forwards qq, android_msg and type in an action.h5.customer broadcast. A missing type
		// becomes chat_type 0.
		CommonUtils.log('i', "XG--->qqChat,params=" + params);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(params);
			String qq = jsonObject.optString("qq");
			String message = jsonObject.optString("android_msg");
			int type = jsonObject.optInt("type");
			Intent intent = new Intent("action.h5.customer");
			intent.putExtra("qq", qq);
			intent.putExtra("android_msg", message);
			intent.putExtra("chat_type", type);
			mContext.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	// h5拨打电话
	public JSONObject dialPhone(String params) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(params);
			String number = jsonObject.optString("number");
			CommonUtils.log('i', "XG--->H5ToMobileRequest,dialPhone,number=" + number);
			// An empty number skips the call without any error reaching the page.
			if (!CommonUtils.isEmpty(number)) {
				CommonUtils.callPhone(mContext, number);
			}
		} catch (Exception e) {
		}
		return jsonObject;
	}

	// 设置返回按钮是否显示
	public JSONObject setGoBackView(String params) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(params);
			// A missing is_show defaults to 0 and is forwarded unchanged in the set.h5.goback.view
			// broadcast.
			int is_show = jsonObject.optInt("is_show");
			CommonUtils.log('i', "XG--->H5ToMobileRequest,setGobackView,isShow="
								+ is_show);
			Intent intent = new Intent("set.h5.goback.view");
			intent.putExtra("is_show", is_show);
			mContext.sendBroadcast(intent);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	/**
	 * 是否是wifi网络
	 */

	public JSONObject isWifi(String params) {
		boolean is_Wifi = CommonUtils.isWifiConnected(AppCore.appContext);
		String result = "";
		if (is_Wifi) {
			result = "";
		} else {
			result = "";
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("isWifi", result);
		JSONObject jsonobject = new JSONObject(map);
		CommonUtils.log('i', result + "------is_wifi--" + is_Wifi + "---"
							+ jsonobject.toString());
		return jsonobject;
	}

	/**
	 * 获取手机信息
	 */

	public JSONObject getAppInfo(String params) throws JSONException {
		// Returns identifiers read at call time, with values taken from CommonUtils,
		// DeviceInfoUtils, preferences and the analytics channel. The timestamp is in
		// milliseconds, so no two calls return the same object.
		HashMap<String, String> map = new HashMap<>();
		map.put("version", String.valueOf(CommonUtils.versionCode));
		map.put("user_id", PrefsUtils.getString(AppCore.appContext, "userid", null));
		map.put("platform_version", CommonUtils.getPlatformVersion());
		map.put("device_id", DeviceInfoUtils.getCachedUuid());
		map.put("device_id_2", DeviceInfoUtils.getImei(AppCore.appContext));
		map.put("platform_version", CommonUtils.getPlatformVersion());
		map.put("pkg", "");
		String channelValue = AnalyticsConfig.getChannel(AppCore.appContext);
		map.put("channel", channelValue);
		map.put("timestamp", String.valueOf(System.currentTimeMillis()));
		JSONObject jsonobject = new JSONObject(map);
		return jsonobject;
	}

	/**
	 * 获取用户信息
	 */
	public JSONObject getUserInfo(String param) {
		// With no stored mobile number, it opens a login screen and returns null:
		// FastLoginActivity when is_use_geyan is 1, which is also the default, and
		// NormalLoginActivity otherwise. With a number, it returns the stored user_info JSON, or
		// null if that is empty or fails to parse.
		CommonUtils.log('i', "" + param);
		JSONObject jsonObject = null;
		String user_mobile_Str = PrefsUtils.getString(AppCore.appContext, "user_mobile","");
		int geyan = PrefsUtils.getInt(AppCore.appContext, "is_use_geyan", 1);
		if (CommonUtils.isEmpty(user_mobile_Str)) {
			if (geyan == 1) {
				Intent i = new Intent(AppCore.appContext, FastLoginActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
				// application context, not from an Activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppCore.appContext.startActivity(i);
			} else {
				Intent i = new Intent(AppCore.appContext, NormalLoginActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppCore.appContext.startActivity(i);
			}
		} else {
			String userInfoStr = PrefsUtils.getString(AppCore.appContext, "user_info","");
			if (!CommonUtils.isEmpty(userInfoStr)) {
				try {
					jsonObject = new JSONObject(PrefsUtils.getString(AppCore.appContext, "user_info", ""));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				CommonUtils.log('i', "" + jsonObject);
				return jsonObject;
			}
		}
		return null;
	}

	public JSONObject popupShareView(String params) {
		// Splits the page data into display fields (ShareContentEntity) and tracking ids
		// (H5ShareContent). It then posts a ShareInfoRunnable on the main handler, where 000 is an
		// octal literal for zero delay, and a ShareFinishRunnable on startHandler.
		CommonUtils.log('i', "XG--->popupSharreView,params=" + params);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(params);
			ShareContentEntity data = new ShareContentEntity();
			data.setTitle(jsonObject.optString("title"));
			data.setUrl(jsonObject.optString("link"));
			data.setImg(jsonObject.optString("img"));
			data.setDesc(jsonObject.optString("desc"));

			H5ShareContent h5ShareContent = new H5ShareContent();
			
			h5ShareContent.setGoodsId(jsonObject.optString("goods_id"));
			h5ShareContent.setRegimenId(jsonObject.optString("regiment_id"));
			h5ShareContent.setSouce(jsonObject.optString("source"));
			h5ShareContent.setSourceId(jsonObject.optString("source_id"));
			
			h5ShareContent.setShareFrom(jsonObject.optInt("from"));
			
			ThreadManager.getMainHandler().postDelayed(new ShareInfoRunnable(this,data,h5ShareContent), 000);
			startHandler.post(new ShareFinishRunnable(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * The no-argument Handler constructor in LoginMessageHandler binds to the Looper of the thread
	 * that runs this field's initializer. The bridge must therefore be constructed on a thread
	 * that has a Looper, and posted work runs there.
	 */
	Handler startHandler = new LoginMessageHandler(this);

	/**
	 * Used by LogoutCallback to log in again right after a logout.
	 */
	AlibcLoginCallback InternalLoginCallback = new LoginSuccessCallback(this);
	
    AlibcLoginCallback logoutCallback = new LogoutCallback(this);

	private void startToTaoBaoOrder() {
		// Posting defers the work to startHandler's thread instead of running it inside the page
		// call.
		startHandler.post(new TaoBaoOrderRunnable(this));

	}

	private void startToTaoBaoCar() {
		startHandler.post(new TaoBaoCartRunnable(this));

	}

	public JSONObject taobaoCart(String params) {
		CommonUtils.log('i', "XG--->H5ToMobileRequest,to taobaoCart");
		JSONObject jsonObject = null;
		try {
			// params must be non-empty valid JSON, but its content is never read; it only gates
			// the cart opening.
			if (!CommonUtils.isEmpty(params)) {
				jsonObject = new JSONObject(params);
				startToTaoBaoCar();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public JSONObject taobaoOrder(String params) {
		CommonUtils.log('i', "XG--->H5ToMobileRequest,to taobaoOrder");
		JSONObject jsonObject = null;
		try {
			// As with taobaoCart, the parsed params only gate the call and are otherwise unused.
			if (!CommonUtils.isEmpty(params)) {
				jsonObject = new JSONObject(params);
				startToTaoBaoOrder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public JSONObject hideNativeNavBar(String params) {
		CommonUtils.log('i', "XG--->H5ToMobileRequest,to hideNativeNavBar");
		JSONObject jsonObject = null;
		try {
			// The broadcast is sent only when params parses. The parsed values are not used.
			jsonObject = new JSONObject(params);
			Intent intent = new Intent("action.h5.hide.titlebar");
			mContext.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Reads pay_type and order_str, takes the order id from the PayBean and stores it on
	 * NineApplication, then dispatches WeChat pay with the raw order string or Alipay with its
	 * Base64-decoded form. Empty params does nothing.
	 */
	public JSONObject payment(String params) {
		JSONObject jsonObject = null;
		if (!CommonUtils.isEmpty(params)) {
			CommonUtils.log('i', "XG--->payment,params=" + params);
			try {
				jsonObject = new JSONObject(params);
				String pay_type = jsonObject.optString("pay_type");
				String orderString = jsonObject.optString("order_str");

				
				PayBean payBean = (PayBean) JsonConverter.parseObject(
						jsonObject.toString(), PayBean.class);
				// Only the first id in order_id_list is used for the rest of the payment.
				String orderId = (String) payBean.getOrder_id_list().get(0);
				((NineApplication) (AppCore.appContext
						.getApplicationContext())).setOrderId(orderId);
				
				CommonUtils.log( 'i', "XG--->start pay,pay_type=" + pay_type + ",orderString=" 
										+ orderString + "order_id=="+orderId);
				
				if (TYPE_WXPAY.equals(pay_type)) {
					wxPay(orderString,orderId);
				} else if (TYPE_ALIPAY.equals(pay_type)) {
					// For Alipay, order_str arrives Base64-encoded. The decoded UTF-8 text becomes
					// the SDK's orderInfo, while the encoded form is passed along so it comes back
					// in the result message.
					byte[] boundString = Base64.decode(orderString, Base64.DEFAULT);
					String newstring = null;
					try {
						newstring = new String(boundString, "UTF-8");
						CommonUtils.log('i', "XG--->start login, new orderString="
												+ newstring);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// If decoding yields nothing, no payment is started.
					if (!CommonUtils.isEmpty(newstring)) {
						alipay(pay_type,orderString,orderId, newstring);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	private void alipay(String pay_type, String orderString,String orderId, String orderInfo) {
		CommonUtils.log( 'i', "XG--->startPay,alipay,orderInfo=" + orderInfo);
		// Each payment gets its own new thread, because PayTask.pay blocks until the payment flow
		// ends and must not block the caller's thread.
		Runnable payRunnable = new AlipayPayTask(this,orderInfo, orderString, pay_type,orderId);

		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}

	private void wxPay(String orderString,String orderId) {
		// Stores the order string and id on NineApplication before sending. The string must hold
		// six '&'-separated parts in this order: partnerId, prepayId, nonceStr, timeStamp,
		// packageValue, sign. For example "p1&w9&n3&1700&pkg&s5" gives prepayId w9 and sign s5. An
		// empty string sends nothing.
		if (!CommonUtils.isEmpty(orderString)) {
			((NineApplication)(AppCore.appContext.getApplicationContext())).setOrderString(orderString);
			((NineApplication)(AppCore.appContext.getApplicationContext())).setOrderId(orderId);
			CommonUtils.log('i', "xPay,orderInfo=" + orderString);
			String[] array = orderString.split("&");
			PayReq req = new PayReq();
			req.appId = "";
			req.partnerId = array[0];
			req.prepayId = array[1];
			req.nonceStr = array[2];
			req.timeStamp = array[3];
			req.packageValue = array[4];
			req.sign = array[5];
			api.sendReq(req);
		}
	}

	/**
	 * Receives AlipayPayTask's result messages. Like startHandler, it binds to the Looper of the
	 * thread that constructed this bridge.
	 */
	Handler payRetHandler = new PayResultHandler(this);
}
