/*
 * Receives the hot-search JSON and, when status is "success", replaces the static
 * XgService.hotSearchList with beans parsed from result.data; status-code callbacks are ignored.
 */
package service;

import app.callback.JsonCallback;

import common.JsonConverter;

import javaBean.HotSearchBean;

import org.json.JSONObject;

class HotSearchCallback implements JsonCallback {
    final XgService service;

    HotSearchCallback(XgService xgService) {
        service = xgService;
    }

    @Override
    public void onJsonCodeReceived(String statusCode, int taskId) {
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (jsonObject.optString("status").equals("success")) {
            // The data field is read as a string, then parsed as a list of HotSearchBean.
            String respData = jsonObject.optJSONObject("result").optString("data");
            if(jsonObject == null){
                return;
            }
            XgService.hotSearchList = JsonConverter.parseObjectList(respData, HotSearchBean.class);
        }

    }
}
