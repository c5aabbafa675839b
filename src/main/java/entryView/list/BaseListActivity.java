/*
 * Provides the shared layout and plumbing for the paged list screens. It reads type, title and
 * stat info from the launching intent, hooks the pull-to-refresh frame to this activity, takes the
 * RecyclerView from the sticky view with a two-column grid, and builds the footer and load-more
 * views. Subclasses attach an adapter and override requestData, onJsonReceived and the refresh and
 * load-more callbacks, and they share curPage and totalPages with this class. The sticky view
 * reports scroll state back through onEnabledChanged and onCountChanged, which swap the
 * back-to-top button with the percent progress bar.
 */
package entryView.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.JsonCallback;
import app.callback.ToggleCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrHandler;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import java.io.Serializable;

import javaBean.StatInfo;

import org.json.JSONObject;

import widget.CircleImageView;
import widget.ListSortView;
import widget.LoadEndView;
import widget.PercentProgressBar;
import widget.StickyView;
import widget.XgGridLayoutManager;
import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

/**
 * 商品列表页面的基本页面布局，Activity继承自它然后子类加载不同的适配器
 */
public abstract class BaseListActivity extends BaseActivity implements ToggleCallback, JsonCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, PtrHandler {
    /**
     * Page last requested, 1-based; subclasses reset it to 1 on refresh and increment it before
     * each load-more request.
     */
    protected int curPage = 1;
    /**
     * Page count reported by the server; subclasses overwrite it only when the server reports more
     * than one page, so a single-page result keeps the previous value.
     */
    protected int totalPages = 1;
    /**
     * Selects the data source in subclasses; stays -1 when the intent has no "type" extra.
     */
    protected int type;
    protected String title;
    protected String decodedTitle;
    protected String itemId;
    protected StatInfo statInfo;
    @BindView(R.id.content_view) protected PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.iv_switch_view) protected ImageView mIvSwitchView;
    @BindView(R.id.imagebutton_share) protected ImageView mBtnShare;
    @BindView(R.id.text_title) protected TextView mTvTitle;
    @BindView(R.id.progress_text_bar) protected PercentProgressBar mProgressTextBar;
    @BindView(R.id.sticky_view) protected StickyView mStickyView;
    @BindView(R.id.circle_iv_top) CircleImageView mIvTop;
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.tv_item_money) protected TextView tv_item_money;
    /**
     * 切换视图的判断条件
     */
    private boolean switchViewState;
    /**
     * 列表footerView
     */
    protected LinearLayout footerView;
    protected XgRecyclerView recyclerView;
    protected XgLinearLayoutManager linearLayoutManager;
    public XgGridLayoutManager gridLayoutManager;
    protected LoadEndView loadMoreView;
    protected View contentView;
    @BindView(R.id.rl_switch) protected RelativeLayout rl_switch;
    @BindView(R.id.rl_get_money) protected RelativeLayout rl_get_money;
    protected ListSortView sortView;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            title = intent.getStringExtra("title");
            // Checking with instanceof means a missing or differently typed extra leaves statInfo
            // null, which the exposure code replaces with defaults and the click code skips.
            Serializable serializableExtra = intent.getSerializableExtra("stat_info");
            if (serializableExtra instanceof StatInfo) {
                statInfo = (StatInfo) serializableExtra;
            }

            mTvTitle.setText(CommonUtils2.decodeUrl(title));
        }
        PrefsUtils.getBoolean(this, "switch_view_state", true);
        mIvSwitchView.setVisibility(View.GONE);
        mPtrFrame.a(true);
        mPtrFrame.setPtrHandler(this);
        switchViewState = PrefsUtils.getBoolean(this, "switch_view_state", false);
        recyclerView = mStickyView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new XgLinearLayoutManager(this);
        linearLayoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);
        // Two spans per row; the subclasses' span-size lookups decide how many columns each
        // position takes.
        gridLayoutManager = new XgGridLayoutManager(this, 2);
        // The grid is installed first; the linear manager built above is only swapped in by a
        // subclass's layout toggle.
        recyclerView.setLayoutManager(gridLayoutManager);
        mStickyView.setListener(this);
        // Inflated with a null parent, so the footer has no layout params until it is attached to
        // a list.
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_list_footer_view, null);
        loadMoreView = new LoadEndView();
        // Runs 300 ms later, after initViews and any subclass setup that follows super.initViews()
        // have returned.
        mPtrFrame.postDelayed(new AutoRefreshTask(this), 300);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Intent intent = getIntent();
        if (intent != null) {
            decodedTitle = intent.getStringExtra(CommonUtils2.decodeUrl("title"));
            itemId = intent.getStringExtra("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    /**
     * Empty hook: subclasses override it to send the request for curPage with the sort key and
     * value taken from the sort view.
     */
    protected void requestData(String sortKey, String sortValue) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes scroll listeners added by subclasses, such as the one CommonListActivity builds
        // with this activity, once the screen is destroyed.
        recyclerView.clearOnScrollListeners();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the content is scrolled to its top, as decided by the
        // library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        // The null checks cover a response that arrives after the view bindings were cleared,
        // since unbinding sets these fields to null.
        if (mPtrFrame != null) {
            mPtrFrame.c();
        }
        if (mIvSwitchView != null) {
            mIvSwitchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        if (mPtrFrame != null) {
            mPtrFrame.c();
        }
        // Every error code shows the same generic network toast, whatever msg and code hold.
        CommonUtils.showToast(this, getString(R.string.net_error));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mProgress != null) {
            // Hides the progress bar, which CommonListActivity shows on some item clicks, each
            // time the screen resumes.
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnabledChanged(boolean enable) {
        // True shows the back-to-top button in place of the progress bar; on false the bar returns
        // only if a total count above zero has been set.
        if (enable) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
            mIvTop.setVisibility(View.VISIBLE);
            CommonUtils.log('i', "arrowState---1" + enable);
        } else {
            CommonUtils.log('i', "arrowState---2" + enable);
            if (mProgressTextBar.getTotalCount() > 0) {
                mProgressTextBar.setVisibility(View.VISIBLE);
            }
            mIvTop.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
    }

    /**
     * 返回、滚动Recyclerview 到置顶、重新加载
     *
     * @param view
     */
    @Override
    @OnClick({R.id.circle_iv_top, R.id.imageview_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                finish();
                break;
            case R.id.circle_iv_top:
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                break;
            // This id is not bound by annotation; subclasses set this activity as the listener of
            // the empty view's reload button when there is no network.
            case R.id.tv_re_laoad:
                mPtrFrame.d();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Counts past the known total are ignored. Example with a total of 40: count 5 hides the
        // bar and the top button, count 25 sets the bar to 25, and count 45 changes nothing.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
