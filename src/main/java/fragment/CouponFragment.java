/*
 * Shows one menu's shop list in a pull-to-refresh vertical RecyclerView with a fixed text footer.
 * CouponPresenter is built in initArguments from the "detail" menu argument; it loads pages and
 * answers through the ShopPageCallback methods. onShopPageLoaded fills CouponAdapter and updates
 * the hosting UiCallback activity. No notices are kept here, so every message sent to the host is
 * null. onAttach supplies the host, and onDestroy releases it along with the adapter and the
 * presenter.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import app.callback.ShopPageCallback;
import app.callback.UiCallback;
import app.presenter.CouponPresenter;

import adapter.CouponAdapter;

import common.CommonUtils;
import common.MainMenuHelper;

import java.util.List;

import javaBean.MainMenuDetail;
import javaBean.ShopInfo;

import widget.HeaderFooterAdapter;
import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class CouponFragment extends RefreshBaseFragment implements ShopPageCallback {
    private CouponPresenter presenter;
    private MainMenuDetail menuDetail;
    XgRecyclerView recyclerView3;
    private XgLinearLayoutManager layoutManager;
    CouponAdapter adapter;
    UiCallback host;
    private LinearLayout reloadLayout;
    private HeaderFooterAdapter headerFooterAdapter;
    LinearLayout footerLayout;
    /**
     * Kept in a field so onDestroy removes the same listener that initRecycler added.
     */
    private RecyclerView.OnScrollListener scrollListener = new CouponScrollListener(this);

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 74 comes from onPageEnd.
        if (msg.what == 74) {
            ptrFrame.c();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement UiCallback, or the cast throws ClassCastException.
        host = (UiCallback)activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notifyLastPage();
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            menuDetail = (MainMenuDetail)args.getSerializable("detail");
        }
        // The presenter is built even when menuDetail is null, and onDestroy calls destroy on it
        // unconditionally.
        presenter = new CouponPresenter(activity, menuDetail, this);
    }

    private void initRecycler() {
        // Uses recyclerView3, so initViews calls this only after the view lookup.
        recyclerView3.setOnTouchMoveDirectListener(new CouponItemListener(this));
        recyclerView3.addOnScrollListener(scrollListener);
    }

    @Override
    public void initViews(View rootView) {
        reloadLayout = (LinearLayout)rootView.findViewById(R.id.layout_reload);
        recyclerView3 = (XgRecyclerView)rootView.findViewById(R.id.listView_goods);
        recyclerView3.setHasFixedSize(true);
        layoutManager = new XgLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView3.setLayoutManager(layoutManager);
        initRecycler();
        adapter = new CouponAdapter(activity);
        // The wrapper must exist before setupFooter adds the footer, and the RecyclerView is given
        // the wrapper, not the raw adapter.
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        footerLayout =
            (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.layout_list_footer_view, null);
        setupFooter(footerLayout);
        recyclerView3.setAdapter(headerFooterAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView3 != null) {
            recyclerView3.removeOnScrollListener(scrollListener);
            recyclerView3.removeAllViews();
            scrollListener = null;
            recyclerView3 = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        presenter.destroy();
        host = null;
    }

    private void setupFooter(LinearLayout footerView) {
        TextView footer_1 = (TextView)footerView.findViewById(R.id.tv_footer_1);
        TextView footer_2 = (TextView)footerView.findViewById(R.id.tv_footer_2);
        TextView footer_3 = (TextView)footerView.findViewById(R.id.tv_footer_3);
        footer_1.setText(getText(R.string.str_nine_footer_text_1));
        footer_2.setText(getText(R.string.str_nine_footer_text_2));
        footer_3.setText(getText(R.string.str_nine_footer_text_3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        // Starts INVISIBLE; onShopPageLoaded makes it visible once a result arrives.
        footerView.setVisibility(View.INVISIBLE);
        headerFooterAdapter.addFooterView(footerView);
    }

    @Override
    protected void loadData() {
        presenter.loadData();
    }

    @Override
    protected void onVisibleAgain() {
        refreshMenu();
    }

    @Override
    protected void notifyLastPage() {
        // Missing INDEX and TOTAL both read as 0, so they also trigger onReset. The arguments must
        // be present.
        if (getArguments().getInt("INDEX") == getArguments().getInt("TOTAL")) {
            host.onReset();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the library's default check finds the list at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.refresh();
    }

    @Override
    public void onShopPageLoaded(List<ShopInfo> result) {
        // Only a null result is ignored. An empty list still hides the reload view and reports a
        // count of 0.
        if (result == null) {
            return;
        }
        reloadLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
        adapter.setShops(result);
        host.onMessage(null);
        // The count is the list size, and the tip flag is always false for shops.
        host.onFlagChanged(result.size(), false);
        host.onRefresh();
    }

    @Override
    public void onPageStart() {
        // The reload view shows only while the adapter has no items, but the error toast shows
        // every time.
        if (isAdapterEmpty()) {
            reloadLayout.setVisibility(View.VISIBLE);
            host.onStateChanged(false);
        }
        CommonUtils.showToast(getActivity(), getString(R.string.net_error));
    }

    @Override
    public void onPageEnd() {
        // handleMessage handles message 74; nothing is sent when there is no handler.
        if (handler != null) {
            handler.sendEmptyMessage(74);
        }
    }

    @Override
    public void onPageEmpty() {
        delayRefresh();
    }

    private synchronized void refreshMenu() {
        MainMenuDetail menuDetail = tryLoad();
        if (menuDetail != null) {
            long updateTime = MainMenuHelper.getUpdateTime(activity, String.valueOf(menuDetail.menuId));
            // An expired update time scrolls the list to the top and then starts a delayed
            // refresh. The host's message is set to null only while a host is attached.
            if (CommonUtils.isExpired(updateTime)) {
                scrollAndReload();
            }
            if (host != null) {
                host.onMessage(null);
            }
        }
    }

    public MainMenuDetail tryLoad() {
        return menuDetail;
    }

    private void scrollAndReload() {
        recyclerView3.scrollToPosition(0);
        delayRefresh();
    }

    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so both branches return the current
        // manager. null means some other kind of manager or none at all.
        if (recyclerView3.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager)recyclerView3.getLayoutManager();
        } else if (recyclerView3.getLayoutManager() instanceof LinearLayoutManager) {
            return (LinearLayoutManager)recyclerView3.getLayoutManager();
        }
        return null;
    }

    public boolean isAdapterEmpty() {
        // Counts through CouponAdapter.getItemCount. Returns false once onDestroy has nulled the
        // view or the adapter.
        if (recyclerView3 != null && adapter != null && adapter.getItemCount() < 1) {
            return true;
        }
        return false;
    }

    @Override
    public void scrollToTop() {
        if (recyclerView3 != null) {
            recyclerView3.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }
}
