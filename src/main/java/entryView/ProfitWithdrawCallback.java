/*
 * Handles the withdraw reply. An "error" status toasts the server message; a "success" status is
 * parsed into a WithDrawBean and opens WithDrawActivity with the amount and nick, then closes the
 * profit screen. Any other status does nothing.
 */
package entryView;

import android.content.Intent;
import android.widget.Toast;

import javaBean.WithDrawBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;

class ProfitWithdrawCallback implements JsonCallback {
  final ProfitWithdrawClickListener host;

  ProfitWithdrawCallback(ProfitWithdrawClickListener host) {
    this.host = host;
  }

  @Override
  public void onJsonReceived(JSONObject respJo) throws JSONException {
    if (respJo.optString("status").equals("error")) {
      Toast.makeText(host.activity, respJo.optString("message"),
          Toast.LENGTH_SHORT).show();
    } else if (respJo.optString("status").equals("success")) {
      // The whole reply is reparsed into the bean; a null result skips navigation without any
      // message.
      WithDrawBean pojo = JsonConverter.parseObject(
          respJo.toString(), WithDrawBean.class);
      if (pojo != null) {
        Intent it = new Intent(host.activity,
            WithDrawActivity.class);
        // Each extra is added only when non-empty, so WithDrawActivity must cope with either one
        // being absent.
        if (!CommonUtils.isEmpty(pojo.getResult()
            .getAmount())) {
          it.putExtra("amount", pojo.getResult()
              .getAmount());
        }
        if (!CommonUtils.isEmpty(pojo.getResult()
            .getNick())) {
          it.putExtra("nick", pojo.getResult().getNick());
        }
        host.activity.startActivity(it);
        // finish follows startActivity, so the profit screen is closed once the withdraw screen
        // has been started.
        host.activity.finish();
      }
    }
  }

  @Override
  public void onJsonCodeReceived(String msg, int resultCode) {
    // An empty message shows no toast.
    if (!CommonUtils.isEmpty(msg)) {
      Toast.makeText(host.activity, msg, Toast.LENGTH_SHORT)
          .show();
    }
  }
}
