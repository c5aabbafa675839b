/*
 * Handles the keyword-suggestion response. It parses the JSON into a ThinkKeyBean and ignores the
 * response unless the status is success and the result's keyword matches the current input. An
 * empty list hides the suggestion area and shows the other content. Otherwise a new ThinKeyAdapter
 * is built over the returned data, with the activity as its click handler. onJsonCodeReceived is
 * left empty, so error codes change nothing.
 */
package entryView;

import android.view.View;

import adapter.ThinKeyAdapter;

import app.callback.JsonCallback;

import com.xg.bjkjby.R;

import common.CommonUtils;
import common.JsonConverter;

import javaBean.ThinkKeyBean;

import org.json.JSONObject;

class SearchThinkKeyCallback implements JsonCallback {
    final SearchActivity activity;

    SearchThinkKeyCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String responsePayload = jsonObject.toString();
        if (!CommonUtils.isEmpty(responsePayload)) {

            ThinkKeyBean thinkkBean = JsonConverter.parseObject(responsePayload, ThinkKeyBean.class);

            if(thinkkBean.getStatus().equals("success")){

                //1.相等才处理 2.不相等直接返回
                if(!(activity.editInput.getText().toString()).equals(thinkkBean.getResult().getKeyword())){

                    return;
                }

                if (thinkkBean.getResult().getData().size() <= 0) {

                    activity.rl_content_key.setVisibility(View.GONE);
                    activity.rl_other.setVisibility(View.VISIBLE);

                }else {

                    activity.rl_content_key.setVisibility(View.VISIBLE);
                    activity.rl_other.setVisibility(View.GONE);

                    // The data list is kept on the activity so the activity's click handler can
                    // look up the tapped suggestion.
                    activity.thinKeydatas = thinkkBean.getResult().getData();
                    // A fresh adapter is created for each accepted response rather than updating
                    // the old one.
                    activity.thinKeyAdapter = new ThinKeyAdapter(R.layout.item_think_key, activity.thinKeydatas);
                    activity.thinKeyAdapter.setOnItemClickListener(activity);
                    activity.recyclerView_for_serach.setAdapter(activity.thinKeyAdapter);
                }

            }
        }
    }

    @Override
    public void onJsonCodeReceived(String responsePayload, int responseCode) {

    }
}
