/*
 * Public entry point of the SDK: init sets up shared state, verify starts a verification, and
 * smsCodeVerify checks an SMS code. init runs only in the app's main process. It stores the
 * application context and the GY_APPID manifest value in SdkConfig, registers ResponseDispatcher
 * on EventBus, starts the core service, and then hands the rest of setup to GYCore.InitThread.
 * verify and smsCodeVerify never throw on bad input; each rejection is reported as a result code
 * through ResponseDispatcher.sendResult, so callers learn every outcome only through callbacks or
 * broadcasts. verify also enforces a daily quota and a minimum interval per verification type,
 * both kept in SdkConfig.
 */
package com.getui.gysdk;

import android.content.Context;
import android.text.TextUtils;

import com.getui.gysdk.core.GYCore;
import com.getui.gysdk.core.ResponseDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.event.Event;
import com.getui.gysdk.event.EventBus;
import com.getui.gysdk.verify.VerifyRequester;
import com.getui.gysdk.util.Logger;

import java.util.Locale;

/**
 * SDK管理类
 */
@SuppressWarnings("unused")
public class GYManager {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static GYManager instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static GYManager getInstance() {

        if (instance == null) {
            synchronized (GYManager.class) {
                if (instance == null) {
                    instance = new GYManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context 应用上下文
     */
    public void init(Context context) {
        // A null context returns silently, with no result event, so the caller gets no callback at
        // all.
        if (context == null) {
            return;
        }
        Logger.log("init sdk");

        final GYCore core = GYCore.getInstance();
        // Only the application context is kept, so the stored reference does not pin the Activity
        // or Service that was passed in.
        Context appContext = context.getApplicationContext();
        try {
            // Only the process whose pid and name match the package name continues; any secondary
            // process returns here before any SdkConfig state is set.
            boolean isMainProcess = GYCore.isMainProcess(appContext);
            if (!isMainProcess) {
                return;
            }
            // 保存 Application Context
            SdkConfig.setContext(appContext);
            // 获取 AppId
            String appID = GYCore.getAppId();
            // getAppId reads manifest meta-data through the context stored just before, so
            // setContext must come first; without it getAppId returns an empty string.
            SdkConfig.setAppId(appID);
            Logger.log("init sdk appid:" + SdkConfig.getAppId());
            // When SdkConfig already reports initialized, a repeat call stops here after
            // refreshing context and AppId, so the listener registration and service start below
            // are not repeated.
            if (SdkConfig.isInitialized()) {
                return;
            }

            ResponseDispatcher resDispatcher = ResponseDispatcher.getInstance();
            // The registration comes before the AppId check, so events posted through sendResult
            // reach DispatchHandler and then dispatch even when init stops at the next step.
            EventBus.getInstance().register(resDispatcher);

            // A missing GY_APPID ends init silently; no init success or failure result is sent.
            if (TextUtils.isEmpty(SdkConfig.getAppId())) {
                return;
            }

            // startGtcService returns false when the GtcManager class cannot be loaded; the
            // resulting 10012 event is passed straight to dispatch instead of being posted on
            // EventBus.
            if (!GYCore.startGtcService()) {
                Event evt = Event.obtain(MSG.VERIFY_MISS_CORE_LIBRARY, MSG.VERIFY_MISS_CORE_LIBRARY_MSG);
                ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
                resDepatcher.dispatch(evt);
                return;
            }
            Logger.log("gysdk core run");

            VerifyRequester requester = VerifyRequester.getInstance();
            // 给 VerifyRequester 设置 Application Context
            Context ctx = SdkConfig.getContext();
            try {
                VerifyRequester.context = ctx;
            } catch (Throwable e) {
                e.toString();
            }

            // The rest of setup, including SdkConfig.initialize and the SDK_INIT_SUCCESS result,
            // runs on this background thread, so init returns before it finishes.
            core.new InitThread().start();
        } catch (Throwable e) {
        }
    }

    /**
     * 设置debug模式
     *
     * @param debug 是否为debug模式
     */
    public void setDebug(boolean debug) {
        // Calls a static method through the instance; the flag ends up in SdkConfig.setDebugMode.
        GYCore.getInstance().setDebug(debug);
    }

    /**
     * 发起验证请求
     *
     * @param pn       手机号码，32位
     * @param verifyTp 验证类型，0云验证加短信，1云验证，2短信验证
     * @param smsTp    短信类型
     */
    public void verify(String pn, VerifyType verifyTp, String smsTp) {
        VerifyRequester requester = VerifyRequester.getInstance();
        // verifyTp must be non-null because value() is called before any check runs.
        String type = verifyTp.value();
        String.format(Locale.getDefault(), "start verify pn = %s,type = %s", pn, type);

        // 验证SDK是否初始化
        if (!SdkConfig.isInitialized()) {
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            // Each failed check sends one code and returns, so check order decides what the caller
            // sees; for example, an uninitialized SDK with an empty pn reports only 10002.
            resDepatcher.sendResult(MSG.SDK_NOT_INIT, MSG.SDK_NOT_INIT_MSG);
            return;
        }

        // 验证手机号有效性
        if (TextUtils.isEmpty(pn) || pn.length() != 32) {
            // pn must be exactly 32 characters; an empty, 11-character or 33-character value all
            // report 10003.
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            resDepatcher.sendResult(MSG.VERIFY_PHONE_IS_EMPTY, MSG.VERIFY_PHONE_IS_EMPTY_MSG);
            return;
        }

        // 检测验证类型有效性
        if (TextUtils.isEmpty(type)) {
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            resDepatcher.sendResult(MSG.VERIFY_TYPE_IS_EMPTY, MSG.VERIFY_TYPE_IS_EMPTY_MSG);
            return;
        }


        // smsTp is required for SMS ("2") and CLOUDSMS ("0"); only CLOUD ("1") may leave it empty.
        if (!type.equals(VerifyType.CLOUD.value())) {
            // 验证短信类型
            if (TextUtils.isEmpty(smsTp)) {
                ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
                resDepatcher.sendResult(MSG.VERIFY_SMS_TYPE_IS_EMPTY, MSG.VERIFY_SMS_TYPE_IS_EMPTY_MSG);
                return;
            }
        }

        // prepare runs, and pn is stored as the gyuid, before the quota and interval checks, so
        // both happen even when the request is then rejected for frequency.
        requester.prepare();
        // 保存手机号码
        SdkConfig.setGyuid(pn);
        // The daily count rises only on a request that is actually sent; a rejection for being too
        // soon does not use quota.
        if (SdkConfig.hasDailyQuota()) {
            if (type.equals(VerifyType.SMS.value())) {
                // Math.abs makes a clock moved backwards count as elapsed time. For example, if
                // getSmsInterval returns 60, the limit is 60000 ms; a second SMS request 30 s
                // later gets 10010 and leaves lastSmsTime unchanged.
                if (Math.abs(System.currentTimeMillis() - SdkConfig.getLastSmsTime()) > SdkConfig.getSmsInterval() * 1000L) {
                    SdkConfig.setLastSmsTime(System.currentTimeMillis());
                    SdkConfig.increaseDailyCount();
                    requester.requestVerify(pn, type, smsTp);
                } else {
                    ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
                    resDepatcher.sendResult(MSG.VERIFY_FREQUENCY_ERROR_MINUTELY, MSG.VERIFY_FREQUENCY_ERROR_MINUTELY_MSG);
                    return;
                }
            } else {
                // CLOUD and CLOUDSMS share the last-Bi timestamp and interval, so a request of one
                // type throttles the other.
                if (Math.abs(System.currentTimeMillis() - SdkConfig.getLastBiTime()) > SdkConfig.getBiInterval() * 1000L) {
                    SdkConfig.setLastBiTime(System.currentTimeMillis());
                    SdkConfig.increaseDailyCount();
                    requester.requestVerify(pn, type, smsTp);
                } else {
                    ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
                    resDepatcher.sendResult(MSG.VERIFY_FREQUENCY_ERROR_MINUTELY, MSG.VERIFY_FREQUENCY_ERROR_MINUTELY_MSG);
                    return;
                }
            }

        } else {
            String.format(Locale.getDefault(), "start verify pn = %s,type = %s", pn, type);
            // With no daily quota left, 10011 is sent and no timestamps or counters change.
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            resDepatcher.sendResult(MSG.VERIFY_FREQUENCY_ERROR_DAILY_1, MSG.VERIFY_FREQUENCY_ERROR_DAILY_1_MSG);
            return;
        }

    }

    /**
     * 验证短信验证码
     *
     * @param pn  手机号码，32位
     * @param pwd 验证码
     */
    public void smsCodeVerify(String pn, String pwd) {
        VerifyRequester requester = VerifyRequester.getInstance();
        String.format(Locale.getDefault(), "sms verify pn = %s,type = %s", pn, pwd);

        // 验证SDK是否初始化
        if (!SdkConfig.isInitialized()) {
            // Uses the same init and pn checks, in the same order, as verify.
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            resDepatcher.sendResult(MSG.SDK_NOT_INIT, MSG.SDK_NOT_INIT_MSG);
            return;
        }

        // 验证手机号有效性
        if (TextUtils.isEmpty(pn) || pn.length() != 32) {
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            resDepatcher.sendResult(MSG.VERIFY_PHONE_IS_EMPTY, MSG.VERIFY_PHONE_IS_EMPTY_MSG);
            return;
        }

        // 验证码为空
        if (TextUtils.isEmpty(pwd)) {
            ResponseDispatcher resDepatcher = ResponseDispatcher.getInstance();
            resDepatcher.sendResult(MSG.VERIFY_CODE_IS_EMPTY, MSG.VERIFY_CODE_IS_EMPTY_MSG);
            return;
        }

        // The request goes out either way; the third argument is "0" when pwd equals the code held
        // in SdkConfig and "1" otherwise, including when no code is held.
        String smsCode = SdkConfig.getSmsCode();
        if (!TextUtils.isEmpty(smsCode) && smsCode.equals(pwd)) {
            requester.verifySmsCode(pn, pwd, "0");
        } else {
            requester.verifySmsCode(pn, pwd, "1");
        }
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public String getVersion() {
        // GYCore.InitThread compares the same literal with the stored "version" preference, and a
        // mismatch triggers a config refresh, so the two literals must change together.
        return "GY-1.1.3.0";
    }


    /**
     * GYCore.dispatch picks the callback from these codes. Any code it does not list goes to
     * onError with success false; that includes every 100xx code except 10000, as well as 29001,
     * 29002 and 40009.
     */
    public class MSG {
        // 初始化
        public static final int SDK_INIT_SUCCESS = 10000;
        public static final String SDK_INIT_SUCCESS_MSG = "初始化成功";

        public static final int SDK_INIT_FAILED = 10001;
        public static final String SDK_INIT_FAILED_MSG = "初始化失败";

        public static final int SDK_NOT_INIT = 10002; // 未初始化
        public static final String SDK_NOT_INIT_MSG = "未初始化";

        // 取号
        public static final int VERIFY_PHONE_IS_EMPTY = 10003; //手机号为空
        public static final String VERIFY_PHONE_IS_EMPTY_MSG = "手机号有误";

        public static final int VERIFY_TYPE_IS_EMPTY = 10004; // 验证类型为空
        public static final String VERIFY_TYPE_IS_EMPTY_MSG = "验证类型为空";

        public static final int VERIFY_CODE_IS_EMPTY = 10005; // 验证码为空
        public static final String VERIFY_CODE_IS_EMPTY_MSG = "验证码为空";

        public static final int HTTP_EXCEPTION = 10006; // 请求异常
        public static final String HTTP_EXCEPTION_MSG = "网络请求异常";

        public static final int HTTP_RESULT_EMPTY = 10007; // 解析结果为空
        public static final String HTTP_RESULT_EMPTY_MSG = "未知错误";

        public static final int HTTP_PARSE_ERROR = 10008; // 程序异常
        public static final String HTTP_PARSE_ERROR_MSG = "未知错误";

        public static final int VERIFY_SMS_TYPE_IS_EMPTY = 10009; // 短信类型为空
        public static final String VERIFY_SMS_TYPE_IS_EMPTY_MSG = "短信类型为空";

        // 免密规则
        public static final int VERIFY_FREQUENCY_ERROR_MINUTELY = 10010; // 频率控制，请求间隔过短
        public static final String VERIFY_FREQUENCY_ERROR_MINUTELY_MSG = "请求过快，请稍后再试";

        public static final int VERIFY_FREQUENCY_ERROR_DAILY_1 = 10011; // 频率控制，每日次数超限
        public static final String VERIFY_FREQUENCY_ERROR_DAILY_1_MSG = "今日验证次数超限";

        // SDK核心库缺失
        public static final int VERIFY_MISS_CORE_LIBRARY = 10012; // 核心库缺失
        public static final String VERIFY_MISS_CORE_LIBRARY_MSG = "缺少核心依赖库";

        // 解析广播消息
        public static final int RECEIVER_PARSE_ERROR = 10013; // 消息解析失败
        public static final String RECEIVER_PARSE_ERROR_MSG = "未知错误";


        // 云验证
        public static final int ALL_CLOUD_VERIFY_SUCCESS = 20001; // 全网验证成功
        public static final int ALL_SMS_VERIFY_SUCCESS = 20003; // 验证成功

        public static final int CLOUD_NOT_PASS_SMS_SEND_SUCCESS = 20002; // 云验证失败，发送短信成功

        // 短信
        public static final int SMS_SEND_SUCCESS = 22001; // 短信发送成功

        public static final int SMS_VERIFY_SUCCESS = 22002; // 短信验证成功

        public static final int SMS_GET_SUCCESS = 11000; // 短信获取成功
        // 注册相关消息
        public static final int REGISTER_SUCCESS = 29001; // 注册成功
        public static final int REGISTER_INFO_UPDATE_REQUEST_SUCCESS = 29002; // 注册信息更新成功
        public static final String REGISTER_INFO_UPDATE_REQUEST_SUCCESS_MSG = "初始化成功";


        public static final int CLOUD_VERIFY_FAILED = 90001; // 全网验证失败

        public static final int CLOUD_VERIFY_SUCCESS = 21001; // 一键登录认证成功

        // 短信验证失败
        public static final int SMS_VERIFY_FAILED = 90002; // 短信验证失败

        public static final int SMS_SEND_FAILED = 90003; // 短信发送失败

        // 云验证失败，短信发送失败
        public static final int CLOUD_NOT_PASS_SMS_SEND_FAILED = 90006;
        public static final String CLOUD_NOT_PASS_SMS_SEND_FAILED_MSG = "云验证失败，发送短信失败";


        public static final int SDK_GYUID_INVALID = 40009; // gyuid 无效
    }


    /**
     * 验证类型
     */
    public enum VerifyType {
        /**
         * 云验证
         */
        CLOUD("1"),
        /**
         * 短信验证
         */
        SMS("2"),
        /**
         * 云验证+短信
         */
        CLOUDSMS("0");


        /**
         * This string is what verify compares and passes to requestVerify; note that CLOUDSMS maps
         * to "0", not "3".
         */
        private String type;

        VerifyType(String type) {
            this.type = type;
        }

        public final String value() {
            return type;
        }
    }
}
