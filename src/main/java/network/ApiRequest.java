package network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A form POST of params to url; the reply body (UTF-8) goes to the listener AppCore gives it, with
 * the request code and the callback the caller passed.
 */
public class ApiRequest extends Request<String> {
    final int requestCode;
    final String params;
    final NetworkCallback callback;
    NetworkResponseListener listener;

    public ApiRequest(int requestCode, String url, String params, NetworkCallback callback) {
        super(Method.POST, url, null);
        this.requestCode = requestCode;
        this.params = params;
        this.callback = callback;
        setShouldCache(false);
    }

    public ApiRequest setListener(NetworkResponseListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public byte[] getBody() {
        try {
            return params == null ? null : params.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new String(response.data, "UTF-8"), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(requestCode, response, callback);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onError(requestCode, message(error), callback);
        }
    }

    /**
     * The error's text for a toast: its message, else its kind (TimeoutError, NoConnectionError...).
     */
    protected static String message(VolleyError error) {
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }
}
