/*
 * Base class for pull-to-refresh fragments. onCreateView lets BaseFragment inflate the layout,
 * finds the PtrClassicFrameLayout with id refresh_list_view_frame, calls its a(true), makes this
 * fragment its handler and then calls the initViews2 hook. The paging fields currentPage,
 * startPage, pageState and hasMore are left to subclasses; this class itself reads only
 * refreshing, which blocks a new pull while it is true.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrHandler;
import com.xg.bjkjby.R;

import common.CommonUtils;

import javaBean.HomepageMenuBean;

import widget.XgRecyclerView;

public abstract class RefreshBaseFragment extends BaseFragment implements PtrHandler {

    protected HomepageMenuBean menuBean;
    protected PtrClassicFrameLayout refreshLayout = null;
    protected int currentPage = 1;
    protected int startPage = 1;
    protected int pageState;
    protected boolean hasMore;
    protected boolean refreshing;
    protected XgRecyclerView recyclerView;
    private boolean hasLoaded;
    private View rootView2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so delayRefresh can look up the refresh layout again later.
        rootView2 = super.onCreateView(inflater, container, savedInstanceState);

        refreshLayout = (PtrClassicFrameLayout) rootView2.findViewById(R.id.refresh_list_view_frame);
        refreshLayout.a(true);
        refreshLayout.setPtrHandler(this);

        initViews2(rootView2);


        return rootView2;
    }


    /**
     * Hook that runs after the refresh layout is set up; it is empty by default.
     */
    protected void initViews2(View view) {

    }



    /**
     * Only records that a load happened; both parameters are ignored here.
     */
    protected void markLoaded(boolean refreshUI, boolean isEmpty) {
        hasLoaded = true;
    }




    /**
     * Needs rootView2 from onCreateView when the layout reference is null. It then posts
     * RefreshBaseRunnable on the refresh layout with a 300 ms delay.
     */
    protected void delayRefresh() {
        if (refreshLayout == null) {
            refreshLayout = (PtrClassicFrameLayout) rootView2.findViewById(R.id.refresh_list_view_frame);
            refreshLayout.a(true);
            refreshLayout.setPtrHandler(this);
            CommonUtils.log('i', "setMenuidSelects--当前位置2");
        }
        refreshLayout.postDelayed(new RefreshBaseRunnable(this),300);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // A pull starts only when the content is scrolled to its top and no refresh is already
        // running.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2) && !refreshing;
    }


    public void scrollToTop() {
        // Does nothing until a subclass sets recyclerView.
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);

    }
}
