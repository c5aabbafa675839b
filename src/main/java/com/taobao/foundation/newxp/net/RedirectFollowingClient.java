/*
 * Runs an HTTP request and repeats it as a GET to the redirect target while the response is a 302
 * and the request's host does not contain the allowed-host text. It returns the last response
 * received. Setters can turn redirect following off or change the host filter. The last redirect
 * target is kept in a field across calls.
 */
package com.taobao.foundation.newxp.net;

import com.taobao.foundation.munion.base.ErrorLogger;

import java.io.IOException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public final class RedirectFollowingClient extends BaseHttpExecutor
{
	/**
	 * Holds the latest redirect target and is not reset between execute calls.
	 */
	private String redirectLocation = null;
	private CharSequence allowedHost = "simba.taobao.com";
	private boolean followRedirects = true;

	public RedirectFollowingClient(HttpClient client)
	{
		super(client);
	}

	public final void setAllowedHost(String allowedHost)
	{
		this.allowedHost = allowedHost;
	}

	public final void setFollowRedirects(boolean followRedirects)
	{
		this.followRedirects = followRedirects;
	}

	@Override
	protected final HttpResponse execute(HttpUriRequest request)
			throws IOException
	{
		HttpResponse response = null;
		while (true)
		{
			response = mClient.execute(request, context);
			int statusCode = response.getStatusLine().getStatusCode();
			String host = new URL(request.getURI().toString()).getHost();
			// This is a substring test: with the default value, a host such as
			// "a.simba.taobao.com" counts as allowed, so its 302 is returned instead of followed.
			boolean isAllowedHost = host.contains(allowedHost);
			// Only 302 is followed; 301, 303 and 307 end the loop.
			boolean shouldRedirect = statusCode == HttpStatus.SC_MOVED_TEMPORARILY;
			if (shouldRedirect && followRedirects && !isAllowedHost)
			{
				ErrorLogger.debug("statusCode =" + statusCode);
				redirectLocation = response.getFirstHeader("location")
						.getValue();
				// A second lookup is made with the capitalised header name.
				if (redirectLocation == null)
				{
					redirectLocation = response.getFirstHeader("Location")
							.getValue();
				}
				if (redirectLocation == null)
					break;
				// The follow-up is a fresh GET, so the original method, headers and body are not
				// carried over.
				request = new HttpGet(redirectLocation);
			}
			else
				break;
		}
		return response;
	}
}
