/*
 * Glide target that shows a loaded ad image in the AdDialog kept on the activity, then marks the
 * ad's mid as shown so AdJsonCallback skips it next time. The dialog is built once with the first
 * image and later only gets new AdInfo.
 */
package entryView.base;

import android.graphics.drawable.Drawable;

import com.xg.bjkjby.R;

import common.CommonUtils;
import javaBean.AdInfo;
import widget.AdDialog;

class AdImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    final AdJsonCallback parent;
    final AdInfo adInfo;

    AdImageTarget(AdJsonCallback parent, AdInfo adInfo) {
        this.parent = parent;
        this.adInfo = adInfo;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        if (this.parent.activity.mAlertDialog == null) {
            this.parent.activity.mAlertDialog = new AdDialog(this.parent.activity, R.style.dialog_bg_dim_enabled, resource, this.adInfo);
        }
        // If the dialog is already on screen, nothing happens and the ad is not marked shown.
        if (!this.parent.activity.mAlertDialog.isShowing()) {
            this.parent.activity.mAlertDialog.setAdInfo(this.adInfo);
            this.parent.activity.mAlertDialog.show();
            CommonUtils.setAlertShown(this.parent.activity, this.adInfo.getMid());
        }
    }
}
