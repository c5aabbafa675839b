package modules;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import common.CommonUtils;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import network.UrlBuilder;

import org.json.JSONObject;

/**
 * Lets the page call H5ToMobileRequest: the web view gets a JavaScript object named after the
 * namespace, whose call(method, params) runs the request method of that name with the page's JSON
 * text and returns its JSON answer as text ("" when it has none). Only the app's own pages are
 * answered; any other page that the web view goes to gets "".
 */
public class JsBridge {

    /**
     * Page load start and end, for the screens that show progress.
     */
    public interface WebEventListener {
        void onStarted();

        void onFinished();
    }

    private final H5ToMobileRequest request;
    private final WebView webView;

    public JsBridge(WebView webView, String namespace) {
        this.webView = webView;
        request = new H5ToMobileRequest(webView.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, namespace);
    }

    @JavascriptInterface
    public String call(String method, String params) {
        try {
            if (!UrlBuilder.isOwnPage(pageUrl())) {
                return "";
            }
            for (Method m : H5ToMobileRequest.class.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (m.getName().equals(method) && types.length == 1) {
                    Object arg = types[0] == JSONObject.class ? new JSONObject(params) : params;
                    Object result = m.invoke(request, arg);
                    return result == null ? "" : result.toString();
                }
            }
            CommonUtils.log('e', "XG--->JsBridge, no method " + method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The page shown, read on the web view's thread: the page calls in on the bridge's own.
     */
    private String pageUrl() throws Exception {
        FutureTask<String> url = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                return webView.getUrl();
            }
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            url.run();
        } else {
            new Handler(Looper.getMainLooper()).post(url);
        }
        return url.get();
    }
}
