/*
 * Ad-click reward screen: a refresh asks ApiClient for keyword data, onJsonReceived shows the
 * earned total, balance and tip state, and loadAds then queries AliSearch for ads filtered by
 * price and paged by offset. Tapping an ad item opens it and records the tap time; the next
 * onResume reports the click and return times through ApiClient.createProfit. Given a profit JSON
 * reply, showProfitResult pops up the earned amount with a scale animation that message 17 later
 * hides. A broadcast with action.update.key triggers a fresh keyword request.
 */
package entryView;

import adapter.RuleAdapter;
import adapter.ZtcAdapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alimama.mobile.search.AliSearch;
import com.alimama.mobile.search.AliSearchAdInfo;
import com.alimama.mobile.search.AliSearchListener;
import com.alimama.mobile.search.AlimmSearchParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import entryView.list.BaseListActivity;

import java.util.List;

import javaBean.ConfigInfo;
import javaBean.ProfitBean;
import javaBean.ShareContentEntity;
import javaBean.ZtcBean;

import org.json.JSONObject;

import widget.CountNumberView;

import api.ApiClient;
import common.CommonUtils;
import common.DateFormatter;
import common.JsonConverter;
import common.PrefsUtils;
import common.ShareHelper;
import manage.AppCore;

public class ZtcActivity extends BaseListActivity {
	private RuleAdapter ruleAdapter;
	private LinearLayout headerView;
	LinearLayout llContainer;
	/**
	 * clickTime is stamped when an ad item is tapped and resumeTime on each onResume; both are
	 * sent to createProfit as the visit window.
	 */
	private long clickTime, resumeTime;
	/**
	 * Set by onItemClick and cleared by the first onResume that reports the click, so one tap
	 * yields at most one profit request.
	 */
	private boolean awaitingAdReturn;
	/**
	 * The ad tapped last; its title, image link and price feed the profit request.
	 */
	private AliSearchAdInfo clickedAdInfo;
	private TextView tvAddNum, tvRules, tvInvite, tvNormalTips, tvMoneyTips, tvTixian;
	private CountNumberView countNumberView;
	/**
	 * Kept as fields so onDestroy can strip their listeners.
	 */
	AnimatorSet hideAnimator, showAnimator;
	/**
	 * Registered in initViews and unregistered in onDestroy.
	 */
	private UpdateKeyReceiver updateReceiver;
	ZtcAdapter adapter;
	ShareContentEntity shareContent;

	private AliSearch aliSearch;
	private AlimmSearchParams searchParams;
	/**
	 * Receives the AliSearch results for every loadAds request.
	 */
	private AliSearchListener searchListener = new ZtcSearchListener(this);
	protected LinearLayoutManager layoutManager;

	@Override
	protected void onHandleMessage(Message msg) {
		// Base handling runs first; code 17 additionally shrinks the profit popup away.
		super.onHandleMessage(msg);
		switch (msg.what) {
			case 17: //隐藏赚钱动画
				hideProfitAnimation();
				break;

			default:
				break;
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTvTitle.setText("随手赚钱");
		// The span lookup is installed before the adapter is attached to the list.
		loadConfig();
		adapter = new ZtcAdapter(R.layout.item_ztc, null);
		// Must follow adapter creation, because initHeaderView ends with adapter.setHeaderView and
		// would fail on a null adapter.
		initHeaderView();
		adapter.setOnItemClickListener(this);
		adapter.setPreLoadNumber(3);
		loadMoreView.setEndText(getString(R.string.str_mu_you_le));
		adapter.setLoadMoreView(loadMoreView);
		recyclerView.setAdapter(adapter);

		// The receiver is meant to live as long as the activity; onDestroy unregisters it.
		updateReceiver = new UpdateKeyReceiver();
		IntentFilter filter = new IntentFilter("action.update.key");
		registerReceiver(updateReceiver, filter);
	}

	private void initHeaderView() {
		// The null check ensures inflation and sizing happen only once, even if this is called
		// again.
		if (headerView == null) { //所有头部控件在此处添加
			headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ztc_header_layout, null);

			llContainer = (LinearLayout)headerView.findViewById(R.id.ll_container);
			LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
			// Header blocks are sized from AppCore.apiType used as a width in pixels; with 750 the
			// container is 750 wide and 660 high (0.88 of the width).
			lp0.width = AppCore.apiType;
			lp0.height = (int)((AppCore.apiType) * 0.88);

			RelativeLayout rl_top = (RelativeLayout) headerView.findViewById(R.id.rl_top);
			LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rl_top.getLayoutParams();
			lp1.width = AppCore.apiType;
			// Proportions for a width of 750: top 116 high, center 435 (750 × 0.58133 = 435.9975,
			// truncated by the int cast), bottom 108.
			lp1.height = (int) ((AppCore.apiType) * 0.15467);
			rl_top.setLayoutParams(lp1);

			RelativeLayout rl_center = (RelativeLayout) headerView.findViewById(R.id.rl_center);
			LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rl_center.getLayoutParams();
			lp2.width = AppCore.apiType;
			lp2.height = (int) ((AppCore.apiType) * 0.58133);
			rl_center.setLayoutParams(lp2);

			RelativeLayout rl_bg = (RelativeLayout) headerView.findViewById(R.id.rl_bg);
			RelativeLayout.LayoutParams lp_rl_bg = (RelativeLayout.LayoutParams) rl_bg.getLayoutParams();
			// The background box is 60 narrower than the width, with a height of 0.646 of that:
			// 750 gives 690 by 445.
			lp_rl_bg.width = AppCore.apiType - 60;
			lp_rl_bg.height = (int) ((AppCore.apiType - 60) * 0.646);
			rl_bg.setLayoutParams(lp_rl_bg);
			CommonUtils.log('i', "rl_center--" + (AppCore.apiType) * 0.58133 + "--rl_bg--" + (int) ((AppCore.apiType - 60) * 0.646));

			RelativeLayout rl_invite = (RelativeLayout) headerView.findViewById(R.id.rl_invite);
			RelativeLayout.LayoutParams lp_rl_invite = (RelativeLayout.LayoutParams) rl_invite.getLayoutParams();
			// The invite row's top margin is 0.63532 of the center block's height: 750 × 0.58133 ×
			// 0.63532 ≈ 276.998, cast to 276.
			int inviteMargin =  (int) ((AppCore.apiType) * 0.58133 * 0.63532);
			lp_rl_invite.setMargins(0, inviteMargin, 0, 0);
			rl_invite.setLayoutParams(lp_rl_invite);
			CommonUtils.log('i', "rl_invite--" + inviteMargin);

			tvNormalTips = (TextView)headerView.findViewById(R.id.tv_normal_tips);
			RelativeLayout.LayoutParams lp_tv_normal_tips = (RelativeLayout.LayoutParams) tvNormalTips.getLayoutParams();
			// The tips sit lower, at 0.71101 of the center height: a width of 750 gives a margin
			// of 309.
			int tipMargin =  (int) ((AppCore.apiType) * 0.58133 * 0.71101);
			lp_tv_normal_tips.setMargins(0, tipMargin, 0, 0);
			tvNormalTips.setLayoutParams(lp_tv_normal_tips);
			CommonUtils.log('i', "tv_normal_tips--" + tipMargin);

			RelativeLayout rl_bottom = (RelativeLayout)headerView.findViewById(R.id.rl_bottom);
			lp1 = (LinearLayout.LayoutParams) rl_bottom.getLayoutParams();
			lp1.width = AppCore.apiType;
			lp1.height = (int) ((AppCore.apiType) * 0.144);
			rl_bottom.setLayoutParams(lp1);

			countNumberView = (CountNumberView)headerView.findViewById(R.id.tv_money);
			tvAddNum = (TextView)headerView.findViewById(R.id.tv_add_num);
			tvRules = (TextView)headerView.findViewById(R.id.tv_rules);
			// The rules, invite and withdraw texts all route to this activity's onClick.
			tvRules.setOnClickListener(this);
			tvInvite = (TextView)headerView.findViewById(R.id.tv_invite);
			tvInvite.setOnClickListener(this);
			tvMoneyTips = (TextView)headerView.findViewById(R.id.tv_money_tips);
			tvTixian = (TextView)headerView.findViewById(R.id.tv_tixian);
			tvTixian.setOnClickListener(this);

			adapter.setHeaderView(headerView);
		}
	}

	private void loadConfig() {
		// Span sizes for the grid come from ZtcSpanSizeLookup.
		gridLayoutManager.setSpanSizeLookup(new ZtcSpanSizeLookup(this));
	}

	private void refreshData() {
		ApiClient.getZtcKeywords(this);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Pull-to-refresh restarts at page 1 before requesting keyword data again.
		curPage = 1;
		refreshData();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		super.onItemClick(adapter, view, position);

		// Items are cast to AliSearchAdInfo, so the adapter's data list must hold only ad objects.
		clickedAdInfo = (AliSearchAdInfo) adapter.getData().get(position);
		if (null != clickedAdInfo) {
			clickedAdInfo.onClickAd(this);
		}
		// The flag is set even when the item was null; onResume then skips reporting because
		// clickedAdInfo is null.
		clickTime = System.currentTimeMillis();
		awaitingAdReturn = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeTime = System.currentTimeMillis();
		// Needs a pending tap, a tapped ad and a live adapter; the flag is cleared before the
		// request so a later resume cannot report the same tap again.
		if (awaitingAdReturn && null != clickedAdInfo && this.adapter != null) {
			awaitingAdReturn = false;
			// The adapter's current item count is passed to getGoodsImgLink, the sell price is
			// sent as text, and ZtcRequestCallback receives the reply.
			ApiClient.createProfit(clickedAdInfo.getTitle(), clickedAdInfo.getGoodsImgLink(this.adapter.getData().size()),
					clickedAdInfo.getSellPrice() + "",  clickTime, resumeTime, new ZtcRequestCallback(this));
		}
	}

	void showProfitResult(String json) {
		CommonUtils.log('i', "zhuanqian---" + json);
		ProfitBean bean = JsonConverter.parseObject(json, ProfitBean.class);
		// The popup needs a parsed result with a non-empty amount; without one, only the tip
		// update below can run.
		if (bean != null && bean.getResult() != null && !CommonUtils.isEmpty(bean.getResult().getAmount())) {
			rl_get_money.setVisibility(View.VISIBLE);
			tv_item_money.setText(bean.getResult().getAmount());
			tvAddNum.setText(bean.getResult().getBalance());

			// The amount box grows from zero to full size on both axes over 500 ms, and
			// ProfitShowAnimatorListener receives its lifecycle events.
			ObjectAnimator anim = ObjectAnimator.ofFloat(rl_get_money, "scaleX",
					0.0f, 1.0f);
			ObjectAnimator anim2 = ObjectAnimator.ofFloat(rl_get_money, "scaleY",
					0.0f, 1.0f);
			showAnimator = new AnimatorSet();
			showAnimator.playTogether(anim, anim2);
			showAnimator.setDuration(500 + 0);
			showAnimator.addListener(new ProfitShowAnimatorListener(this));
			showAnimator.start();
		}

		//动态更新tip等的显示隐藏
		if (bean != null && bean.getResult() != null) {
			// A finish value of 1 may open a notice dialog at most once per day: the stored
			// ztc_dialog_notice date is compared with today's formatted date, and a missing or
			// different value shows the dialog.
			if (bean.getResult().getFinish() == 1) {
				String today = DateFormatter.format(System.currentTimeMillis());
				String noticeTime = PrefsUtils.getString(this, "ztc_dialog_notice", null);
				if (CommonUtils.isEmpty(noticeTime) || !noticeTime.equals(today)) { //当天未显示过提示
					onShowLoadingDialog(R.layout.dialog_no_use);
					currentDialog.findViewById(R.id.tv_dissmiss).setOnClickListener(new ZtcDialogDismissClick(this));
					currentDialog.findViewById(R.id.tv_certain).setOnClickListener(new ZtcDialogNoticeClick(this));
				}
			}
			// Tip visibility follows finish whether or not the amount popup appeared.
			updateTipState(bean.getResult().getFinish());
		}
	}

	public void hideProfitAnimation() {
		// The reverse of the show animation: scale 1 to 0 in 200 ms, with
		// ProfitHideAnimatorListener attached.
		ObjectAnimator anim = ObjectAnimator.ofFloat(rl_get_money, "scaleX",
				1.0f, 0.0f);
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(rl_get_money, "scaleY",
				1.0f, 0.0f);
		hideAnimator = new AnimatorSet();
		hideAnimator.playTogether(anim, anim2);
		hideAnimator.setDuration(200);
		hideAnimator.addListener(new ProfitHideAnimatorListener(this));
		hideAnimator.start();
	}

	private void updateTipState(int finish) {
		// finish 0 shows the normal tip; 1 and 2 show the invite row and the used-up message; 3
		// shows the invite row and the invite-success message; any other value leaves the views as
		// they are.
		if (finish == 0) {
			tvInvite.setVisibility(View.GONE);
			tvNormalTips.setVisibility(View.VISIBLE);
			tvMoneyTips.setVisibility(View.GONE);
		} else if (finish == 1 || finish == 2) {
			tvInvite.setVisibility(View.VISIBLE);
			tvNormalTips.setVisibility(View.GONE);
			tvMoneyTips.setVisibility(View.VISIBLE);
			tvMoneyTips.setText("今日点击赚钱机会已用完，明天继续来点哦");
		} else if (finish == 3) {
			tvInvite.setVisibility(View.VISIBLE);
			tvNormalTips.setVisibility(View.GONE);
			tvMoneyTips.setVisibility(View.VISIBLE);
			tvMoneyTips.setText("邀请成功，您已获得额外赚钱机会");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (recyclerView != null) {
			recyclerView.clearOnScrollListeners();
			recyclerView.removeAllViews();
			recyclerView = null;
		}
		if (adapter != null) {
			adapter = null;
		}
		aliSearch = null;
		awaitingAdReturn = false;
		if (hideAnimator != null) {
			// Listeners are stripped from both animators so an animation still running does not
			// call back into the destroyed activity.
			hideAnimator.removeAllListeners();
			hideAnimator = null;
		}
		if (showAnimator != null) {
			showAnimator.removeAllListeners();
			showAnimator = null;
		}
		if (msgHandler != null) {
			msgHandler.removeCallbacksAndMessages(this);
			msgHandler = null;
		}
		if (updateReceiver != null) {
			// Pairs with registerReceiver in initViews.
			unregisterReceiver(updateReceiver);
		}
		shareContent = null;
	}

	@Override
	public void onJsonReceived(JSONObject object) {
		super.onJsonReceived(object);

		// Only a success status is handled; the amount counter also needs both levels of result
		// and a non-empty amount.
		if (object.optString("status").equals("success")) {
			ZtcBean bean = JsonConverter.parseObject(object.toString(), ZtcBean.class);
			if (bean.getResult() != null && bean.getResult().getResult() != null
					&& countNumberView != null && !CommonUtils.isEmpty(bean.getResult().getAmount())) {
				// The counter shows the amount with the pattern %1$01.0f, which has zero decimal
				// places.
				countNumberView.showNumber(Float.parseFloat(bean.getResult().getAmount()), "%1$01.0f");
			}
			// With no outer result nothing else changes; with no inner result the balance and tips
			// still update, but no ads are requested.
			if (bean.getResult() == null) {
				return;
			}
			if (tvAddNum != null && !CommonUtils.isEmpty(bean.getResult().getBalance())) {
				tvAddNum.setText(bean.getResult().getBalance());
			}
			updateTipState(bean.getResult().getFinish());
			if (bean.getResult().getResult() == null) {
				return;
			}
			// Start and end prices are numbers turned into text here and parsed back into doubles
			// in loadAds.
			loadAds(bean.getResult().getResult().getPid(),
					bean.getResult().getResult().getStart_price() + "",
					bean.getResult().getResult().getEnd_price() + "",
					bean.getResult().getResult().getTip(),
					bean.getResult().getResult().getSum(), bean.getResult().getResult().getPage());
		}
	}

	@Override
	public void onJsonCodeReceived(String errorMsg, int errorCode) {
		super.onJsonCodeReceived(errorMsg, errorCode);
		// On an error code the header container is made visible.
		llContainer.setVisibility(View.VISIBLE);
	}

	private void loadAds(String pid, String start, String end, String kw, int sum, int page) {
		//淘宝联盟
		aliSearch = new AliSearch(this, pid);

		searchParams = new AlimmSearchParams();
		// A new AliSearch is built for each request, using the pid from the reply, and the price
		// range bounds the search.
		double gpriceS = Double.parseDouble(start);
		double gpriceE = Double.parseDouble(end);
		searchParams.setGprice(gpriceS, gpriceE);

		// The offset is page × sum, so page 2 with sum 10 gives 20; then sum ads are requested for
		// the keyword.
		aliSearch.setOffset(kw, searchParams, page * sum);

		// The listener is attached before asynRequestAd so the reply has a receiver.
		aliSearch.setAliSearchListener(searchListener);

		aliSearch.asynRequestAd(kw, searchParams, sum);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.tv_rules: //规则
				// The rules dialog lists entries parsed from the ztc_rule preference; when that
				// value is empty, the list is left without an adapter.
				onShowLoadingDialog(R.layout.dialog_rules);
				currentDialog.findViewById(R.id.tv_close).setOnClickListener(new ZtcDialogDismissClick(this));
				RecyclerView rv = (RecyclerView)currentDialog.findViewById(R.id.recyclerView);
				layoutManager = new LinearLayoutManager(this);
				layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				rv.setLayoutManager(layoutManager);
				String rule = PrefsUtils.getString(this, "ztc_rule", null);
				if (!CommonUtils.isEmpty(rule)) {
					List<ConfigInfo.ZtcRuleBean> list = JsonConverter.parseObjectList(rule, ConfigInfo.ZtcRuleBean.class);
					ruleAdapter = new RuleAdapter(R.layout.item_rule, list);
					rv.setAdapter(ruleAdapter);
				}
				break;
			case R.id.tv_invite: //邀请好友
				// Share text, image, link and title come from stored preferences, and from_ztc
				// marks the share as coming from this screen.
				shareContent = new ShareContentEntity();
				String centent = PrefsUtils.getString(this, "ztc_share_desc", null);
				shareContent.setDesc(centent);
				String img = PrefsUtils.getString(this, "share_icon_url", null);
				shareContent.setImg(img);
				String url = PrefsUtils.getString(this, "ztc_share_url", null);
				shareContent.setUrl(url);
				String title = PrefsUtils.getString(this, "ztc_share_title", null);
				shareContent.setTitle(title);
				shareContent.setFrom_ztc(true);
				ShareHelper.getInstance().showShareDialog(this, false, shareContent, null);
				break;
			case R.id.tv_tixian: //提现
				startActivity(new Intent(this, InComneActivity.class));
				break;
		}
	}

	@Override
	public void onLoadMoreRequested() {}

	/**
	 * Refreshes keyword data when action.update.key is broadcast while this activity's receiver is
	 * registered.
	 */
	class UpdateKeyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("action.update.key")) {
				refreshData();
			}
		}
	}
}
