/*
 * Shows one homepage menu entry as a web page inside a pull-to-refresh layout. newInstance stores
 * the position and the menu bean, and initArguments reads the bean back. initViews wires the
 * refresh handler and the scroll listener. onActivityCreated either shows the reload view or
 * creates the JS bridge. Loading follows BaseFragment's lazy-load hooks: loadData and
 * onVisibleAgain schedule a delayed refresh through ActRefreshRunnable, and the fragment whose
 * INDEX equals TOTAL tells the host activity to reset. onDestroy tears the WebView down.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.callback.UiCallback;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.MainMenuHelper;

import javaBean.HomepageMenuBean;

import manage.AppCore;

import modules.JsBridge;

import network.UrlBuilder;

import widget.XgWebView;

public class ActFragment extends BaseFragment {

    XgWebView webView;
    View emptyView;
    /**
     * The host activity is cast in onAttach; the cast throws ClassCastException if the activity
     * does not implement UiCallback.
     */
    UiCallback listener = null;
    private JsBridge jsBridge;

    boolean loaded = false;
    PtrFrameLayout refreshLayout;
    /**
     * Default value; adjustScrollThreshold may lower it depending on AppCore.apiType.
     */
    int scrollThreshold = 300;
    private HomepageMenuBean menu;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act;
    }

    /**
     * The arguments are stored under "INDEX", "TOTAL" and "detail".
     */
    public static ActFragment newInstance(int index, int total, HomepageMenuBean detail) {
        ActFragment fragment = new ActFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        args.putInt("TOTAL", total);
        args.putSerializable("detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (UiCallback) activity;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            menu = (HomepageMenuBean) args.getSerializable("detail");
        }
    }

    @Override
    public void initViews(View view) {
        webView = (XgWebView) view.findViewById(R.id.web_view);
        emptyView = view.findViewById(R.id.layout_main_reload);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_list_view_frame);
        CommonUtils.setupRefreshLayout(this.getActivity(), refreshLayout);
        refreshLayout.setPtrHandler(new ActFragmentRefreshListener(this));
        setScrollListener();
        adjustScrollThreshold();
    }

    private void adjustScrollThreshold() {
        // apiType 1080 sets 300 and apiType 720 sets 190; any other value leaves the field as it
        // is.
        if (AppCore.apiType == 1080) {
            scrollThreshold = 300;
        } else if (AppCore.apiType == 720) {
            scrollThreshold = 190;
        }

    }

    private void setScrollListener() {
        webView.setOnCustomScroolChangeListener(new ActScrollListener(this));
    }

    @Override
    protected void onVisibleAgain() {
        // Requires menu to have been read from the "detail" argument. The page scrolls to the top
        // and refreshes only when CommonUtils.isExpired reports the stored time for this menu id
        // as expired.
        long strUpdateTime = MainMenuHelper.getUpdateTime(getActivity(), String.valueOf(menu.getId()));
        if (CommonUtils.isExpired(strUpdateTime)) {
            webView.scrollTo(0, 0);
            refreshDelayed();
        }
    }

    @Override
    protected void loadData() {
        refreshDelayed();
    }

    @Override
    protected void notifyLastPage() {
        Bundle extras = getArguments();
        int index = extras.getInt("INDEX");
        int total = extras.getInt("TOTAL");
        // Only equality counts: index 3 with total 3 resets the host, while index 2 with total 3
        // does nothing.
        if (index == total) {
            listener.onReset();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // BaseFragment's lazyLoad runs here, before the network check below.
        super.onActivityCreated(savedInstanceState);
        int netState = CommonUtils.getNetworkType(this.getActivity());
        // Network type 0 shows the reload view and returns before the bridge exists and before
        // notifyLastPage, so the last-page reset does not happen on this path.
        if (netState == 0) {
            CommonUtils.showToast(getActivity(), getString(R.string.net_error));
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else
            initJsBridge();
        notifyLastPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * The cache is cleared on every call, but the WebView steps run only while the field is
     * non-null, and the field is nulled at the end.
     */
    private void release() {
        CommonUtils.clearWebCache();
        if (null != webView) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.freeMemory();
            webView.clearView();
            webView.destroyDrawingCache();
            webView.setFocusable(true);
            webView.clearHistory();
            webView.removeAllViews();
            // Assumes the WebView is still attached; with a null parent the removeView call would
            // throw.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
            jsBridge = null;
        }
    }

    private String buildUrl(String originUrl) {
        String pkgColumn = "";
        // A URL that already has a query gets "&pkg=", otherwise "?pkg="; for "/page?a=1" the
        // result starts "/page?a=1&pkg=", and for "/page" it starts "/page?pkg=".
        pkgColumn = !CommonUtils.isEmpty(originUrl) && originUrl.contains("?") ? "&pkg=" : "?pkg=";

        String url = null;
        // A null or empty origin returns null.
        if (!CommonUtils.isEmpty(originUrl)) {
            // The capacity is only a starting size; the buffer grows if the appended values are
            // longer.
            StringBuffer sb = new StringBuffer(50 + originUrl.length());
            sb.append(originUrl).append(pkgColumn).append(CommonUtils.packageName).append("&uid=").append(AppCore.getChannelId())
                    .append("&v=").append(CommonUtils.versionName).append("&c=").append(CommonUtils.channel);
            url = sb.toString();
            CommonUtils.log('i', "XG--->ActFragment,url=" + url);
        }
        return url;
    }

    public void tryLoad() {
        String menuUrl = menu.getMenuUrl();
        // An empty menu URL leaves the WebView untouched and installs no clients.
        if (CommonUtils.isEmpty(menuUrl)) {
            return;
        }
        String targetUrl = buildUrl(menuUrl);
        // UrlBuilder.build receives the URL with the pkg, uid, v and c parameters already
        // appended.
        targetUrl = UrlBuilder.build(targetUrl);
        CommonUtils.log('i', "XG--->ActFragment,web_url=" + targetUrl);
        // Clients are set before loadUrl so that events from this load reach them.
        webView.setWebViewClient(new ActWebViewClient(this));
        webView.setWebChromeClient(new ActWebChromeClient(this));
        webView.loadUrl(targetUrl);
    }


    public void refreshDelayed() {
        if (null != refreshLayout) {
            // refreshLayout is null until initViews has run, so earlier calls do nothing; when the
            // host is finishing, nothing is scheduled either. Otherwise the runnable runs after
            // 300 ms on the layout's message queue.
            if (getActivity().isFinishing()) {
                return;
            }
            refreshLayout.postDelayed(new ActRefreshRunnable(this), 300);
        }
    }

    final void saveUpdateTime() {
        // The time is stored under the menu id, the same key that onVisibleAgain reads to decide
        // expiry.
        long currentTime = System.currentTimeMillis();
        int categoryId = menu.getId();
        CommonUtils.log('i', "XG--->ActFragment,saveUpdateTime,categoryId=" + categoryId);
        MainMenuHelper.saveUpdateTime(getActivity(), String.valueOf(categoryId), currentTime);
    }

    private void initJsBridge() {
        String nameSpace = "modules";
        jsBridge = new JsBridge(webView, nameSpace);
    }


}
