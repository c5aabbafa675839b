/*
 * Shows group-buy menus as tabbed fragments in a ViewPager. initViews binds views and asks
 * MainMenuHelper.fetchMenu to post to msgHandler. On message 70 the JSON is parsed, the shared
 * fragment and title lists are refilled, and the pager adapter is built or notified. On message 71
 * a reload prompt appears. A detail reply passed to Resp_GetPinTuanDetail comes back through the
 * handler as message 22 and either opens a web page or shows a toast. The adapter holds the same
 * list objects the activity refills, so the lists are cleared in place rather than replaced.
 */
package entryView;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.MainMenuHelper;

import entryView.base.BaseActivity;

import fragment.GroupFragment;

import java.util.ArrayList;
import java.util.List;

import javaBean.GroupMenuInfo;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import webview.GroupWebView;

import app.callback.UiCallback;
import network.NetworkCallback;

public class FightGroupsActivity extends BaseActivity implements UiCallback,
		View.OnClickListener, TextView.OnEditorActionListener, EntryConstants,
		NetworkCallback {
	private ImageView backButton = null;
	private SlidingTabLayout tabLayout = null;
	private ViewPager viewPager = null;
	private TextView titleText;
	private TextView pinTuanText;
	private TextView myPinTuanText;
	private List<Fragment> fragments = new ArrayList<>();// Tab显示的View列表
	private List<String> titles = new ArrayList<>();// 每个Tab上显示的字符串标题
	private int delayMillis = 800;
	private LinearLayout reloadLayout;
	private TextView refreshText;
	private ProgressBar progressBar;// 很久时间的正在加载提示
	private GroupPagerAdapter pagerAdapter;
	private String attachData;

	/**
	 * Every message first removes dialog 100 and hides the progress bar, whichever branch follows.
	 */
	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		removeDialog(100);
		progressBar.setVisibility(View.INVISIBLE);
		switch (msg.what) {
		case 70:
			String groupMenuResult = (String) msg.obj;
			// A null list from parsing leads showGroupMenus to show the reload prompt.
			List<GroupMenuInfo> mAdInfos = parseGroupMenus(groupMenuResult);
			showGroupMenus(mAdInfos);
			break;
		case 22:
			reloadLayout.setVisibility(View.INVISIBLE);
			refreshText.setVisibility(View.INVISIBLE);
			String response = (String) msg.obj;
			handleDetailResult(response);
			CommonUtils2.showGroupPoint(this);
			break;
		case 71:
			showNetworkError();
			break;
		}
	}

	@Override
	protected void initViews() {
		bindViews();
		MainMenuHelper.fetchMenu(msgHandler);
	}

	/**
	 * Only "success" with a non-empty result.url opens GroupWebView. "error" and "warning" toast
	 * the server message, or a fixed text when that is empty. Any other status does nothing. A
	 * JSON parse failure toasts the fixed text.
	 */
	private void handleDetailResult(String retString) {
		if (CommonUtils.isEmpty(retString))
			return;
		try {
			JSONObject jsObject = new JSONObject(retString);
			String objStatus = jsObject.optString("status");
			if (CommonUtils.isEmpty(objStatus))
				return;
			if (objStatus.equals("success")) {
				JSONObject msgObject = jsObject.optJSONObject("result");
				if (msgObject != null) {
					String url = msgObject.optString("url");
					if (!CommonUtils.isEmpty(url)) {
						Intent intent = new Intent(AppCore.appContext,
								GroupWebView.class);
						intent.putExtra("KEY_WEBURL", url);
						intent.putExtra("KEY_WEB_TITLE",
								getString(R.string.shop_detail));
						intent.putExtra("KEY_GROUP_GOODS", true);
						startActivity(intent);
					}
				}
			} else if (objStatus.equals("error")) {
				String errMg = jsObject.optString("message");
				if (!CommonUtils.isEmpty(errMg)) {
					CommonUtils.showToast(this, errMg);
				} else {
					CommonUtils.showToast(this, getString(R.string.str_group_is_invailed));
				}
			} else if (objStatus.equals("warning")) {
				String errMg = jsObject.optString("message");
				if (!CommonUtils.isEmpty(errMg)) {
					CommonUtils.showToast(this, errMg);
				} else {
					CommonUtils.showToast(this, getString(R.string.str_group_is_invailed));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtils.showToast(this, getString(R.string.str_group_is_invailed));
		}
	}

	/**
	 * Returns null when status is empty, when result is missing or an empty array, or when parsing
	 * throws, because the exception is swallowed. The status value itself is not compared.
	 */
	private List<GroupMenuInfo> parseGroupMenus(String retString) {
		List<GroupMenuInfo> mAdInfos = null;
		JSONObject jsObject;
		try {
			jsObject = new JSONObject(retString);
			String objStatus = jsObject.optString("status");
			if (CommonUtils.isEmpty(objStatus))
				return null;
			JSONArray adArray = jsObject.optJSONArray("result");
			if (adArray != null && adArray.length() > 0) {
				mAdInfos = JsonConverter.parseObjectList(adArray.toString(),
						GroupMenuInfo.class);
				CommonUtils.log('e', "jsonBean List = " + mAdInfos.size());
			}
		} catch (Exception e) {
		}

		return mAdInfos;
	}

	public void showGroupMenus(List<GroupMenuInfo> mMenuInfos) {
		// Skips all UI work once the screen is finishing or the handler is gone.
		if (isFinishing() || msgHandler == null)
			return;
		if (mMenuInfos == null) {
			reloadLayout.setVisibility(View.VISIBLE);
			refreshText.setVisibility(View.VISIBLE);
			return;
		}
		reloadLayout.setVisibility(View.INVISIBLE);
		refreshText.setVisibility(View.INVISIBLE);
		fillFragments(mMenuInfos);
		setupPager(mMenuInfos);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog 100 is the progress dialog that onHandleMessage removes on every reply.
		if (id == 100) {
			if (isFinishing())
				return super.onCreateDialog(id);
			ProgressDialog progress = new ProgressDialog(this,
					R.style.progress_dialog);
			progress.setMessage(getText(R.string.str_get_group));
			progress.show();
			return progress;
		}
		return super.onCreateDialog(id);
	}

	// ----------------Fragment显示相关代码-----------------------//

	// 填充ViewPager
	private void setupPager(List<GroupMenuInfo> mMenuInfos) {
		reloadLayout.setVisibility(View.GONE);
		// The first call creates the adapter over the shared lists. Later calls only notify it,
		// and getItemPosition returning POSITION_NONE makes every page rebuild.
		if (pagerAdapter == null) {
			pagerAdapter = new GroupPagerAdapter(getSupportFragmentManager(),
					fragments, titles);
			viewPager.setAdapter(pagerAdapter);
		} else {
			pagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(viewPager.getCurrentItem());
		}
		// The offscreen limit equals the tab count, so every page stays alive.
		viewPager.setOffscreenPageLimit(titles.size());
		// The tab strip shows only for two or more menus. A single menu hides it.
		if (mMenuInfos != null && mMenuInfos.size() > 1) {
			tabLayout.setVisibility(View.VISIBLE);
			tabLayout.setViewPager(viewPager); // 直接用viewPger的tab控制
		} else {
			tabLayout.setVisibility(View.GONE);
		}
		tabLayout.b();
	}

	/**
	 * 说明：把menuInfos中的菜单信息转化成slidingTab添加到ViewPager中显示
	 * 
	 * @param menuInfos
	 */
	private void fillFragments(List<GroupMenuInfo> menuInfos) {
		// The lists are cleared in place because GroupPagerAdapter holds these same references.
		// Each fragment gets its 1-based position, the total count and the attach extra.
		int count = menuInfos.size();
		if (fragments != null && fragments.size() > 0)
			fragments.clear();
		if (titles != null && titles.size() > 0)
			titles.clear();
		GroupMenuInfo onboardingVo;
		for (int i = 0; i < count; i++) {
			onboardingVo = menuInfos.get(i);
			titles.add(onboardingVo.getMenu_name());
			fragments.add(GroupFragment.newInstance(i + 1, count, onboardingVo,
					attachData));
		}
		CommonUtils2.showGroupPoint(this);
	}

	// ------------ 显示网络错误----------
	private void showNetworkError() {
		tabLayout.setVisibility(View.GONE);
		reloadLayout.setVisibility(View.VISIBLE);
		refreshText.setVisibility(View.VISIBLE);
		CommonUtils.showToast(this, getResources().getText(R.string.net_error)
				.toString());
	}

	/**
	 * 说明 ：通过findViewById的方式把所有控件转成全局变量
	 */
	private void bindViews() {
		// The attach extra read here is handed to every GroupFragment.
		attachData = getIntent().getStringExtra("attach");
		progressBar = (ProgressBar) findViewById(R.id.progress);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
		reloadLayout = (LinearLayout) findViewById(R.id.layout_group_reload);
		refreshText = (TextView) reloadLayout
				.findViewById(R.id.textview_refresh_network);
		refreshText.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.imageview_btn_back);
		backButton.setOnClickListener(this);
		pinTuanText = (TextView) findViewById(R.id.tv_pintuan);
		pinTuanText.setOnClickListener(this);
		
		myPinTuanText = (TextView) findViewById(R.id.tv_my_pintuan);
		myPinTuanText.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(getString(R.string.str_group_title));
	}

	/**
	 * Reads the activity's lists directly, so page count and titles follow whatever fillFragments
	 * last put in them.
	 */
	class GroupPagerAdapter extends FragmentStatePagerAdapter {
		private List<Fragment> fragments;
		private List<String> titles;

		public GroupPagerAdapter(FragmentManager fm, List<Fragment> fragments,
				List<String> titles) {
			super(fm);
			this.fragments = fragments;
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);

		}

		// 重写 判断次fragment是否有更新
		// 解决了刷新数据fragment的数据不变
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	/**
	 * 判断当前的Activity下面 的viewPager和fragmtList不能为空
	 * 
	 * @return 返回当前显示的Fragment 可能是空
	 */
	private GroupFragment currentFragment() {
		// Returns null when there are no pages or the pager has been released in onDestroy.
		GroupFragment fragment = null;
		if (fragments != null && fragments.size() > 0 && viewPager != null) {
			fragment = (GroupFragment) fragments
					.get(viewPager.getCurrentItem());
		}
		return fragment;
	}

	@Override
	public void Resp_GetPinTuanDetail(String retJson) {
		// Empty replies are dropped. Others go to the handler as message 22, where the reload
		// views are hidden and the result is handled.
		if (msgHandler == null || isFinishing() || CommonUtils.isEmpty(retJson))
			return;
		Message msg = new Message();
		msg.what = 22;
		msg.obj = retJson;
		msgHandler.sendMessage(msg);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.tv_my_pintuan:
			ActivityRouter.openMyPinTuan(this);
			break;
		case R.id.imageview_btn_back:
			finish();
			break;

		case R.id.textview_refresh_network:
			MainMenuHelper.fetchMenu(msgHandler);
			break;

		// This id is forwarded to whichever fragment is on screen, if there is one.
		case R.id.fg_text_ok:
			GroupFragment fragment = currentFragment();
			if (fragment != null)
				fragment.onClick(view);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}
		if (viewPager != null) {
			viewPager.removeAllViews();
			viewPager = null;
		}
		// Resets the shared static user id when this screen goes away.
		NineApplication.userId = "";// 置空UserId
	}

	/**
	 * The callback methods from here down have empty bodies, so those events change nothing on
	 * this screen.
	 */
	@Override
	public void onReset() {

	}

	@Override
	public void onSizeChanged(int keyboardHeight, int visibleHeight) {

	}

	@Override
	public void onFlagChanged(int viewFlag, boolean value) {

	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

	@Override
	public void onClear() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onRetry() {

	}

	@Override
	public void onPositionChanged(int position) {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_fight_groups;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Consumes only the IME "go" action. Other editor actions are left to default handling.
		return actionId == EditorInfo.IME_ACTION_GO;
	}

	@Override
	public void onStateChanged(boolean isOnline) {

	}
}
