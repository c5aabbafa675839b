/*
 * JsonCallback whose handlers do nothing, so both server replies and error codes are discarded.
 */
package common;

import org.json.JSONObject;

import app.callback.JsonCallback;

final class EmptyReportCallback implements JsonCallback {
        @Override
        public void onJsonReceived(JSONObject jsonObject) {
        }

        @Override
        public void onJsonCodeReceived(String errORInfo, int code) {
        }
    }
