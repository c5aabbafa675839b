/*
 * Chrome callbacks for GroupWebView that keep its title bar and progress bar in step with the
 * page, and that route page file-upload requests to an image picker. All state lives on the
 * GroupWebView it was built with: mTitle, mProgressBar, mGoBack, mCameraPhotoPath and the two
 * pending upload callbacks mFilePathCallback and mFilePathCallback4. onShowFileChooser only stores
 * its callback and calls GroupWebView.getPermission(). The openFileChooser overloads store theirs
 * and open the chooser at once. The chooser is started with request code 1, so its result reaches
 * the activity's onActivityResult under that code.
 */
package webview;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.xg.bjkjby.R;

import common.CommonUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;

class GroupChromeClient extends WebChromeClient {
    final GroupWebView webView;

    GroupChromeClient(GroupWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        CommonUtils.log('i', "标题--onReceivedTitles--222-" + title);
        // Screens opened with a KEY_WEB_TYPE extra of 2 keep their title bar unchanged; a missing
        // extra reads as 0 and does update it.
        if (webView.getIntent().getIntExtra("KEY_WEB_TYPE", 0) != 2) {
            try {
                // The title is encoded with the platform default charset and then decoded as
                // UTF-8; the named-charset constructor is why UnsupportedEncodingException must be
                // caught.
                String s = new String(title.toString().getBytes(), "UTF-8");
                // A title contained in the current URL, such as the URL itself, is not shown.
                if (!view.getUrl().contains(s)) {
                    webView.mTitle.setText(s);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CommonUtils.log('i', "标题--onReceivedTitle---" + title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if (!webView.isFinishing() && webView.mProgressBar != null) {
            // Values 99 and 100 count as done and hide the bar; 0 to 98 show it at that value.
            if (progress > 98) {
                webView.mProgressBar.setVisibility(View.GONE);
            } else {
                webView.mProgressBar.setVisibility(View.VISIBLE);
                webView.mProgressBar.setProgress(progress);
            }
        }
        // On completion mGoBack is cleared unless the error view is showing;
        // GroupWebViewClient.onReceivedError sets it true and makes that view visible, so after a
        // failed load it stays true.
        if (progress > 98 && !webView.isFinishing()) {
            if (webView.mErrorView.getVisibility() != View.VISIBLE) {
                webView.mGoBack = false;
            }
        }
    }

    /**
     * Builds a system chooser whose main choice is an ACTION_GET_CONTENT image picker, with a
     * camera capture intent and an ACTION_PICK gallery intent offered as extra entries.
     */
    public void openPictureMedia() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent takeFileIntent = new Intent(Intent.ACTION_PICK);
        takeFileIntent.setType("image/*");

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(webView.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = webView.createImageFile();
            // This extra carries mCameraPhotoPath as it was before this call, since the field is
            // reassigned only below.
            takePictureIntent.putExtra("PhotoPath", webView.mCameraPhotoPath);
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The new path, with a file: prefix, stays on GroupWebView so the photo can be
                // found after the camera returns; a capture given EXTRA_OUTPUT writes its image to
                // that file.
                webView.mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // Without a target file the camera entry is dropped, leaving only the gallery
                // entry.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent, takeFileIntent};
        } else {
            intentArray = new Intent[]{takeFileIntent};
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, webView.getString(R.string.upload_pic));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        webView.startActivityForResult(chooserIntent, 1);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        CommonUtils.log('i', "app--per>onShowFileChooser");
        // A callback still pending from an earlier request is answered with null first, so that
        // request is closed before the reference is overwritten.
        if (this.webView.mFilePathCallback != null) {
            this.webView.mFilePathCallback.onReceiveValue(null);
        }

        this.webView.mFilePathCallback = filePathCallback;

        // No chooser opens here; returning true tells WebView the app handles the request, which
        // stays open until mFilePathCallback gets a value.
        this.webView.getPermission();
        return true;
    }

    /**
     * These overloads are not WebChromeClient overrides, and nothing in this class calls them;
     * each answers any pending mFilePathCallback4 with null, stores the new callback and opens the
     * image chooser directly.
     */
    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (webView.mFilePathCallback4 != null) {
            webView.mFilePathCallback4.onReceiveValue(null);
        }
        webView.mFilePathCallback4 = uploadMsg;

        openPictureMedia();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (webView.mFilePathCallback4 != null) {
            webView.mFilePathCallback4.onReceiveValue(null);
        }
        webView.mFilePathCallback4 = uploadMsg;

        openPictureMedia();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        if (webView.mFilePathCallback4 != null) {
            webView.mFilePathCallback4.onReceiveValue(null);
        }
        webView.mFilePathCallback4 = uploadMsg;

        openPictureMedia();
    }
}
