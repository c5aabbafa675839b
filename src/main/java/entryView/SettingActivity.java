/*
 * Settings screen that shows the cached data size and the saved phone number, offers update check,
 * cache clearing, terms, privacy, about and logout rows, and closes on a fast rightward swipe.
 * Rows either open another activity, start XgService, run an update check or show a logout
 * confirmation. Service results arrive as broadcasts to the inner receiver, which turns the cache
 * actions into message codes 5 and 6 on the base class handler so onHandleMessage updates the size
 * label. The receiver is registered in initViews and removed in onDestroy, and the phone and
 * logout views are refreshed from the "user_mobile" preference on every onResume.
 */
package entryView;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

import common.AccountManager;
import common.CommonUtils;
import common.FileSizeUtils;
import common.PrefsUtils;

import api.ApiClient;

import javaBean.CheckVer;
import javaBean.ViewFinder;

import service.XgService;

import update.UpdateBuilder;

import webview.WebViewActivity;

/**
 * Function: 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, PinTuanDetailListener {
    /**
     * Null means no receiver is registered; registerEventReceiver and unregisterEventReceiver use
     * this as their flag.
     */
    private XgEventReceiver eventReceiver = null;
    private TextView clearCacheView = null;

    //标记是否强制升级
    private boolean forceUpdate = false;
    /**
     * Both are dismissed in onDestroy when showing; the receiver also reads updateDialog to move
     * its progress bar.
     */
    private Dialog tipDialog = null, updateDialog = null;

    /**
     * Replaced from XgService.getCheckVer() on each version broadcast and may be null.
     */
    private CheckVer latestVersion;
    private TextView logoutView;

    /**
     * These fields are assigned directly by SettingActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.tv_used_cache)
    TextView tvUsedCache;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Re-read from preferences on every onResume, so a number bound on another screen shows up on
     * return.
     */
    private String userMobile;

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // Codes 5 and 6 are the ones XgEventReceiver sends for the size-check and clear-finished
        // broadcasts.
        switch (msg.what) {
            //检查缓存的回调
            case 5:
                // 更新缓存大小
                String size = FileSizeUtils.formatSize(msg.arg1);
                // The label is the "used" prefix followed by the size in arg1 as formatted by
                // FileSizeUtils.
                tvUsedCache.setText(getString(R.string.used) + size);
                break;
            //缓存清空完成的回调
            case 6:
                // After a clear the label is set to the formatted zero size directly instead of
                // measuring the cache again.
                tvUsedCache.setText(getString(R.string.used) + FileSizeUtils.formatSize(0L));
                CommonUtils.showToast(this, getString(R.string.str_clear_finish));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // Views are set up before the receiver is registered, so any broadcast that arrives can
        // find the labels it updates.
        initSettingViews();
        registerEventReceiver();
    }

    /**
     * 初始化“设置”页面里的view。
     */
    private void initSettingViews() {
        // 标题
        TextView leftText = ViewFinder.find(this, R.id.text_title);
        leftText.setText(R.string.str_setting);

        // 检查更新布局
        RelativeLayout checkUpdateLayout = ViewFinder.find(this, R.id.layout_check_update);
        checkUpdateLayout.setOnClickListener(this);

        // 清理缓存布局
        RelativeLayout clearCacheLayout = ViewFinder.find(this, R.id.layout_clear_cache);
        clearCacheLayout.setOnClickListener(this);

        // 服务条款
        RelativeLayout FuWuTiaoKuan = ViewFinder.find(this, R.id.layout_fwtk);
        FuWuTiaoKuan.setOnClickListener(this);

        // 隐私政策
        RelativeLayout YinSiZhengCe =  ViewFinder.find(this, R.id.layout_private);
        YinSiZhengCe.setOnClickListener(this);


        // 关于我们
        RelativeLayout aboutusBtn = (RelativeLayout) ViewFinder.find(this, R.id.layout_about_us);
        aboutusBtn.setOnClickListener(this);
        logoutView = ViewFinder.find(this, R.id.textview_alibaba_logout);
        // 已保存手机号时才显示退出按钮
        boolean isAliLogin = !CommonUtils.isEmpty(PrefsUtils.getString(this,
                "user_mobile", null));
        // The logout row appears only when a non-empty number is saved; onResume repeats this
        // check so it follows later changes.
        logoutView.setVisibility(isAliLogin ? View.VISIBLE : View.GONE);
        logoutView.setOnClickListener(this);

        // 检查更新
        TextView checkUpdate = ViewFinder.find(this, R.id.text_check_update);
        // The current version name is inserted into the check-update string resource.
        checkUpdate.setText(getString(R.string.str_check_update, CommonUtils.versionName));

        // “清理缓存”布局
        clearCacheView = ViewFinder.find(this, R.id.text_clear_cache);
        clearCacheView.setText(getString(R.string.str_clear_cache));
        // Placeholder text shown until a size message reaches case 5 of onHandleMessage.
        tvUsedCache.setText(R.string.str_clear_cache_checking);
        // 开启线程获取缓存的大小
        new SettingCacheSizeThread(this).start();

        initTouchEvent();
    }

    private void initTouchEvent() {
        LinearLayout settings = ViewFinder.find(this, R.id.layout_setting_root);
        // The root layout receives every touch so onTouch can detect the swipe that closes the
        // screen.
        settings.setOnTouchListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        userMobile = PrefsUtils.getString(SettingActivity.this, "user_mobile",null);
        // A missing or empty number shows the bind prompts; otherwise the formatted number and the
        // change-number label are shown.
        if(CommonUtils.isEmpty(userMobile)){
            tv_phone.setText("去绑定");
            text_phone.setText("绑定手机号");
        }else{
            tv_phone.setText(CommonUtils.formatPhone(userMobile));
            text_phone.setText("修改手机号");
        }

        // Guards against onResume running while logoutView has not yet been assigned by
        // initSettingViews.
        if (logoutView != null) {
            boolean isAliAuthorized = !CommonUtils.isEmpty(PrefsUtils.getString(this, "user_mobile", null));
            logoutView.setVisibility(isAliAuthorized ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops broadcasts from reaching a destroyed activity, and dismissing
        // the dialogs avoids leaking their windows.
        unregisterEventReceiver();
        dismissUpdateDialog();
        dismissTipDialog();
    }

    /**
     * 注册广播接收器。
     */
    public void registerEventReceiver() {
        // Skips registration when a receiver already exists, since registering twice would deliver
        // each broadcast twice.
        if (eventReceiver == null) {
            eventReceiver = new XgEventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.xg.nine.xgservice.clear.cache.finish");
            intentFilter.addAction("com.xg.nine.xgservice.check_cache_size");
            intentFilter.addAction("com.xg.nine.xgservice.getversion");//检查版本更新
            intentFilter.addAction("com.xg.nine.xgservice.update.new.ver.process");//下载最新版本更新
            registerReceiver(eventReceiver, intentFilter);
        }
    }

    /**
     * 注销广播接收器。
     */
    private void unregisterEventReceiver() {
        if (eventReceiver != null) {
            // Clearing the field afterwards lets a later registerEventReceiver call register again
            // and prevents a second unregister, which Android rejects.
            unregisterReceiver(eventReceiver);
            eventReceiver = null;
        }
    }

    /**
     * 显示退出登录确认对话框。
     */
    private void showLogoutConfirm() {
        onInitDialog(true);
        // The title and button views are looked up after setContentView, because the dialog has no
        // such views before it.
        currentDialog.setContentView(R.layout.dlg_editor_commit_confirm);
        currentDialog.show();
        TextView title = (TextView) currentDialog
                .findViewById(R.id.textview_commit_title);
        title.setText(getString(R.string.str_qq_logout_confirm));
        TextView content = (TextView) currentDialog
                .findViewById(R.id.dlg_editor_commit_content);
        content.setText(getString(R.string.str_ali_logout_confirm));
        TextView leftButton = (TextView) currentDialog
                .findViewById(R.id.dlg_editor_commit_left);
        TextView rightButton = (TextView) currentDialog
                .findViewById(R.id.dlg_editor_commit_right);
        // A single listener handles both buttons.
        SettingDialogClickListener clickListener = new SettingDialogClickListener(SettingActivity.this);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
    }


    @OnClick(R.id.layout_phone)
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 退出登录
            case R.id.textview_alibaba_logout:
                showLogoutConfirm();
                break;
            //修改手机号
            case R.id.layout_phone:
                    // A logged-in user goes to identity verification before changing the number;
                    // otherwise the login screen opens with "isShow" set to true.
                    if(AccountManager.isLoggedIn(this)){
                        //跳实名
                        intent = new Intent(this, IdentityVerifyActivity.class);
                        startActivity(intent);
                    }else {//跳登录
                        startActivity(new Intent(this, NormalLoginActivity.class).putExtra("isShow", true));
                    }
                break;
            //服务条款
            case R.id.layout_fwtk:
                String urlServ = PrefsUtils.getString(this, "private_t5_url", null);
                // With no saved URL the click does nothing; the same holds for the privacy row
                // below.
                if(!CommonUtils.isEmpty(urlServ)) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("KEY_WEBURL", urlServ);
                    intent.putExtra("KEY_TITLE", "精品街用户协议");
                    startActivity(intent);
                }
                break;
            //隐私政策
            case R.id.layout_private:
                String url = PrefsUtils.getString(this, "private_t6_url", null);
                if(!CommonUtils.isEmpty(url)) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("KEY_WEBURL", url);
                    intent.putExtra("KEY_TITLE", "精品街隐私政策");
                    startActivity(intent);
                }
                break;
            // “检查更新”点击事件
            case R.id.layout_check_update:
                CommonUtils.showToast(this, getString(R.string.str_check_updating));
                // The check path is substituted into the SERVER_URL format string.
                String url2 = String.format(ApiClient.SERVER_URL, "/config/check");
                // The result of the check comes back under request code 998; no loading spinner is
                // shown while it runs.
                UpdateBuilder.with(this)
                        .showLoading(false) //是否显示转圈动画
                        .url(url2) //检查更新地址
                        .requestCode(998) //版本更新回调值
                        .check();//执行检查
                break;

            // “清除缓存”点击事件
            case R.id.layout_clear_cache:
                CommonUtils.showToast(this, getString(R.string.str_clearing));
                // Clearing runs in XgService; the clear-finished broadcast this screen listens for
                // becomes message 6.
                intent = new Intent(this, XgService.class);
                intent.putExtra("KEY_CLEAR_CACHE_SIZE", true);
                this.startService(intent);
                break;
            // “关于我们”点击事件
            case R.id.layout_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    //更新版本信息
    private class XgEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts once the screen is finishing or the base handler is gone, so no
            // view is touched after teardown.
            if (isFinishing() || msgHandler == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            // Cache events are posted to the handler rather than handled here, keeping label
            // updates in onHandleMessage.
            Handler handler = msgHandler;
            if ("com.xg.nine.xgservice.clear.cache.finish".equals(action)) {
                //缓存清空完成的广播
                handler.sendEmptyMessage(6);
            } else if ("com.xg.nine.xgservice.check_cache_size".equals(action)) {
                //检查缓存的广播
                handler.sendEmptyMessage(5);
            }
            //监听wifi状态的改变
            else if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){

            }
            //检查版本更新
            else if ("com.xg.nine.xgservice.getversion".equals(action)) {
                latestVersion = XgService.getCheckVer();
                if (latestVersion == null) {
                    return;
                }

                // Update type 2 marks a forced update; if the version is null the method returns
                // first and forceUpdate keeps its old value.
                forceUpdate = latestVersion.updateType == 2;

                if (latestVersion.updateType == 1) {
                } else if (forceUpdate) {

                } else {

                }

            }
            //下载最新版本更新进度
            else if ("com.xg.nine.xgservice.update.new.ver.process".equals(action)) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    // A missing "kEY_PROCESS" extra reads as 0; the bar is updated only while the
                    // update dialog is showing.
                    int progress = intent.getIntExtra("kEY_PROCESS", 0);
                    //更新进度条进度
                    ProgressBar progressBar = updateDialog
                            .findViewById(R.id.update_dialog_content_progressbar);
                    progressBar.setProgress(progress);
                }
            }
        }
    }

    private void dismissUpdateDialog() {
        if (this.updateDialog != null && this.updateDialog.isShowing()) {
            this.updateDialog.dismiss();
        }
    }

    private void dismissTipDialog() {
        if (this.tipDialog != null && this.tipDialog.isShowing()) {
            this.tipDialog.dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is fed to the velocity tracker so getScrollVelocity has the full gesture.
        createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                yDown = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                yMove = event.getRawY();
                // distanceX keeps its sign, so only rightward drags count; for example, down at
                // (100, 500) and move to (300, 540) gives distanceX 200 and distanceY 40, which
                // closes the screen if speed also exceeds 200.
                int distanceX = (int) (xMove - xDown);
                int distanceY = (int) Math.abs(yMove - yDown);
                // 获取滑动速度
                int speed = getScrollVelocity();
                if (distanceX > 150 && speed > 200 && distanceY < 80) {
                    finish();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tracker is released at the end of each gesture and created again by the next
                // event.
                recycleVelocityTracker();
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android requires for the MOVE and UP events
        // of the same gesture to reach this listener.
        return true;
    }
}
