/*
 * Handles the category response for the seckill screen. It reads the data array under result,
 * parses it into SecKillTabean items on the activity, and passes a non-empty list on to
 * dealCategoryReceived. An empty array or an empty parsed list shows a toast instead. Error codes
 * show the returned text as a toast.
 */
package entryView;

import android.widget.Toast;

import app.callback.JsonCallback;

import common.JsonConverter;

import javaBean.SecKillTabean;

import org.json.JSONArray;
import org.json.JSONObject;

class SeckillCategoryCallback implements JsonCallback {
    final SeckillActivity activity;

    SeckillCategoryCallback(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject dataObject = response.getJSONObject("result");
            if (dataObject == null) {
                return;
            }
            // The data value is read as a string and parsed again. A malformed array throws and is
            // caught below.
            String scanListString = dataObject.optString("data");
            JSONArray array = new JSONArray(scanListString);
            if (array.length() <= 0) {

                Toast.makeText(activity, "没有获取到分类数据", Toast.LENGTH_LONG).show();
                // This return skips the second toast below, so an empty array gives exactly one
                // toast.
                return;
            }

            activity.seckillTabs = JsonConverter.parseObjectList(array.toString(), SecKillTabean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This check is also reached after a caught exception. In that case it sees whatever
        // seckillTabs held before.
        if (activity.seckillTabs != null && activity.seckillTabs.size() > 0) {
            activity.dealCategoryReceived(activity.seckillTabs);
        } else {
            Toast.makeText(activity, "没有获取到分类数据", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onJsonCodeReceived(String responsePayload, int responseCode) {
        Toast.makeText(activity, responsePayload, Toast.LENGTH_LONG).show();
    }
}
