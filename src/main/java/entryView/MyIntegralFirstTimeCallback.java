/*
 * Handles the first-time check reply in MyIntegralActivity. On status "success" with
 * result.is_first equal to "1", it shows the intro dialog and wires its two buttons. On any
 * success it then stores today's date as sign_date and requests the points data. Errors show a
 * toast.
 */
package entryView;

import com.xg.bjkjby.R;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.DateFormatter;
import common.PrefsUtils;

import org.json.JSONObject;

class MyIntegralFirstTimeCallback implements JsonCallback {
    final MyIntegralActivity activity;
    MyIntegralFirstTimeCallback(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (CommonUtils.isEmpty(response.toString())) return;

        String status = response.optString("status");
        if (status != null && status.equals("success")) {
            JSONObject object = response.optJSONObject("result");
            // The dialog is shown first because the two findViewById calls search inside the new
            // currentDialog.
            if (object != null && object.optString("is_first").equals("1")) {
                activity.onShowLoadingDialog(R.layout.dialog_integral_layout);
                activity.currentDialog.findViewById(R.id.tv_know).setOnClickListener(new MyIntegralKnowClickListener(this));
                activity.currentDialog.findViewById(R.id.tv_un_know).setOnClickListener(new MyIntegralUnknowClickListener(this));
            }

            // This runs on every successful reply, whether or not it is the first time.
            String today = DateFormatter.format(System.currentTimeMillis());
            PrefsUtils.put(activity, "sign_date", today);
            activity.requestIntegral(activity.userId);
        }
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        CommonUtils.showToast(activity, error);
    }
}
