package webview;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.AccountManager;
import common.ActivityRouter;
import common.CommonUtils;

import com.alibaba.baichuan.android.trade.model.OpenType;

import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import javaBean.DataEntity;

import modules.JsBridge;

import network.UrlBuilder;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Group-buy (拼团) H5 container: loads KEY_WEBURL under the KEY_WEB_TITLE title with the app's JS
 * bridge, shows an error view with a reload button when a load fails, and answers the page's
 * picture uploads (camera or gallery, after the permissions are granted).
 */
public class GroupWebView extends BaseActivity implements View.OnClickListener {

    /** Receiver of the page's load events, as handed to GroupWebViewListenerA/B. */
    public interface WebViewEvents {
    }

    @BindView(R.id.layout_title)
    View mTitleBar;
    @BindView(R.id.iv_back)
    View mBack;
    @BindView(R.id.text_title)
    TextView mTitle;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.layout_error)
    View mErrorView;
    @BindView(R.id.web_view)
    WebView mWebView;

    /** Set while a failed load is shown: back then closes the screen instead of stepping back. */
    boolean mGoBack;
    String mScremTel = "tel:";
    /** Reaching Taobao's login page closes the screen. */
    String mFilterUrl = "login.m.taobao.com";
    String mCameraPhotoPath;
    ValueCallback<Uri> mFilePathCallback4;
    ValueCallback<Uri[]> mFilePathCallback;
    private static final String[] UPLOAD_PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private GroupChromeClient chromeClient = new GroupChromeClient(this);
    private String mWebUrl;
    /**
     * The page's bridge calls that reach this screen as broadcasts: title, back button, title bar,
     * close, a goods, a Taobao page, a QQ chat.
     */
    private final BroadcastReceiver h5Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("set.h5.title".equals(intent.getAction())) {
                mTitle.setText(intent.getStringExtra("title"));
            } else if ("set.h5.goback.view".equals(intent.getAction())) {
                mBack.setVisibility(intent.getIntExtra("is_show", 1) == 0 ? View.GONE : View.VISIBLE);
            } else if ("action.h5.hide.titlebar".equals(intent.getAction())) {
                mTitleBar.setVisibility(View.GONE);
            } else if ("action.finish.webview".equals(intent.getAction())) {
                finish();
            } else if ("action.h5.customer".equals(intent.getAction())) {
                if (CommonUtils.isAppInstalled(GroupWebView.this, "com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + intent.getStringExtra("qq"))));
                } else {
                    CommonUtils.showToast(GroupWebView.this, getString(R.string.str_share_install_qq_first));
                }
            } else if (intent.getSerializableExtra("iteminfo") != null) {
                ActivityRouter.openGoodsItem(GroupWebView.this, (DataEntity) intent.getSerializableExtra("iteminfo"), getIntent().getStringExtra("_id"), null);
            } else if (!CommonUtils.isEmpty(intent.getStringExtra("url"))) {
                AccountManager.openTaobaoUrl(GroupWebView.this, intent.getStringExtra("url"), OpenType.Auto, null, true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_web_view;
    }

    @Override
    protected void initViews() {
        mTitle.setText(getIntent().getStringExtra("KEY_WEB_TITLE"));
        mWebUrl = UrlBuilder.build(getIntent().getStringExtra("KEY_WEBURL"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new GroupWebViewClient(this));
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(new GroupDownloadListener(this));
        new JsBridge(mWebView, "modules");
        mWebView.loadUrl(mWebUrl);
        IntentFilter filter = new IntentFilter("set.h5.title");
        filter.addAction("action.finish.webview");
        filter.addAction("action_h5_requset_ation");
        filter.addAction("set.h5.goback.view");
        filter.addAction("action.h5.hide.titlebar");
        filter.addAction("action.h5.customer");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(h5Receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(h5Receiver, filter);
        }
    }

    @OnClick(R.id.tv_re_laoad)
    @Override
    public void onClick(View v) {
        // The reload button of the error view.
        mErrorView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(mWebUrl);
    }

    /** Error state: the page underneath the error view is hidden. */
    void setSubViewVisible() {
        mWebView.setVisibility(View.INVISIBLE);
    }

    /**
     * True for a link of an app scheme (intent://, taobao://…), which is handed to the system
     * rather than loaded.
     */
    boolean parseScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && !scheme.matches("(?i)https?|file|about|data|javascript");
    }

    File createImageFile() {
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg",
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            return null;
        }
    }

    /** Opens the picture chooser once camera and storage may be used, else asks for them first. */
    void getPermission() {
        if (EasyPermissions.hasPermissions(this, UPLOAD_PERMS)) {
            chromeClient.openPictureMedia();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_contacts_denied_tip), 1, UPLOAD_PERMS);
        }
    }

    /** A refusal answers the page's pending upload with nothing. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, UPLOAD_PERMS)) {
            chromeClient.openPictureMedia();
        } else {
            onActivityResult(1, RESULT_CANCELED, null);
        }
    }

    /** Request 1 is the picture chooser: the picked file, else the camera photo, goes to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK) {
            result = data != null && data.getData() != null ? data.getData()
                    : mCameraPhotoPath != null ? Uri.parse(mCameraPhotoPath) : null;
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            mFilePathCallback = null;
        }
        if (mFilePathCallback4 != null) {
            mFilePathCallback4.onReceiveValue(result);
            mFilePathCallback4 = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (!mGoBack && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(h5Receiver);
        if (mWebView != null) {
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
