/*
 * Receives the outcome of a login for PersonCenterFragment. On success it reads the stored TbInfo
 * and the AccountManager user, then logs that user into the Ntalker chat instance. It next either
 * saves the avatar and nick and may start AccountManager.loginWithTaobao, or hands the user to
 * handleAuthResult. Finally it refreshes iconAdapter's bind item.
 */
package fragment;

import cn.xiaoneng.uiapi.Ntalker;

import com.ali.auth.third.core.model.User;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import cache.AuthUtils;
import common.AccountManager;
import common.CommonUtils;
import javaBean.TbInfo;

class PersonLoginCallback implements AlibcLoginCallback {
    final PersonCenterFragment fragment;

    PersonLoginCallback(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int resultCode, String loginResult, String session) {
        TbInfo tbInfo = AuthUtils.getTbInfo(this.fragment.getActivity());
        CommonUtils.log('i', "ZQ--->TB login success,isLogin=" + (tbInfo == null ? null : Boolean.valueOf(tbInfo.isLogin)));
        User user = AccountManager.getUser();
        // Without a user, nothing else runs, not even the icon adapter update.
        if (user == null) {
            return;
        }
        String userid = user.userId;
        Ntalker.getInstance().login(user.userId, user.nick, 0);
        // A missing TbInfo is handled the same way as a logged-in one.
        if (tbInfo == null || tbInfo.isLogin) {
            String name = user.nick;
            String headimgurl = user.avatarUrl;
            AuthUtils.saveUserInfo(this.fragment.getActivity(), headimgurl, name);
            // The account login starts only when no user id is stored yet; needRefresh selects
            // loginType 3, otherwise 0, and onFailure clears needRefresh.
            if (CommonUtils.isEmpty(CommonUtils.getUserId(this.fragment.getActivity()))) {
                int loginType;
                if (this.fragment.needRefresh) {
                    loginType = 3;
                } else {
                    loginType = 0;
                }
                AccountManager.loginWithTaobao(this.fragment.activity, name, userid, headimgurl, loginType);
            }
        } else {
            this.fragment.handleAuthResult(true, user.avatarUrl, user.nick);
        }
        if (this.fragment.iconAdapter != null) {
            this.fragment.iconAdapter.updateBindItem();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        this.fragment.needRefresh = false;
    }
}
