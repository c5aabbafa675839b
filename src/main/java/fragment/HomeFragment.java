/*
 * Hosts the homepage: a toolbar with logo, search box, group entry and sign icon above a
 * SlidingTabLayout and ViewPager of channel fragments. initListeners reads the "type" argument
 * and, for "0" or "1", calls loadData, whose NavigationPresenter answers through showMenus or
 * showError. showMenus builds one fragment per menu in buildTabs, wires the pager, then lets
 * initDots compare version strings from NineApplication.getSharedParams with saved prefs to mark
 * tabs with dots. onResume reapplies a skin from NineApplication.getTopConfigs keyed by the "id"
 * argument. A receiver registered in initView and unregistered in onDestroy reloads menus or
 * clears the group dot, and the inherited fragments, titles, tabLayout and viewPager are shared by
 * nearly every method.
 */
package fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xg.bjkjby.R;

import app.presenter.NavigationPresenter;
import app.contract.HomepageContract;
import cache.ConfigManager;
import common.ActivityRouter;
import common.CommonUtils;
import common.DateFormatter;
import common.PrefsUtils;
import common.StatisticsReporter;
import entryView.EntryConstants;
import entryView.FastLoginActivity;
import entryView.FightGroupsActivity;
import entryView.MyIntegralActivity;
import entryView.NormalLoginActivity;
import fragment.base.BaseFragment;
import network.ImageLoader;
import widget.popup.HomeNavPopupMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javaBean.ConfigInfo;
import javaBean.HomepageMenuBean;
import javaBean.TopConfigInfo;

import manage.NineApplication;

import widget.CircleImageView;
import widget.PercentProgressBar;

/**
 * 首页的fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, EntryConstants, HomepageContract.HomepageView {

    /**
     * The "id" argument; it selects the top-config entry, prefixes the skin pref keys (id 12 gives
     * "12bg_img") and is handed to each CommonFragment.
     */
    int fragmentId;

    /**
     * The "type" argument. "0" makes the search box open search id 1 and saves menus to
     * NineApplication.homepageMenus; any other value uses search id 2 and homepageMenusExtra.
     */
    String type = "";
    /**
     * Passed unchanged to every CommonFragment that buildTabs creates.
     */
    int childMenuId = -1;

    @BindView(R.id.imageview_group_entry)
    ImageView imageview_group_entry;

    @BindView(R.id.circle_iv_top)
    CircleImageView mIvTop;

    @BindView(R.id.edit_search)
    EditText mEtSearch;

    @BindView(R.id.progress_text_bar)
    PercentProgressBar mProgressTextBar;

    @BindView(R.id.homepage_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.layout_homepage_app_bar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.layout_group_entry)
    View layout_group_entry;

    @BindView(R.id.imageview_group_point)
    ImageView ivGroupPoint;

    @BindView(R.id.views)
    View views;

    /**
     * Created on the first loadData call and reused for later reloads.
     */
    private NavigationPresenter presenter;

    /**
     * Re-read from the "user_mobile" pref on each onResume; an empty value makes the sign icon
     * open a login page instead of the points page.
     */
    private String userMobile;

    /**
     * A new popup is assigned on each showNavPopup; selectTab does nothing until one exists.
     */
    private HomeNavPopupMenu window;


    /**
     * Registered once in initView for three actions and unregistered in onDestroy.
     */
    private HomeNavReceiver receiver;

    private static IWXAPI wxApi;

    @BindView(R.id.icon_navigation)
    ImageView icon_navigation;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.img_home_sign)
    ImageView img_home_sign;

    /**
     * The cast throws ClassCastException for any other type; bindPresenter keeps nothing, so menu
     * loading goes through the NavigationPresenter built in loadData.
     */
    @Override
    public void setPresenter(Object o) {
        bindPresenter((HomepageContract.HomepagePresenter) o);
    }

    public void bindPresenter(HomepageContract.HomepagePresenter presenter) {

    }


    /**
     * Both values go into the arguments bundle, which applyTopConfig, initListeners, loadData and
     * buildTabs read back, so they survive fragment re-creation.
     */
    public static HomeFragment newInstance(String type, int id) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_content;
    }

    /**
     * The skin is applied before super.onResume, then the list display mode, login state, search
     * visibility and search hint are refreshed from prefs.
     */
    @Override
    public void onResume() {
        //是否加载换肤功能
        applyTopConfig();

        super.onResume();
        syncViewStateOnResume();
        PrefsUtils.getString(getActivity(), "sign_date", null);
        PrefsUtils.getString(getActivity(), "sign_img", null);
        DateFormatter.format(System.currentTimeMillis());

        userMobile = PrefsUtils.getString(getActivity(), "user_mobile", null);


        // Same rule as in initView; once "is_show_search" reads 0 the logo is centred and the
        // search box hidden, and nothing here shows it again if the pref changes back.
        if (PrefsUtils.getInt(getActivity(), "is_show_search", 1) == 0) { //不显示搜索
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_logo.setLayoutParams(layoutParams);
            mEtSearch.setVisibility(View.GONE);
        }

        // The hint falls back to the built-in text when the "search_tag" pref is absent; the null
        // check covers a view that is not yet bound.
        String tag = PrefsUtils.getString(getActivity(), "search_tag", "搜索商品，发现更多优惠");
        if (mEtSearch != null) {
            mEtSearch.setHint(tag);
        }

    }

    /**
     * 根据顶部配置设置标题栏、搜索框和导航的样式
     */
    public void applyTopConfig() {
        // getArguments() must be non-null here; fragments made by newInstance always have it.
        fragmentId = getArguments().getInt("id");

        //获取Map
        Map<String, TopConfigInfo> topConfigs = NineApplication.getTopConfigs();
        if (!CommonUtils.isEmpty("" + fragmentId)) {
            // With no top configs the three active-skin prefs for this id are set to null, so
            // readers of keys such as "12font_color" get no stale colour from an earlier config.
            if (topConfigs == null || topConfigs.size() <= 0) {
                PrefsUtils.putString(getActivity(), fragmentId + "font_color", null);
                PrefsUtils.putString(getActivity(), fragmentId + "bg_color", null);
                PrefsUtils.putString(getActivity(), fragmentId + "bg_img", null);
                return;
            }

            // Only the entry whose key equals the decimal text of fragmentId is applied; map keys
            // are unique, so at most one entry takes effect.
            for (Map.Entry<String, TopConfigInfo> item : topConfigs.entrySet()) {
                String key = item.getKey();
                TopConfigInfo entity = item.getValue();

                if (key.equals("" + fragmentId) && entity != null) {

                    TopConfigInfo.TopBgBean top_bg = entity.getTop_bg();
                    if (top_bg != null) {
                        //背景色
                        if (!CommonUtils.isEmpty(top_bg.getColor_value()) && tabLayout != null) {
                            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                            // throws IllegalArgumentException for a malformed value, which would
                            // end onResume.
                            mToolbar.setBackgroundColor(Color.parseColor(top_bg.getColor_value()));
                        }

                        //背景图
                        if (!CommonUtils.isEmpty(top_bg.getImg()) && tabLayout != null) {
                            // Glide loads the image asynchronously; the target object receives
                            // this fragment and handles the result when the load finishes.
                            Glide.with(getActivity()).load(top_bg.getImg()).into((new HomeToolbarTarget(this)));
                        }

                    }

                    //品牌标识logo
                    TopConfigInfo.LogoBean logo = entity.getLogo();
                    if (logo != null) {
                        if (!CommonUtils.isEmpty(logo.getImg()) && img_logo != null) {
                            ImageLoader.load(getActivity(), logo.getImg(), img_logo);
                        }
                    }

                    //搜索输入框背景图片
                    TopConfigInfo.SearchBgBean search_bg = entity.getSearch_bg();
                    if (search_bg != null) {
                        if (!CommonUtils.isEmpty(search_bg.getImg()) && mEtSearch != null) {
                            Glide.with(getActivity()).load(search_bg.getImg()).into(new HomeSearchBackgroundTarget(this));
                        }

                    }


                    //搜索按钮
                    TopConfigInfo.SearchBtBean search_bt = entity.getSearch_bt();
                    // The search hint colour, group logo and navigation settings below are nested
                    // inside this check, so they apply only when the config also has a search
                    // button entry.
                    if (search_bt != null) {
                        if (!CommonUtils.isEmpty(search_bt.getImg())) {
                            Glide.with(getActivity()).load(search_bt.getImg()).into(new HomeSearchDrawableTarget(this));
                        }


                        //搜索框字体颜色
                        TopConfigInfo.SearchFontBean search_font = entity.getSearch_font();
                        if (search_font != null) {
                            if (!CommonUtils.isEmpty(search_font.getColor_value())) {
                                // mEtSearch is used without a null check here, unlike the search
                                // background branch above.
                                mEtSearch.setHintTextColor(Color.parseColor(search_font.getColor_value()));
                            }
                        }


                        //拼团入口logo
                        TopConfigInfo.PintuanLogoBean pintuan_logo = entity.getPintuan_logo();
                        if (pintuan_logo != null) {
                            if (!CommonUtils.isEmpty(pintuan_logo.getImg()) && imageview_group_entry != null) {
                                Glide.with(getActivity()).load(pintuan_logo.getImg()).into(imageview_group_entry);
                            }
                        }


                        //导航管理
                        TopConfigInfo.CatBean cat = entity.getCat();
                        // The active-skin block is nested inside this one, so its prefs are stored
                        // only when both search_bt and cat are present.
                        if (cat != null) {
                            //INFO 获取背景色
                            TopConfigInfo.CatBean.BgBean bg = cat.getBg();
                            if (bg != null) {
                                if (tabLayout != null) {
                                    if (bg != null && !CommonUtils.isEmpty(bg.getColor_value())) {
                                        tabLayout.setBackgroundColor(Color.parseColor(bg.getColor_value()));
                                    }
                                }

                            }

                            //INFO 获取背景图
                            if (tabLayout != null) {
                                // The background image is loaded after the colour, so when both
                                // are set the image result is applied on top once it arrives.
                                if (bg != null && !CommonUtils.isEmpty(bg.getImg())) {
                                    Glide.with(getActivity()).load(bg.getImg()).into(new HomeHeaderBackgroundTarget(this));
                                }

                            }

                            //INFO 获取选中字体颜色
                            TopConfigInfo.CatBean.FontCheckedBean font_checked = cat.getFont_checked();
                            if (font_checked != null && tabLayout != null) {
                                if (!CommonUtils.isEmpty(font_checked.getColor_value())) {
                                    tabLayout.setTextSelectColor(Color.parseColor(font_checked.getColor_value()));
                                }

                            }

                            //INFO 获取未选中字体颜色
                            TopConfigInfo.CatBean.FontUncheckedBean font_unchecked = cat.getFont_unchecked();
                            if (font_unchecked != null && tabLayout != null) {
                                if (!CommonUtils.isEmpty(font_unchecked.getColor_value())) {
                                    tabLayout.setTextUnselectColor(Color.parseColor(font_unchecked.getColor_value()));
                                }
                            }

                            //INFO 获取下划线的颜色
                            TopConfigInfo.CatBean.UnderlineCheckedBean underline_checked = cat.getUnderline_checked();
                            if (underline_checked != null && tabLayout != null) {
                                if (!CommonUtils.isEmpty(underline_checked.getColor_value())) {
                                    tabLayout.setIndicatorColor(Color.parseColor(underline_checked.getColor_value()));
                                }
                            }

                            //INFO 获取操作按钮的图标.
                            TopConfigInfo.CatBean.OperateCatBtBean operate_cat_bt = cat.getOperate_cat_bt();
                            if (operate_cat_bt != null && tabLayout != null) {
                                if (!CommonUtils.isEmpty(operate_cat_bt.getImg())) {

                                    //更多图片
                                    ImageLoader.load(getActivity(), operate_cat_bt.getImg(), icon_navigation);

                                }
                            }


                            //INFO  活动换肤. START
                            TopConfigInfo.ActiveBean active = entity.getActive();
                            // Active-skin values are not applied here; they are stored under
                            // fragmentId-prefixed keys for other screens to read. A null image or
                            // colour leaves its earlier pref untouched, while the font colour is
                            // written even when null.
                            if (active != null) {

                                TopConfigInfo.ActiveBean.BgBeanInfo activeBg = active.getBg();
                                if (activeBg != null) {
                                    if (activeBg.getImg() != null) {
                                        PrefsUtils.putString(getActivity(), fragmentId + "bg_img", activeBg.getImg());
                                    }

                                    if (activeBg.getColor_value() != null) {
                                        PrefsUtils.putString(getActivity(), fragmentId + "bg_color", activeBg.getColor_value());
                                    }
                                }

                                TopConfigInfo.ActiveBean.FontBeanInfo font = active.getFont();
                                if (font != null) {
                                    PrefsUtils.putString(getActivity(), fragmentId + "font_color", font.getColor_value());
                                }

                            }
                            //INFO  活动换肤. END

                        }// INFO 导航管理  end
                    }

                }//END  Mapkey
            }//END  for循环

        } else {
            // This branch runs only if CommonUtils.isEmpty judges the text of fragmentId empty; it
            // clears the same three keys as the empty-config case.
            PrefsUtils.putString(getActivity(), fragmentId + "font_color", null);
            PrefsUtils.putString(getActivity(), fragmentId + "bg_color", null);
            PrefsUtils.putString(getActivity(), fragmentId + "bg_img", null);
        }


    }


    /**
     * Order matters: updateGroupEntry must set the group entry's visibility first, because
     * initGroupPoints returns at once when that entry is GONE.
     */
    @Override
    public void initView(View view) {
        //  判断是否显示拼团入口
        updateGroupEntry();

        //判断是否显示红点
        initGroupPoints();

        PrefsUtils.getBoolean(activity, "switch_view_state", false);

        tabLayout = (SlidingTabLayout) view.findViewById(R.id.homepage_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.homepage_viewpager);
        // The retry view stays hidden until showError reveals it.
        placeholderView = view.findViewById(R.id.empty_retry_view); //加载失败的View
        placeholderView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.tv_re_laoad);
        // Clicks on the retry text go to the tv_re_laoad case of onClick, which reloads the menus.
        messageView.setOnClickListener(this);

        activity.setSupportActionBar(mToolbar); //将Toolbar设为ActionBar


        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        // With nav status on, flag 0 keeps the toolbar pinned; otherwise it scrolls away with the
        // content and comes back on any downward scroll because of SCROLL_FLAG_ENTER_ALWAYS.
        if (ConfigManager.isNavStatusOn(activity)){
            params.setScrollFlags(0);
        }else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }

        // Setting the params back makes the new scroll flags take effect.
        mToolbar.setLayoutParams(params);


        if (PrefsUtils.getInt(getActivity(), "is_show_search", 1) == 0) { //不显示搜索
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_logo.setLayoutParams(layoutParams);
            mEtSearch.setVisibility(View.GONE);
        }


        //注册广播
        if (!receiverRegistered) {
            receiver = new HomeNavReceiver();
            IntentFilter intentFilter = new IntentFilter("action.show.group.point");
            intentFilter.addAction("action.chage.change.nav");
            intentFilter.addAction("action.chage.home.nav");
            activity.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * The "is_regiment" pref defaults to "1", which shows the group entry; any other value hides
     * it and changes the search box's left and right margins to 5dp and 15dp.
     */
    public void updateGroupEntry() {
        boolean isGroupOn = PrefsUtils.getString(activity, "is_regiment", "1").equals("1");
        if (isGroupOn) {
            layout_group_entry.setVisibility(View.VISIBLE);
        } else {
            layout_group_entry.setVisibility(View.GONE);

            ((RelativeLayout.LayoutParams) mEtSearch.getLayoutParams())
                    .setMargins(CommonUtils.dpToPx(activity, 5), 0, CommonUtils.dpToPx(activity, 15), 0);
        }

    }


    /**
     * Asks only the visible channel to reload, and only when it is a CommonFragment; ActFragment
     * and GroupFragment tabs are skipped.
     */
    @Override
    public void onRefresh() {
        if (fragments != null && fragments.size() > 0 && viewPager != null) {
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof CommonFragment) {
                ((CommonFragment) fragment).onVisibleAgain();
            }

        }
    }

    /**
     * Scrolls the visible channel back to its first row.
     */
    public void backToTop() {
        // The size check guards the list lookup against a current item beyond the built fragments.
        if (fragments != null && viewPager != null && fragments.size() > viewPager.getCurrentItem()) {
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof CommonFragment) {
                ((CommonFragment) fragment).scrollToTop();
            }
        }
    }

    /**
     * The sticky sort bar of the channel was shown or hidden; the homepage has nothing to change.
     */
    public void onCheckedChanged(boolean isChecked) {
    }

    /**
     * The last menu list from showMenus; showNavPopup uses it, and its first item is left out of
     * the popup's second list.
     */
    private List<HomepageMenuBean> menuList;

    /**
     * Set in showMenus only after the pager is built; initDots returns early while it is false.
     */
    private boolean dataLoaded; //当前数据是否拉取成功？

    public void initGroupPoints() {
        if (layout_group_entry == null || layout_group_entry.getVisibility() == View.GONE) {
            return;
        }

        // The shared params map holds ids to version strings; for example {"1000":"5"} with a
        // saved "group_point" of "4" shows the dot and leaves groupPointValue at "5".
        Map<String, String> params = NineApplication.getSharedParams();
        if (params != null && params.size() >= 1) {
            Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();

            String groupPoint = PrefsUtils.getString(activity, "group_point", null);
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String key = entry.getKey();
                String value = entry.getValue();
                if (key.equals(1000 + "")) {
                    groupPointValue = value;
                }
                // Only the entry keyed "1000" can show the dot, and only when its value differs
                // from the "group_point" pref. Every other entry hides the dot. The break keeps it
                // visible once a match is found. groupPointValue holds the value of the entry
                // keyed "1000", and the receiver stores that value.
                if (key.equals(1000 + "") && !value.equals(groupPoint)) {
                    ivGroupPoint.setVisibility(View.VISIBLE);
                    break;
                }
                ivGroupPoint.setVisibility(View.GONE);
            }
        }
    }


    /**
     * True once initView has registered the receiver; onDestroy checks it before unregistering.
     */
    private boolean receiverRegistered;

    /**
     * Filled by initGroupPoints and saved by the receiver as "group_point", so a later
     * initGroupPoints hides the dot until the server value changes.
     */
    private String groupPointValue;

    /**
     * Also called by the receiver on "action.chage.home.nav", so that broadcast reloads menus for
     * types "0" and "1"; other types never request menus here.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        Bundle bundle = getArguments();
        type = "";
        if (bundle != null) {
            type = bundle.getString("type");
            if (type.equals("0") || type.equals("1")) {
                loadData();
            }
        }
        fragmentId = bundle.getInt("id");

    }

    /**
     * 切换到指定标签，并关闭导航弹窗
     */
    public void selectTab(int position) {
        if (tabLayout != null && window != null) {
            tabLayout.setCurrentTab(position);
            if (window.isShowing()) {
                window.dismiss();
            }
        }
    }

    /**
     * Removing queued callbacks stops pending auto-scroll tasks from running against a destroyed
     * fragment, and the page listener is detached from the pager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler2.removeCallbacksAndMessages(null);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        // Unregisters the receiver that initView registered.
        if (receiverRegistered) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * 请求首页菜单数据
     */
    public void loadData() {
        CommonUtils.log('i', "当前页面的type===initData" + type);
        if (presenter == null) {
            presenter = new NavigationPresenter(this);
        }
        Bundle bundle = getArguments();
        String menuType = bundle != null ? bundle.getString("type") : "";
        presenter.loadMenus(menuType);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * ButterKnife binds five of these ids; tv_re_laoad reaches here through the listener set in
     * initView.
     */
    @Override
    @OnClick({R.id.edit_search, R.id.circle_iv_top, R.id.layout_group_entry, R.id.img_home_sign, R.id.icon_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                int  search_id;
                // Type "0" gives search id 1 and event 24; any other type gives id 2 and event 25.
                if (type.equals("0")) {
                    search_id = 1;
                } else {
                    search_id = 2;
                }

                //跳转至搜索
                ActivityRouter.openSearch(activity, search_id);

                //统计
                if (search_id == 1){
                    StatisticsReporter.reportEvent(24);
                }else {
                    StatisticsReporter.reportEvent(25);
                }

                break;
            // The placeholder is hidden before the new request so showError can show it again if
            // the reload fails.
            case R.id.tv_re_laoad:
                setPlaceholderVisible(false);
                loadData();
                break;

            case R.id.icon_navigation:

                //统计
                StatisticsReporter.reportEvent(2);

                showNavPopup();

                break;

            case R.id.img_home_sign:
                // userMobile is the value read at the last onResume, so a login made since then
                // counts only after the page resumes.
                if (CommonUtils.isEmpty(userMobile)) {
                    startLogin();
                } else {
                    //跳转至会员中心-我的积分
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                    //统计
                    StatisticsReporter.reportEvent(21);
                }

                break;
            case R.id.circle_iv_top:
                // Without a built pager there is nothing to scroll, so the click is ignored.
                if (fragments == null || viewPager == null) {
                    break;
                }

                Fragment fragment = fragments.get(viewPager.getCurrentItem());

                if (fragment instanceof CommonFragment) {
                    CommonFragment commonFragment = (CommonFragment) fragments.get(viewPager.getCurrentItem());
                    if (commonFragment != null) {
                        commonFragment.scrollToTop();
                    }
                }
                break;

            case R.id.layout_group_entry:
                //统计
                StatisticsReporter.reportEvent(1);
                // The group page is started with request code 9000.
                startActivityForResult(
                        new Intent(activity, FightGroupsActivity.class),
                        9000);
                break;

        }

    }


    /**
     * 登录方式
     */
    private void startLogin() {
        // Both login pages receive the extra "jump"="yes".
        if (CommonUtils.isFastLoginEnabled()) { //true 进快速登录, false进普通登录页面
            startActivity(new Intent(getActivity(), FastLoginActivity.class).putExtra("jump", "yes"));
        } else {
            startActivity(new Intent(getActivity(), NormalLoginActivity.class).putExtra("jump", "yes"));
        }
    }

    /**
     * Reused across calls and cleared at the start of each showNavPopup.
     */
    private List<HomepageMenuBean> popupMenus = new ArrayList();

    /**
     * For menus [A, B, C] the popup gets the full list plus [B, C]; a new popup is created on each
     * call and shown below the toolbar, and nothing appears before showMenus has stored a
     * non-empty list.
     */
    public void showNavPopup() {
        //初始化
        popupMenus.clear();

        if (menuList == null || menuList.size() <= 0) {
            return;
        }
        for (int j = 1; j < menuList.size(); j++) {
            popupMenus.add(menuList.get(j));
        }
        window = new HomeNavPopupMenu(activity, menuList, popupMenus);
        window.setAnchor(mToolbar);
        window.showAsDropDown(mToolbar);
    }



    @Override
    public void showMenus(List<HomepageMenuBean> data) {
        // The list is stored before the activity check, so showNavPopup can use it even when the
        // rest of this method is skipped.
        menuList = data;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // buildTabs must fill fragments and titles before setupPager uses them, and dataLoaded
        // must be true before initDots, which returns early otherwise.
        setPlaceholderVisible(false);
        buildTabs(data);
        setupPager(pageChangeListener, tabSelectListener);
        dataLoaded = true;   //当前数据是否拉取成功？
        initDots();
        //默认选中第一个标签
        tabLayout.setCurrentTab(0);


        if (data != null && data.size() > 0) {
            // NineApplication.deviceToken is compared with top-level menu ids and
            // NineApplication.channel with child menu ids; each match sends one "action.yyzd.info"
            // broadcast, so several matches send several.
            if (CommonUtils.isEmpty(NineApplication.deviceToken)) {  //menuID为空
                CommonUtils.log('i', "检查---showSuccessView--NineApplication.menu_Id为空了");
            } else { //menuID不为空
                //判断childID是否为空
                if (!CommonUtils.isEmpty(NineApplication.channel)) { //childID不为空
                    CommonUtils.log('i', "检查---showSuccessView--menuChildId不为空==" + NineApplication.channel + "---menu_Id==" + NineApplication.deviceToken);
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getChild() != null && data.get(i).getChild().size() > 0) {

                            for (int j = 0; j < data.get(i).getChild().size(); j++) {
                                if (NineApplication.channel.equals("" + data.get(i).getChild().get(j).getId())) {
                                    Intent intent = new Intent("action.yyzd.info");
                                    getActivity().sendBroadcast(intent);
                                    CommonUtils.log('i', "检查---showSuccessView---menuChildId不为空且有相等的");
                                }
                            }

                        }
                    }

                } else { // childID是空
                    CommonUtils.log('i', "检查---showSuccessViewmenuChildId为空----------NineApplication.menu_Id" + NineApplication.deviceToken);
                    for (int i = 0; i < data.size(); i++) {
                        if (NineApplication.deviceToken.equals("" + data.get(i).getId())) {
                            Intent intent = new Intent("action.yyzd.info");
                            getActivity().sendBroadcast(intent);
                            CommonUtils.log('i', "commonFagmentmenuChildId为空");
                        }
                    }
                }
            }

        }
    }

    /**
     * 超过配置的天数后，切换到指定的导航和子菜单
     */
    public void applyNavSwitch() {
        long lastStartTime = PrefsUtils.getLong(activity, "last_start_app_time", 0L);
        ConfigInfo.NavSwitchEntity entity = ConfigManager.getNavSwitchEntity();
        if (entity == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - lastStartTime;
        // For example, 3 days gives 259,200,000 ms; a last start 4 days ago passes the check.
        long interval = entity.getDays() * 86400000;
        if (elapsed <= interval) {
            return;
        }
        // The timestamp is written only when a matching tab is found, so without a match the
        // switch is tried again on each call.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof CommonFragment) {
                CommonFragment commonFragment = (CommonFragment) fragment;
                HomepageMenuBean menuBean = commonFragment.tryLoad();
                // Matches on the decimal text of the menu id, then opens the configured child sort
                // in that channel.
                if (menuBean != null && String.valueOf(menuBean.getId()).equals(entity.getMenuID_v2())) {
                    tabLayout.setCurrentTab(i);
                    commonFragment.selectSortPosition(entity.getChildId_v2());
                    PrefsUtils.putLong(activity, "last_start_app_time", System.currentTimeMillis());
                    return;
                }
            }
        }
    }


    /**
     * Only shows the retry placeholder; the tabs built by an earlier successful load stay as they
     * were.
     */
    @Override
    public void showError(String error) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        setPlaceholderVisible(true);

    }


    /**
     * "action.chage.home.nav" reloads the menus; the other two registered actions both hide the
     * group dot and store groupPointValue as the seen "group_point" value.
     */
    class HomeNavReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            //改变首页导航
            if (intent.getAction().equals("action.chage.home.nav")) {

                initListeners();
                CommonUtils.log('i', "HomePageReceiver刷新了数据");

            } else { //“拼团”红点消失

                if (ivGroupPoint != null)
                    ivGroupPoint.setVisibility(View.GONE);
                PrefsUtils.putString(context, "group_point", groupPointValue);
            }
        }
    }


    //根据菜单数据生成各标签的fragment
    private void buildTabs(List<HomepageMenuBean> menus) {
        logoUrls.clear();
        titles2.clear();
        logoFlags.clear();
        titles.clear();
        fragments.clear();
        homeMenus.clear();
        //没有数据，直接返回
        if (menus == null || menus.size() < 1) {
            return;
        }

        int size = menus.size();
        for (int i = 0; i < menus.size(); i++) {
            HomepageMenuBean menu = menus.get(i);
            // Menu type "1" gets an ActFragment, "3" a GroupFragment and any other type a
            // CommonFragment; each gets its 1-based position and the total count.
            if ("1".equals(menu.getType())) {
                fragments.add(ActFragment.newInstance(i + 1, size, menu));
            } else if ("3".equals(menu.getType())) {
                fragments.add(GroupFragment.newMainInstance(true, i + 1, size, menu));
            } else {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    fragmentId = bundle.getInt("id");
                }

                CommonUtils.log('i',"HomeFragment---"+fragmentId);

                int is_single = 0;
                if (!CommonUtils.isEmpty("" + menu.getSingle())) {  //非空
                    is_single = menu.getSingle();
                }
                fragments.add(CommonFragment.newInstance(i + 1, size, menu, childMenuId, type, fragmentId, is_single));//CommonFragment
            }
            titles.add(menu.getName());
            homeMenus.add(menu);
            // A menu without a logo still adds " " and flag "0", keeping the three lists
            // index-aligned; menus [A with logo, B without] give ["urlA", " "], ["1", "0"] and
            // ["A", "B"].
            if (!CommonUtils.isEmpty(menu.getLogo())) {
                logoUrls.add(menu.getLogo());
                logoFlags.add("1");
            } else {//没有logo
                logoFlags.add("0");
                logoUrls.add(" ");
            }
            titles2.add(menu.getName());
        }

        // logoUrls gains one item per menu, so this call runs whenever at least one menu exists.
        if (logoUrls.size() > 0) {
            tabLayout.a(logoUrls, logoFlags, titles2);
        }


        // Type "0" saves the menus as the main homepage set; every other type saves them as the
        // extra set.
        if (type.equals("0")) {
            NineApplication.homepageMenus.clear();
            NineApplication.saveHomepageMenus(homeMenus);
        } else {
            NineApplication.homepageMenusExtra.clear();
            NineApplication.saveExtraMenus(homeMenus);
        }


    }

    /**
     * With a child id, menuid must index a CommonFragment, or the cast throws ClassCastException;
     * when no fragments exist, a new CommonFragment is configured but not added to any list.
     */
    public void showMenuSelection(int menuid, boolean isHasChidId, int childId, int sizes, HomepageMenuBean menu, int size) {

        CommonUtils.log('i', "setMenuidSelects--当前位置" + menuid + "---isHasChidId==" + isHasChidId + "当前si==ze" + size);
        if (isHasChidId) {
            CommonFragment commonFragment;
            if (fragments != null && fragments.size() > 0) { // 不为空,
                commonFragment = (CommonFragment) fragments.get(menuid);
                CommonUtils.log('i', "setMenuidSelects--当前位置mFragments不为空--" + fragments.size());
            } else { //为空
                int is_single = 0;
                if ((menu != null)) {
                    if (!CommonUtils.isEmpty("" + menu.getSingle())) {  //非空
                        is_single = menu.getSingle();
                    }
                }
                commonFragment = CommonFragment.newInstance(menuid + 1, size, menu, sizes, type, fragmentId, is_single);
                CommonUtils.log('i', "setMenuidSelects--当前位置mFragments==为空了");
            }
            CommonUtils.log('i', "setMenuidSelects--当前位置1");
            // The fragment is rebound to the menu, its arguments re-read and its loaded state
            // reset before its sort views are rebuilt and the child selected.
            commonFragment.menuBean = menu;
            commonFragment.initArguments();
            commonFragment.markLoaded(false, false);
            CommonUtils.log('i', "setMenuidSelects--当前位置4");
            commonFragment.setupSortViews();
            CommonUtils.log('i', "setMenuidSelects--当前位置7");
            commonFragment.selectSort(childId, sizes); //选中子节点
            CommonUtils.log('i', "setMenuidSelects--当前位置10");


        }
        // The tab switches only once the pager has fragments, whether or not a child was
        // requested.
        if (tabLayout != null && viewPager != null && fragments != null && fragments.size() > 0) { //不为空的时候
            tabLayout.setCurrentTab(menuid);
        }
    }


    /**
     * The menus saved to NineApplication at the end of buildTabs.
     */
    private List<HomepageMenuBean> homeMenus = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the fragment; it runs the auto-scroll tasks,
     * and onDestroy clears it.
     */
    private Handler handler2 = new Handler();

    /**
     * For each id→version entry, the tab whose nav id equals the id shows a dot when the version
     * saved under that id differs; for example {"7":"3"} with a saved "7" of "2" marks that tab,
     * and after setDot saves "3" the next run hides it.
     */
    public void initDots() {

        Map<String, String> map = NineApplication.getSharedParams();

        //需要数据都已准备完毕
        if (!dataLoaded || map == null || map.size() < 1 || fragments == null
                || tabLayout == null || fragments.size() < 1) {
            return;
        }


        for (Map.Entry<String, String> item : map.entrySet()) {
            String key = item.getKey();// id
            String value = item.getValue(); //id对应的版本号

            //循环fragment, 取出和key同级的menuId的fragment
            for (int i = 0; i < fragments.size(); i++) {
                // getNavId also hands the menu's children to the fragment, so this loop updates
                // each CommonFragment as it looks up ids.
                String currentMenuId = getNavId(i);
                String currentVersion = PrefsUtils.getString(activity, key, null);

                CommonUtils.log('e', "init Dot -- key :" + key + "navId :" + currentMenuId);


                if (key.equals(currentMenuId) && !CommonUtils.isEmpty(value)) {
                    if (!value.equals(currentVersion)) {
                        tabLayout.a(i);
                        CommonUtils.log('e', "init Dot -- showDot --" + currentMenuId);
                        break;
                    } else {
                        tabLayout.b(i);
                        CommonUtils.log('e', "init Dot -- hideMsg --" + currentMenuId);
                    }
                }
            }
        }
    }

    /**
     * 根据位置获取对应fragment的菜单id
     *
     * @param i position
     */
    private String getNavId(int i) {

        if (fragments == null || i >= fragments.size()) {
            return "";
        }

        Fragment fragment = fragments.get(i);
        if (fragment instanceof CommonFragment) {

            CommonFragment fragment1 = (CommonFragment) fragment;
            HomepageMenuBean menuBean = fragment1.tryLoad();
            if (menuBean != null) {
                if (menuBean.getChild() != null && menuBean.getChild().size() > 0) {
                    fragment1.setSortChildren(menuBean.getChild());
                }
            }
            return fragment1.getMenuId();
        }

        return "";
    }

    /**
     * These three lists run parallel to the tab order and are handed to tabLayout.a in buildTabs.
     */
    private List<String> logoUrls = new ArrayList<>();
    private List<String> logoFlags = new ArrayList<>();
    private List<String> titles2 = new ArrayList<>();

    /**
     * 页面切换监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener(this);


    /**
     * Given to setupPager together with the page listener.
     */
    private com.flyco.tablayout.a.c_2 tabSelectListener = new HomeTabSelectListener(this);


    /**
     * menu must be non-null. Unless isNoRefresh is set, the matching tab's dot is cleared and its
     * current version saved under the menu id, which initDots then treats as seen.
     */
    public void setDot(boolean isNoRefresh, HomepageMenuBean menu, int childId) {
        Map<String, String> map = NineApplication.getSharedParams();
        CommonUtils.log('e', "setDot == childId =" + childId);

        //需要数据都已准备完毕
        if (map == null || map.size() < 1 || fragments == null
                || tabLayout == null) {
            return;
        }


        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);


            if (fragment instanceof CommonFragment) {

                CommonFragment fragment1 = (CommonFragment) fragment;
                String navId = fragment1.getMenuId();

                //非刷新时隐藏对应标签的红点并记录版本号
                if (!isNoRefresh && String.valueOf(menu.getId()).equals(navId)) {
                    tabLayout.b(i);
                    String version = map.get(navId);
                    if (!CommonUtils.isEmpty(version)) {
                        PrefsUtils.putString(activity, String.valueOf(menu.getId()), version);
                    }
                }


                // A child is selected only when the menu has at least two children and childId is
                // non-zero; setSortState is called on every CommonFragment in the loop, not only
                // the one for menu.
                if ((menu.getChild() != null && menu.getChild().size() >= 2) && childId != 0) {// 有子节点时选中对应子节点
                    for (int j = 0; j < menu.getChild().size(); j++) {
                        if (childId == menu.getChild().get(j).getId()) {
                            fragment1.setSortState(childId);
                        }
                    }

                }

            }
        }
    }


    //刷新
    public void refreshSlideState() {
        // The size check keeps the lookup in range when the pager index runs ahead of the built
        // fragments.
        if (fragments == null || viewPager == null || fragments.size() <= viewPager.getCurrentItem()) {
            return;
        }
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment instanceof CommonFragment) {
            CommonFragment commonFragment = (CommonFragment) fragment;

            CommonUtils.log('e', "reShowSlideSize :" + commonFragment.getTotalCount());
            setProgressTotal(commonFragment.getTotalCount());
            boolean switch_view_state = PrefsUtils.getBoolean(activity, "switch_view_state", false);
            syncViewState(commonFragment, switch_view_state);
        }
    }

    /**
     * Nothing changes when isLarge already equals isAdapterEmpty(); otherwise onViewReady switches
     * the display and the resulting state is saved as "switch_view_state".
     */
    private void syncViewState(Fragment fragment, boolean isLarge) {
        if (fragment instanceof CommonFragment) {
            CommonFragment commonFragment = (CommonFragment) fragment;
            if (isLarge == commonFragment.isAdapterEmpty()) {
                return;
            }
            commonFragment.onViewReady(); //切换列表显示方式
            PrefsUtils.putBoolean(activity, "switch_view_state", commonFragment.isAdapterEmpty()); //记录列表显示方式
        }
    }

    /**
     * Returns before any lookup while the tabs are not built, so the first onResume before
     * showMenus does nothing here.
     */
    public void syncViewStateOnResume() {
        boolean switch_view_state = PrefsUtils.getBoolean(activity, "switch_view_state", false);
        if (fragments == null || viewPager == null || fragments.size() <= 0) {
            return;
        }
        Fragment fragment = fragments.get(viewPager.getCurrentItem()); //根据当前位置，获取fragment
        if (fragment == null) {
            return;
        }
        syncViewState(fragment, switch_view_state);
    }

    /**
     * 打开Home页自动滚动
     */
    public void startAutoScroll() {

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof CommonFragment) {
                    if (((CommonFragment) fragment).resetSortIfNeeded()) {
                        handler2.postDelayed(new HomeSlideLogTask(this), 3000);
                        return;
                    }
                }

            }
        }

        if (viewPager == null) {
            return;
        }
        // With 4 titles and current item 1, the pager moves to 2 and a task is scheduled; from
        // item 3 the next index 4 is not below 4, so nothing is scheduled.
        int item = viewPager.getCurrentItem() + 1;

        // Each step advances one page and posts HomeSlideTask after 2 seconds. The chain ends once
        // the next index reaches titles.size().
        if (item < titles.size()) {
            viewPager.setCurrentItem(item);
            handler2.postDelayed(new HomeSlideTask(this), 2000);
        }

    }


    /**
     * A total below 1 hides the bar but the count is still stored; showProgress later reveals the
     * bar only for a total above 0.
     */
    public void setProgressTotal(int page_count) {

        if (isProgressUnset()) {
            return;
        }

        CommonUtils.log('e', "HomeFragment -- total =" + page_count);
        if (page_count < 1) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
        }
        mProgressTextBar.setTotalCount(page_count);
        updateProgressVisibility();
    }

    /**
     * Pages beyond the total are ignored, and pages below 10 hide both bar and top icon; with a
     * total of 30, page 5 hides them, page 12 shows 12 and page 31 changes nothing.
     */
    public void updateProgress(int current_page) {

        if (isProgressUnset()) {
            return;
        }

        if (mProgressTextBar != null && current_page <= mProgressTextBar.getTotalCount()) {
            if (current_page < 10) {
                hideProgress();
            } else {
                mProgressTextBar.setCurrentCount(current_page);
                updateProgressVisibility();
            }
        }
    }

    /**
     * Swaps the progress bar for the back-to-top icon.
     */
    public void showTopIcon() {

        if (isProgressUnset()) {
            return;
        }

        if (mProgressTextBar != null && mIvTop != null) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
            mIvTop.setVisibility(View.VISIBLE); //显示顶部图标
            updateProgressVisibility();
        }
    }


    /**
     * Shows the bar only when a positive total is known, and always hides the back-to-top icon.
     */
    public void showProgress() {
        if (isProgressUnset()) {
            return;
        }
        if (mProgressTextBar != null && mIvTop != null) {
            if (mProgressTextBar.getTotalCount() > 0) {
                mProgressTextBar.setVisibility(View.VISIBLE);
            }
            mIvTop.setVisibility(View.INVISIBLE);
            updateProgressVisibility();
        }
    }

    public void hideProgress() {

        if (isProgressUnset()) {
            return;
        }
        mProgressTextBar.setVisibility(View.INVISIBLE);
        mIvTop.setVisibility(View.INVISIBLE);
        updateProgressVisibility();
    }


    /**
     * 进度条未初始化
     *
     * @return true
     */
    private boolean isProgressUnset() {
        return mProgressTextBar == null || mIvTop == null;
    }


    public void updateProgressVisibility() {

        if (mIvTop.getVisibility() != View.VISIBLE) {
            mProgressTextBar.getVisibility();
        }

    }

    public void clearSignCache(boolean isSignIn) {

        PrefsUtils.getString(getActivity(), "sign_date", null);
        PrefsUtils.getString(getActivity(), "sign_img", null);
        DateFormatter.format(System.currentTimeMillis());
    }


}
