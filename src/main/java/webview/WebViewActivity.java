package webview;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import network.UrlBuilder;

/**
 * In-app browser with pull-to-refresh. It shows KEY_WEBURL under the KEY_TITLE title; with
 * KEY_ADD_UID the stored user id is appended as "uid". The first load is the auto-refresh posted
 * in initViews, and every refresh reloads mWebUrl.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    String mWebUrl;
    /** Links with this prefix are dialled instead of loaded. */
    String mScremTel = "tel:";
    /** Reaching Taobao's login page closes the screen; the caller then logs in natively. */
    String mFilterUrl = "login.m.taobao.com";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        text_title.setText(getIntent().getStringExtra("KEY_TITLE"));
        mWebUrl = UrlBuilder.build(getIntent().getStringExtra("KEY_WEBURL"));
        if (getIntent().getBooleanExtra("KEY_ADD_UID", false) && !CommonUtils.isEmpty(mWebUrl)) {
            mWebUrl += (mWebUrl.contains("?") ? "&uid=" : "?uid=") + PrefsUtils.getString(this, "userid", "");
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewActivityClient(this));
        mWebView.setWebChromeClient(new WebViewActivityChromeClient(this));
        mPtrFrame.setPtrHandler(new WebViewRefreshHandler(this));
        mPtrFrame.post(new RefreshFrameRunnable(this));
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
