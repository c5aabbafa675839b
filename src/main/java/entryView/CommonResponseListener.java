/*
 * Network listener that hands non-empty response text to the activity's handler as message code
 * 58, for the activity to process on the handler's thread.
 */
package entryView;

import android.os.Message;

import common.CommonUtils;
import network.NetworkCallback;
import network.NetworkResponseListener;

class CommonResponseListener implements NetworkResponseListener {
    final CommonActivity activity;

    CommonResponseListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(int kind, String responseData, NetworkCallback notification) {
        // Nothing is posted when there is no handler, when the activity is finishing, or when the
        // text is empty, yet the return value still tests only for null: a non-null body arriving
        // after finish() is dropped but reported true.
        if (activity.handler == null || activity.isFinishing() || CommonUtils.isEmpty(responseData)) {
            return responseData != null;
        }

        Message message = new Message();
        message.obj = responseData;
        message.what = 58;
        activity.handler.sendMessage(message);
        return responseData != null;
    }

    @Override
    public void onError(int kind, String errorMsg, NetworkCallback notification) {

    }
}
