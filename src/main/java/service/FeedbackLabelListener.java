/*
 * Parses the feedback-label response and rewrites the local label cache when the cache is empty or
 * its size differs from the server's.
 */
package service;

import com.android.volley.Response;

import common.CommonUtils;

import javaBean.FeedbackLableInfo;

import network.UrlBuilder;

import org.json.JSONObject;

import result.ParsedResponse;

class FeedbackLabelListener implements Response.Listener<JSONObject> {
    final XgService service;

    FeedbackLabelListener(XgService s) {
        service = s;
    }

    @Override
    public void onResponse(JSONObject response) {
        ParsedResponse vo = UrlBuilder.parseFeedbackLabels(response.toString());
        if (vo != null && vo.data != null) {
            FeedbackLableInfo info = (FeedbackLableInfo) vo.data;
            int localNum = CommonUtils.getFeedbackTags(service).size();// 本地缓存
            int remoteNum = info.getFeedbackLables().size();//最新
            // Only counts are compared: local 5 against remote 5 keeps the cache, while local 0 or
            // 4 against remote 5 rewrites it.
            if (localNum < 1 || localNum != remoteNum) {
                CommonUtils.saveFeedbackLabels(service, info.getFeedbackLables());// 重新缓存
            }
        }
    }
}
