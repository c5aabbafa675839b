/*
 * Shows two pages, favourites and footprints, as tabs over a ViewPager, with an edit mode that
 * offers select-all and delete for the current page. The pages are built only after external
 * storage permission is held, either directly in initViews or later in onPermissionsGranted.
 * editMode and allSelected are shared by the click handler and the tab and page listeners, and
 * every action is forwarded to the fragment at the current tab index. A broadcast receiver and the
 * "from_other" intent extra pick the tab that is shown first.
 */
package entryView;

import adapter.FragmentsAdapter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xg.bjkjby.R;

import common.CommonUtils;

import entryView.base.BaseActivity;

import fragment.CollectionFragment;
import fragment.FootMartFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 这个类功能：我的收藏、我的足迹两个标签页，底部按钮支持全选、删除。
 */
public class CollectionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,View.OnClickListener {
    /**
     * The select-all icon switches between the img_select and img_unselect drawables to mirror
     * allSelected.
     */
    @BindView(R.id.img_all_select)
    ImageView img_all_select;
    /**
     * Indexed in step with the tab positions: 0 holds the CollectionFragment and 1 holds the
     * FootMartFragment, the order in which both setup paths add them.
     */
    protected List<Fragment> fragments = new ArrayList<>();
    protected List<String> titles = new ArrayList<>();
    @BindView(R.id.homepage_tabs)
    SlidingTabLayout mPageTabs;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.rl_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_select_all)
    RelativeLayout rl_select_all;
    @BindView(R.id.homepage_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.text_right)
    TextView text_right;
    protected FragmentsAdapter pagerAdapter;
    /**
     * True while the current page shows its selection and delete controls, and it is pushed to the
     * fragment through setEditMode.
     */
    boolean editMode;
    /**
     * Reset to false each time edit mode is entered from img_delete, and it decides whether
     * rl_delete runs the delete-all path or the per-item path.
     */
    private boolean allSelected;
    /**
     * Read from the launching intent's "from_other" extra only on the initViews path;
     * onPermissionsGranted reads the extra into a local instead.
     */
    private int sourceTab;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        // Edit mode is left only when text_right is visible, which is true only after img_delete
        // has entered edit mode, so ordinary swipes change no state.
        public void onPageSelected(int index) {
            CommonUtils.log('i', "xg--per>" + "mViewPager-->onPageSelected>>>" + index);
            if (text_right.getVisibility()== View.VISIBLE) {
                ll_bottom.setVisibility(View.GONE);
                text_right.setText("完成");
                img_delete.setVisibility(View.VISIBLE);
                text_right.setVisibility(View.GONE);
                editMode = false;
                // The fragment is looked up by the tab strip's current index, which relies on the
                // fragments list following tab order.
                Fragment fragment = fragments.get(mPageTabs.getCurrentTab());

                if (fragment instanceof FootMartFragment) {
                    ((FootMartFragment)fragment).setEditMode(editMode);
                }else if (fragment instanceof CollectionFragment) {
                   ((CollectionFragment)fragment).setEditMode(editMode);
                }
            }
        }
    };
    /**
     * Unlike the page listener, a tab selection always resets the bottom bar, icons and editMode,
     * whether or not edit mode was on.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        public void onTabSelect(int position) {
            CommonUtils.log('i', "position = " + position);
            ll_bottom.setVisibility(View.GONE);
            text_right.setText("完成");
            img_delete.setVisibility(View.VISIBLE);
            text_right.setVisibility(View.GONE);
            editMode = false;
            Fragment fragment = fragments.get(mPageTabs.getCurrentTab());
            if (fragment instanceof FootMartFragment) {
                ((FootMartFragment)fragment).setEditMode(editMode);
            }else if (fragment instanceof CollectionFragment) {
                ((CollectionFragment)fragment).setEditMode(editMode);
            }
        }

        public void onTabReselect(int position) {
            CommonUtils.log('i', "position = " + position);
        }
    };
    SelectReceiver selectReceiver;

    /**
     * Runs during activity setup, and the exact point depends on BaseActivity.
     */
    @Override
    protected void initViews() {

        CommonUtils.log('i', "xg--per>initViews---");

        selectReceiver = new SelectReceiver();
        IntentFilter intentFilter = new IntentFilter("action.select");
        intentFilter.addAction("action.select");
        // The receiver is registered here and unregistered in onDestroy.
        registerReceiver(selectReceiver, intentFilter);

        ll_bottom.setVisibility(View.GONE);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // 检查存储权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            fragments.add(CollectionFragment.tryLoad());
            fragments.add(FootMartFragment.tryLoad());
            titles.add("我的收藏");
            titles.add("我的足迹");
            setupViewPager(pageChangeListener, tabSelectListener);
            sourceTab = getIntent().getIntExtra("from_other", 0);
            if (mPageTabs != null && mViewPager != null) {
                // A "from_other" value of 1 opens the footprints tab; any other value, including a
                // missing extra that defaults to 0, opens favourites.
                if (sourceTab == 1) {

                    CommonUtils.log('i',"guangbo----11");
                    mPageTabs.setCurrentTab(1);

                } else {
                    mPageTabs.setCurrentTab(0);
                }
            }
        } else {
            // 没有权限，申请权限
            EasyPermissions.requestPermissions(this,
                    getString(R.string.get_contacts_denied_tip),
                    1001, perms);

            CommonUtils.log('i', "xg--per>requestPermissions");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.log('i', "xg--per>onResume()---" + sourceTab+"---"+getIntent().getIntExtra("from_other", 0)+"---mFragments---"+fragments.size());
    }


    /**
     * Both setup paths call this once, after the fragments and titles lists are filled, because
     * the adapter is built from those lists.
     */
    public void setupViewPager(ViewPager.OnPageChangeListener onPageChangeListener, OnTabSelectListener tabSelectListener) {
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mPageTabs.setViewPager(mViewPager);
        // With the limit equal to the page count, every page stays created, so setEditMode and the
        // selection calls reach a live fragment whichever tab is current.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        mPageTabs.setOnTabSelectListener(tabSelectListener);
        // The setup paths then move to tab 1 when "from_other" asks for it, overriding this
        // default.
        mPageTabs.setCurrentTab(0);
        mPageTabs.a();


    }


    @OnClick({R.id.text_right, R.id.img_delete, R.id.rl_cancle, R.id.rl_delete, R.id.rl_select_all})
    @Override
    public void onClick(View view) {
        // fragments is empty until storage permission is granted, and returning here keeps
        // fragments.get from throwing on an empty list.
        if (fragments.isEmpty()) return;
        switch (view.getId()) {
            // text_right is visible only in edit mode, and tapping it leaves edit mode the same
            // way rl_cancle does.
            case R.id.text_right:
                img_delete.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                text_right.setVisibility(View.GONE);
                editMode = false;
                Fragment fragment = fragments.get(mPageTabs.getCurrentTab());
                if (fragment instanceof FootMartFragment) {
                    ((FootMartFragment)fragment).setEditMode(editMode);
                }else if (fragment instanceof CollectionFragment) {
                    ((CollectionFragment)fragment).setEditMode(editMode);
                }
                break;
            case R.id.img_delete:
                Fragment fragment2 = fragments.get(mPageTabs.getCurrentTab());
                if (fragment2 instanceof FootMartFragment) {
                    // With nothing to delete, the click does nothing and the toolbar stays as it
                    // is.
                    if(!((FootMartFragment)fragment2).hasData()) return;
                    editMode = true;
                    ((FootMartFragment)fragment2).setEditMode(editMode);
                }else if (fragment2 instanceof CollectionFragment) {
                    if(!((CollectionFragment)fragment2).hasItems()) return;
                    editMode = true;
                    ((CollectionFragment)fragment2).setEditMode(editMode);
                }
                img_delete.setVisibility(View.GONE);
                text_right.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);

                // Entering edit mode always starts with nothing selected, so the icon and flag are
                // reset together.
                img_all_select.setImageDrawable(getDrawable(R.drawable.img_unselect));
                allSelected = false;
                break;
            case R.id.rl_cancle:
                img_delete.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                text_right.setVisibility(View.GONE);
                editMode = false;
                Fragment fragment3 = fragments.get(mPageTabs.getCurrentTab());
                if (fragment3 instanceof FootMartFragment) {
                    ((FootMartFragment)fragment3).setEditMode(editMode);
                }else if (fragment3 instanceof CollectionFragment) {
                    ((CollectionFragment)fragment3).setEditMode(editMode);
                }

                break;
            case R.id.rl_delete:
                Fragment fragment4 = fragments.get(mPageTabs.getCurrentTab());
                if (fragment4 instanceof FootMartFragment) {
                    // With everything selected, the delete-all call is made and the edit toolbar
                    // is hidden right away. Otherwise the fragment's other deletion method runs
                    // and the toolbar stays visible.
                    if(allSelected){
                        ((FootMartFragment)fragment4).showDeleteConfirm();
                        text_right.setVisibility(View.GONE);
                        img_delete.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    }else{
                        ((FootMartFragment)fragment4).deleteSelected();
                    }

                }else if (fragment4 instanceof CollectionFragment) {
                    // The CollectionFragment methods are paired the other way round by name:
                    // showDeleteDialog handles the all-selected case and showDeleteConfirm handles
                    // the partial case.
                    if(allSelected){
                        ((CollectionFragment)fragment4).showDeleteDialog();
                        text_right.setVisibility(View.GONE);
                        img_delete.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    }else{
                        ((CollectionFragment)fragment4).showDeleteConfirm();
                    }

                }

                break;
            case R.id.rl_select_all:

                Fragment fragment5 = fragments.get(mPageTabs.getCurrentTab());
                // This toggles the selection. For example, when allSelected is false, one tap
                // shows img_select, sets the flag to true and calls the fragment's select-all with
                // true, and a second tap reverses all three.
                if (allSelected) {
                    img_all_select.setImageDrawable(getDrawable(R.drawable.img_unselect));
                    allSelected = false;
                    if (fragment5 instanceof FootMartFragment) {
                        ((FootMartFragment)fragment5).setAllSelected(allSelected);
                    }else if (fragment5 instanceof CollectionFragment) {
                        ((CollectionFragment)fragment5).selectAll(allSelected);
                    }
                } else {
                    img_all_select.setImageDrawable(getDrawable(R.drawable.img_select));
                    allSelected = true;
                    if (fragment5 instanceof FootMartFragment) {
                        ((FootMartFragment)fragment5).setAllSelected(allSelected);
                    }else if (fragment5 instanceof CollectionFragment) {
                        ((CollectionFragment)fragment5).selectAll(allSelected);
                    }
                }
                break;

        }
    }


    /**
     * Updates the icon and flag without calling into any fragment. It has no effect while the
     * select-all row is not visible.
     */
    public void setSelectAll(boolean flag){
        if (rl_select_all.getVisibility() == View.VISIBLE) {
            if (flag) {
                img_all_select.setImageDrawable(getDrawable(R.drawable.img_select));
                allSelected = true;
            }else{
                img_all_select.setImageDrawable(getDrawable(R.drawable.img_unselect));
                allSelected = false;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonUtils.log('i', "onNewIntent");
        // Replacing the stored intent makes later getIntent calls, such as the log in onResume,
        // read the new "from_other" extra.
        setIntent(intent);
        IntentFilter intentFilter = new IntentFilter("action.select");
        intentFilter.addAction("action.select");
        registerReceiver(selectReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        CommonUtils.log('i', "xg--per>onDestroy---");

        // Cleanup runs before super.onDestroy, while the pager, lists and receiver are still this
        // activity's.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }

        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }

        if (selectReceiver != null) {
            unregisterReceiver(selectReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    //权限回调处理：
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // easyPermissions框架
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        CommonUtils.log('i', "xg--per>onRequestPermissionsResult");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        fragments.add(CollectionFragment.tryLoad());
        fragments.add(FootMartFragment.tryLoad());
        titles.add("我的收藏");
        titles.add("我的足迹");
        setupViewPager(pageChangeListener, tabSelectListener);
        if ((mPageTabs != null) && (mViewPager != null)) {

            int current = getIntent().getIntExtra("from_other", 0);
            if (current == 1) {
                mPageTabs.setCurrentTab(1);
            } else {
                mPageTabs.setCurrentTab(0);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The pager stays empty after a denial, and onClick returns early for every button.
        CommonUtils.showToast(this, getString(R.string.get_contacts_denied_tip));
    }

    // 收到 action.select 广播后，按 from_other 切换到对应标签页
    class SelectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("action.select")) {

                // Before permission is granted the pager has no pages, but the bound views are not
                // null, so the tab switch still runs.
                if ((mPageTabs != null) && (mViewPager != null)) {

                    int current = intent.getIntExtra("from_other", 0);
                    if (current == 1) {
                        mPageTabs.setCurrentTab(1);
                    } else {
                        mPageTabs.setCurrentTab(0);
                    }
                }
            }
        }
    }


}
