/*
 * Receives the activity reply requested by CommonPresenter.loadFilteredList, converts its "result"
 * text to an ActivityInfo and shows it. On an error reply it shows a fixed toast through the
 * application instance and passes the message to the view.
 */
package app.presenter;

import javaBean.ActivityInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import manage.NineApplication;

class CommonActivityCallback implements JsonCallback {
    final CommonPresenter presenter;

    CommonActivityCallback(CommonPresenter innerPresenter) {
        this.presenter = innerPresenter;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (this.presenter.view != null) {
            String content = response.optString("result");
            if (content != null) {
                ActivityInfo info = JsonConverter.parseObject(content, ActivityInfo.class);
                this.presenter.view.showActivity(info);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        // The toast does not depend on the view, so it appears even after destroy.
        CommonUtils.showToast(NineApplication.getInstance(), "网络出现异常，请下拉或者点击页面重新加载数据!");
        if (this.presenter.view != null) {
            this.presenter.view.showError(msg);
        }
    }
}
