/*
 * Builds its view in code: a FrameLayout with the ad image centred and a "×" text in the top end
 * corner, both sent to the one onClick. Any tap dismisses the dialog. Only a tap on the image then
 * opens the ad, and only while an AdInfo is set, which setAdInfo may replace after construction.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.ActivityRouter;
import javaBean.AdInfo;

/**
 * The pop-up ad: its image, which opens the ad, and a close button.
 */
public class AdDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final ImageView imageView;
    private final TextView closeView;
    private AdInfo adInfo;

    public AdDialog(Activity activity, int themeResId, Drawable image, AdInfo adInfo) {
        super(activity, themeResId);
        this.activity = activity;
        this.adInfo = adInfo;
        FrameLayout root = new FrameLayout(activity);
        imageView = new ImageView(activity);
        // Keeps the drawable's aspect ratio inside the wrap_content frame.
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(image);
        imageView.setOnClickListener(this);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeView = new TextView(activity);
        closeView.setText("×");
        closeView.setTextSize(28);
        closeView.setTextColor(Color.WHITE);
        // These padding values are raw pixels, not dp, and they widen the tap area of the small
        // glyph.
        closeView.setPadding(24, 0, 24, 0);
        closeView.setOnClickListener(this);
        root.addView(closeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs before routing, so the dialog closes whichever view was tapped and
        // whether or not an ad is opened.
        dismiss();
        // Position "0" is the pop-up's ad position.
        if (v == imageView && adInfo != null) {
            ActivityRouter.openAd(activity, adInfo, 0, null);
        }
    }
}
