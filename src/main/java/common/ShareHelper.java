/*
 * Singleton behind the share sheet and share reporting. showShareDialog builds a bottom sheet of
 * platforms whose clicks go to SharePlatformClickListener, which calls back into shareToQQ,
 * shareToQQByType and showProgress here. The QQ paths lazily create the static QQAuth, the Tencent
 * instance and QQShare, then post the actual share call to the Tencent SDK main handler. Static
 * reportShare and shareContent send share events to the server, and ShareReportCallback handles a
 * successful report.
 */
package common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.xg.bjkjby.R;

import entryView.EntryViewListener;
import entryView.ShareActivity;

import api.ApiClient;

import app.callback.ShareListener;

import cache.ConfigManager;

import sharing.AuthStorage;
import sharing.QqShareHelper;

import java.util.ArrayList;

import javaBean.ConfigInfo;
import javaBean.H5ShareContent;
import javaBean.ShareContentEntity;

import manage.AppCore;
import manage.NineApplication;

public class ShareHelper implements EntryViewListener {

    /**
     * Static, so initQQAuth creates it once per process and every instance shares it.
     */
    public static QQAuth qqAuth;

    private static ShareHelper instance;

    private ShareHelper() {

    }

    /**
     * Created lazily on first call; every later caller gets the same instance and with it the same
     * dialog, flags and listener.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }


    public static void reportShare() {
        // Without a stored user id, nothing is reported.
        String uid = PrefsUtils.get(AppCore.appContext, "userid", null);
        if (uid != null) {
            ApiClient.shareSigned(uid, new ShareReportCallback());
        }
    }


    public static void shareContent(String param, H5ShareContent h5Content) {

        // Defaults used when h5Content is null. For example, a null h5Content sends statShare with
        // empty goods and regimen ids and a share-from of "1".
        String goodsId = "", regimenId = "", sourceId = "";
        int shareFrom = 1;
        String shareSouce = "";

        if (h5Content != null) {
            goodsId = h5Content.getGoodsId();
            regimenId = h5Content.getRegimenId();
            shareFrom = h5Content.getShareFrom();
            shareSouce = h5Content.getSouce();
            sourceId = h5Content.getSourceId();
        }

        // Only source "4" with a non-empty source id goes to sendStat; every other case, including
        // a null h5Content, goes to statShare.
        if(!CommonUtils.isEmpty(shareSouce)
                && !CommonUtils.isEmpty(sourceId)
                && shareSouce.equals("4")){
            ActivityRouter.sendStat("p10001", sourceId);
        }else{
            ApiClient.statShare(CommonUtils.buildShareParams(param, goodsId, regimenId, String.valueOf(shareFrom)));
        }
    }

    private ProgressDialog progressDialog;

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }

    }



    private AuthStorage.AuthInfo authInfo;
    private QQShare qqShare;
    private ShareListener uiListener;
    /**
     * Package-private so ShareCancelClickListener can dismiss it; replaced on every
     * showShareDialog call.
     */
    com.orhanobut.dialogplus.DialogPlus shareDialog;
    /**
     * Bit flags sent as SHARE_TO_QQ_EXT_INT. They live on the singleton, so once a type-6 share
     * sets bit 1, every later QQ or Qzone share carries it too.
     */
    private int shareFlags = 0;

    public void showShareDialog(Activity context, boolean isPyq, ShareContentEntity shareContentEntity, final H5ShareContent h5Content) {
        // isPyq is passed to NineApplication.setInitialized, and ShareReportCallback sets the same
        // flag back to false after a successful report.
        NineApplication.setInitialized(isPyq);

        // Configured share entity that the click listener uses for title, text, image and link
        // when no ShareContentEntity is given.
        final ConfigInfo.ShareEntity shareEntity = ConfigManager.getShareEntity();


        com.orhanobut.dialogplus.OnItemClickListener listener = new SharePlatformClickListener(this, isPyq, shareContentEntity, shareEntity,
                context, h5Content);

        com.orhanobut.dialogplus.GridHolder holder = new com.orhanobut.dialogplus.GridHolder(4);


        shareDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(context)
                .setHeader(R.layout.share_header)
                .setContentHolder(holder)
                .setFooter(R.layout.share_footer)
                .setInAnimation(R.anim.sheet_show)
                .setOutAnimation(R.anim.sheet_hide)
                .setAdapter(new ShareActivity.PlatformAdapter(context, shareItems))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setExpanded(false)
                .setOnItemClickListener(listener)
                .setOnClickListener(new ShareFooterClickListener(this))
                .create();

        shareDialog.show();
        // The cancel button sits inside the footer layout, so it is wired through the footer view
        // once the dialog exists.
        final View v = shareDialog.getFooterView();
        v.findViewById(R.id.btn_share_cancel).setOnClickListener(new ShareCancelClickListener(this));

    }










   //===================QQ分享 start==-==================//

    /**
     * 分享文章到QQ
     *  @param shareDialog 分享框，QQ不可用时关闭
     * @param context
     * @param title       主标题
     * @param summary     副标题
     * @param imgUrl
     * @param articleUrl
     */
    void shareToQQ(final com.orhanobut.dialogplus.DialogPlus shareDialog, final Activity context, final String title, final String summary, final String imgUrl, String articleUrl) {
        //先判断是否安装QQ客户端
        boolean isAvilible = CommonUtils.isAppInstalled(context, "com.tencent.mobileqq");
        // Without the QQ app, the method shows a toast and returns before building anything.
        if (!isAvilible) {
            CommonUtils.showToast(context, context.getString(R.string.str_share_install_qq_first));
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, articleUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        // Default QQ share type with extra flags 0, unlike shareToQQByType, which sends the shared
        // flags.
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0);

        // When QqShareHelper reports QQ unavailable, the dialog is dismissed but the share still
        // continues.
        if (!QqShareHelper.isQqAvailable(context)) {
            shareDialog.dismiss();
        }

        // Order matters here: QQAuth must exist before QQShare reads its token, and Tencent must
        // exist before QqShareTask runs.
        initQQAuth(context);
        initTencent(context);
        if (qqShare == null) {
            qqShare = new QQShare(context, qqAuth.getQQToken());
        }
        Handler handler = ThreadManager.getMainHandler();
        // The share call itself runs later, on the SDK's main-thread handler.
        handler.post(new QqShareTask(this, context, bundle));
    }


    /**
     * 按类型分享文章：6 分享到QQ，1 分享到QQ空间
     *
     * @param context
     * @param title
     * @param summary
     * @param imgUrl
     * @param articleUrl
     */
    void shareToQQByType(final Activity context, final String title, final String summary, final String imgUrl, final String articleUrl, int shareType) {
        //先判断是否安装QQ客户端
        boolean isAvilible = CommonUtils.isAppInstalled(context, "com.tencent.mobileqq");
        if (!isAvilible) {
            CommonUtils.showToast(context, context.getString(R.string.str_share_install_qq_first));
            return;
        }
        final Bundle bundle = new Bundle();
        //分享到QQ
        if (shareType == 6) {

            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, articleUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "精品街九块九");
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
            // OR-ing keeps earlier bits, so flags of 0 become 1 and stay 1 on later calls.
            shareFlags |= 1;
            bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, shareFlags);


        } else if (shareType == 1) {//分享到QQ空间

            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
            ArrayList<String> img = new ArrayList<>();
            img.add(imgUrl);
            // A Bundle keeps one value per key, so this list replaces the single image string put
            // under the same key above.
            bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, img);
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "精品街九块九");
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, articleUrl);
            bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, shareFlags);


        }
        // This path creates only Tencent, not QQAuth or QQShare.
        initTencent(context);
        Handler handler = ThreadManager.getMainHandler();
        // For a type other than 6 or 1, the bundle stays empty and QzoneShareTask ignores it.
        handler.post(new QzoneShareTask(this, shareType, context, bundle));


    }




    public void initQQAuth(Context context) {
        // Runs only while the static auth is null, so stored credentials are loaded once per
        // process.
        if (qqAuth == null) {
            qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", context);
            if (authInfo == null) {
                authInfo = new AuthStorage.AuthInfo();
            }
            AuthStorage.load(context, authInfo);
            // The token and open id are applied only when a stored access token exists.
            if (!CommonUtils.isEmpty(authInfo.accessToken)) {
                qqAuth.setAccessToken(authInfo.accessToken, authInfo.expiresIn);
                qqAuth.setOpenId(context, authInfo.openId);
            }
        }
    }
    /**
     * QQ分享
     */
    Tencent tencent;

    private void initTencent(Context context) {
        if (tencent == null) {
            // Created only once, on the application instance rather than on the passed Activity.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", NineApplication.getInstance());
        }
    }

    public IUiListener getUiListener() {
        // One ShareListener is created and reused for every QQ and Qzone share.
        if (uiListener == null) {
            uiListener = new ShareListener();
        }
        return uiListener;
    }
    //===================QQ分享 end==-==================//



}
