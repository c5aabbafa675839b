/*
 * Handles a JSON reply for ScoreCollectActivity: the loading indicator is hidden on every reply,
 * "success" shows a toast and calls shareUserMobile, and a code reply toasts its message.
 */
package entryView;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;

class ScoreCollectCallback implements JsonCallback {
  final ScoreCollectActivity activity;

  ScoreCollectCallback(ScoreCollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    activity.hideLoading();
    String status = json.optString("status");
    if (status == null) {
      return;
    }
    if (status.equals("success")) {
      CommonUtils.showToast(activity, "积分兑换成功");
      // shareUserMobile runs only after a success status.
      activity.shareUserMobile();
    }
  }

  @Override
  public void onJsonCodeReceived(String msg, int resultCode) {
    activity.hideLoading();
    CommonUtils.showToast(activity, msg);
  }
}
