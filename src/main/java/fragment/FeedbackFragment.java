/*
 * Shows feedback messages in a pull-to-refresh list and keeps the host activity's feedback red
 * point in step with their read state. onAttach stores the host as an OnLoadListener.
 * onActivityCreated then reads the last sync time and the feedback info from AppCore and builds
 * the recycler view and adapter. sendDataLoaded, loadChildMenus and showEmpty each clear loading
 * and post a code to handler, and handleMessage does the matching UI work when the code arrives.
 * Clicking an item expands its texts, marks it read in memory and in the LitePal table, and
 * rechecks the whole list.
 */
package fragment;

import adapter.FeedbackListAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cache.ChildMenuRepository;
import cache.LoadingDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import api.ApiClient;

import common.CommonUtils;

import entryView.MessageFragmentActivity;

import java.util.List;

import javaBean.FeedBackInfo;
import javaBean.MessageCenterInfo;

import manage.AppCore;
import manage.NineApplication;

import org.litepal.crud.DataSupport;

import widget.ExpandableTextView;
import widget.XgRecyclerView;

@SuppressLint("InflateParams")
public class FeedbackFragment extends BaseMsgFragment implements BaseQuickAdapter.OnItemClickListener {

	/**
	 * Codes posted to handler and switched on in handleMessage; MSG_DATA_LOADED is 1 and
	 * MSG_NET_ERROR is 0.
	 */
	private final int MSG_DATA_LOADED = 1;
	private final int MSG_NET_ERROR = 0;
	/**
	 * handleMessage shows the empty view for this code.
	 */
	private final int MSG_EMPTY_DATA = 3;

	private OnLoadListener loadListener = null;
	private LayoutInflater inflater2 = null;
	FeedbackListAdapter adapter = null;
	private ChildMenuRepository messageCenter = null;
	private boolean loading = false;
	/**
	 * Set by refreshData and consumed once by the MSG_DATA_LOADED branch, which stamps the sync
	 * time and shows the loading dialog.
	 */
	private boolean needsRefresh = false;
	/**
	 * Makes the expiry check in handleMessage run only on the first loaded message.
	 */
	private boolean firstLoad = true;
	/**
	 * Milliseconds since the epoch of the last refresh; copied into dataStore.lastFeedbackTime
	 * whenever it changes.
	 */
	private long lastSyncTime = 0;
	private MessageCenterInfo messageInfo = null;
	PtrFrameLayout refreshLayout = null;
	XgRecyclerView recyclerView = null;
	private LinearLayoutManager layoutManager = null;
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This runs before the switch, so every message code reaches it whenever the frame exists.
		if (refreshLayout != null) {
			refreshLayout.c();
		}
		switch (msg.what) {
		case MSG_NET_ERROR:
			CommonUtils.showToast(getActivity(), getString(R.string.net_error));
			break;
		case MSG_DATA_LOADED:
			if (refreshLayout != null) {
				refreshLayout.c();
			}
			// loadListener is the attached activity, cast in onAttach.
			loadListener.onLoaded();
			CommonUtils.setFeedbackRedPoint(getActivity(), true);
			// The timestamp is stored before the expiry check below, so on a refresh that check
			// sees the current time.
			if (needsRefresh) {
				needsRefresh = false;
				lastSyncTime = System.currentTimeMillis();

				dataStore.lastFeedbackTime = lastSyncTime;
				LoadingDialog.show(getActivity());
			}
			ChildMenuRepository.getInstance(getActivity()).refresh();
			boolean r = false;
			// Example: on the first loaded message, if the stored lastSyncTime counts as expired,
			// refreshData runs. Because firstLoad is now false, later messages never repeat the
			// check.
			if (firstLoad) {
				r = CommonUtils.isExpired(lastSyncTime);
				firstLoad = false;
			}
			if (r) {
				refreshData();
			}
			break;
		case MSG_EMPTY_DATA:
			showEmptyView();
			break;
		default:
			break;
		}
	}

	/**
	 * Posts MSG_NET_ERROR, so handleMessage shows the network-error toast.
	 */
	public void loadChildMenus() {
		loading = false;
		handler.sendEmptyMessage(MSG_NET_ERROR);
	}

	/**
	 * Posts MSG_EMPTY_DATA, which handleMessage routes to showEmptyView.
	 */
	public void showEmpty() {
		loading = false;
		handler.sendEmptyMessage(MSG_EMPTY_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout root gets no parent LayoutParams.
		return inflater.inflate(R.layout.fragment_feedback_message, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dataStore = AppCore.appConfig;
		// Without app config, setup stops here and refreshLayout, recyclerView and adapter stay
		// null.
		if (dataStore == null)
			return;
		lastSyncTime = dataStore.lastFeedbackTime;
		// The application context must be a NineApplication or this cast throws.
		messageInfo = ((NineApplication) AppCore.appContext).getFeedbackInfo();
		initManagers();
		initViews();
		checkView();
	}

	public MessageCenterInfo getMessageInfo() {
		return this.messageInfo;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.adapter = null;
	}

	private void initManagers() {
		inflater2 = LayoutInflater.from(AppCore.appContext);
		messageCenter = ChildMenuRepository.getInstance(getActivity());
	}

	private void initViews() {
		View view = getView();
		if (view == null)
			return;
		// Pull-to-refresh gestures on this frame go to FeedbackRefreshHandler, which is given this
		// fragment.
		refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_list_view_frame);
		recyclerView = (XgRecyclerView) view.findViewById(R.id.listView_goods);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		CommonUtils.setupRefreshLayout(getActivity(), refreshLayout);
		refreshLayout.a(true);
		refreshLayout.setPtrHandler(new FeedbackRefreshHandler(FeedbackFragment.this));
		// The adapter starts with no data; its item clicks come back to onItemClick.
		adapter = new FeedbackListAdapter();
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
	}

	private void checkView() {
		if (getView() == null)
			return;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OnLoadListener, or this cast throws ClassCastException.
		this.loadListener = (OnLoadListener) activity;
	}

	/**
	 * Implemented by the host activity and called each time handleMessage gets MSG_DATA_LOADED.
	 */
	public interface OnLoadListener {
		public void onLoaded();
	}

	/**
	 * Reads the stored feedback list through CommonUtils and only updates the red point; nothing
	 * is fetched here.
	 */
	private void loadData() {
		List<FeedBackInfo> feedBackInfo = CommonUtils.getFeedBackInfos(getActivity());
		markMessagesRead(feedBackInfo);
	}

	/**
	 * Requests page pnum of reports; the result comes back through FeedbackDataCallback bound to
	 * this fragment.
	 */
	void loadPage(int pnum) {
		ApiClient.getReportAll(pnum, new FeedbackDataCallback(FeedbackFragment.this));
	}

	/**
	 * Walks the list in order. Each read item sets the red point off and broadcasts, and the first
	 * unread one sets it on, broadcasts and stops. Example: [read, read, unread] gives off, off,
	 * on, which is three broadcasts. An empty list changes nothing.
	 */
	void markMessagesRead(List<FeedBackInfo> infos) {
		for (FeedBackInfo info : infos) {
			if (!info.isRead()) {
				CommonUtils.setFeedbackRedPoint(activity, true);
				((MessageFragmentActivity) activity).sendCheckAlertBroadcast();
				break;
			} else {
				CommonUtils.setFeedbackRedPoint(activity, false);
				((MessageFragmentActivity) activity).sendCheckAlertBroadcast();
			}
		}
	}

	/**
	 * The posted message carries the fragment's stored messageInfo as obj.
	 */
	public void sendDataLoaded(MessageCenterInfo info) {
		if (needsRefresh) {
			lastSyncTime = System.currentTimeMillis();
			dataStore.lastFeedbackTime = lastSyncTime;
			LoadingDialog.show(getActivity());
		}
		MessageCenterInfo minfo = getMessageInfo();
		loading = false;
		Message msg = new Message();
		msg.what = MSG_DATA_LOADED;
		msg.obj = minfo;
		handler.sendMessage(msg);
	}

	public void refreshData() {
		needsRefresh = true;
		loadData();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Both texts toggle on every click, whether or not the item was already read.
		ExpandableTextView answerView = (ExpandableTextView) view.findViewById(R.id.textview_feedback_message_content_answer);
		ExpandableTextView askView = (ExpandableTextView) view.findViewById(R.id.textview_feedback_message_content_ask);
		ImageView redPoint = (ImageView) view.findViewById(R.id.imageview_item_red);
		askView.toggle();
		answerView.toggle();
		if (redPoint.getVisibility() == View.VISIBLE) {
			FeedBackInfo info = (FeedBackInfo) adapter.getData().get(position);
			redPoint.setVisibility(View.INVISIBLE);
			info.setRead(true);
			// Matched by msgId as a string; if no row is found, only the in-memory item is marked
			// read.
			FeedBackInfo dbInfo = DataSupport.where("msgId =?", String.valueOf(info.getMsgId())).findFirst(FeedBackInfo.class);
			if (dbInfo != null) {
				dbInfo.setRead(true);
				dbInfo.save();
				CommonUtils.log('e', "onItemClick --" + dbInfo.toString());
			}
		}
		// Runs on every click so the red point reflects the whole list after this change.
		markMessagesRead(adapter.getData());
	}

	/**
	 * Clears the data, binds the adapter to the recycler view if it is not yet attached so an
	 * empty layout can be shown, then turns the red point off.
	 */
	public void showEmptyView() {
		adapter.setNewData(null);
		if (adapter.isRecyclerViewMissing()) {
			adapter.bindToRecyclerView(recyclerView);
		}
		adapter.setEmptyView(R.layout.layout_message_center_empty);
		CommonUtils.setFeedbackRedPoint(activity, false);
		((MessageFragmentActivity) activity).sendCheckAlertBroadcast();

	}
}
