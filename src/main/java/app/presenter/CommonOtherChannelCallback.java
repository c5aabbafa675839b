/*
 * Handles the reply to CommonPresenter.loadList: it converts "result" into ItemInfo for the view
 * and reports errors through showError. A non-empty first page is also stored as raw text under
 * childId + "cache" (12 gives "12cache"), which is the key CommonPresenter.checkCache reads when
 * no minimum price is given.
 */
package app.presenter;

import javaBean.ItemInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import manage.AppCore;

/**
 * Handles loadList requests, which never use a price filter.
 */
class CommonOtherChannelCallback implements JsonCallback {
    final int childId;
    final int page;
    final CommonPresenter presenter;

    CommonOtherChannelCallback(CommonPresenter innerPresenter, int childId, int page) {
        this.presenter = innerPresenter;
        this.childId = childId;
        this.page = page;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // Logged before the view check, so it also appears for replies after destroy.
        CommonUtils.log('i', "key--checkCache--onSuccessResponse--loadOtherChannel" + this.childId);
        if (this.presenter.view != null) {
            String content = response.optString("result");
            if (content != null) {
                ItemInfo info = JsonConverter.parseObject(content, ItemInfo.class);
                // Later pages and empty lists are not cached, so what this callback stores is a
                // page-1 list with items.
                if (this.page == 1 && info != null && info.getData() != null && info.getData().size() > 0) {
                    PrefsUtils.putString(AppCore.appContext, String.valueOf(this.childId + "cache"), content);
                }
                this.presenter.view.showItem(info);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        CommonUtils.log('i', "key--checkCache--onErrorResponse--loadOtherChannel" + this.childId);
        if (this.presenter.view != null) {
            this.presenter.view.showError(msg);
        }
    }
}
