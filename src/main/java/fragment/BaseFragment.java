/*
 * A base for fragments that load lazily, for example inside a pager. lazyLoad is entered both from
 * onActivityCreated and from the first onVisible, so loading waits until both the view and the
 * first visibility have happened, whichever comes first. Every later visibility calls
 * onVisibleAgain instead. The root view is inflated and bound once and reused by later
 * onCreateView calls. The class also owns a handler that is emptied on destroy, and helpers for a
 * single dialog.
 */
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.xg.bjkjby.R;

import common.CommonUtils;

import entryView.EntryConstants;

public abstract class BaseFragment extends Fragment implements EntryConstants {

    protected Dialog dialog = null;
    /**
     * Nulled in onDestroy, so subclasses posting to it after destroy must check for null.
     */
    protected Handler handler = new BaseFragmentHandler(this);

    /**
     * Separates the first onVisible, which goes through lazyLoad, from later ones that call
     * onVisibleAgain.
     */
    private boolean firstVisit = true;
    private boolean dataLoaded = false;

    protected AppCompatActivity activity;
    private View rootView;
    private LayoutInflater inflater;

    public abstract int getLayoutId();

    public abstract void initArguments();

    public abstract void initViews(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
        CommonUtils.log('i', "第一次加载---onActivityCreated");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments runs here, before onCreateView calls initViews, so argument fields are
        // ready inside initViews.
        initArguments();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers may call this before the view exists, which is why onVisible goes through
        // lazyLoad rather than loading directly.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    //设置成可见状态
    public void onVisible() {

        if (firstVisit) {
            firstVisit = false;
            lazyLoad();
            CommonUtils.log('i', "第一次加载---onVisible");
        } else {//不是第一次可见了
            onVisibleAgain();
        }
    }


    //设置成不可见状态
    public void onInvisible() {
    }


    // 第一次调用只做标记，之后才真正加载数据
    private synchronized void lazyLoad() {
        // Example: visible first, then onActivityCreated, means the first call sets the flag and
        // the second calls loadData. Any later onActivityCreated, as on view recreation, loads
        // again.
        if (dataLoaded) {
            loadData();
        } else {
            dataLoaded = true;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view is detached from its old parent, since a view can have only one
        // parent. Binding and initViews run only for the first inflation.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;

            ButterKnife.bind(this, rootView);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // All pending callbacks and messages are removed. After that the
            // handler reference is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    protected void handleMessage(Message msg) {
    }

    protected void dismissDialog() {
        // Only a showing dialog is dismissed, but the reference is always dropped, so createDialog
        // starts from scratch.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    protected void createDialog(boolean isDimEnable, boolean isCancelAble) {
        dismissDialog();
        // isCancelAble controls both back-key and outside-touch cancelling.
        int themeId = isDimEnable ? R.style.dialog_bg_dim_enabled : R.style.dialog_bg_dim_disabled;
        dialog = new Dialog(getActivity(), themeId);
        dialog.setCanceledOnTouchOutside(isCancelAble);
        dialog.setCancelable(isCancelAble);
    }

    protected void showLayoutDialog(int layoutId, boolean isCancelAble) {
        // Dialogs opened through here are always dimmed.
        createDialog(true, isCancelAble);
        dialog.setContentView(layoutId);
        dialog.show();
    }


    /**
     * Called on each visible transition after the first.
     */
    protected abstract void onVisibleAgain();

    /**
     * Called by lazyLoad on its second and later entries.
     */
    protected abstract void loadData();

    protected abstract void notifyLastPage();
}
