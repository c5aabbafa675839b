/*
 * Universal Image Loader listener that shows the activity's groupDialog whether the image load
 * completes, fails or is cancelled, and clears the clipboard whenever it shows it.
 */
package entryView.base;

import android.graphics.Bitmap;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

class ImageLoadingDialogListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final BaseActivity activity;
    final ClipboardManager cm;
    final ImageView imageView;

    ImageLoadingDialogListener(BaseActivity activity, ClipboardManager cm, ImageView imageView) {
        this.activity = activity;
        this.cm = cm;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // The dialog shows only while the activity is not finishing and groupDialog exists;
        // otherwise the clipboard text stays as well.
        if (!this.activity.isFinishing() && this.activity.groupDialog != null) {
            this.activity.groupDialog.show();
            this.cm.setText(null);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap is set before the check, so the ImageView gets it even when no dialog is
        // shown.
        this.imageView.setImageBitmap(loadedImage);
        if (!this.activity.isFinishing() && this.activity.groupDialog != null) {
            this.activity.groupDialog.show();
            this.cm.setText(null);
            // Only the success path follows show with a manual onWindowFocusChanged(true).
            this.activity.groupDialog.onWindowFocusChanged(true);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (!this.activity.isFinishing() && this.activity.groupDialog != null) {
            this.activity.groupDialog.show();
            this.cm.setText(null);
        }
    }
}
