/*
 * Handles a reply holding a ShareCodeGoodsInfo: on a success status with a parsable result it
 * hands the info to clipboardContent and then clears the given clipboard.
 */
package entryView.base;

import android.text.ClipboardManager;

import javaBean.ShareCodeGoodsInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;

class ClipboardJsonCallback implements JsonCallback {
    final BaseActivity activity;
    final ClipboardManager cm;

    ClipboardJsonCallback(BaseActivity activity, ClipboardManager cm) {
        this.activity = activity;
        this.cm = cm;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response.optString("status").equals("success")) {
            String jsonStr = response.optString("result");
            if (!CommonUtils.isEmpty(jsonStr)) {
                ShareCodeGoodsInfo shareCodeGoodsInfo = JsonConverter.parseObject(jsonStr, ShareCodeGoodsInfo.class);
                if (shareCodeGoodsInfo != null) {
                    this.activity.clipboardContent(shareCodeGoodsInfo);
                    // The clipboard is cleared only after a successful parse, so a success reply
                    // with an empty or unparsable result leaves the text in place; a null cm skips
                    // clearing.
                    if (this.cm != null) {
                        this.cm.setText(null);
                    }
                }
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String reason, int code) {
        // On an error code the clipboard is cleared without parsing anything.
        if (this.cm != null) {
            this.cm.setText(null);
        }
    }
}
