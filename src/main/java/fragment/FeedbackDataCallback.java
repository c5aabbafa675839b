/*
 * Merges feedback messages from the server into the LitePal FeedBackInfo table and refreshes the
 * fragment's adapter. New msgIds are saved, the highest msgId seen is stored for
 * FeedbackRefreshHandler's next loadPage, and shown messages are marked read. An error code skips
 * server data and shows the table, and with no messages at all the empty layout appears.
 */
package fragment;

import com.xg.bjkjby.R;

import entryView.MessageFragmentActivity;

import java.util.List;

import javaBean.FeedBackInfo;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;

class FeedbackDataCallback implements JsonCallback {
    final FeedbackFragment fragment;

    FeedbackDataCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.c();
        }

        // A missing result or an empty data string returns early, leaving the adapter and red
        // point untouched.
        JSONObject jsonObject_result = jsonObject.optJSONObject("result");
        if (null==jsonObject_result){
            return;
        }

        String dataString = jsonObject_result.optString("data");
        if (CommonUtils.isEmpty(dataString)) {
            return;
        }
        // The red point is switched on whenever data arrives and switched off below only when no
        // messages exist.
        CommonUtils.setFeedbackRedPoint(fragment.activity, true);

        //save the latest data
        List<FeedBackInfo> list=JsonConverter.parseObjectList(dataString, FeedBackInfo.class);
        if ((list != null) && (list.size() > 0)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                FeedBackInfo msg = list.get(i);

                FeedBackInfo msgInfo = DataSupport
                        .where("msgId =?", String.valueOf(msg.getMsgId()))
                        .findFirst(FeedBackInfo.class);

                if ((msgInfo == null) || (msgInfo.getMsgId() != msg.getMsgId())) {
                    msg.save();
                }
                // For example, a saved 40 with incoming msgIds 42 and 41 leaves 42 stored, in
                // either order.
                int savedValue = CommonUtils.getSavedInt(fragment.activity);
                if (savedValue < msg.getMsgId()) {
                    CommonUtils.saveInt(fragment.activity, msg.getMsgId());
                }

                // After each message the adapter gets the full table sorted by msgId descending.
                List<FeedBackInfo> dbList = DataSupport.order("msgId desc").find(FeedBackInfo.class);
                if (fragment.adapter != null) {
                    fragment.adapter.setNewData(dbList);
                }

            }
        } else {
            list = DataSupport.order("msgId desc").find(FeedBackInfo.class);
            fragment.adapter.setNewData(list);
        }

        // list holds the server messages when any parsed and otherwise the table contents, so this
        // branch means both were empty.
        if ((list == null) || (list.size() < 1)) {
            CommonUtils.setFeedbackRedPoint(fragment.activity, false);
            ((MessageFragmentActivity) fragment.activity).sendCheckAlertBroadcast();
            // setEmptyView with a layout id needs the adapter attached to recyclerView, so it is
            // bound first when missing.
            if (fragment.adapter.isRecyclerViewMissing()) {
                fragment.adapter.bindToRecyclerView(fragment.recyclerView);
            }
            fragment.adapter.setEmptyView(R.layout.layout_message_center_empty);


        } else {
            fragment.markMessagesRead(list);
        }
    }

    @Override
    public void onJsonCodeReceived(String s, int i) {
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.c();
        }
        // On an error code every stored message is shown, without the msgId ordering used on
        // success.
        List<FeedBackInfo> list=DataSupport.findAll(FeedBackInfo.class);
        fragment.adapter.setNewData(list);
        if ((list == null) || (list.size() < 1)) {
            CommonUtils.setFeedbackRedPoint(fragment.activity, false);
            ((MessageFragmentActivity) fragment.activity).sendCheckAlertBroadcast();

            if (fragment. adapter.isRecyclerViewMissing()) {
                fragment.adapter.bindToRecyclerView(fragment.recyclerView);

            }
            fragment.adapter.setEmptyView(R.layout.layout_message_center_empty);

        } else {
            fragment.markMessagesRead(list);
        }
    }
}
