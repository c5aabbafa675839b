/*
 * Shows a paged list of groups in one of two setups, chosen by the "from_main" argument: a
 * homepage-menu list or a menu-detail list with an attachment string. Pull-to-refresh resets to
 * page 1 and asks GroupPresenter for data. The presenter answers through the GroupListCallback
 * methods, which update paging state, the header and footer views and the host activity's
 * UiCallback. Errors and end-of-load signals go through the base class handler as messages 73 and
 * 74, so the work in handleMessage runs on the handler's thread. The host activity must implement
 * UiCallback, TextView.OnEditorActionListener and View.OnClickListener, because it is cast to each
 * of them.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.b.b_2;
import com.xg.bjkjby.R;

import java.util.regex.Pattern;

import adapter.GroupAdapter;
import app.callback.GroupListCallback;
import app.callback.UiCallback;
import common.CommonUtils;
import common.MainMenuHelper;
import entryView.EntryConstants;
import javaBean.GroupListInfo;
import javaBean.GroupMenuInfo;
import javaBean.HomepageMenuBean;
import manage.AppCore;
import app.presenter.GroupPresenter;

import webview.GroupWebView;

import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class GroupFragment extends RefreshBaseFragment implements GroupListCallback, View.OnClickListener,b_2.d_2, EntryConstants {
    private View headerView;
    private LinearLayout footerView;
    XgRecyclerView recyclerView4;
    private XgLinearLayoutManager layoutManager;
    GroupAdapter adapter;
    private b_2 wrapperAdapter;
    private View reloadLayout;
    protected boolean loading = false;
    /**
     * Recomputed on every onGroupsLoaded as pageIndex >= totalPages.
     */
    protected boolean noMoreData = false;
    /**
     * Starts at 1 and is set back to 1 by onRefreshBegin; a value above 1 makes setData receive
     * true.
     */
    protected int pageIndex = 1;
    /**
     * Stays 0 until the first onGroupsLoaded stores getAll_page().
     */
    protected int totalPages;
    private EditText searchCodeEdit;
    private TextView okTextView;
    GroupPresenter presenter;
    private GroupMenuInfo groupMenuInfo;
    HomepageMenuBean homepageMenu;
    /**
     * Only set in the menu-detail setup; in the homepage setup it stays null and is passed to
     * loadPage as null.
     */
    String attachment;
    /**
     * Assigned in onAttach and cleared in onDestroy; onGroupsLoaded, showContent and
     * notifyLastPage call it without a null check.
     */
    UiCallback listener;

    /**
     * Menu-detail setup; "from_main" is never written here, so getBoolean returns its default
     * false and this setup uses fragment_group.
     */
    public static GroupFragment newInstance(int pos, int total, GroupMenuInfo bean, String attach) {
        GroupFragment fragment = new GroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", pos);
        bundle.putInt("TOTAL", total);
        bundle.putSerializable("detail", bean);
        bundle.putString("attach", attach);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Homepage setup; fromMain is stored as given, so passing false gives a fragment that
     * initArguments treats as menu-detail while "detail" is absent.
     */
    public static GroupFragment newMainInstance(boolean fromMain, int pos, int total, HomepageMenuBean bean) {
        GroupFragment fragment = new GroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", pos);
        bundle.putInt("TOTAL", total);
        bundle.putSerializable("menu_detail", bean);
        bundle.putBoolean("from_main", fromMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Sent by onGroupSelected; an empty text falls back to the invalid-group string.
            case 73:
                String str = (String) msg.obj;
                if (!CommonUtils.isEmpty(str)) {
                    CommonUtils.showToast(getActivity(), (String) msg.obj);
                } else {
                    CommonUtils.showToast(getActivity(), getString(R.string.str_group_is_invailed));
                }
                break;
            // Sent by onPageEnd so that refreshLayout.c() runs through the handler.
            case 74:
                refreshLayout.c();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement UiCallback.
        listener = (UiCallback)activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so listener is already set when notifyLastPage calls onReset.
        notifyLastPage();
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isFromMain = bundle.getBoolean("from_main");
            // The flag picks both the bean that is read and the GroupPresenter constructor; with
            // no arguments presenter stays null, and onRefreshBegin skips loading.
            if (isFromMain) {
                homepageMenu = (HomepageMenuBean) bundle.getSerializable("menu_detail");
                presenter = new GroupPresenter(getActivity(), homepageMenu, this);
            } else {
                groupMenuInfo = (GroupMenuInfo) bundle.getSerializable("detail");
                attachment = bundle.getString("attach");
                presenter = new GroupPresenter(getActivity(), groupMenuInfo, this);
            }
        }
    }

    @Override
    public void initViews(View view) {
        reloadLayout = view.findViewById(R.id.layout_reload);
        recyclerView4 = (XgRecyclerView) view.findViewById(R.id.listView_goods);

        recyclerView4.setHasFixedSize(true);
        layoutManager = new XgLinearLayoutManager(getActivity());
        layoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);

        recyclerView4.setLayoutManager(layoutManager);

        bindListeners();
    }

    @Override
    protected void initViews2(View view) {
        super.initViews2(view);
        adapter = new GroupAdapter(activity);
        wrapperAdapter = new b_2(adapter);
        initHeader(view);
        initFooter(view);
        recyclerView4.setAdapter(wrapperAdapter);
        refreshLayout.setOnLoadMoreListener(new GroupLoadMoreListener(this));
        wrapperAdapter.a(this);
    }

    @Override
    public int getLayoutId() {
        // getArguments() must be non-null here, which both factory methods ensure.
        boolean fromMain = getArguments().getBoolean("from_main");
        CommonUtils.log('i', "XG--->GroupFragment,getResourceId,from_main="+fromMain);
        return  fromMain? R.layout.fragment_group_main: R.layout.fragment_group;
    }

    @Override
    protected void loadData() {
        // Whichever bean is present, or neither, loading starts through delayRefresh.
        if (groupMenuInfo != null) {
            delayRefresh();
        } else {
            if (homepageMenu != null) {
                delayRefresh();
            } else {
                delayRefresh();
            }
        }
    }

    @Override
    protected void onVisibleAgain() {
        checkGroupState();
    }

    /**
     * Only the homepage-menu variant is checked. The list scrolls up and reloads when
     * CommonUtils.isExpired accepts the stored update time for this menu id. listener is null
     * after onDestroy, hence the check.
     */
    private synchronized void checkGroupState() {
        if (homepageMenu != null) {
            // The stored time is looked up under the menu id as a string.
            long updateTime = MainMenuHelper.getUpdateTime(activity, String.valueOf(homepageMenu.getId()));
            if (CommonUtils.isExpired(updateTime)) {
                scrollToTopAndReload();
            }
            if (listener != null) {
                // Called whenever the homepage variant becomes visible again, whether or not a
                // reload started.
                listener.onMessage(null);
            }
        }
    }

    private void scrollToTopAndReload() {
        recyclerView4.scrollToPosition(0);
        delayRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return com.chanven.lib.cptr.b_2.a(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Each pull restarts from page 1; the load result arrives later through onGroupsLoaded or
        // onPageStart.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadPage(homepageMenu != null, pageIndex, attachment);
        }
        // totalPages still holds the count from the previous load, so on the first refresh (0)
        // this is skipped.
        if (totalPages > 1) {
            wrapperAdapter.c(footerView);
            refreshLayout.setLoadMoreEnable(true);
        }
    }

    @Override
    public void onGroupsLoaded(GroupListInfo baseResult) {
        refreshLayout.setIsLoadingMore(false);
        totalPages = baseResult.getAll_page();

        // Example: getAll_page() is 3; on page 1 load-more stays on, on page 3 it is turned off
        // and footerView is passed to wrapperAdapter.b.
        noMoreData = pageIndex >= totalPages;
        if (noMoreData) {
            refreshLayout.setLoadMoreEnable(false);
            wrapperAdapter.b(footerView);
        } else {
            refreshLayout.setLoadMoreEnable(true);
        }
        listener.onMessage(null);
        // The second argument is false for page 1 and true for any later page.
        adapter.setData(baseResult.getLists(), pageIndex > 1);
        // Passes the total from the result with the flag false.
        listener.onFlagChanged(baseResult.getTotal(), false);
        showContent();
    }

    @Override
    public void onPageStart() {
        // Header stays hidden while nothing has been loaded yet.
        if (!adapter.hasData()) {
            headerView.setVisibility(View.INVISIBLE);
        }
        // The reload layout appears only when the list is empty; with rows already shown only the
        // toast is given.
        if (tryLoad()) {
            reloadLayout.setVisibility(View.VISIBLE);
        }
        CommonUtils.showToast(getActivity(), getString(R.string.net_error));
    }

    @Override
    public void onPageEnd() {
        if (handler != null) {
            // handler is checked because this can arrive after the base class has dropped it.
            handler.sendEmptyMessage(74);
        }
    }

    @Override
    public void onGroupIdLoaded(String appointUrl) {
        // Uses the application context from AppCore rather than the fragment's activity.
        Intent intent = new Intent(AppCore.appContext, GroupWebView.class);
        intent.putExtra("KEY_WEBURL", appointUrl);
        intent.putExtra("KEY_WEB_TITLE", getString(R.string.shop_detail));
        intent.putExtra("KEY_GROUP_GOODS", true);
        startActivity(intent);
    }

    @Override
    public void onGroupSelected(String selectStr) {
        // Text goes through message 73 so that the toast is shown from handleMessage.
        Message msg = handler.obtainMessage();
        msg.what = 73;
        msg.obj = selectStr;
        handler.sendMessage(msg);
    }

    @Override
    protected void notifyLastPage() {
        int pos = getArguments().getInt("INDEX");
        int total = getArguments().getInt("TOTAL");
        // Example: INDEX 3 and TOTAL 3 calls onReset; INDEX 2 and TOTAL 3 does nothing.
        if (pos == total) {
            listener.onReset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each reference is released and set to null, so later calls to tryLoad return false and
        // scrollToTop does nothing.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (recyclerView4 != null) {
            // The same scrollListener instance added in bindListeners is removed here.
            recyclerView4.removeOnScrollListener(scrollListener);
            recyclerView4.removeAllViews();
            recyclerView4 = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        listener = null;
    }

    @Override
    public void onEmpty() {

    }

    /**
     * Header and footer start INVISIBLE in initHeader and initFooter and become visible here on
     * the first successful load.
     */
    private void showContent() {
        headerView.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.INVISIBLE);
        if(footerView.getVisibility()!=View.VISIBLE) footerView.setVisibility(View.VISIBLE);
        listener.onRefresh();
    }

    public boolean tryLoad() {

        // True only while the fragment is alive and the adapter reports no items.
        return recyclerView4 != null && adapter != null && adapter.getItemCount() < 1;
    }

    private void initHeader(View container) {
        // wrapperAdapter must already exist, which initViews2 ensures by creating it before
        // calling this method.
        headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.fig_groups_header, null);
        searchCodeEdit = (EditText) headerView.findViewById(R.id.fig_edit_s_code);
        // Editor actions from the search box go to the host activity.
        searchCodeEdit.setOnEditorActionListener((TextView.OnEditorActionListener) getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            searchCodeEdit.setLongClickable(false);
        }

        headerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        headerView.setVisibility(View.INVISIBLE);
        wrapperAdapter.a(headerView);
        recyclerView4.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        okTextView = (TextView) headerView.findViewById(R.id.fg_text_ok);
        // Clicks on the OK view go to the host activity's listener.
        okTextView.setOnClickListener((View.OnClickListener) getActivity());
    }

    private void initFooter(View container) {
        boolean isFromMain = getArguments().getBoolean("from_main");
        footerView = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_list_footer_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        // The footer is not handed to wrapperAdapter here; onRefreshBegin passes it to
        // wrapperAdapter.c once more than one page is known.
        footerView.setVisibility(View.INVISIBLE);
    }

    private void bindListeners() {
        recyclerView4.setOnTouchMoveDirectListener(new GroupItemListener(this));
        recyclerView4.addOnScrollListener(scrollListener);
    }

    /**
     * Created with the fragment, so it exists before bindListeners adds it and is still the same
     * object when onDestroy removes it.
     */
    private RecyclerView.OnScrollListener scrollListener = new GroupScrollListener(this);

    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so either is returned as a
        // LinearLayoutManager; any other manager gives null, and recyclerView4 must not be null.
        if (recyclerView4.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager) recyclerView4.getLayoutManager();
        } else if (recyclerView4.getLayoutManager() instanceof LinearLayoutManager) {
            return (LinearLayoutManager) recyclerView4.getLayoutManager();
        }
        return null;
    }

    private void submitSearchCode() {
        if (searchCodeEdit != null) {
            String code = searchCodeEdit.getText().toString().trim();
            if (!CommonUtils.isEmpty(code)) {
                // After trimming, the code must be 3 to 10 ASCII letters or digits: "ab12" passes,
                // while "ab" or "ab-12" shows the not-exist toast.
                boolean valid = Pattern.compile("^[A-Za-z0-9]{3,10}$").matcher(code).matches();
                if (valid) {
                    presenter.searchCode(code);
                } else {
                    CommonUtils.showToast(getActivity(), getString(R.string.code_not_exist));
                }
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.code_not_empty));
                searchCodeEdit.requestFocus();
                // When the field is empty, focus returns to it and the keyboard is forced open.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchCodeEdit, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.fg_text_ok:
                submitSearchCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView4 != null) {
            recyclerView4.scrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(b_2 adapter, RecyclerView.ViewHolder holder, int position) {
        // Marks the position given by the wrapping adapter as selected in the inner adapter.
        this.adapter.setSelected(position);
    }
}
