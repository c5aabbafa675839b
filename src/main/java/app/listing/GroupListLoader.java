/*
 * Makes the two server calls behind the group list and hands their results to a GroupCallback.
 * requestLogin checks connectivity and sends a request through AppCore; parseLoginResult maps that
 * reply's status to onGroupIdLoaded or onGroupSelected. loadGroupList builds a paged URL, posts it
 * on the shared Volley queue and lets GroupListResponseListener fill a fresh GroupListInfo. The
 * listeners share the activity field, which detach sets to null, and after that they drop results.
 */
package app.listing;

import android.app.Activity;

import app.presenter.BasePresenter2;
import app.callback.GroupCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xg.bjkjby.R;

import common.CommonUtils;

import java.util.ArrayList;

import javaBean.GroupListInfo;
import javaBean.PinTuanInfo;

import manage.AppCore;
import manage.NineApplication;

import network.ApiRequest;
import network.NetworkCallback;
import network.RequestParams;

import org.json.JSONObject;

/**
 * 拼团列表加载类
 */
public class GroupListLoader  extends BasePresenter2 {

    GroupCallback callback;
    /**
     * Read by the listeners to decide whether a reply should still be delivered.
     */
    Activity activity;
    private RequestQueue requestQueue;

    public GroupListLoader(Activity activity, GroupCallback callback){
        this.callback = callback;
        this.requestQueue = NineApplication.getInstance().getRequestQueue();
        this.activity = activity;
    }

    public void requestLogin(String userId){


        // Network type 0 shows the net_error text as a toast and sends nothing; activity must be
        // non-null here, because it is used for the toast and cast below.
        if (CommonUtils.getNetworkType(activity) == 0) {
            CommonUtils.showToast(activity,activity.getResources().getText(R.string.net_error).toString());
            return;
        }


        String params = CommonUtils.buildParams(userId);
        CommonUtils.log('i', "XG--->Group Login Personal params="+params);
        // The activity must implement NetworkCallback, or this cast throws ClassCastException.
        ApiRequest entity = new ApiRequest(29, "http://api.mall.example/regiment/spellCode?", params, (NetworkCallback)activity);
        // Replies to this request come back through GroupListErrorListener into
        // parseLoginResult.
        AppCore.sendRequest(entity, new GroupListErrorListener(this));
    }

    /**
     * For success, result.url is passed to onGroupIdLoaded; error and warning both pass message,
     * or null when it is blank or absent, to onGroupSelected. An empty or unknown status, or
     * success without a result object, gives no callback. Example: a warning status with no
     * message leads to onGroupSelected(null).
     */
    final void parseLoginResult(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            if (!CommonUtils.isEmpty(status)){
                if (status.equals("success")){
                    JSONObject jsonResult = jsonObject.optJSONObject("result");
                    if (jsonResult != null){
                        String group_id = jsonResult.optString("url");
                        this.callback.onGroupIdLoaded(group_id);
                    }
                }else if (status.equals("error")){
                    String message = jsonObject.optString("message");
                    if (!CommonUtils.isEmpty(message)){
                        this.callback.onGroupSelected(message);
                    }else{
                        this.callback.onGroupSelected(null);
                    }
                }else if (status.equals("warning")){
                    String message = jsonObject.optString("message");
                    if (!CommonUtils.isEmpty(message)){
                        this.callback.onGroupSelected(message);
                    }else{
                        this.callback.onGroupSelected(null);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            callback.onGroupSelected(null);
        }
    }

    @Override
    public void detach() {
        activity = null;
    }

    public void loadGroupList(int page,String menu_id,boolean getRows,String user_id){
        // The same list object goes to info.setLists and to the listener, which appends parsed
        // entries to it.
        final GroupListInfo info = new GroupListInfo();
        ArrayList<PinTuanInfo> pintuanlist = new ArrayList<PinTuanInfo>();
        info.setLists(pintuanlist);

        String GET_GROUP_LIST;

        // true selects the getRows endpoint, false selects getAll.
        if(getRows) {
            GET_GROUP_LIST = "http://api.mall.example/api/getRows";
        }else{
            GET_GROUP_LIST = "http://api.mall.example/api/getAll";
        }

        StringBuffer request = new StringBuffer(GET_GROUP_LIST.length()+50);
        request.append(GET_GROUP_LIST);
        request.append(RequestParams.toQueryString());
        request.append("&page="+page);
        request.append("&menu_id="+menu_id);
        // attach is added only for a non-empty user_id; for example page 2, menu_id 5 and no user
        // give getAll, then the common query, then &page=2&menu_id=5.
        if (!CommonUtils.isEmpty(user_id)) {
            request.append("&attach=" + user_id);
        }

        // Unlike the URL, this string puts the common params first and menu_id before page, with
        // no attach; it is passed as the request's third constructor argument.
        String param_cachekey = RequestParams.commonParams() + "&menu_id="+menu_id;
        param_cachekey += ("&page="+page);

        JsonObjectRequest request0 = new JsonObjectRequest(Request.Method.POST, request.toString(), param_cachekey,
                new GroupListResponseListener(this, info, pintuanlist), new GroupListVolleyErrorListener(this));
        requestQueue.add(request0);

    }
}
