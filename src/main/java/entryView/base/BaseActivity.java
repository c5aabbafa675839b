/*
 * Base activity that subclasses extend for shared startup, lifecycle, dialog and notice-bar
 * handling. onCreate sets the layout, binds views, registers the activity, initializes app-wide
 * state in AppCore, creates msgHandler and registers itself as the chat SDK listener. Each
 * onResume may start the polling service, requests details for any pending group-buy or share
 * code, checks for an ad alert and adds a floating notice bar. Network and chat callbacks post
 * Handler messages (65 for group pop info, 60 to show the notice, 61 to hide it), and
 * onHandleMessage turns them into dialogs or notice changes. currentDialog and groupDialog each
 * hold one dialog, and the popup builders close both before opening a new one.
 */
package entryView.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;
import cn.xiaoneng.uicore.ChatSessionData;
import cn.xiaoneng.uicore.XNSDKUICore;

import com.android.volley.Request;
import com.tencent.stat.StatService;
import com.tencent.tauth.Tencent;
import com.xg.bjkjby.R;

import api.ApiClient;

import cache.ChildMenuStore;
import cache.LoadingDialog;

import common.CommonUtils;
import common.CommonUtils2;
import common.PrefsUtils;
import common.ShareHelper;
import common.StatisticsReporter;
import common.TimeUtils;

import entryView.EntryConstants;
import entryView.GuidOneActivity;
import entryView.GuidTwoActivity;
import entryView.MainActivity;

import java.util.Timer;

import javaBean.AdItem;
import javaBean.GoodsDetail;
import javaBean.ShareCodeGoodsInfo;
import javaBean.TuanPopInfo;

import manage.ActivityRegistry;
import manage.AppCore;
import manage.NineApplication;

import network.ApiRequest;
import network.ImageLoader;
import network.NetworkCallback;
import network.RequestParams;

import org.json.JSONObject;

import service.ServiceStarter;

import sharing.AnalyticsTracker;

import widget.AdDialog;

public abstract class BaseActivity extends AppCompatActivity implements XNSDKListener, EntryConstants, NetworkCallback {
    public static String ACTION_FLAG_UPLOAD_POLLING_MESSAGE = "com.xg.shopmall.pollingservice.update.message";
    AdDialog mAlertDialog;
    protected TextView mNoticeTV;
    protected View mNoticeView;
    protected boolean isCheck = true;
    /**
     * When true, startActivity, startActivityForResult and onBackPressed add slide transitions; a
     * subclass can clear it to turn them off.
     */
    protected boolean isAnim = true;
    /**
     * Set by createNoticeView to the window's content frame in the same step that creates
     * mNoticeView, so it is non-null whenever mNoticeView is; destroyNoticeView relies on that.
     */
    protected ViewGroup mContentView = null;
    /**
     * Created in onCreate and set to null in onDestroy; the callbacks that post to it test for
     * null, so responses that arrive after destruction are dropped.
     */
    public Handler msgHandler;
    protected Dialog mLoadingDialog;
    /**
     * The one dialog opened through onInitDialog or onShowLoadingDialog; onCloseDialog dismisses
     * and clears it before a replacement is made.
     */
    public Dialog currentDialog = null;
    protected ProgressDialog dialog = null;
    /**
     * Share or group popup built by popupShareGroup and popupShareShop; checkAlert sends no ad
     * request while it is showing.
     */
    protected Dialog groupDialog = null;
    /**
     * Cleared in onStop when the whole app goes to the background and set again in the next
     * onResume, so the active report runs once per return to the foreground rather than on every
     * resume.
     */
    protected boolean isActive = true;
    /**
     * Last settingid passed to onUnReadMsg with a non-empty title.
     */
    protected String settingid;
    View mLoadingView;
    protected float xDown;
    protected float xMove;
    protected float yDown;
    protected float yMove;
    protected VelocityTracker mVelocityTracker;
    private Dialog mGoodsDialog = null;
    private Timer mTimer = null;
    private long dismiss = 4 * 1000;
    private NoticeReceiver mXNNoticeReceiver;
    /**
     * One listener instance, built with this activity, that createNoticeView attaches to the
     * notice bar.
     */
    private View.OnClickListener mOnNoticeClickListener = new ChatStartClickListener(this);

    protected abstract void initViews();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 or less skips setContentView, leaving the subclass to set its own
        // content; binding and initViews still run.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Binding must come after setContentView so the views that the annotations refer to
        // already exist.
        ButterKnife.bind(this);
        ActivityRegistry.getInstance().addActivity(this);
        // initDatas fills AppCore before initViews, so subclass view setup can read it.
        initDatas();
        // The handler is created before initViews, so subclass setup can already post messages to
        // it.
        msgHandler = new BaseActivityHandler(this);
        initViews();
        Ntalker.getInstance().setSDKListener(this);
        // The receiver hides the notice bar when action_close_notice_view is broadcast; onDestroy
        // unregisters it, pairing each create with one destroy.
        mXNNoticeReceiver = new NoticeReceiver();
        IntentFilter noticeFilter = new IntentFilter();
        noticeFilter.addAction("action_close_notice_view");
        registerReceiver(mXNNoticeReceiver, noticeFilter);
    }

    /**
     * Sends a create-user request only when no userid is stored; a stored id means nothing is
     * sent.
     */
    private void checkUseIsEmpty() {
        String useid = PrefsUtils.getString(AppCore.appContext, "userid", null);
        if (CommonUtils.isEmpty(useid)) {
            creatUser();
        }
    }

    private void creatUser() {
        // Missing preferences are sent as empty strings; UserIdJsonCallback receives the response.
        String identity = PrefsUtils.getString(this, "identity", "");
        String age = PrefsUtils.getString(this, "age", "");
        String hobby = PrefsUtils.getString(this, "hobby", "");
        ApiClient.createUser(identity, age, hobby, new UserIdJsonCallback(this));
    }

    public abstract int getLayoutId();

    /**
     * Moves a group pop-info response onto the handler as message 65; it is dropped when the
     * activity is finishing, after onDestroy has nulled msgHandler, or when the body is empty.
     */
    public void Resp_GetTuanPopInfo(String result) {
        if (msgHandler != null && !isFinishing()) {
            if (!CommonUtils.isEmpty(result)) {
                Message msg = new Message();
                msg.obj = result;
                msg.what = 65;
                msgHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Hook that returns false here; subclasses override it to change the answer.
     */
    protected boolean isShowCouponLiveMsg() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.log('i', "是否未读-onResume--");
        // True only when onPause has set networkEnabled, a config is loaded and the stored check
        // time has passed, so the polling service is started on a return from pause and not on the
        // first resume after onCreate, because initDatas cleared the flag.
        boolean isSweptback = (AppCore.networkEnabled) && (LoadingDialog.config != null) && (System.currentTimeMillis() > LoadingDialog.config.checkUpdateTime);
        if (isSweptback) {
            noticeService(true, true);
        }
        // Cleared at once, so a second onResume without an onPause in between does not start the
        // service again.
        AppCore.networkEnabled = false;
        // The config is loaded only while AppCore.appConfig is still null.
        if (AppCore.appConfig == null) {
            AppCore.appConfig = LoadingDialog.load(this);
        }
        AnalyticsTracker.recordResume(this);
        com.verdor.analy.agent.AnalyticsAgent.onResume(this);
        // Each pending code that is non-empty triggers its own request; with neither present, no
        // request is sent.
        String tuanParams = CommonUtils.getTuanCode(this);
        String shareCode = CommonUtils.getShareCode(this);
        if (!CommonUtils.isEmpty(tuanParams)) {
            Req_TuanPopInfo(tuanParams);
        }
        if (!CommonUtils.isEmpty(shareCode)) {
            reqShareCodeDetail(shareCode);
        }
        checkAlert();
        // MainActivity places the notice bar 17dp lower than other screens; the margin takes
        // effect only when the bar is first created.
        if (this instanceof MainActivity) {
            createNoticeView(CommonUtils.dpToPx(this, 17), 0);
        } else {
            createNoticeView(0, 0);
        }
        if (isCheck) {
            CommonUtils.log('e', "check = " + isCheck);
        }
        //先判断是否活跃用户
        CommonUtils.log('i', "活跃用户点击事件--onResume-" + isActive);
        // isActive is false only after onStop found the app in the background, so this reports one
        // active session per return and then sets the flag back.
        if (!isActive) {
            CommonUtils.log('i', "活跃用户点击事件---");
            isActive = true;
            StatisticsReporter.reportActive(this);
            TimeUtils.countActiveUser(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 10104 and 10103 are passed to Tencent.onActivityResultData
        // with the ShareHelper listener; other codes are handled only by the superclass.
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getUiListener());
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getUiListener());
        }
    }

    /**
     * Looks up a share code read from the clipboard; the clipboard manager is handed to
     * ClipboardJsonCallback along with the response.
     */
    private void reqClipboardData(String data) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ApiClient.getShareCodeDetail(data, new ClipboardJsonCallback(this, cmb));
    }

    /**
     * Requests details for a share code; ShareShopJsonCallback handles the reply.
     */
    private void reqShareCodeDetail(String shareCode) {
        ApiClient.getShareCodeDetail(shareCode, new ShareShopJsonCallback(this));
    }

    /**
     * Builds the progress dialog once and reuses it; the cancelable flag set at creation is
     * replaced on every call by the argument, and the dialog is not shown again while it is
     * already visible or the activity is finishing.
     */
    public void showLoading(boolean cancelabled) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setTitle("正在加载...");
        }
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.setCancelable(cancelabled);
            mLoadingDialog.show();
        }
    }

    /**
     * Dismisses the loading dialog only if it exists and is showing and the activity is not
     * finishing; otherwise it does nothing.
     */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected boolean isShowAdAlert() {
        return true;
    }

    /**
     * Asks for an ad alert unless a group popup is showing, the screen is one of the two guide
     * activities, the subclass opts out through isShowAdAlert, or CommonUtils2.shouldShowAlert
     * says no.
     */
    public void checkAlert() {
        if (groupDialog != null && groupDialog.isShowing()) {
            return;
        }
        CommonUtils.log('e', "checkAlert --" + isShowAdAlert());
        if (this instanceof GuidOneActivity || this instanceof GuidTwoActivity || !isShowAdAlert()) {
            return;
        }
        if (!CommonUtils2.shouldShowAlert(this)) {
            return;
        }
        ApiClient.getAdAlert("0", new AdJsonCallback(this));
    }

    /**
     * Broadcasts action.check.alert with FROM_GROUP_ERROR set; onHandleMessage calls it when pop
     * info cannot be decoded.
     */
    private void startAlert() {
        Intent intent = new Intent();
        intent.setAction("action.check.alert");
        intent.putExtra("FROM_GROUP_ERROR", true);
        sendBroadcast(intent);
    }

    /**
     * Posts the params, converted to JSON, as the body of a share-detail request whose URL has the
     * common params appended; the 122 is only the buffer's starting capacity. MessageJsonCallback
     * gets the reply and VolleyErrorCallback gets errors.
     */
    protected void Req_ShopPopInfo(String params) {
        com.android.volley.RequestQueue mQueue = NineApplication.getInstance().getRequestQueue();
        JSONObject jsonObject = CommonUtils.toJson(params);
        StringBuffer buffer = new StringBuffer(122)
                .append("http://share.example/v2/index.php?/share/detail")
                .append(RequestParams.commonParams());
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST, buffer.toString(), jsonObject
                , new MessageJsonCallback(this), new VolleyErrorCallback(this));
        mQueue.add(jsonRequest);
    }

    /**
     * Wraps the built params in an ApiRequest with id 31 and sends it through AppCore;
     * NetworkResponseCallback receives the result.
     */
    protected void Req_TuanPopInfo(String params) {
        String reqParams = CommonUtils.buildParams(params);
        CommonUtils.log('i', "Xg--->CommonActivity.Req_TuanPopInfo.commonParams="
                + reqParams);
        ApiRequest apiRequest = new ApiRequest(31,
                "http://service.example/regiment/spellCode?", reqParams, this);
        AppCore.sendRequest(apiRequest, new NetworkResponseCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when the whole app has left the foreground does this upload statistics, mark the
        // user inactive and update the active-user count; stopping one screen to open another does
        // none of this.
        if (CommonUtils.isAppInBackground(this)) {
            StatisticsReporter.uploadIfEnough();
            CommonUtils.log('i', "活跃用户点击事件---onStop————" + isActive);
            isActive = false;
            TimeUtils.countActiveUser(this);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the pause, so the next onResume can decide whether to start the polling service.
        AppCore.networkEnabled = true;
        AnalyticsTracker.recordPause(this);
        com.verdor.analy.agent.AnalyticsAgent.onPause(this);
        if ("baidu".equals("normal")) {
            StatService.onPause(this);
        }
        // Copies the visible notice text into NineApplication so the next screen's notice bar can
        // show it.
        if (mNoticeView != null && mNoticeView.getVisibility() == View.VISIBLE) {
            if (mNoticeTV != null)
                NineApplication.setNoticeText(mNoticeTV.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: removes the activity from the registry, unregisters the notice receiver
        // and removes pending handler messages before nulling the handler, so no queued message
        // reaches a destroyed activity.
        super.onDestroy();
        ActivityRegistry.getInstance().removeActivity(this);
        unregisterReceiver(mXNNoticeReceiver);
        if (msgHandler != null) {
            msgHandler.removeCallbacksAndMessages(null);
        }
        msgHandler = null;
    }

    @Override
    public void onBackPressed() {
        // Before finishing, the visible notice text is saved the same way as in onPause; the exit
        // slide runs after finish only when isAnim is set.
        super.onBackPressed();
        if (mNoticeView != null && mNoticeView.getVisibility() == View.VISIBLE) {
            if (mNoticeTV != null)
                NineApplication.setNoticeText(mNoticeTV.getText().toString());
        }
        CommonUtils.log('e', "onBackPressed -- " + NineApplication.getNoticeText());
        if (mNoticeTV != null) {
            CommonUtils.log('e', "onBackPressed --" + mNoticeTV.getText().toString());
        }

        finish();
        if (isAnim) {
            setOutAnim();
        }
    }


    /**
     * Sends a share request whose result goes to ShopResultMessageCallback.
     */
    public void Share() {
        ApiClient.requestShare(new ShopResultMessageCallback(this));
    }

    /**
     * Removes the notice bar from the content frame and clears the reference, so a later
     * createNoticeView builds a fresh one.
     */
    private void destroyNoticeView() {
        if (mNoticeView != null) {
            mContentView.removeView(mNoticeView);
            mNoticeView = null;
        }
    }

    /**
     * Dispatches on msg.what: 61 hides the notice bar, 60 shows it with the title in msg.obj, and
     * 59 and 65 carry a JSON string that is decoded into pop info. Any other code is ignored.
     */
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 61:
                if (mNoticeView != null)
                    mNoticeView.setVisibility(View.GONE);
                break;
            case 60:
                String settingidN = (String) msg.obj;
                if (mNoticeView != null)
                    mNoticeView.setVisibility(View.VISIBLE);
                if (mNoticeTV != null)
                    mNoticeTV.setText(settingidN + "回复了您的消息，请点击查看>>");
                break;
            // Shop pop info is decoded only to test for failure: a null result broadcasts the
            // alert check, and a non-null result is not shown.
            case 59:
                CommonUtils.log('i', "XG--->CommonActivity,pop,111");
                String result = (String) msg.obj;
                TuanPopInfo tuanPopInfo = Decode_ShopPopInfo(result);
                if (tuanPopInfo == null) {
                    startAlert();
                }
                break;
            // Group pop info that decodes is shown with popupShareGroup, which also covers the
            // warning case; null sends the alert-check broadcast.
            case 65:
                String resultTest = (String) msg.obj;
                CommonUtils.log('i', "XG--->onHandleMessage,result=" + resultTest);
                TuanPopInfo tuanPopInfo2 = Decode_TuanPopInfo(resultTest);
                if (tuanPopInfo2 != null) {
                    popupShareGroup(tuanPopInfo2);
                } else {
                    startAlert();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads a JSON body whose status is "success" or "warning". On success the nested
     * result.result object supplies the common fields, and result.source picks the extra fields: 1
     * fills a GoodsDetail with coupon data, 2 fills the shop id and title, 3 fills an AdItem. A
     * warning yields an info that holds only errTips, taken from message. An empty body, any other
     * status, or unparseable JSON (caught before info is made) returns null.
     */
    private TuanPopInfo Decode_ShopPopInfo(String result) {
        if (CommonUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jo = null;
        TuanPopInfo info = null;
        try {
            jo = new JSONObject(result);
            String status = jo.optString("status");
            // For example, status "success" with result
            // {"source":2,"result":{"shop_id":"7","title":"T"}} gives source 2, shopId "7" and
            // shopTitle "T".
            if (!CommonUtils.isEmpty(status) && status.equals("success")) {
                info = new TuanPopInfo();
                JSONObject joInfo = jo.optJSONObject("result");
                if (joInfo != null) {
                    info.source = joInfo.optInt("source");
                    JSONObject joResult = joInfo.optJSONObject("result");
                    if (joResult != null) {
                        info.tuanTitle = joResult.optString("title");
                        info.tuanPrice = joResult.optString("price");
                        info.tuanImg = joResult.optString("img");
                        info.tuanUrl = joResult.optString("url");
                        info.tuanCount = joResult.optString("number");
                        info.tuanType = joResult.optString("type");
                        info.tuanUnit = joResult.optString("unit");
                        if (info.source == 1) {
                            info.detail = new GoodsDetail();
                            info.detail.price = joResult.optString("price");
                            info.detail.source_id = joResult.optString("source_id");
                            JSONObject joTuanResult = joResult.optJSONObject("result");
                            info.detail.couponUrl = joTuanResult.optString("coupon_url");
                            info.detail.couponNum = joTuanResult.optInt("num");
                            info.detail.couponPrice = joTuanResult.optInt("coupon_price");
                        } else if (info.source == 2) {
                            info.shopId = joResult.optString("shop_id");
                            info.shopTitle = joResult.optString("title");
                        } else if (info.source == 3) {
                            info.adItem = new AdItem();
                            JSONObject joAdResult = joResult.optJSONObject("result");
                            if (joAdResult != null) {
                                info.adItem.id = joAdResult.optInt("id");
                                info.adItem.title = CommonUtils.decodeUrl(joAdResult.optString("title"));
                                info.adItem.iconUrl = joAdResult.optString("imgUrl");
                                info.adItem.linkType = joAdResult.optInt("linkType");
                                info.adItem.linkUrl = joAdResult.optString("linkUrl");
                                info.adItem.width = joAdResult.optInt("w");
                                info.adItem.height = joAdResult.optInt("h");
                            }
                        }
                    }
                }
            } else if (!CommonUtils.isEmpty(status) && status.equals("warning")) {
                info = new TuanPopInfo();
                info.errTips = jo.optString("message");
            }
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Builds the group popup in one of three forms: a no-network form with cancel and reload
     * buttons, a tip form when errTips is set, or the normal form filled from the info. Any
     * exception is caught and printed, so a broken layout leaves no popup open rather than
     * crashing.
     */
    private void popupShareGroup(TuanPopInfo info) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Without a clipboard manager no popup is built.
            if (cmb == null) return;
            // Both dialog slots are closed first, so at most one popup is open.
            onCloseDialog();
            closeGroupDialog();
            groupDialog = new Dialog(this, R.style.dialog_bg_dim_enabled);
            groupDialog.setCanceledOnTouchOutside(false);
            groupDialog.setContentView(R.layout.dlg_goods_group);
            TextView btnLeft = (TextView) groupDialog
                    .findViewById(R.id.textview_btn_left);
            TextView btnRight = (TextView) groupDialog
                    .findViewById(R.id.textview_btn_right);
            TextView groupContent = (TextView) groupDialog
                    .findViewById(R.id.textview_group_content);
            TextView groupCount = (TextView) groupDialog
                    .findViewById(R.id.textview_group_count);
            TextView groupPrice = (TextView) groupDialog
                    .findViewById(R.id.textview_group_price);
            TextView groupUnit = (TextView) groupDialog.findViewById(R.id.textview_group_unit);
            // Network type 0 shows the no-network form, and TuanPopClickListener handles both
            // buttons.
            if (CommonUtils.getNetworkType(this) == 0) {
                btnLeft.setText(getString(R.string.str_cancel));
                btnRight.setText(getString(R.string.str_reload));
                TextView tvNetworkDisable = (TextView) groupDialog
                        .findViewById(R.id.textview_network_disable);
                RelativeLayout layoutGroupContent = (RelativeLayout) groupDialog.findViewById(R.id.layout_group_content);
                layoutGroupContent.setVisibility(View.GONE);
                tvNetworkDisable.setVisibility(View.VISIBLE);
                TuanPopClickListener clickListener = new TuanPopClickListener(this);
                btnLeft.setOnClickListener(clickListener);
                btnRight.setOnClickListener(clickListener);
                groupDialog.show();
            } else {
                // A warning swaps in the tip layout, wires its confirm button to close the popup,
                // shows it and empties the clipboard; the views found above belong to the replaced
                // layout and are not used on this path.
                if (!CommonUtils.isEmpty(info.errTips)) {
                    groupDialog.setContentView(R.layout.dlg_group_off_tip);
                    TextView tvOffTip = (TextView) groupDialog.findViewById(R.id.textview_off_tip);
                    Button btnOffConfirm = (Button) groupDialog.findViewById(R.id.button_off_confirm);
                    tvOffTip.setText(info.errTips);
                    CloseGroupDialogClickListener closeListener = new CloseGroupDialogClickListener(this);
                    btnOffConfirm.setOnClickListener(closeListener);
                    groupDialog.show();
                    cmb.setText(null);
                    return;
                }
                ImageView imgGroup = (ImageView) groupDialog
                        .findViewById(R.id.imageview_group);
                // With an image URL, this method does not show the dialog; the image is loaded
                // into the view and ImageLoadingDialogListener receives the clipboard and the
                // view. Without a URL the dialog is shown and the clipboard emptied here.
                if (!CommonUtils.isEmpty(info.tuanImg)) {
                    com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
                    com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imgGroup, false);
                    ImageLoadingDialogListener imageLoadListener = new ImageLoadingDialogListener(
                            this, cmb, imgGroup);
                    imageLoader.displayImage(info.tuanImg,
                            imageAware, imageLoadListener);
                } else {
                    if (!isFinishing() && groupDialog != null) {
                        groupDialog.show();
                        cmb.setText(null);
                    }
                }
                CommonUtils.log('i', "XG--->pop tuan type=" + info.tuanType);
                // Type "0" and "1" choose the right-button label; any other type keeps the label
                // from the layout.
                if (!CommonUtils.isEmpty(info.tuanType)) {
                    if (info.tuanType.equals("0")) {
                        btnRight.setText(getString(R.string.str_built_group));
                    } else if (info.tuanType.equals("1")) {
                        btnRight.setText(getString(R.string.str_join_group));
                    }
                }
                if (!CommonUtils.isEmpty(info.tuanTitle)) {
                    String tuanTitle = CommonUtils2.decodeUrl(info.tuanTitle);
                    groupContent.setText(tuanTitle);
                }
                // A count such as "3" is shown as "3人团".
                if (!CommonUtils.isEmpty(info.tuanCount)) {
                    groupCount.setText(info.tuanCount + "人团");
                }
                if (!CommonUtils.isEmpty(info.tuanPrice)) {
                    groupPrice.setText(info.tuanPrice);
                }
                if (!CommonUtils.isEmpty(info.tuanUnit)) {
                    groupUnit.setText(info.tuanUnit);
                }
                // TuanWebClickListener handles both buttons and carries the info for its action.
                TuanWebClickListener clickListener = new TuanWebClickListener(
                        this, info);
                btnLeft.setOnClickListener(clickListener);
                btnRight.setOnClickListener(clickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and clears groupDialog only while it is showing and the activity is not finishing;
     * otherwise the reference is kept.
     */
    final void closeGroupDialog() {
        if (!isFinishing() && groupDialog != null
                && groupDialog.isShowing()) {
            groupDialog.dismiss();
            groupDialog = null;
        }
    }

    /**
     * Replaces currentDialog with the clipboard-goods layout and fills it from the entity.
     * entity.getResult() is dereferenced before the coupon null checks, so callers must pass a
     * non-null result, as popupShareShop does.
     */
    final void clipboardContent(ShareCodeGoodsInfo entity) {
        onCloseDialog();
        onShowLoadingDialog(R.layout.dialog_clip_content);
        if (currentDialog != null) {
            ImageView img_goods = (ImageView) currentDialog.findViewById(R.id.img_goods);
            TextView tv_titles = (TextView) currentDialog.findViewById(R.id.tv_titles);
            TextView tv_coupon_price_num = (TextView) currentDialog.findViewById(R.id.tv_coupon_price_num);
            TextView tv_original_price = (TextView) currentDialog.findViewById(R.id.tv_original_price);
            TextView tv_buy_num = (TextView) currentDialog.findViewById(R.id.tv_buy_num);
            TextView tv_coupon_price = (TextView) currentDialog.findViewById(R.id.tv_coupon_price);
            TextView tv_now_buy = (TextView) currentDialog.findViewById(R.id.tv_now_buy);
            if (entity.getResult().getIs_tmall() == 1) {
                // The leading space is a placeholder that the ImageSpan covers over character
                // range 0 to 1, putting the icon chosen by is_tmall in front of the decoded title.
                SpannableString ss = new SpannableString(" " + CommonUtils2.decodeUrl(entity.getResult().getTitle()));
                Drawable mDrawable = getResources().getDrawable(R.drawable.ico_tmall);
                // Bounds start 5 pixels down, shifting the icon down a little against the
                // baseline.
                mDrawable.setBounds(0, 5, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(mDrawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_titles.setText(ss);
            } else {
                SpannableString ss = new SpannableString(" " + CommonUtils2.decodeUrl(entity.getResult().getTitle()));
                Drawable mDrawable = getResources().getDrawable(R.drawable.ico_taobao);
                mDrawable.setBounds(0, 5, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(mDrawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_titles.setText(ss);
            }
            RelativeLayout rl_close = (RelativeLayout) currentDialog.findViewById(R.id.rl_close);
            RelativeLayout rl_coupon = (RelativeLayout) currentDialog.findViewById(R.id.rl_coupon);
            rl_close.setOnClickListener(new CloseDialogClickListener(this));
            // A non-empty coupon URL shows the coupon block and a "券后价¥" price prefix; without it
            // the buy-now button shows and the prefix is a bare "¥".
            if (entity.getResult() != null && entity.getResult().getCoupon() != null && !CommonUtils.isEmpty(entity.getResult()
                    .getCoupon().getCoupon_url())) {
                rl_coupon.setVisibility(View.VISIBLE);
                tv_now_buy.setVisibility(View.GONE);
                tv_coupon_price.setText("券后价¥");
            } else {
                rl_coupon.setVisibility(View.GONE);
                tv_now_buy.setVisibility(View.VISIBLE);
                tv_coupon_price.setText("¥");
            }
            tv_now_buy.setOnClickListener(new SearchTitleClickListener(this, entity));
            rl_coupon.setOnClickListener(new SearchTitleClickListenerTwo(this, entity));
            TextView coupons_price = (TextView) currentDialog.findViewById(R.id.coupons_price);
            TextView tv_coupons_time = (TextView) currentDialog.findViewById(R.id.tv_coupons_time);
            ImageLoader.load(this, entity.getResult().getImg(), img_goods);
            tv_coupon_price_num.setText(entity.getResult().getPrice());
            tv_original_price.setText("¥" + entity.getResult().getOriginal_price());
            // The original price is drawn struck through by adding the flag to the existing paint
            // flags.
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_buy_num.setText(CommonUtils2.decodeUrl(entity.getResult().getBuy_num()));
            if (entity.getResult().getCoupon() != null && !CommonUtils.isEmpty(entity.getResult().getCoupon().getCoupon_price())) {
                coupons_price.setText(entity.getResult().getCoupon().getCoupon_price());
            }
            // The validity line is set only when both dates are present, as "start-end".
            if (entity.getResult().getCoupon() != null && !CommonUtils.isEmpty(entity.getResult().getCoupon().getCoupon_start_date()) &&
                    !CommonUtils.isEmpty(entity.getResult().getCoupon().getCoupon_end_date())) {
                tv_coupons_time.setText("使用期限: " + entity.getResult().getCoupon().getCoupon_start_date() + "-" + entity.getResult().getCoupon().getCoupon_end_date());
            }
        }
    }

    /**
     * Source 5 with a result goes to the clipboard-goods dialog and empties the clipboard. Any
     * other entity gets the group popup with the group-price block hidden, using the same three
     * forms as popupShareGroup: no network, message tip, or normal.
     */
    final void popupShareShop(ShareCodeGoodsInfo entity) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (cmb == null) return;
            if (entity.getSource() == 5 && entity.getResult() != null) {
                clipboardContent(entity);
                if (cmb != null) cmb.setText(null);
                return;
            }
            onCloseDialog();
            closeGroupDialog();
            groupDialog = new Dialog(this, R.style.dialog_bg_dim_enabled);
            groupDialog.setCanceledOnTouchOutside(false);
            groupDialog.setContentView(R.layout.dlg_goods_group);
            TextView btnLeft = (TextView) groupDialog
                    .findViewById(R.id.textview_btn_left);
            TextView btnRight = (TextView) groupDialog
                    .findViewById(R.id.textview_btn_right);
            TextView groupContent = (TextView) groupDialog
                    .findViewById(R.id.textview_group_content);
            TextView shopPrice = (TextView) groupDialog.findViewById(R.id.textview_shop_price);
            LinearLayout layoutGroupPrice = (LinearLayout) groupDialog.findViewById(R.id.layout_group_price);
            // The group price row is hidden; a shop price row is shown below only when the result
            // has a price.
            layoutGroupPrice.setVisibility(View.GONE);
            if (CommonUtils.getNetworkType(this) == 0) {
                btnLeft.setText(getString(R.string.str_cancel));
                btnRight.setText(getString(R.string.str_reload));
                TextView tvNetworkDisable = (TextView) groupDialog
                        .findViewById(R.id.textview_network_disable);
                RelativeLayout layoutGroupContent = (RelativeLayout) groupDialog.findViewById(R.id.layout_group_content);
                layoutGroupContent.setVisibility(View.GONE);
                tvNetworkDisable.setVisibility(View.VISIBLE);
                ShopPopClickListener clickListener = new ShopPopClickListener(this);
                btnLeft.setOnClickListener(clickListener);
                btnRight.setOnClickListener(clickListener);
                groupDialog.show();
            } else {
                if (!CommonUtils.isEmpty(entity.getMessage())) {
                    groupDialog.setContentView(R.layout.dlg_group_off_tip);
                    TextView tvOffTip = (TextView) groupDialog.findViewById(R.id.textview_off_tip);
                    Button btnOffConfirm = (Button) groupDialog.findViewById(R.id.button_off_confirm);
                    tvOffTip.setText(entity.getMessage());
                    GroupDialogCloseClickListener closeListener = new GroupDialogCloseClickListener(this);
                    btnOffConfirm.setOnClickListener(closeListener);
                    groupDialog.show();
                    cmb.setText(null);
                    return;
                }
                CommonUtils.log('i', "XG--->CommonActivity,pop,222");
                ShareCodeGoodsInfo.ResultEntity resultEntity = entity.getResult();
                ImageView imgGroup = (ImageView) groupDialog
                        .findViewById(R.id.imageview_group);
                // The image falls back to goods_default while loading and on error; a null result
                // leaves the image view untouched.
                if (resultEntity != null) {
                    ImageLoader.load(this, resultEntity.getImg(),
                            R.drawable.goods_default, R.drawable.goods_default, imgGroup);
                }
                if (!isFinishing() && groupDialog != null) {
                    groupDialog.show();
                    cmb.setText(null);
                }
                if (resultEntity != null && !CommonUtils.isEmpty(resultEntity.getTitle())) {
                    groupContent.setText(CommonUtils2.decodeUrl(resultEntity.getTitle()));

                }
                if (resultEntity != null && !CommonUtils.isEmpty(resultEntity.getPrice())) {
                    shopPrice.setVisibility(View.VISIBLE);
                    shopPrice.setText("¥" + resultEntity.getPrice());
                }
                CommonUtils.log('i', "XG--->pop source=" + entity.getSource());
                // Sources 1 to 4 each choose a right-button label; any other source keeps the
                // label from the layout.
                if (entity.getSource() == 1) {
                    btnRight.setText(getString(R.string.str_dlg_goods));
                } else if (entity.getSource() == 2) {
                    btnRight.setText(getString(R.string.str_dlg_shop));
                } else if (entity.getSource() == 3) {
                    btnRight.setText(getString(R.string.str_dlg_topic));
                } else if (entity.getSource() == 4) {
                    btnRight.setText("查看商品列表");
                }
                // ShareCodeGoodsClickListener handles both buttons and carries the result and the
                // whole entity.
                ShareCodeGoodsClickListener clickListener = new ShareCodeGoodsClickListener(this, resultEntity, entity);
                btnLeft.setOnClickListener(clickListener);
                btnRight.setOnClickListener(clickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flat form of Decode_ShopPopInfo: on "success" the fields come straight from result, and
     * without a result object the info stays null. "warning" gives an info with only errTips. Any
     * other status, an empty body or bad JSON returns null.
     */
    private TuanPopInfo Decode_TuanPopInfo(String result) {
        if (CommonUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jo = null;
        TuanPopInfo info = null;
        try {
            jo = new JSONObject(result);
            String status = jo.optString("status");
            if (!CommonUtils.isEmpty(status) && status.equals("success")) {
                JSONObject joInfo = jo.optJSONObject("result");
                if (joInfo != null) {
                    info = new TuanPopInfo();
                    info.tuanTitle = joInfo.optString("title");
                    info.tuanPrice = joInfo.optString("price");
                    info.tuanImg = joInfo.optString("img");
                    info.tuanUrl = joInfo.optString("url");
                    info.tuanCount = joInfo.optString("number");
                    info.tuanType = joInfo.optString("type");
                    info.tuanUnit = joInfo.optString("unit");
                }
            } else if (!CommonUtils.isEmpty(status) && status.equals("warning")) {
                info = new TuanPopInfo();
                info.errTips = jo.optString("message");
            }
        } catch (Exception e) {
        }
        return info;
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    public void onFinishAction(View view) {
        finish();
    }

    /**
     * Lazily obtains one tracker and adds each event to it; call it for every touch event before
     * getScrollVelocity.
     */
    protected void createVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * Requires createVelocityTracker to have run since the last recycle, because the tracker is
     * used without a null check.
     */
    protected void recycleVelocityTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    /**
     * Velocity is computed over units of 1000 ms, so the result is pixels per second along x, made
     * positive: -850 becomes 850.
     */
    protected int getScrollVelocity() {
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getXVelocity();
        return Math.abs(velocity);
    }

    /**
     * Clears the pause flag, fills AppCore.apiType and cacheVersion from the two-element array
     * only while apiType is 0 or less, so it happens once, and then initializes AppCore with the
     * application context.
     */
    protected void initDatas() {
        AppCore.networkEnabled = false;
        if (AppCore.apiType <= 0) {
            int[] dataVersionInfo = CommonUtils.getScreenSize(this);
            AppCore.apiType = dataVersionInfo[0];
            AppCore.cacheVersion = dataVersionInfo[1];
        }
        AppCore.init(getApplicationContext());
    }

    /**
     * The slide-in transition is applied after each start when isAnim is set.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (isAnim) {
            setInAnim();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        if (isAnim) {
            setInAnim();
        }
    }

    /**
     * Always clears the reference, even when the dialog could not be dismissed because the
     * activity is finishing.
     */
    private void onCloseGoodsDialog() {
        if (!isFinishing() && mGoodsDialog != null && mGoodsDialog.isShowing()) {
            mGoodsDialog.dismiss();
        }
        mGoodsDialog = null;
    }

    /**
     * The reference is always cleared, so the next onInitDialog starts from a fresh dialog whether
     * or not a dismiss happened.
     */
    public void onCloseDialog() {
        if (!isFinishing() && currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }

    /**
     * isDim chooses between the dimmed and undimmed dialog styles; touches outside never close the
     * dialog.
     */
    protected void onInitDialog(boolean isDim) {
        onCloseDialog();
        int enableDim = isDim ? R.style.dialog_bg_dim_enabled : R.style.dialog_bg_dim_disabled;
        currentDialog = new Dialog(this, enableDim);
        currentDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows a modal, dimmed dialog with the given layout; callers find views on currentDialog
     * afterwards.
     */
    public void onShowLoadingDialog(int resId) {
        onInitDialog(true);
        currentDialog.setContentView(resId);
        currentDialog.show();
    }

    /**
     * Does nothing without a loaded config. It pushes the next check time forward and starts the
     * polling service with flags for the version check, the user version check, the feedback label
     * and the menu config, plus the first-run flag when the config says so.
     */
    protected void noticeService(boolean isFirstCheckNewVer, boolean isCkek) {
        if (LoadingDialog.config == null) return;
        long currentTime = System.currentTimeMillis();
        ChildMenuStore appConfig = LoadingDialog.config;
        CommonUtils.log('i', "XG--->CommonActivity--->noticaService--->curTime="
                + currentTime + ",save chkUpdateTime=" + appConfig.checkUpdateTime);
        // The check time moves 600000 ms (10 minutes) past now only once it has passed: now = T
        // with a stored time before T gives T + 600000, and the change is saved.
        if (currentTime > appConfig.checkUpdateTime) {
            appConfig.checkUpdateTime = currentTime + 600000L;
            LoadingDialog.save(this);
        }
        Intent pollingService = new Intent();
        pollingService.putExtra("KEY_CHECK_NEWVER", isFirstCheckNewVer);
        pollingService.putExtra("KEY_USER_CHECK_NEWVER", isCkek);
        pollingService.putExtra("KEY_CHECK_FEEDBACK_LABLE", true);
        pollingService.putExtra("KEY_REQ_MENU_CFG", true);
        if (appConfig.firstRun) {
            pollingService.putExtra("KEY_FIRST_RUN", true);
        }
        ServiceStarter.start(this, pollingService);
    }

    /**
     * Creates the notice bar once per activity and adds it over the content frame, hidden. Later
     * calls do nothing but log, so the margin given on the first call stays in effect.
     */
    protected void createNoticeView(int checkTopMargin, int marginTop) {
        if (mNoticeView == null) {
            mContentView = (ViewGroup) getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            mNoticeView = LayoutInflater.from(this).inflate(R.layout.notice_layout,
                    mContentView, false);
            mContentView.addView(mNoticeView);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mNoticeView.getLayoutParams();
            // The top margin is the status bar height plus the title bar height plus the extra
            // offset, placing the bar just under the title bar.
            params.topMargin = CommonUtils.getStatusBarHeight(this)
                    + CommonUtils.getTitleBarHeight(this) + checkTopMargin;
            mNoticeView.setLayoutParams(params);
            mNoticeTV = (TextView) mNoticeView.findViewById(R.id.tv_notice);
            ImageView closeImg = (ImageView) mNoticeView.findViewById(R.id.btn_close);
            closeImg.setOnClickListener(new HideNoticeClickListener(this));
            mNoticeView.setOnClickListener(mOnNoticeClickListener);
            mNoticeView.bringToFront();
            // The bar starts hidden; message 60 shows it and message 61, the close button or the
            // receiver hide it.
            mNoticeView.setVisibility(View.GONE);
        }
        CommonUtils.log('e', "onBackPressed -- " + NineApplication.getNoticeText());
    }

    /**
     * Transition for entering a screen: the new one slides in from the right.
     */
    protected void setInAnim() {
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    /**
     * Transition for leaving a screen, the reverse of setInAnim.
     */
    protected void setOutAnim() {
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    /**
     * Cancels and purges mTimer if one exists; when isDestroyNotice is true the notice bar is also
     * removed.
     */
    protected void destroyPollingTimer(boolean isDestroyNotice) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (isDestroyNotice) {
            destroyNoticeView();
        }
    }

    /**
     * Chat SDK and network callbacks with empty bodies are no-ops here; subclasses override the
     * ones they need.
     */
    @Override
    public void onClickShowGoods(int id, int price, String buyUrl, String goodsName, String goodsImgUrl, String goodsPrice2, String shopName, String shopId) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int type, String string) {

    }

    @Override
    public void onClickMatchedStr(String content, String url) {

    }

    @Override
    public void onError(int errorCode) {

    }

    /**
     * A message that is not a picture and has an interval of 0 posts 61 to hide the notice bar;
     * nothing is posted once the handler has been nulled.
     */
    @Override
    public void onChatMsg(boolean isSend, String time, String order, String nikename, final long session, boolean isPic, int interval, String customFace) {
        CommonUtils.log('i', "是否未读---" + isPic + "----未读消息数量---" + interval);

        boolean isModes = (!isPic && interval == 0);
        if (isModes && msgHandler != null) {
            Message message = new Message();
            message.what = 61;
            msgHandler.sendMessage(message);
        }
    }

    /**
     * When the current chat session has zero unread messages the notice bar is hidden; a missing
     * session leaves it as is.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        CommonUtils.log('i', "是否未读-onRestart--");
        ChatSessionData chatSessionData = XNSDKUICore.getInstance().getCurrentChatSessionData();
        boolean isModesSession = (chatSessionData != null && chatSessionData._unReadMsgNum == 0);
        if (isModesSession) {
            Message message = new Message();
            message.what = 61;
            msgHandler.sendMessage(message);
        }
    }

    /**
     * The unread broadcast is sent for every call, even with an empty title. A non-empty title
     * stores the unread count and the title under settingid, then posts 60 so the notice bar shows
     * that title.
     */
    @Override
    public void onUnReadMsg(String settingid, String title, String titlePinYin, int messagecount) {
        sendBroadcast(new Intent("action.xiaoneng.unread.msg"));
        CommonUtils.log('e', " ui onUnReadMsg --" + settingid + "messagecount =" + messagecount);
        if (CommonUtils.isEmpty(title)) return;
        CommonUtils.setUnreadCount(this, messagecount);
        PrefsUtils.putString(this, settingid, title);
        this.settingid = settingid;
        Message message = Message.obtain();
        message.obj = title;
        message.what = 60;
        if (msgHandler != null) msgHandler.sendMessage(message);
    }

    @Override
    public void Resp_NetError() {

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
     * Hides the notice bar when action_close_notice_view arrives; registered in onCreate and
     * unregistered in onDestroy.
     */
    private class NoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mNoticeView != null)
                mNoticeView.setVisibility(View.GONE);
        }
    }


}
