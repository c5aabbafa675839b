/*
 * Base for fragments that inflate their layout once and then keep it. onCreate calls initData. The
 * first onCreateView inflates getLayoutId, binds views and runs initView then initListeners; later
 * calls return the same root view. It also keeps at most one dialog, a handler whose messages
 * reach onMessage only while the activity is attached and not finishing, and an optional tab pager
 * built from the fragments and titles lists. onDestroy releases the adapter and drops the handler.
 */
package fragment.base;

import adapter.FragmentsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xg.bjkjby.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment
{
    public boolean autoLoad = true;
    //主体界面
    private LayoutInflater inflater = null;
    private View rootView = null;
    protected FragmentsAdapter adapter = null;
    protected ViewPager viewPager = null;
    /**
     * setupPager reads fragments and titles, so subclasses fill both before calling it.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    protected List<String> titles = new ArrayList<String>();
    public SlidingTabLayout tabLayout = null;
    //公用
    protected AppCompatActivity activity = null;
    protected Handler handler = new FragmentHandler(this);
    protected String title = null;
    protected View placeholderView = null;
    protected TextView messageView = null;
    public Dialog dialog = null;

    /**
     * Any current dialog is closed first, so the field holds at most one. enableDim only picks
     * between the two styles, and touches outside do not close the dialog.
     */
    protected void createDialog(boolean enableDim)
    {
        dismissDialog();
        int styleId = (enableDim) ? R.style.dialog_bg_dim_enabled : R.style.dialog_bg_dim_disabled;
        dialog = new Dialog(getActivity(), styleId);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Always uses the dimmed style.
     */
    protected void showDialogLayout(int layoutId)
    {
        createDialog(true);
        dialog.setContentView(layoutId);
        dialog.show();
    }

    protected void dismissDialog()
    {
        // The field is cleared even when the dialog was never shown, so later code sees null.
        if((dialog != null) && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host context must be an AppCompatActivity; any other context throws
        // ClassCastException here. onDetach sets the field back to null.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // On reuse, the root view is detached from its old container, because a view can have only
        // one parent; initView and initListeners are not run again.
        if(rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent != null)
            {
                parent.removeView(rootView);
            }
        }
        else
        {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;
            ButterKnife.bind(this, rootView);
            initView(rootView);
            initListeners();
        }
        return rootView;
    }

    public abstract int getLayoutId();

    protected void initData()
    {
    }

    public abstract void initView(View view);

    protected void initListeners()
    {
    }

    /**
     * This neither calls super nor writes to outState, so the fragment saves no state of its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if(activity != null)
            activity = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        releaseAdapter();
        if(handler != null)
        {
            // All pending entries are removed. Afterwards handler is null, so callers must check it.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * viewPager and tabLayout must already be set, because both are used without a null check. The
     * offscreen limit equals the page count, so with 4 fragments all 4 stay created. Tab 0 is
     * selected at the end.
     */
    public void setupPager(ViewPager.OnPageChangeListener innerPagerListener, OnTabSelectListener outerListener)
    {
        adapter = new FragmentsAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(innerPagerListener);
        tabLayout.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(adapter.getCount()); //设置Page数量
        tabLayout.setOnTabSelectListener(outerListener);
        tabLayout.setCurrentTab(0);
        tabLayout.a();
    }

    public void onRefresh()
    {
    }

    /**
     * Calls after the first do nothing, because the field is nulled.
     */
    public void releaseAdapter()
    {
        if(adapter != null)
        {
            adapter.clearData();
            adapter = null;
        }
    }

    /**
     * Has no effect until a subclass sets placeholderView.
     */
    public void setPlaceholderVisible(boolean visible)
    {
        if(placeholderView != null)
            placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * FragmentHandler calls this for each message it accepts; it does nothing unless overridden.
     */
    protected void onMessage(Message msg)
    {
    }
}
