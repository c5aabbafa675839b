/*
 * Completes an Alibaba login for the personal page. It logs the result and signs the user into
 * Ntalker. It then either lets the activity update its login state, or switches to the logged-in
 * layout, caches avatar and nick and may start a third-party login. A failure clears the pending
 * order flag.
 */
package entryView;

import android.view.View;

import cn.xiaoneng.uiapi.Ntalker;

import com.ali.auth.third.core.model.User;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import javaBean.TbInfo;

import cache.AuthUtils;
import common.AccountManager;
import common.CommonUtils;

class PersonalLoginCallback implements AlibcLoginCallback {
  final PersonalActivity activity;

  PersonalLoginCallback(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code, String sessionKey, String topAuthCode) {
    TbInfo pojo = AuthUtils.getTbInfo(activity);
    CommonUtils.log('i', "XG--->TB login success,isLogin=" + (pojo != null && pojo.isLogin));
    User session = AccountManager.getUser();
    if (session == null) {
      return;
    }
    // Dashes are stripped from the user id for the chat login, so "ab-12-c" becomes "ab12c".
    Ntalker.getInstance().login(session.userId.replaceAll("-", ""), session.nick, 0);
    // updateLoginState is used only when cached TbInfo exists and says not logged in; a missing
    // TbInfo takes the else branch.
    if(pojo != null && !pojo.isLogin) {
      activity.updateLoginState(true, session.avatarUrl, session.nick);
    } else {
      activity.notLoginLayout.setVisibility(View.INVISIBLE);
      activity.loginInfoLayout.setVisibility(View.VISIBLE);
      activity.headImage.setVisibility(View.VISIBLE);
      String nick = session.nick;
      String head = session.avatarUrl;
      String taobaoId = session.userId;
      activity.loadHeadImage(head, nick);
      AuthUtils.saveUserInfo(activity, head, nick);
      boolean isThird = CommonUtils.isEmpty(CommonUtils.getSessionId(activity));
      if(isThird) {
        // A pending order action selects order type 3, otherwise 0; this runs only while no
        // session id is stored.
        int orderType = activity.hasOrderAction ? 3 : 0;
        activity.loginThird(nick, taobaoId, head, orderType);
      }
    }
  }

  @Override
  public void onFailure(int code, String msg) {
    // Clearing the flag keeps a later successful login from using order type 3.
    activity.hasOrderAction = false;
  }
}
