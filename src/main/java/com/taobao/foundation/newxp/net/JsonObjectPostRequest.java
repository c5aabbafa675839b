/*
 * Builds a volley request whose body is always null, because the public constructor only reaches
 * the private one, which sets it so. Each delivered object is cast to JSONObject and handed to the
 * ResponseListener. The post-body methods delegate to the plain body methods, so both pairs report
 * the same null body and JSON content type. Headers carry only an Accept value.
 */
package com.taobao.foundation.newxp.net;

import com.taobao.foundation.munion.base.ErrorLogger;
import com.taobao.foundation.munion.base.ResponseListener;
import com.taobao.foundation.munion.base.volley.NetworkResponse;
import com.taobao.foundation.munion.base.volley.Request;
import com.taobao.foundation.munion.base.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonObjectPostRequest extends Request {

	/** 标准post header内容 */
	private static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");
	private final ResponseListener listener;
	private final String body;
	/**
	 * Private and never reassigned in this class, so the content type reported is always JSON with
	 * UTF-8.
	 */
	private String bodyContentType = JSON_CONTENT_TYPE;

	private JsonObjectPostRequest(String url, ResponseListener listener) {
		super(Method.GET, url, listener);
		this.listener = listener;
		this.body = null;
	}

	// The byte parameter only distinguishes this public constructor; it is ignored
	public JsonObjectPostRequest(String url, ResponseListener listener, byte flag) {
		this(url, listener);
	}

	@Override
	protected void deliverResponse(Object object) {
		// The cast runs before the listener check, so a non-JSONObject throws ClassCastException
		// even when no listener is set.
		JSONObject json = (JSONObject) object;
		if (this.listener != null)
			listener.onResponse(json);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		return null;
	}

	@Override
	public String getBodyContentType() {
		return this.bodyContentType;
	}

	@Override
	public byte[] getBody() {
		try {
			// A null body yields null bytes; otherwise the text is encoded as UTF-8, matching the
			// charset in the content type.
			return this.body == null ? null : this.body.getBytes("utf-8");
		} catch (UnsupportedEncodingException mune) {
			ErrorLogger.e(
					"Unsupported Encoding while trying to get the bytes of %s using %s",
					this.body, "utf-8");
			return null;

		}
	}

	@Override
	public byte[] getPostBody() {
		return getBody();
	}

	@Override
	public String getPostBodyContentType() {
		return getBodyContentType();
	}


	@Override
	public Map<String, String> getHeaders() {
		// A new map is built on each call, so callers may change it without affecting later
		// requests.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept",
				"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
		return headers;
	}

}
