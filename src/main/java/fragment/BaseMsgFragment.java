/*
 * A base fragment that, once the activity is created, makes sure AppCore.appConfig is loaded,
 * keeps it as dataStore, and fetches child menu details from ChildMenuRepository. It stores the
 * attached activity, takes a layout inflater from the application context once the view is
 * created, and on destroy removes pending handler work and clears the child menu list.
 */
package fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import cache.ChildMenuRepository;
import cache.ChildMenuStore;
import cache.LoadingDialog;

import entryView.EntryConstants;

import java.util.ArrayList;

import javaBean.ChildMenuDetail;

import manage.AppCore;

public class BaseMsgFragment extends Fragment implements EntryConstants {

    protected ChildMenuStore dataStore = null;
    protected Dialog dialog = null;
    protected ProgressDialog progressDialog = null;
    protected LayoutInflater inflater = null;
    protected Activity activity = null;
    protected Handler handler = new BaseMsgFragmentHandler(this);
    private ArrayList<ChildMenuDetail> childMenus = null;

    private void loadChildMenus() {
        // Fetches only when the list is null or empty, so an empty result is fetched again on the
        // next call.
        if (null == childMenus || childMenus.size() < 1) {
            childMenus = ChildMenuRepository.getInstance(AppCore.appContext).getChildMenus();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // appConfig lives in AppCore, so the first fragment to get here loads it and later ones
        // reuse it.
        if (AppCore.appConfig == null) {
            AppCore.appConfig = LoadingDialog.load(AppCore.appContext);
        }
        dataStore = AppCore.appConfig;
        loadChildMenus();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Removes pending messages so that none reach handleMessage after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (null != childMenus) {
            childMenus.clear();
            childMenus = null;
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    protected void handleMessage(Message msg) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An application-context inflater does not apply the activity theme to the layouts it
        // inflates.
        inflater = LayoutInflater.from(AppCore.appContext);
    }


}
