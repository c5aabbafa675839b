package modules;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import common.CommonUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Lets the page call H5ToMobileRequest: the web view gets a JavaScript object named after the
 * namespace, whose call(method, params) runs the request method of that name with the page's JSON
 * text and returns its JSON answer as text ("" when it has none).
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

    public JsBridge(WebView webView, String namespace) {
        request = new H5ToMobileRequest(webView.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, namespace);
    }

    @JavascriptInterface
    public String call(String method, String params) {
        try {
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
}
