/*
 * Checks the text typed in the captcha dialog against captchaHelper's current code and, on a
 * match, sets codeSending and asks the presenter to send a code to activity.phone with the
 * countdown timer.
 */
package entryView;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class NormalLoginVerifyCodeListener implements View.OnClickListener {
  final NormalLoginActivity activity;

  NormalLoginVerifyCodeListener(NormalLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pendingPhone = activity.yanCodeEdit.getText().toString().trim();
    if (activity.pendingPhone != null && !TextUtils.isEmpty(activity.pendingPhone)) {
      String captcha = activity.captchaHelper.getCode();
      // Case is ignored, so typing "ab3d" matches a captcha of "AB3D".
      if (captcha.equalsIgnoreCase(activity.pendingPhone)) {
        activity.codeSending = true;
        boolean isPhoneNumber = activity.codeSending;
        if (isPhoneNumber) {
          activity.presenter.sendCode(activity.phone, activity.countDownTimer);
        }
        Toast.makeText(activity, "验证码正确",
            Toast.LENGTH_SHORT).show();
      } else {
        activity.codeSending = false;
        Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
      }
      // The dialog closes after either result; only empty input leaves it open with a prompt.
      activity.currentDialog.dismiss();
    } else {
      Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
    }
  }
}
