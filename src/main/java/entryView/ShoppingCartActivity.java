/*
 * Opens the user's shopping cart through AccountManager and then closes right away. initViews sets
 * result code 30, the title and JavaScript, then calls openCart and finish in that order, so the
 * cart appears in whatever AccountManager opens while this activity is going away. Back presses
 * step through WebView history only after the page has left the start page. onActivityResult
 * passes results to CallbackContext, and onDestroy tears down the WebView and AccountManager.
 */
package entryView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.CommonUtils;
import entryView.base.BaseActivity;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_tb_close)
    TextView mTvTbClose;
    @BindView(R.id.iv_tb_back)
    ImageView mIvTbBack;
    private WebViewClient webViewClient = new ShoppingCartWebViewClient(this);

    String startUrl;

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_cart;
    }

    @Override
    protected void initViews() {
        // Set before finish so the caller always gets 30, whether or not the cart opened.
        setResult(30);
        tvTitle.setText(getString(R.string.nav_shopping_cart));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        openCart();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 打开购物车
     */
    private void openCart() {
        // Skips opening when the view binding failed or the activity is already closing.
        if (mWebView == null || isFinishing()) {
            return;
        }
        if (CommonUtils.getNetworkType(this) == 0) {// 无网络连接
            CommonUtils.showToast(this, getString(R.string.network_connect_error));
            return;
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Auto);
        AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
        // OpenType.Auto is passed straight to AccountManager, which chooses how the cart opens.
        AccountManager.openMyCart(this, OpenType.Auto);

    }

    @OnClick({R.id.imageview_tb_back, R.id.layout_detail_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_tb_back:// 返回上一级
                onBackPressed();
                break;
            case R.id.layout_detail_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            String url = mWebView.getUrl();

            // Goes back in the WebView only if the current and start URLs are both non-empty,
            // their base URLs differ and there is history. Every other case uses the default back,
            // which closes the screen.
            if (!TextUtils.isEmpty(url)
                    && !TextUtils.isEmpty(startUrl)
                    && !AccountManager.getBaseUrl(url).equals(
                    AccountManager.getBaseUrl(startUrl))) {// 同页面不作处理

                if (mWebView.canGoBack()) {// 有网页
                    mTvTbClose.setVisibility(View.VISIBLE);// 显示关闭

                    mWebView.goBack();
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with null data are not passed on.
        if (data != null) {
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("cart_dev", "onDestroy()销毁了");
        releaseWebView();
    }

    private void releaseWebView() {
        // The web cache is cleared even when the WebView is already gone.
        CommonUtils.clearWebCache();

        if (mWebView != null) {
            // Loading and JavaScript are stopped before the view is detached and destroyed.
            mWebView.stopLoading();

            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.freeMemory();
            mWebView.clearView();

            mWebView.destroyDrawingCache();
            mWebView.setFocusable(true);

            mWebView.clearHistory();
            mWebView.removeAllViews();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);

            mWebView.destroy();
            mWebView = null;
        }

        // Runs whether or not a WebView was present.
        AccountManager.destroy();
    }
}
