/*
 * Posts the raw response text to the activity's msgHandler with what code 65, as long as a handler
 * exists, the activity is not finishing and the text is non-empty.
 */
package entryView.base;

import android.os.Message;

import common.CommonUtils;
import network.NetworkCallback;
import network.NetworkResponseListener;

class NetworkResponseCallback implements NetworkResponseListener {
    final BaseActivity activity;

    NetworkResponseCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int requestCode, String responseData, NetworkCallback callback) {

    }

    @Override
    public boolean onResponse(int requestCode, String responseData, NetworkCallback callback) {
        if (this.activity.msgHandler != null && !this.activity.isFinishing() && !CommonUtils.isEmpty(responseData)) {
            Message msg = new Message();
            msg.obj = responseData;
            msg.what = 65;
            this.activity.msgHandler.sendMessage(msg);
        }
        // The result depends only on responseData being non-null: an empty string returns true
        // even though no message was posted.
        if (responseData != null) {
            return true;
        }
        return false;
    }
}
