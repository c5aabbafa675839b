/*
 * Handles the WeChat user-info reply. On "success" it stores nick, image and openid in preferences
 * under wx_nick, wx_img and wx_openid. On "error" it toasts the server message; other statuses and
 * code callbacks do nothing.
 */
package entryView;

import android.widget.Toast;

import javaBean.WxUserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;
import common.JsonConverter;
import common.PrefsUtils;

class ProfitWxUserCallback implements JsonCallback {
  final ProfitActivity activity;

  ProfitWxUserCallback(ProfitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject jo) throws JSONException {
    if (jo.optString("status").equals("success")) {
      WxUserInfoBean pojo = JsonConverter.parseObject(
          jo.toString(), WxUserInfoBean.class);
      // A reply that fails to parse stores nothing, leaving any earlier values in place.
      if (pojo != null) {
        PrefsUtils.putString(activity, "wx_nick",
            pojo.getResult().getNick());
        PrefsUtils.putString(activity, "wx_img",
            pojo.getResult().getImg());
        PrefsUtils.putString(activity, "wx_openid",
            pojo.getResult().getOpenid());
      }
    } else if (jo.optString("status").equals("error")) {
      Toast.makeText(activity, jo.optString("message"),
          Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onJsonCodeReceived(String msg, int resultCode) {
  }
}
