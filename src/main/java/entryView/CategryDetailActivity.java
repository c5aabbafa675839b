/*
 * Shows one category's goods as ViewPager pages. initViews reads the "id" and "title" extras,
 * shows the title, and asks ApiClient for the sub-category list with a CategoryListCallback that
 * holds this activity. The fragments list is shared with onClick, which picks the page to scroll
 * by the pager's current position, or the fragment in fl_container when the list is empty. The
 * count bar and the back-to-top button swap places through showTotal, onEnabledChanged and
 * onCountChanged, which all read the total stored in the bar.
 */
package entryView;

import adapter.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xg.bjkjby.R;

import api.ApiClient;

import app.callback.CategoryDetailCallback;
import app.callback.ToggleCallback;

import entryView.base.BaseActivity;

import fragment.CategoryDetailFragment;
import fragment.RefreshBaseFragment;

import java.util.ArrayList;
import java.util.List;

import javaBean.ThirdCatMenuBean;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * Third-level category: the "id" category's sub-categories as tabs of CategoryDetailFragment
 * pages, or, without sub-categories, one page of the category itself (see CategoryListCallback).
 */
public class CategryDetailActivity extends BaseActivity implements CategoryDetailCallback, ToggleCallback, View.OnClickListener {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.rl_second_cat)
    View rl_second_cat;
    @BindView(R.id.homepage_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.homepage_tabs)
    SlidingTabLayout mPageTabs;
    @BindView(R.id.progress_text_bar)
    PercentProgressBar mProgressTextBar;
    @BindView(R.id.circle_iv_top)
    CircleImageView mIvTop;

    /**
     * Both come from the launching intent and are null when that extra is absent; title is shown
     * unchanged.
     */
    String id, title;
    List<ThirdCatMenuBean.ResultBean.CatListBean> catList;
    /**
     * Indexed in step with titles and with the pager position; onClick relies on
     * fragments.get(currentItem) being the page on screen.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    ViewPager.OnPageChangeListener pageChangeListener = new CategoryPageChangeListener(this);
    OnTabSelectListener tabSelectListener = new CategoryTabListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_categry_detail;
    }

    @Override
    protected void initViews() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        text_title.setText(title);
        ApiClient.getCatList(id, new CategoryListCallback(this));
    }

    /** One page per sub-category, loaded when it first shows. */
    void setSecondCat(List<ThirdCatMenuBean.ResultBean.CatListBean> cats) {
        // Both lists are cleared first, so a repeated call starts from nothing. An empty cats list
        // leaves both empty, and onClick then falls back to fl_container.
        fragments.clear();
        titles.clear();
        for (ThirdCatMenuBean.ResultBean.CatListBean cat : cats) {
            titles.add(cat.getName());
            fragments.add(CategoryDetailFragment.newInstance(cat.getId(), 0));
        }
    }

    void setupViewPager(ViewPager.OnPageChangeListener onPageChangeListener, OnTabSelectListener onTabSelectListener) {
        // setSecondCat should run before this, so the lists already hold the pages when the
        // adapter is built from them.
        FragmentsAdapter pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        // The tab strip builds its tabs from the pager's adapter, which is why setAdapter comes
        // first.
        mPageTabs.setViewPager(mViewPager);
        mPageTabs.setOnTabSelectListener(onTabSelectListener);
    }

    /** The selected page's goods total. */
    void onTabSelected(int pageCount) {
        showTotal(pageCount);
    }

    @Override
    public void showTotal(int total) {
        // Only hiding happens here; a positive total does not make the bar visible. The value is
        // passed to setTotalCount either way.
        if (total < 1) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
        }
        mProgressTextBar.setTotalCount(total);
    }

    @OnClick({R.id.imageview_back, R.id.circle_iv_top})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageview_back) {
            finish();
            return;
        }
        // Back to top of the page showing: a tab page, or the single page in fl_container.
        Fragment page = fragments.isEmpty() ? getSupportFragmentManager().findFragmentById(R.id.fl_container)
                : fragments.get(mViewPager.getCurrentItem());
        // A page that is not a RefreshBaseFragment, or a null page when fl_container holds
        // nothing, is not scrolled, but the top button is still hidden below.
        if (page instanceof RefreshBaseFragment) {
            ((RefreshBaseFragment) page).scrollToTop();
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
            // With no positive total the bar keeps its current visibility and only the top button
            // is hidden.
            if (mProgressTextBar.getTotalCount() > 0) {
                mProgressTextBar.setVisibility(View.VISIBLE);
            }
            mIvTop.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Counts above the stored total are ignored. For example, with a total of 50: a count of
        // 60 returns with no change, a count of 8 hides the bar and removes the top button (GONE),
        // and a count of 30 advances the bar.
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
}
