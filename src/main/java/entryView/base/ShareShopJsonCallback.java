/*
 * Parses the reply's result into a ShareCodeGoodsInfo and passes it to the activity's
 * popupShareShop; an empty or unparsable result, or an error code, shows nothing.
 */
package entryView.base;

import javaBean.ShareCodeGoodsInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;

class ShareShopJsonCallback implements JsonCallback {
    final BaseActivity activity;

    ShareShopJsonCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // Unlike ClipboardJsonCallback, this does not check status, so any reply with a parsable
        // result opens the popup.
        String jsonStr = response.optString("result");
        if (!CommonUtils.isEmpty(jsonStr)) {
            ShareCodeGoodsInfo shareCodeGoodsInfo = JsonConverter.parseObject(jsonStr, ShareCodeGoodsInfo.class);
            if (shareCodeGoodsInfo != null) {
                this.activity.popupShareShop(shareCodeGoodsInfo);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String reason, int code) {
    }
}
