/*
 * Coupon page that loads a coupon URL from the launching intent into a WebView, using custom page
 * and chrome clients through AccountManager.loadWebView. When a point value other than empty or
 * "0" arrives, a points tip slides in from the left. Tapping the tip replays the slide. Back first
 * walks the web history unless the page is still on the starting coupon URL. Destroying the screen
 * tears the WebView down, releases AccountManager and clears NineApplication.userId.
 */
package entryView;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.CommonUtils;

import entryView.base.BaseActivity;

import manage.NineApplication;

public class ReceiveCouponActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout titleLayout;
	private WebView webView;

	private WebChromeClient chromeClient = new ReceiveCouponChromeClient(this);

	private WebViewClient webViewClient = new ReceiveCouponWebViewClient(this);
	String points,couponUrl;
	private String pid;
	@Override
	protected void initViews() {
		// tv_integral_tips is bound by ButterKnife before initViews runs, so it can be shown here.
		points = getIntent().getStringExtra(EXTRA_POINT);
		pid = getIntent().getStringExtra("_pid");
		// For example, a point value of "0" or an empty one leaves the tip hidden, while "50"
		// shows it and starts the slide.
		if (!CommonUtils.isEmpty(points) && !points.equals("0")) {
			tv_integral_tips.setVisibility(View.VISIBLE);
			showIntegralTips();
		}

		webView = (WebView) findViewById(R.id.web_view);
		titleLayout = (RelativeLayout) findViewById(R.id.ll_title);
		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(getText(R.string.app_name_coupon));
		titleLayout.setVisibility(View.VISIBLE);
		couponUrl = getIntent().getStringExtra(EXTRA_COUPON_URL);
		// The pid extra goes along with the URL and both clients, and the final false is passed
		// through unchanged.
		AccountManager.loadWebView(this, couponUrl, webView, webViewClient, chromeClient,pid,false);
	}

	public void showIntegralTips() {
		// Slides the tip on the X axis from 400 pixels left of its place back to its place over
		// 500 ms.
		ObjectAnimator animator = ObjectAnimator.ofFloat(tv_integral_tips, "translationX", new float[] { -400f, 0f });
		animator.addListener(new ReceiveCouponAnimationListener(this));
		animator.setDuration(500);
		animator.start();
	}

	@OnClick({R.id.tv_integral_tips, R.id.imageview_back})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_back:
			finish();
			break;
		case R.id.tv_integral_tips:
			showIntegralTips();
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseWebView();
		NineApplication.userId = "";
	}

	/**
	 * The WebView is stopped, emptied and removed from its parent before destroy is called, and
	 * the field is then set to null. The web cache is cleared and AccountManager is destroyed
	 * either way.
	 */
	private void releaseWebView() {
		CommonUtils.clearWebCache();

		if (webView != null) {
			webView.stopLoading();
			webView.getSettings().setJavaScriptEnabled(false);
			webView.freeMemory();
			webView.clearView();
			webView.destroyDrawingCache();
			webView.setFocusable(true);
			webView.clearHistory();
			webView.removeAllViews();
			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;
		}
		AccountManager.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent Intent) {
		super.onActivityResult(requestCode, resultCode, Intent);
		// Forwards every result to the auth SDK's CallbackContext so login pages opened from the
		// web view get their outcome.
		CallbackContext.onActivityResult(requestCode, resultCode, Intent);
	}

	TextView titleText;
	/**
	 * Intent extra keys the launching screen must use for the URL, points and Tmall flag.
	 */
	public static String EXTRA_COUPON_URL = "coupon_url";
	public static String EXTRA_POINT = "point";
	public static String EXTRA_IS_TMALL = "is_tmall";
	@BindView(R.id.tv_integral_tips)
	TextView tv_integral_tips;

	@Override
	public int getLayoutId() {
		return R.layout.act_receive_coupon;
	}
	@Override
	public void onBackPressed() {
		CommonUtils.log('e',"onBackPressed --" + couponUrl);
		CommonUtils.log('e',"onBackPressed2 --" + webView.getUrl());

		// While the page still shows the starting coupon URL, back leaves the screen. After
		// navigation it steps back through web history until none is left.
		if(null != webView && null != couponUrl && couponUrl.equals(webView.getUrl())){
			super.onBackPressed();
		}else if (webView.canGoBack()) {
			 webView.goBack();
		}else{
			super.onBackPressed();
		}
	 }
}
