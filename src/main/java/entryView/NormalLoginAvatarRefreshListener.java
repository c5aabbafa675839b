/*
 * On click, has captchaHelper draw a fresh captcha bitmap and shows it in captchaImage, replacing
 * the one the user sees.
 */
package entryView;

import android.graphics.Bitmap;
import android.view.View;

class NormalLoginAvatarRefreshListener implements View.OnClickListener {
  final NormalLoginActivity activity;

  NormalLoginAvatarRefreshListener(NormalLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Bitmap b = activity.captchaHelper.createBitmap();
    activity.captchaImage.setImageBitmap(b);
  }
}
