/*
 * A JSON request that sends a referer header and reports any Location response header to a
 * LocationListener. It ignores the body and always returns an empty JSONObject, with cache
 * metadata parsed from the response headers.
 */
package com.taobao.foundation.newxp.net;

import android.text.TextUtils;

import com.taobao.foundation.munion.base.ErrorLogger;
import com.taobao.foundation.munion.base.volley.NetworkResponse;
import com.taobao.foundation.munion.base.volley.Response;
import com.taobao.foundation.munion.base.volley.toolbox.HttpHeaderParser;

import java.util.Map;

import org.apache.http.params.BasicHttpParams;
import org.json.JSONObject;

public final class RefererAwareRequest extends BaseJsonRequest
{
	private String referer = "";
	private LocationListener listener;

	public RefererAwareRequest(String url, LocationListener listener)
	{
		super(url, listener);
		this.listener = listener;
	}

	public final void setReferer(String referer)
	{
		// Null or empty input becomes "", so the header value sent is never null.
		this.referer = TextUtils.isEmpty(referer) ? "" : referer;
	}

	@Override
	public final Map<String, String> getHeaders()
	{
		Map<String, String> map = super.getHeaders();
		ErrorLogger.debug("referer : " + referer);
		map.put("referer", referer);
		new BasicHttpParams();
		return map;
	}

	@Override
	protected final Response<JSONObject> parseNetworkResponse(
			NetworkResponse response)
	{
		String location = response.headers.get("Location");
		// The listener is skipped when the Location header is missing or empty.
		if (listener != null && !TextUtils.isEmpty(location))
		{
			listener.onLocationReceived(location);
		}
		// The response body is not read; success always carries an empty object.
		return Response.success(new JSONObject(),
				HttpHeaderParser.parseCacheHeaders(response));
	}
}
