/*
 * Shows the user's sign-in points screen. initViews registers a broadcast receiver, fills the
 * fixed texts, sets up a seven-column calendar grid and an optional animated banner, then asks
 * ApiClient for sign-in data through MyIntegralSignInCallback. refreshCalendar rebuilds the
 * calendar and the points, count and sign-state views from fields such as timeMillis, dateText,
 * dayCount, points and signedDays, so those fields must be filled before it runs. It also saves
 * points under the "user_points" preference, which SignReceiver reads back when a points-change
 * broadcast arrives. The receiver is registered in initViews and unregistered in onDestroy, so
 * those two calls must stay paired.
 */
package entryView;

import adapter.CalendarAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.DateFormatter;
import common.PrefsUtils;
import common.ShareHelper;
import common.StatisticsReporter;

import entryView.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import manage.AppCore;

import sharing.AnalyticsTracker;

public class MyIntegralActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_my_jifen_num)
    TextView tv_my_jifen_num;
    @BindView(R.id.tv_my_sign_num)
    TextView tv_my_sign_num;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_month_en)
    TextView tv_month_en;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_re_laoad)
    TextView tv_re_laoad;
    @BindView(R.id.tv_shop_tips)
    TextView tv_shop_tips;
    @BindView(R.id.tv_share_tips)
    TextView tv_share_tips;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.ll_bribe)
    RelativeLayout llRedBag;
    private CalendarAdapter calendarAdapter;  //日历适配器
    String points;  //当前用户的积分
    String signCount;
    int signedState;
    int continuousSignDays;
    List<String> signedDays;
    /**
     * Cell labels for the calendar grid: one placeholder per leading cell before day 1, then "1"
     * up to dayCount. The list is cleared and rebuilt on each refreshCalendar call.
     */
    private List<String> dayLabels = new ArrayList<>(); //日历数组
    /**
     * Indexed by currentMonth - 1, so currentMonth must be 1 to 12; for example, month 3 gives
     * "Mar.".
     */
    private String[] monthNamesEn = new String[]{"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."};
    int firstWeekday;//本月第一天是周几
    int lastMonthDays;//上个月天数
    int currentDay;//当前日期
    int currentMonth;//当前月份
    int currentYear;//当前年份
    int dayCount; //当月天数
    long timeMillis; //当前时间(秒)
    String dateText; //下个双倍日期
    int doublePointDay; //双倍积分日期,几号
    int doublePointMonthDay;  //双倍积分日期,几月
    String userId;   //用户uid
    TextView emptyTipView;
    private String userMobile;
    MyIntegralActivity.SignReceiver signReceiver;

    @Override
    protected void initViews() {
        //注册广播
        signReceiver = new MyIntegralActivity.SignReceiver();
        // The filter takes two actions. "action.dialog_tips3" opens the integral dialog, and any
        // other matched action refreshes the shown points from preferences.
        IntentFilter filter = new IntentFilter("action.chage.share.integral");
        filter.addAction("action.dialog_tips3");
        registerReceiver(signReceiver, filter);
        CommonUtils.log('i', "------------initViews");
        // The dialog opens only when the launching intent carries a non-blank "alert" extra.
        // currentDialog is read right after onShowLoadingDialog, so that call must leave it set.
        if (!CommonUtils.isBlank(this.getIntent().getStringExtra("alert"))) {
            onShowLoadingDialog(R.layout.dialog_login_layout);
            currentDialog.findViewById(R.id.tv_know).setOnClickListener(new MyIntegralDismissListener1(this));
            currentDialog.findViewById(R.id.tv_un_know).setOnClickListener(new MyIntegralDismissListener2(this));
        }


        userMobile = PrefsUtils.getString(this, "user_mobile", null);//用户手机号
        text_title.setText("签到领积分");
        text_right.setVisibility(View.VISIBLE);
        text_right.setText("积分记录");
        text_right.setTextColor(getResources().getColor(R.color.title_blue));
        // Both tip texts fall back to defaults when the preference is missing; for example,
        // without a stored "share_points" the share tip shows 20 points.
        tv_shop_tips.setText("领取" + PrefsUtils.getString(this, "corner", "微信红包"));
        tv_share_tips.setText("可获得" + PrefsUtils.getString(this, "share_points", "20")+"积分");
        // Seven columns make each grid row one week, which is why refreshCalendar pads the start
        // of the month with placeholder cells.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 7);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        // With the empty default, the sign button's isBlank check skips the sign request.
        userId = PrefsUtils.getString(this, "userid", "");
        emptyTipView = (TextView) rl_empty.findViewById(R.id.tv_empty_tip);
        tv_re_laoad.setOnClickListener(new RefreshClickListener());

        CommonUtils.log('i', "用户uid=initViews=" + userId);
        // MyIntegralSignInCallback receives this activity, so the request is sent only after all
        // views above are configured.
        requestIntegral(userId);  //请求签到信息
        updateRedBag(); //初始化红包
    }

    //初始化红包信息
    private void updateRedBag() {
        // The banner is hidden when no "red_bag" URL is stored. When one exists, the gif loads
        // only if "red_logo" is also non-blank, and a click hands the URL to
        // MyIntegralLoadingClickListener.
        String url = PrefsUtils.getString(AppCore.appContext, "red_bag", "");
        String url_logo = PrefsUtils.getString(AppCore.appContext, "red_logo", "");
        if (CommonUtils.isBlank(url))
            llRedBag.setVisibility(View.GONE);
        else {
            llRedBag.setVisibility(View.VISIBLE);
            if (!CommonUtils.isBlank(url_logo))
                Glide.with(this).asGif().load(url_logo).into(iv_gif);
            llRedBag.setOnClickListener(new MyIntegralLoadingClickListener(this, url));
        }
    }

    //刷新的点击事件
    class RefreshClickListener implements View.OnClickListener {
        /**
         * Retry handler for the empty-state view; it re-sends the same sign-in request with the
         * userId read in initViews.
         */
        @Override
        public void onClick(View v) {
            requestIntegral(userId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }


    @Override
    protected void onDestroy() {
        // The receiver is unregistered here to match registerReceiver in initViews, so broadcasts
        // stop reaching this activity once it is destroyed.
        super.onDestroy();
        //解绑广播
        unregisterReceiver(signReceiver);
        CommonUtils.log('i', "------------onDestroy");

    }

    //获取签到信息
    public void requestIntegral(String userId) {
        // The response is handled by MyIntegralSignInCallback, which is given this activity; this
        // method itself changes no view.
        ApiClient.getSigned(userId, new MyIntegralSignInCallback(this));
    }


    //刷新日历
    final void refreshCalendar() {
        // Clearing first keeps a repeated call from appending a second month to the grid.
        dayLabels.clear();
        // timeMillis holds seconds and is scaled by 1000 before formatting. The year, month and
        // day below are all parsed from this formatted string.
        String dayNow = DateFormatter.format(timeMillis * 1000L);
        currentYear = DateFormatter.getYear(dayNow);
        currentMonth = DateFormatter.getMonth(dayNow);
        // The weekday of the 1st sets how many placeholder cells come before day 1 in the
        // seven-column grid.
        firstWeekday = DateFormatter.getWeekday(currentYear + "-" + currentMonth + "-01");
        lastMonthDays = DateFormatter.getDaysInMonth(currentYear, currentMonth - 1);
        currentDay = DateFormatter.getDay(dayNow);
        doublePointDay = DateFormatter.getDay(dateText);
        doublePointMonthDay = DateFormatter.getMonth(dateText);
        // For example, firstWeekday 3 and dayCount 30 give 3 placeholders plus 30 days, which is
        // 33 cells or five grid rows. When lastMonthDays is 0, no leading cells are added and day
        // 1 sits in the first column.
        if (lastMonthDays != 0) {
            for (int i = firstWeekday; i > 0; i--) {
                String dayText = lastMonthDays - i + 1 + "";
                dayLabels.add("32");//上个月的日期用32占位,代表不是当月天数
            }
        }

        if (!CommonUtils.isBlank("" + dayCount)) {
            for (int i = 0; i < dayCount; i++) {
                dayLabels.add("" + (i + 1));
            }
        }

        // For example, a dateText in month 7 while currentMonth is 6 gives -1, so no cell in this
        // grid is marked as double points.
        if (currentMonth != doublePointMonthDay) {
            doublePointDay = -1;  //代表不是这个月的双倍积分
        }
        // A new adapter is built on every refresh from the labels, the signed days, today's day
        // and the double-point day, and it replaces the previous one.
        calendarAdapter = new CalendarAdapter(R.layout.item_calendar, dayLabels, signedDays, currentDay, doublePointDay);
        mRecyclerView.setNestedScrollingEnabled(false);   //禁用嵌套滑动
        mRecyclerView.setAdapter(calendarAdapter);
        Log.i("jimmy", "下个双倍积分日期----" + doublePointDay + "当前毫秒数" + timeMillis + "当前星期几—————" + firstWeekday + "上个月最大天数----" + lastMonthDays + "当前日期是--currentDay---" + currentDay + "dayNow====" + dayNow + "-----当前年份---------" + currentYear + "------当前月份---" + currentMonth);
        Log.i("jimmy", "上个月的天数" + lastMonthDays);
        tv_my_jifen_num.setText(points);
        // Stored so SignReceiver can show the same points later without sending a new request.
        PrefsUtils.putString(this, "user_points", points);
        tv_my_sign_num.setText(signCount);
        tv_notice.setText("再连续签到" + continuousSignDays + "天，就可以双倍积分");
        tv_month.setText(currentMonth + "");
        tv_month_en.setText(monthNamesEn[currentMonth - 1]);
        // signedState 0 shows the sign-in image; any other value shows the already-signed image.
        if (signedState == 0) {
            tv_sign.setBackgroundResource(R.drawable.img_sign);
        } else {
            tv_sign.setBackgroundResource(R.drawable.img_signed);
        }
    }


    /**
     * Handles broadcasts matching the filter built in initViews. The dialog branch needs
     * onShowLoadingDialog to set currentDialog before its two buttons are looked up.
     */
    class SignReceiver extends BroadcastReceiver {
        final MyIntegralActivity activity = MyIntegralActivity.this;
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.log('i', "------------11");
            if (intent.getAction().equals("action.dialog_tips3")) {
                CommonUtils.log('i', "------------MyIntergerReceiverssss");
                onShowLoadingDialog(R.layout.dialog_integral_layout);
                currentDialog.findViewById(R.id.tv_know).setOnClickListener(new MyIntegralDialogDismissListener1(this));
                currentDialog.findViewById(R.id.tv_un_know).setOnClickListener(new MyIntegralDialogDismissListener2(this));
            } else {
                // Reads back the value refreshCalendar stored; an empty string blanks the points
                // text when nothing has been saved yet.
                String state = PrefsUtils.getString(MyIntegralActivity.this, "user_points", "");
                tv_my_jifen_num.setText(state);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_sign, R.id.rl_shop, R.id.text_right, R.id.rl_order_integral, R.id.rl_share})
    public void onClick(View view) {
        // The binding class routes clicks from the five listed ids here; any other id falls
        // through the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_sign:
                if (!CommonUtils.isBlank(userId)) {
                    // The sign request goes out only for a non-blank uid, and its result is
                    // handled by MyIntegralFirstTimeCallback.
                    ApiClient.addSigned(userId, new MyIntegralFirstTimeCallback(this));
                }
                break;
            case R.id.rl_shop://去商城买东西
                Log.i("jimmy", "用户uid" + userId);
                // Only null is excluded here, so an empty uid still reaches openIntegralMall.
                if (userId != null) {
                    CommonUtils.openIntegralMall(userId, this);
                }
                break;
            case R.id.text_right://积分记录
                startActivity(new Intent(this, IntegralDetailActivity.class));
                break;
            case R.id.rl_order_integral://查看积分订单
                startActivity(new Intent(this, ScoreCollectActivity.class));
                StatisticsReporter.reportEvent(26);
                break;
            case R.id.rl_share:
                ShareHelper.getInstance().showShareDialog(this,true,null,null);
                AnalyticsTracker.trackEvent(this, "ed_share_app_by_user");
                StatisticsReporter.reportEvent(27);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }
}
