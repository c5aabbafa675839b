package webview;

/**
 * Plain H5 goods page, started with KEY_WEBURL only: WebViewActivity's browser under a fixed
 * title.
 */
public class CommonWebView extends WebViewActivity {

    @Override
    protected void initViews() {
        super.initViews();
        text_title.setText("商品详情");
    }
}
