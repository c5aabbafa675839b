/*
 * Holds the static helpers used during init: a main-process test, the AppId lookup from manifest
 * meta-data, and the start of the core service. Every helper except the main-process test reads
 * the application context from SdkConfig, so they need GYManager.init to have stored it. dispatch
 * turns a response code into one GYEventHandler callback and sets the response's success flag.
 * InitThread runs the background part of init. It initializes SdkConfig, reports init success,
 * restores saved state, schedules a check, refreshes config when needed, and records the device
 * id.
 */
package com.getui.gysdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.getui.gtc.GtcManager;
import com.getui.gtc.GtcService;
import com.getui.gysdk.GYEventHandler;
import com.getui.gysdk.GYManager;
import com.getui.gysdk.GYResponse;
import com.getui.gysdk.storage.ConfigStore;
import com.getui.gysdk.info.SdkInfoStore;
import com.getui.gysdk.info.device.DeviceUtils;
import com.getui.gysdk.task.TaskExecutor;
import com.getui.gysdk.verify.CheckTask;
import com.getui.gysdk.verify.VerifyRequester;
import com.getui.gysdk.verify.request.IntervalCheckRequest;
import com.getui.gysdk.config.RequestCallback;
import com.getui.gysdk.config.RequestTask;
import com.getui.gysdk.util.ComponentUtils;
import com.getui.gysdk.util.Logger;

import java.util.List;
import java.util.Timer;

/**
 * SDK初始化及消息分发，帮助类
 */
@SuppressWarnings("unused")
public class GYCore {
    private static GYCore instance;

    private final String action = "com.getui.action.initialize.gy";

    public GYCore() {
    }

    public static GYCore getInstance() {
        if (instance == null) {
            synchronized (GYCore.class) {
                if (instance == null) {
                    instance = new GYCore();
                }
            }
        }

        return instance;
    }

    /**
     * Static, though GYManager calls it through the instance.
     */
    public static void setDebug(boolean debug) {
        SdkConfig.setDebugMode(debug);
    }

    /**
     * 判断是否为主进程
     *
     * @param context 应用上下文
     * @return true | false
     */
    public static boolean isMainProcess(Context context) {
        // Returns true only when a running-process entry has this pid and the package name. A null
        // process list makes the loop throw, which GYManager.init catches, ending init.
        ActivityManager am = ((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE)));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取 AppID
     *
     * @return appId
     */
    public static String getAppId() {
        // Returns "" when the lookup throws and null when the GY_APPID key is absent;
        // GYManager.init treats either one as missing and stops.
        String appId = "";
        try {
            PackageManager pm = SdkConfig.getContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(SdkConfig.getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                appId = appInfo.metaData.getString("GY_APPID");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return appId;
    }

    /**
     * 启动核心服务
     *
     * @return true 启动成功，false 启动失败，核心库缺失
     */
    public static boolean startGtcService() {
        try {
            // Class.forName throws ClassNotFoundException when the library is absent, giving
            // false. If GtcService is declared as a component it is started with the init action;
            // otherwise GtcManager.init is called directly.
            Class.forName("com.getui.gtc.GtcManager");
            if (ComponentUtils.hasComponent(SdkConfig.getContext(), "com.getui.gtc.GtcService")) {
                Intent intent = new Intent();
                intent.setAction("com.getui.action.initialize.gy");
                intent.setClass(SdkConfig.getContext(), GtcService.class);
                SdkConfig.getContext().startService(intent);
            } else {
                GtcManager.init(SdkConfig.getContext());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void dispatch(Context context, GYResponse response, GYEventHandler handler) {

        if (response == null) {
            return;
        }

        // Each code reaches exactly one callback. The success flag is overwritten here, because
        // sendResult always builds responses with false.
        switch (response.getCode()) {
            case GYManager.MSG.SDK_INIT_SUCCESS: // 初始化成功
                handler.onInit(context, true);
                break;

            case GYManager.MSG.CLOUD_VERIFY_SUCCESS: // 21001
            case GYManager.MSG.ALL_CLOUD_VERIFY_SUCCESS:
            case GYManager.MSG.ALL_SMS_VERIFY_SUCCESS:
            case GYManager.MSG.SMS_VERIFY_SUCCESS:
                response.setSuccess(true);
                handler.onVerify(context, response);
                break;

            case GYManager.MSG.SMS_GET_SUCCESS:
                handler.onFetchVerifyCodeSuccess(context, response.getMsg());
                break;

            // 发送短信成功
            case GYManager.MSG.CLOUD_NOT_PASS_SMS_SEND_SUCCESS: // 20002
            case GYManager.MSG.SMS_SEND_SUCCESS:
                response.setSuccess(true);
                handler.onSendVerifyCode(context, response);
                break;

            case GYManager.MSG.CLOUD_VERIFY_FAILED:
            case GYManager.MSG.SMS_VERIFY_FAILED:
                response.setSuccess(false);
                handler.onVerify(context, response);
                break;

            case GYManager.MSG.CLOUD_NOT_PASS_SMS_SEND_FAILED:
            case GYManager.MSG.SMS_SEND_FAILED:
                response.setSuccess(false);
                handler.onSendVerifyCode(context, response);
                break;

            // The fallback covers init failure, local validation errors, registration codes and
            // any unknown code.
            default:
                response.setSuccess(false);
                handler.onError(context, response);
                Logger.log(response.getMsg());
                break;

        }
    }

    public final class InitThread extends Thread {
        public InitThread() {
        }

        @Override
        public final void run() {
            try {
                // SDK配置
                SdkConfig.initialize();

                // SDK初始化成功
                ResponseDispatcher resDispatcher = ResponseDispatcher.getInstance();
                // Init success is reported before restore runs, so a listener may react before the
                // restored gyuid and timestamps are loaded.
                resDispatcher.sendResult(GYManager.MSG.SDK_INIT_SUCCESS, GYManager.MSG.SDK_INIT_SUCCESS_MSG);

                // SDK 恢复数据
                SdkConfig.restore();

                VerifyRequester requester = VerifyRequester.getInstance();
                try {
                    long nowTime = System.currentTimeMillis();
                    // With a saved gyuid, one IntervalCheckRequest runs if more than
                    // getDefaultInterval seconds have passed; for example, 3600 means more than
                    // 3600000 ms. Otherwise a CheckTask runs at once and then every 25 s on the
                    // requester's timer, and an existing timer is reused.
                    if (!TextUtils.isEmpty(SdkConfig.getGyuid())) {
                        if (Math.abs(nowTime - SdkConfig.getLastCheckTime()) > SdkConfig.getDefaultInterval() * 1000L) {
                            SdkConfig.setLastCheckTime(nowTime);
                            VerifyRequester.requestCheck(new IntervalCheckRequest());
                        }
                    } else {
                        try {
                            if (requester.timer == null) {
                                requester.timer = new Timer();
                            }
                            CheckTask checkTimerTask = new CheckTask(requester);
                            // 0s 后开始请求，每25s执行一次
                            requester.timer.schedule(checkTimerTask, 0, 25 * 1000);
                        } catch (Exception e) {
                        }
                    }

                } catch (Exception e) {
                    e.getMessage();
                }

                // 检查并更新配置
                long currentTime = System.currentTimeMillis();
                // getConfigInterval is compared directly with this millisecond difference, with no
                // seconds-to-milliseconds scaling.
                long diffTime = Math.abs(currentTime - SdkConfig.getLastConfigTime());

                final ConfigStore configStore = ConfigStore.getInstance();
                String version_info = configStore.getPreferences().getString("version", "");
                // A refresh runs on first run or whenever the stored version differs, or once the
                // interval has passed. The timestamp is set before the request is queued, so even
                // a failed request is not retried until the next interval.
                if (!"GY-1.1.3.0".equals(version_info) || diffTime > SdkConfig.getConfigInterval()) {
                    SdkConfig.setLastConfigTime(System.currentTimeMillis());
                    RequestTask requestTask = new RequestTask();
                    TaskExecutor.getInstance().execute(new RequestCallback(requestTask));
                }
                Logger.log("gysdk start success");
                SdkInfoStore sdkInfoStore = SdkInfoStore.getInstance(SdkConfig.getContext());
                String deviceId = DeviceUtils.getDeviceId(SdkConfig.getContext());
                // The device id is recorded only if SdkInfoStore already holds an info object.
                if (sdkInfoStore.info != null) {
                    sdkInfoStore.info.deviceId = deviceId;
                }
            } catch (Exception e) {
            }

        }
    }
}
