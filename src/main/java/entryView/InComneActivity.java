/*
 * Shows an income screen with two IncomFragment pages, created with "1" and "2", in a tabbed
 * ViewPager, and fills the balance and money totals from ClickCallback methods. initViews builds
 * the fragment and title lists in matching order, hands them to setupPager, and registers a
 * receiver for "action.update.income". On that broadcast, the fragment under the current tab
 * reloads through tryLoad. Tapping tv_ti_xian opens ProfitActivity with the balance and minimum
 * amount remembered from the callbacks. onDestroy detaches the page listener, clears the adapter
 * and lists, and unregisters the receiver before the base teardown.
 */
package entryView;

import adapter.FragmentsAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ClickCallback;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xg.bjkjby.R;

import common.CommonUtils;

import entryView.base.BaseActivity;

import fragment.IncomFragment;

import java.util.ArrayList;
import java.util.List;

public class InComneActivity extends BaseActivity
        implements ClickCallback, View.OnClickListener {
    @BindView(R.id.homepage_tabs)
    SlidingTabLayout mPageTabs;
    @BindView(R.id.homepage_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_get_all_money)
    TextView tv_get_all_money;
    @BindView(R.id.tv_get_money)
    TextView tv_get_money;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.text_title)
    TextView text_title;
    protected List<Fragment> fragments = new ArrayList<Fragment>();
    protected List<String> titles = new ArrayList<String>();
    protected FragmentsAdapter pagerAdapter;
    private String balance;
    private String minAmount;
    private UpdateIncomeReceiver incomeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void initViews() {
        text_title.setText("随手赚钱");
        // Fragments and titles are added in the same order, so each index pairs one fragment with
        // its tab title.
        fragments.add(IncomFragment.newInstance("1"));
        fragments.add(IncomFragment.newInstance("2"));
        titles.add("收入明细");
        titles.add("提现明细");
        setupPager(pageChangeListener, tabSelectListener);
        //注册广播 更新收入明细数据
        incomeReceiver = new UpdateIncomeReceiver();
        IntentFilter filter = new IntentFilter("action.update.income");
        // Registered here and unregistered in onDestroy, which only unregisters when
        // incomeReceiver was set.
        registerReceiver(incomeReceiver, filter);
    }

    public void setupPager(ViewPager.OnPageChangeListener pageChanceListener, OnTabSelectListener tabSelectListener) {
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChanceListener);
        mPageTabs.setViewPager(mViewPager);
        // The off-screen limit equals the page count, two here, so neither fragment is dropped
        // while the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mPageTabs.setOnTabSelectListener(tabSelectListener);
        // Opens on tab 0, the "1" fragment.
        mPageTabs.setCurrentTab(0);
        mPageTabs.a();
    }


    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int i) {
        }

        @Override
        public void onTabReselect(int position) {

        }

    };
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected void onDestroy() {
        CommonUtils.log('i', "xg--per>onDestroy---");
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.clearData();
            pagerAdapter = null;
        }

        if (fragments != null) {
            fragments.clear();
        }

        if (titles != null) {
            titles.clear();
        }
        if (incomeReceiver != null) {
            unregisterReceiver(incomeReceiver);
        }
        // The base onDestroy runs only after this activity's own teardown.
        super.onDestroy();
    }

    @Override
    public void onBalance(String o) {
        // Kept only so it can be sent as the "balance" extra. It is displayed as is, while the two
        // money totals get a "¥ " prefix.
        balance = o;
        tv_balance.setText(o);
    }

    @Override
    public void onGetMoney(String o) {
        tv_get_money.setText("¥ " + o);
    }

    @Override
    public void onGetAllMoney(String o) {
        tv_get_all_money.setText("¥ " + o);
    }

    @Override
    public void onMinAmount(String o) {
        // Stored only; it is read only as the "min_amount" extra when ProfitActivity is opened.
        minAmount = o;
    }

    @Override
    @OnClick({R.id.tv_ti_xian})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ti_xian:
                // If onBalance or onMinAmount has not yet been called, the matching field is still
                // null and the extra is null.
                Intent intent = new Intent(this, ProfitActivity.class);
                intent.putExtra("balance", balance);
                intent.putExtra("min_amount", minAmount);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    class UpdateIncomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.update.income")) {
                if (mPageTabs != null && mViewPager != null && fragments != null
                        && fragments.size() > 0) {
                    // The current tab index is used directly as an index into fragments, relying
                    // on the order set in initViews. For example, tab 1 reloads the fragment
                    // created with "2".
                    int cur = mPageTabs.getCurrentTab();
                    IncomFragment fragment = (IncomFragment) fragments.get(cur);
                    fragment.tryLoad();
                }
            }
        }
    }
}
