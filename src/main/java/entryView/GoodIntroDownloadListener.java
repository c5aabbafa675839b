/*
 * Download listener for GoodIntroduceActivity's WebView that does not download in-app; it hands
 * the download URL to an ACTION_VIEW intent so another installed app, such as a browser, opens it.
 */
package entryView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import common.CommonUtils;

class GoodIntroDownloadListener implements DownloadListener {
    final GoodIntroduceActivity activity;

    GoodIntroDownloadListener(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        CommonUtils.log('i', "url--->" + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.log('i', "no activity for url--->" + url);
        }
    }
}
