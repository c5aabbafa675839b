/*
 * Runs the flash-sale screen. initDatas requests the slot list with the intent's "id" extra.
 * dealCategoryReceived turns each slot into a tab title and a SeckillListFragment page, and
 * refills the shared fragments and titles lists on every later reply. ToggleCallback events from
 * the pages decide whether the count bar or the back-to-top button is visible. onDestroy empties
 * countDownHandler so no queued message runs against a destroyed activity.
 */
package entryView;

import adapter.FragmentsAdapter;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

import api.ApiClient;

import app.callback.ToggleCallback;

import common.CommonUtils2;

import entryView.base.BaseActivity;

import fragment.SeckillListFragment;

import java.util.ArrayList;
import java.util.List;

import javaBean.SecKillTabean;
import javaBean.StatInfo;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * Flash sale (秒杀): one tab per time slot of the "id" activity, each a SeckillListFragment page.
 * The slots are requested in initDatas, so a refresh message (17) to countDownHandler requests
 * them again and rebuilds the pages.
 */
public class SeckillActivity extends BaseActivity implements ToggleCallback, View.OnClickListener {
    @BindView(R.id.seckill_tabs)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.seckill_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.progress_text_bar)
    PercentProgressBar mProgressTextBar;
    @BindView(R.id.circle_iv_top)
    CircleImageView mIvTop;

    List<SecKillTabean> seckillTabs;
    long lastTimestamp;
    /**
     * The handler is built with this activity. Its queue is emptied in onDestroy, so any message
     * still pending at that point is dropped.
     */
    Handler countDownHandler = new SeckillRefreshHandler(this);
    /**
     * Handed to FragmentsAdapter when the first slot list arrives. Later replies refill this same
     * list in place and then only notify the adapter, so it must never be swapped for a new list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept index-aligned with fragments: entry i is the title of page i.
     */
    private List<String> titles = new ArrayList<>();
    private FragmentsAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getStringExtra returns null when the intent has no "id" extra, and that null is passed
        // on to the request as it is.
        ApiClient.getSeckillTabs(getIntent().getStringExtra("id"), new SeckillCategoryCallback(this));
    }

    @Override
    protected void initViews() {
        mTabLayout.a(new SeckillTabTitleStyler(this));
        mTabLayout.setOnTabSelectListener(new SeckillTabListener(this));
    }

    /** Builds one page per slot; the page type is the slot's position. */
    void dealCategoryReceived(List<SecKillTabean> tabs) {
        // The reply can arrive after the user has left. Building pages and touching the adapter is
        // skipped then.
        if (isFinishing()) {
            return;
        }
        StatInfo statInfo = (StatInfo) getIntent().getSerializableExtra("stat_info");
        String pid = getIntent().getStringExtra("_id");
        // Both lists are emptied before filling, so a repeated reply replaces the pages rather
        // than appending to them. For example, three slots produce titles 0 to 2 and fragments
        // created with types 0, 1 and 2.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < tabs.size(); i++) {
            titles.add(tabs.get(i).getTitle());
            fragments.add(SeckillListFragment.newInstance(i, tabs.get(i).getTitle(), statInfo, pid));
        }
        // Only the first reply creates the adapter and attaches the tab strip to the pager. Later
        // replies reuse both and only call notifyDataSetChanged on each.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setViewPager(mViewPager);
        } else {
            pagerAdapter.notifyDataSetChanged();
            mTabLayout.notifyDataSetChanged();
        }
    }

    /**
     * The result of CommonUtils2.dp2px is cast to int, which truncates the fraction; a result of
     * 2.5 becomes 2.
     */
    int dpToPx(float dp) {
        return (int) CommonUtils2.dp2px(getResources(), dp);
    }

    @OnClick(R.id.imageview_back)
    public void onBackClick(View view) {
        finish();
    }

    /** The back-to-top button scrolls the current page. */
    @OnClick(R.id.circle_iv_top)
    @Override
    public void onClick(View view) {
        // Before any slots arrive, fragments is empty, so item 0 fails the check and nothing
        // scrolls. The button is still hidden.
        if (mViewPager.getCurrentItem() < fragments.size()) {
            ((SeckillListFragment) fragments.get(mViewPager.getCurrentItem())).scrollToTop();
        }
        mIvTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onEnabledChanged(boolean enable) {
        // Enabled shows the back-to-top button; disabled shows the count bar once a total is known.
        if (enable) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            // The bar becomes visible only after a total greater than zero has been set. Otherwise
            // it stays hidden.
            if (mProgressTextBar.getTotalCount() > 0) {
                mProgressTextBar.setVisibility(View.VISIBLE);
            }
            mIvTop.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCountChanged(int count) {
        // With a total of 50, a count of 60 is ignored. A count of 5 hides both the bar and the
        // button. A count of 20 is written to the bar.
        if (count > mProgressTextBar.getTotalCount()) {
            return;
        }
        if (count < 10) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
            mIvTop.setVisibility(View.GONE);
        } else {
            mProgressTextBar.setCurrentCount(count);
        }
    }

    @Override
    public void onCheckedChanged(boolean checked) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null as the token removes every pending callback and message on this handler.
        countDownHandler.removeCallbacksAndMessages(null);
    }
}
