/*
 * JSON callback that takes the result string from a response and hands it to the owning activity's
 * msgHandler, so the handler's thread does the processing. It accepts any BaseActivity, and code
 * responses are ignored.
 */
package entryView;

import android.os.Message;

import com.xg.bjkjby.R;

import org.json.JSONObject;

import app.callback.JsonCallback;

import common.CommonUtils;

import entryView.base.BaseActivity;

/**
 * Share row of a goods page (GoodIntroduceActivity, GoodsDetailActivity): sent as message 1.
 */
class GoodIntroDataCallback implements JsonCallback {
    final BaseActivity activity;

    GoodIntroDataCallback(BaseActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // Delivery is skipped when the activity is finishing or has no handler, so a late reply
        // never reaches a closing screen.
        if (!activity.isFinishing() && activity.msgHandler != null) {
            Message message = activity.msgHandler.obtainMessage();
            // optString gives an empty string for a missing key, so a reply without result takes
            // the toast branch and no message is sent.
            String result = response.optString("result");
            if (CommonUtils.isEmpty(result)) {
                CommonUtils.showToast(activity, activity.getString(R.string.data_is_null));
                return;
            }
            message.obj = result;
            message.what = 1;
            activity.msgHandler.sendMessage(message);
        }
    }

    @Override
    public void onJsonCodeReceived(String str, int i) {
    }
}
