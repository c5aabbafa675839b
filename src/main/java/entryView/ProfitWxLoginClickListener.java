/*
 * Starts a WeChat login: creates and registers the WeChat API object, sends an authorization
 * request for the user-info scope, then dismisses the dialog.
 */
package entryView;

import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class ProfitWxLoginClickListener implements View.OnClickListener {
  final ProfitActivity activity;

  ProfitWxLoginClickListener(ProfitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The API object goes into the static ProfitActivity.wxApi, so it outlives this listener and
    // the click.
    ProfitActivity.wxApi = WXAPIFactory
        .createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
    ProfitActivity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "diandi_wx_login";
    ProfitActivity.wxApi.sendReq(req);
    activity.currentDialog.dismiss();
  }
}
