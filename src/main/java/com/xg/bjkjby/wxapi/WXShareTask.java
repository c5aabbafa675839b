/*
 * Builds and sends the WeChat webpage share on a background thread. It reads the content
 * WXEntryActivity stored in static fields, downloads the thumbnail, shrinks it until it fits in 32
 * KB, and sends the request through WXEntryActivity's static IWXAPI. The activity is finished in
 * each path: sent, failed, or no API.
 */
package com.xg.bjkjby.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import common.CommonUtils;
import common.ShareHelper;

import java.io.InputStream;
import java.net.URL;

class WXShareTask extends AsyncTask<Void, Void, String> {

	private final WXEntryActivity activity;

	WXShareTask(WXEntryActivity activity) {
		this.activity = activity;
	}


	@Override
	protected String doInBackground(Void... voids) {
		// wxApi is null once release has run in onDestroy.
		if (WXEntryActivity.wxApi == null) {
			CommonUtils.log('i', "XG--->wx,mIwxapi is null");
			activity.finish();
			return null;
		}
		ShareHelper.getInstance().showProgress();
		WXWebpageObject webpageObj = null;
		Bitmap bmp = null;
		Bitmap thumbnailBitmap = null;
		try {
			webpageObj = new WXWebpageObject();
			webpageObj.webpageUrl = WXEntryActivity.shareWebUrl;
			WXMediaMessage msg = new WXMediaMessage(webpageObj);
			// A bad URL or a network error here is caught below, and nothing is sent.
			InputStream thumbStream = new URL(WXEntryActivity.shareThumbUrl).openStream();
			try {
				bmp = BitmapFactory.decodeStream(thumbStream);
			} finally {
				thumbStream.close();
			}
			int scalePixels = 150;
			boolean isCompressed = true;
			// 缩小缩略图直到不超过 32KB
			while (isCompressed) {
				// Starts at a 150-pixel square and shrinks one pixel per pass: if 150 encodes to
				// 40000 bytes it tries 149, and so on, until the bytes fit in 32768. A null bmp
				// from a failed decode makes this call throw.
				thumbnailBitmap = Bitmap.createScaledBitmap(bmp, scalePixels, scalePixels, true);
				scalePixels--;
				byte[] finalData = CommonUtils.bitmapToByteArray(thumbnailBitmap, 0, true);
				System.out.println("XG--->wx share,finalData length=" + finalData.length);
				if (finalData.length > 32 * 1024) {
					isCompressed = true;
				} else {
					msg.thumbData = finalData;
					isCompressed = false;
				}
			}
			// Both bitmaps are recycled once their bytes are in thumbData.
			bmp.recycle();
			thumbnailBitmap.recycle();

			msg.title = WXEntryActivity.shareTitle;
			msg.description = WXEntryActivity.shareDescription;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = activity.appendTimestamp("img");
			req.message = msg;
			// shareToTimeline picks the timeline scene; otherwise the share goes to a chat
			// session.
			req.scene = WXEntryActivity.shareToTimeline ?
					SendMessageToWX.Req.WXSceneTimeline :
					SendMessageToWX.Req.WXSceneSession;
			WXEntryActivity.wxApi.sendReq(req);
			// Set only after sendReq returns without throwing.
			activity.shareSent = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Finishes on success and failure alike, and is called from this background thread.
			activity.finish();
		}
		return null;
	}
}
