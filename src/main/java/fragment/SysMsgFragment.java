/*
 * Shows the system-message tab: a pull-to-refresh list of chat conversations taken from the chat
 * SDK, with an empty notice when there are none. onActivityCreated loads the shared config, wires
 * the views, registers this fragment as the SDK listener, copies existing conversations into
 * messageList and calls requestMessages. requestMessages either posts locally stored messages to
 * the handler or starts a network request. handleMessage receives success, error or empty codes
 * and updates the stored refresh time, the host's update listener and the empty notice. SDK
 * callbacks edit messageList in place: onChatMsg moves the matching row to the top and posts a
 * runnable to the UI thread, and onUnReadMsg marks rows unread and notifies each changed item.
 */
package fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;

import cache.ChildMenuRepository;
import cache.LoadingDialog;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.MessageFragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javaBean.MessageSystemDetail;

import manage.AppCore;

import network.ImageLoader;
import network.MessageRequest;
import network.NetworkErrorListener;
import network.UrlBuilder;

import widget.XgRecyclerView;

/**
 * 说明：消息中的系统消息页面
 */
@SuppressLint("InflateParams")
public class SysMsgFragment extends BaseMsgFragment implements XNSDKListener {

    /**
     * Values for Message.what, posted by requestMessages, sendLoadFailed and sendEmptyResult and
     * handled in handleMessage.
     */
    private final int MSG_SUCCESS = 1;
    private final int MSG_ERROR = 0;
    private final int MSG_EMPTY = 3;

    /**
     * Conversation rows, each a map with "settingid", "uicon", "isSelfMsg", "isunread", "textmsg"
     * and "msgtime". The adapter reads this list, not its own messageItems, and its emptiness
     * decides whether the empty notice shows on error or empty results.
     */
    List<Map<String, Object>> messageList = new ArrayList<>();
    /**
     * The host activity, set in onAttach and told after every success and empty result.
     */
    private OnMessageUpdateListener listener = null;
    private RelativeLayout emptyNoticeView = null;            // 没有消息时展现的界面
    private LayoutInflater inflater3 = null;
    MessageAdapter adapter = null;        //展示消息列表适配器
    boolean loading = false;
    /**
     * Set by startLoad or a network request and cleared by a success or empty result; while it is
     * set, requestMessages skips the local store and goes to the network.
     */
    private boolean requesting = false; // requesting是否正在请求
    /**
     * Only the first success checks for expiry, so an expired stored time triggers one extra
     * network load and later successes cannot loop.
     */
    private boolean firstLoad = true;                       // 是否是初次加载
    /**
     * Copied from dataStore.sysMsgUpdateTime and written back whenever a network request
     * completes; the expiry check reads it.
     */
    private long lastUpdateTime = 0;
    PtrFrameLayout refreshLayout = null;
    private XgRecyclerView recyclerView = null;
    private LinearLayoutManager layoutManager = null;
    private boolean refreshed = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the layout params of the root in the XML are not applied;
        // the class-level annotation suppresses the lint warning for this.
        return inflater.inflate(R.layout.fragment_system_message, null);
    }

    /**
     * Returns the current time as epoch milliseconds in a string, cut to whole seconds: formatting
     * to second precision and parsing back drops the millis, so a time at 5.789 s becomes 5000 ms
     * into that minute.
     */
    public static String loadChildMenus() throws ParseException {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//获取当前时间
        String now = sdf.format(date);
        date = sdf.parse(now);
        String curTime = date.getTime() + "";
        return curTime;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataStore = AppCore.appConfig;
        // Without config nothing is wired, and lastUpdateTime keeps its 0.
        if (dataStore == null) {
            return;
        }

        lastUpdateTime = dataStore.sysMsgUpdateTime;

        // 初始化操作
        initInflater();
        initRefreshLayout();
        initEmptyView();
        // Registered before the list is read, so that later chat events reach onChatMsg and
        // onUnReadMsg.
        Ntalker.getInstance().setSDKListener(this);
        // At least one setting entry means there are conversations: they are copied into
        // messageList and the empty notice is hidden.
        if (Ntalker.getInstance().getSettingInfoList() != null && Ntalker.getInstance().getSettingInfoList().size() >= 1) {
            messageList.addAll(Ntalker.getExtendInstance().conversation().getList());
            emptyNoticeView.setVisibility(View.GONE);
        } else {
            emptyNoticeView.setVisibility(View.VISIBLE);
        }

        // The adapter renders the outer messageList, so the rows copied above show on the first
        // layout.
        adapter = new MessageAdapter(activity);

        recyclerView.setAdapter(adapter);
        CommonUtils.log('e', "settinginfolist" + messageList.size());
        // 先展示本地数据，没有时请求网络
        requestMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onUnReadMsg checks adapter for null, so events after destroy skip the notify.
        adapter = null;
        emptyNoticeView = null;
    }

    private void initInflater() {
        // Uses the application context instead of the activity.
        inflater3 = LayoutInflater.from(AppCore.appContext);
    }

    private void initRefreshLayout() {
        View view = getView();
        if (view == null) {
            return;
        }
        // Needs the view returned by onCreateView; without it these fields stay null.
        refreshLayout = view.findViewById(R.id.refresh_list_view_frame);
        recyclerView = view.findViewById(R.id.listView_goods);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        CommonUtils.setupRefreshLayout(getActivity(), refreshLayout);
        refreshLayout.a(true);
        // Pulling the list down goes to a listener that holds this fragment.
        refreshLayout.setPtrHandler(new SysMsgRefreshListener(this));
    }

    private void initEmptyView() {
        View view = getView();
        if (view == null) {
            return;
        }
        emptyNoticeView = view.findViewById(R.id.list_system_message_center_empty_notice);
    }

    public interface OnMessageUpdateListener {
        void onMessageUpdate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnMessageUpdateListener, or attaching throws
        // ClassCastException.
        listener = (OnMessageUpdateListener) activity;
    }

    /**
     * 加载在本地数据库中的数据
     */
    private ArrayList<MessageSystemDetail> loadLocalMessages() {
        return ChildMenuRepository.getInstance(getActivity()).queryMessages();
    }

    /**
     * 延迟停止刷新
     */
    private void delayStopRefresh() {
        if (refreshLayout != null) {
            // The runnable, which holds this fragment, runs 300 ms later on the refresh layout.
            refreshLayout.postDelayed(new SysMsgRefreshRunnable(this), 300);
        }
    }

    /**
     * 请求新数据
     */
    private void requestMessages() {
        // 先加载数据库里的数据，但是正在加载的时候不加载本地数据
        ArrayList<MessageSystemDetail> locals = requesting ? null : loadLocalMessages();

        if (getActivity() == null) {
            return;
        }

        // 默认情况下先展示本地已经存储的数据，然后以网络请求到的数据为主
        if (requesting || locals == null || locals.size() <= 0) {
            delayStopRefresh();
            requesting = true;
            loading = true;
            // The largest stored notice id and new id are placed in the request URL.
            int maxNoticeId = CommonUtils.getMaxNoticeId(getActivity());
            int maxNewId = CommonUtils.getMaxNewId(getActivity());
            CommonUtils.log('i', "XG--->SysMsgFragment,maxNewId=" + maxNewId + ",maxNoticeId=" + maxNoticeId);
            // The host activity must implement NetworkErrorListener, or this cast throws
            // ClassCastException.
            MessageRequest request = new MessageRequest(
                    20, UrlBuilder.buildMessageUrl(maxNewId, maxNoticeId), (NetworkErrorListener) getActivity());
            AppCore.addRequest(request);
        } else {
            Message msg = new Message();
            msg.obj = locals;
            msg.what = MSG_SUCCESS;
            handler.sendMessage(msg);
        }
    }

    public void sendLoadFailed() {
        // Clears loading and hands the result to the handler, so the UI work runs in
        // handleMessage.
        loading = false;
        handler.sendEmptyMessage(MSG_ERROR);
    }

    public void sendEmptyResult() {
        loading = false;
        handler.sendEmptyMessage(MSG_EMPTY);
    }

    public void startLoad() {
        // Set first so that requestMessages skips local data and goes to the network.
        requesting = true;
        requestMessages();
    }

    @Override
    protected void handleMessage(Message msg) {
        // Every result code first tells the refresh layout to finish.
        super.handleMessage(msg);
        if (refreshLayout != null) {
            refreshLayout.c();
        }
        switch (msg.what) {
            case MSG_SUCCESS:
                if (listener != null) {
                    listener.onMessageUpdate();
                }
                // Only a network-driven success saves the refresh time and dismisses the loading
                // dialog; showing local data leaves the time unchanged.
                if (requesting) {
                    requesting = false;
                    lastUpdateTime = System.currentTimeMillis();
                    dataStore.sysMsgUpdateTime = lastUpdateTime;
                    LoadingDialog.dismiss(getActivity());
                }


                // 请求数据完成之后隐藏掉提示框
                emptyNoticeView.setVisibility(View.GONE);
                ChildMenuRepository.getInstance(getActivity()).queryMessages();
                boolean isExpired = false;
                if (firstLoad) {
                    isExpired = CommonUtils.isExpired(lastUpdateTime);
                    firstLoad = false;
                }


                // If the first success came from local data with an expired time, a forced network
                // load follows.
                if (isExpired) {
                    startLoad();
                }
                break;
            case MSG_ERROR:
                // The notice is shown only when no conversation is listed; otherwise the error
                // shows only as a toast.
                if (messageList == null || messageList.size() < 1) {
                    emptyNoticeView.setVisibility(View.VISIBLE);
                }
                CommonUtils.showToast(getActivity(), getString(R.string.net_error));
                break;
            case MSG_EMPTY:
                // An empty response still counts as a completed request, so the refresh time is
                // saved.
                if (requesting) {
                    requesting = false;
                    lastUpdateTime = System.currentTimeMillis();
                    dataStore.sysMsgUpdateTime = lastUpdateTime;
                    LoadingDialog.dismiss(getActivity());
                }
                if (listener != null) {
                    listener.onMessageUpdate();
                }
                if (messageList == null || messageList.size() < 1) {
                    emptyNoticeView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }





    /**
     * 实现系统消息布局
     */
    public class MessageAdapter extends RecyclerView.Adapter {
        final SysMsgFragment fragment = SysMsgFragment.this;
        Context context = null;
        private List<MessageSystemDetail> messageItems = null;
        private final LayoutInflater inflater;

        public MessageAdapter(Context context) {
            this.context = context;
            if (messageItems == null) {
                messageItems = new ArrayList<>();
            }
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // 加载布局
            View view = inflater.inflate(R.layout.item_message_center_system,
                    parent, false);

            final MessageViewHolder viewHolder = new MessageViewHolder(view);

            return viewHolder;
        }


        // 初始化,数据的加载，关联
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Each map must hold Boolean values for "isSelfMsg", and for "isunread" when the
            // message is not the user's own; a missing key throws on unboxing.
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

            Map<String, Object> map = messageList.get(position);
            String settingId = (String) map.get("settingid");
            String uicon = (String) map.get("uicon");
            // Shows the name saved by onUnReadMsg under this setting id, or the id itself when no
            // name is saved.
            String kfname = PrefsUtils.getString(context, settingId, null);
            messageViewHolder.settingNameView.setText(CommonUtils.isEmpty(kfname) ? settingId : kfname);
            if (!(Boolean) map.get("isSelfMsg")) {      // 如果不是自己的消息，展示显示消息
                boolean showPoint = (Boolean) map.get("isunread");
                CommonUtils.log('e', "SysMegFragment --  showPoint =" + showPoint);
                // Both branches set the visibility, because recycled holders keep the previous
                // row's state.
                if (showPoint) {
                    messageViewHolder.pointView.setVisibility(View.VISIBLE);
                } else {
                    messageViewHolder.pointView.setVisibility(View.GONE);
                }
            } else {      // 如果是自己的消息，隐藏显示消息，清空之前item可能存在的数据
                messageViewHolder.pointView.setVisibility(View.GONE);
            }

            messageViewHolder.messageView.setText((String) map.get("textmsg"));        // 消息内容
            // 时间的处理，当天展示时间，否则展示日期
            String times = map.get("msgtime") + "";
            times = formatTime(times);
            messageViewHolder.timeView.setText(times);        //接收的消息时间
            // The listener captures this row's map and position at bind time.
            messageViewHolder.rootView.setOnClickListener(new SysMsgItemClickListener(this, map, position));
            CommonUtils.log('i', "---uicon--" + uicon);

            if (uicon != null)
                ImageLoader.load(getActivity(), uicon, messageViewHolder.iconView);
            CommonUtils.log('e', "getItemCount -- onBindViewHolder");
        }


        @Override
        public int getItemCount() {
            CommonUtils.log('e', "getItemCount --" + messageList.size());

            // The count follows messageList, so every edit to that list needs a matching adapter
            // notify.
            return messageList.size();
        }

        //列表中的每一行对应于一个MessageViewHolder
        public class MessageViewHolder extends RecyclerView.ViewHolder {

            // 通过findViewById()寻找到每个布局文件中对应的子组件
            public TextView settingNameView;            // 小能客服ID
            public TextView messageView;                // 用来显示接收消息，或者展示自己发出的消息
            public TextView kfNameView;                    // 接收的客服名字
            public TextView timeView;                    // 接收客服消息的时间
            public ImageButton pointView;
            public ImageView iconView;
            private final RelativeLayout rootView;              // 该条消息的根view
            protected MessageViewHolder(View view) {
                super(view);
                settingNameView = view.findViewById(R.id.tv_settingname);
                messageView = view.findViewById(R.id.tv_msginfo);
                kfNameView = view.findViewById(R.id.tv_kfname);
                timeView = view.findViewById(R.id.tv_time);
                pointView = view.findViewById(R.id.point);
                iconView = view.findViewById(R.id.ib_icon);
                rootView = view.findViewById(R.id.root_view);
            }
        }
    }


    @Override
    public void onChatMsg(boolean isSelfMsg, String senderName, String receiverName,
                          String msg, long time, boolean showPoint, int index, String btype) {
        CommonUtils.log('e', "SysMegFragment --  onChatMsg");
        // Ends up holding the last row whose setting id equals the sender.
        int oldIndex = -1;
        for (int i = 0; i < messageList.size(); i++) {//当在与客服聊天时，选中该条消息，显示在列表首位
            if (senderName.equals(messageList.get(i).get("settingid"))) {//如果该用户在messageList中存在,更新最新消息和时间
                oldIndex = i;
                messageList.get(i).put("isSelfMsg", false);
                messageList.get(i).put("isunread", showPoint);
                messageList.get(i).put("textmsg", msg);
                messageList.get(i).put("msgtime", time);
            }
        }
        // The updated row moves to the top: a match at index 3 gives the order row3, row0, row1,
        // row2, row4. A sender with no row adds nothing.
        if (oldIndex != -1) {//存在顶置
            Map<String, Object> temp = messageList.get(oldIndex);
            messageList.remove(oldIndex);
            messageList.add(0, temp);
        }
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new SysMsgAdapterRefreshRunnable(this));
        }
    }


    @Override
    public void onUnReadMsg(String senderName, String receiverName, String arg2, int arg3) {
        CommonUtils.log('e', "SysMegFragment --  onUnReadMsg =" + receiverName);
        // An empty receiver name returns before anything is stored.
        if (CommonUtils.isEmpty(receiverName)) return;
        if (messageList != null && adapter != null) {
            for (int i = 0; i < messageList.size(); i++) {
                //当小能客服的id在messageList列表中存在时，显示未读消息
                if (senderName.equals(messageList.get(i).get("settingid"))) {
                    int index = i;
                    messageList.get(index).put("isunread", true);//显示未读消息
                    messageList.get(index).put("isSelfMsg", false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // Saves the receiver name under the sender id; onBindViewHolder reads it back as the row's
        // display name.
        PrefsUtils.putString(activity, senderName, receiverName);
        CommonUtils.setUnreadCount(activity, arg3);
        ((MessageFragmentActivity) activity).updateSystemRedPoint();
    }

    @Override
    public void onClickMatchedStr(String str1, String str2) {

    }

    @Override
    public void onClickShowGoods(int arg1, int arg2, String arg3, String arg4,
                                 String arg5, String arg6, String arg7, String arg8) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int arg0, String arg1) {

    }


    // 时间的处理，当天展示时间，否则展示日期
    private String formatTime(String time) {
        Long messagetime;

        // A non-numeric value such as "null" throws NumberFormatException here, outside the try.
        messagetime = Long.parseLong(time);

        String times = (new SimpleDateFormat("MM-dd HH:mm"))
                .format(new Date(messagetime));
        // The first 6 characters of the "MM-dd HH:mm" form hold the month, day and the space after
        // them, and they are compared with the same part of the current time.
        String messageDate = times.substring(0, 6);// 截取消息日期
        String mToday = null;
        try {

            long currentTimes = Long.parseLong(loadChildMenus());

            mToday = (new SimpleDateFormat("MM-dd HH:mm"))
                    .format(new Date(currentTimes)).substring(0, 6);

            // A message from today shows as HH:mm, and one from any other day shows as yy/MM/dd.
            if (messageDate.equals(mToday)) {
                times = (new SimpleDateFormat("HH:mm"))
                        .format(new Date(messagetime));
            } else {
                times = (new SimpleDateFormat("yy/MM/dd"))
                        .format(new Date(messagetime));
            }
        } catch (Exception e) {
            // If the current time cannot be read, the "MM-dd HH:mm" form is returned.
            e.printStackTrace();
        }
        return times;
    }

    @Override
    public void onError(int arg0) {


    }






}
