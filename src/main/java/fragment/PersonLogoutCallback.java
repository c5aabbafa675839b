/*
 * Receives the result of a logout that was passed this callback. On success it logs out of the
 * Ntalker base instance, clears the stored auth through AuthUtils and refreshes iconAdapter's bind
 * item. On failure it shows the str_logout_fail string as a toast.
 */
package fragment;

import cn.xiaoneng.uiapi.Ntalker;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xg.bjkjby.R;

import cache.AuthUtils;
import common.CommonUtils;

class PersonLogoutCallback implements AlibcLoginCallback {
    final PersonCenterFragment fragment;

    PersonLogoutCallback(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int resultCode, String loginResult, String session) {
        Ntalker.getBaseInstance().logout();
        AuthUtils.clearAuth(this.fragment.getActivity());
        if (this.fragment.iconAdapter != null) {
            this.fragment.iconAdapter.updateBindItem();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        CommonUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.str_logout_fail));
    }
}
