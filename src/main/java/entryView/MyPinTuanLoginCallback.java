/*
 * After a successful Alibaba login, signs the same user into Ntalker chat, caches avatar and nick
 * while AccountManager reports a login, and starts the activity's third-party login when no
 * session id is stored; failures are ignored.
 */
package entryView;

import cn.xiaoneng.uiapi.Ntalker;

import com.ali.auth.third.core.model.User;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import cache.AuthUtils;
import common.AccountManager;
import common.CommonUtils;

class MyPinTuanLoginCallback implements AlibcLoginCallback {
  final MyPinTuanActivity activity;

  MyPinTuanLoginCallback(MyPinTuanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code, String sessionKey, String topAuthCode) {
    User session = AccountManager.getUser();
    // Without a user session nothing else runs, not even the chat login.
    if (session == null) {
      return;
    }
    Ntalker.getInstance().login(session.userId, session.nick, 0);
    boolean isCollected = AccountManager.isLoggedIn();
    if(isCollected) {
      AuthUtils.saveUserInfo(activity, session.avatarUrl, session.nick);
    }
    // thirdLogin runs only while CommonUtils reports an empty session id for this activity.
    boolean thirdLogin = CommonUtils.isEmpty(CommonUtils.getSessionId(activity));
    if(thirdLogin) {
      activity.thirdLogin(session.openId, session.nick, session.avatarUrl, 1);
    }
  }

  @Override
  public void onFailure(int code, String msg) {
  }
}
