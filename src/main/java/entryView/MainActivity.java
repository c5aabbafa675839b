/*
 * Runs the app's main screen: a bottom tab bar whose tabs and fragments are built from server nav
 * items, or from four built-in tabs when those items are missing or their count differs from the
 * cached tab bitmaps. initViews builds the tabs, counts launches in preferences, starts XgService,
 * registers MainReceiver, refreshes tab badges and may jump to a configured tab. onResume
 * reapplies stored bar colours, checks whether the config is stale and handles a pending host.
 * Push data goes through onNewIntent, then onPushStart, then handlePushData, which either selects
 * a tab and menu inside a HomeFragment or opens another screen chosen by push type. Callbacks from
 * the tab layout and fragments are forwarded to homeFragment or liveFragment by current tab index
 * 0 or 1, after isTabsNotReady checks that the views exist.
 */
package entryView;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.HomepageMenuAdapter;

import api.ApiClient;

import butterknife.BindView;

import cache.ChildMenuStore;
import cache.ConfigManager;

import app.callback.HomepageCallback;
import app.callback.JsonCallback;
import app.callback.ToggleCallback;
import app.callback.UiCallback;

import cn.xiaoneng.uiapi.Ntalker;

import com.ali.auth.third.core.model.User;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.verdor.analy.http.EndpointDefine;
import com.verdor.analy.http.RequestParams;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.PrefsUtils;
import common.ShareHelper;
import common.StatisticsReporter;
import common.TimeUtils;

import entryView.base.BaseActivity;

import fragment.CategoryFragment;
import fragment.CouponsFragment;
import fragment.GroupFragment;
import fragment.HomeFragment;
import fragment.PersonCenterFragment;
import fragment.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javaBean.ConfigInfo;
import javaBean.CouponEntity;
import javaBean.HomepageMenuBean;
import javaBean.PushBean;
import javaBean.StatInfo;
import javaBean.TabEntity;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONException;
import org.json.JSONObject;

import service.XgService;

import sharing.AnalyticsTracker;

import update.UpdateBuilder;

/**
 * app首页代码
 */
public class MainActivity extends BaseActivity implements UiCallback, HomepageCallback, ToggleCallback, JsonCallback, HomepageMenuAdapter.OnMenuItemClickListener, com.flyco.tablayout.a.c_2, EntryConstants,
        View.OnClickListener, TextView.OnEditorActionListener {

   /**
    * Bottom tab bar. Selection and reselection come back through b and e. b(index, id) is called
    * when a tab id's badge value changes, and a(index) when that value is consumed on selection.
    */
   @BindView(R.id.tab_nav)
   CommonTabLayout mNavTabLayout;
   /**
    * Progress bar hidden in onResume and on back press, and made visible again by onStop2.
    */
   @BindView(R.id.pb_progress)
   ProgressBar mProgress;
   /**
    * Raw push_msg extra from the current intent, read in onPushStart.
    */
   private String pushMsg;
   private boolean paused;
   /**
    * PUSH field parsed from pushMsg. handlePushData's type-100 branch stops when it is empty, and
    * MainReceiver parses it again on action.yyzd.info.
    */
   String pushPayload;

   /**
    * Server nav items in tab order, from NineApplication.getNavItems(). When this is null or empty
    * the built-in layout is in use, so lookups by tab position check it first.
    */
   private List<ConfigInfo.BottomNavBean.NavItemsBean> navItems;
   /**
    * Lets the first selection of tab id 10002 call liveFragment.loadData; later selections call
    * onRefresh and backToTop instead.
    */
   boolean firstTabSelect = true;
   /**
    * Tab titles, cleared and refilled by initViews.
    */
   private List<String>navNames=new ArrayList<>();
   /**
    * Icons for the fallback layout's selected state, paired by index with the four fallback names,
    * so the array must have at least as many entries as navNames.
    */
   private int[] selectedIconRes={                            //选中列表动作
           R.drawable.nav_home,
           R.drawable.nav_live,
           R.drawable.nav_shopping_cart,
           R.drawable.nav_per_center,

   };

   /**
    * Selected-icon URLs taken from each nav item in tab order.
    */
   private List<String>selectedIconUrls=new ArrayList<>();        //选中列表动作


   private List<String>unselectedIconUrls=new ArrayList<>();
   /**
    * Icons for the fallback layout's unselected state, indexed like selectedIconRes.
    */
   private int[] unselectedIconRes={                           //末选中列表动作
           R.drawable.nav_home_default,
           R.drawable.nav_live_default,
           R.drawable.nav_shopping_cart_default,
           R.drawable.nav_per_center_default,
   };

   /**
    * HomeFragment created with "0", for type-1 nav items and for fallback tab 0.
    */
   HomeFragment homeFragment;
   /**
    * Second HomeFragment, created with "1", for type-2 nav items and for fallback tab 1.
    */
   HomeFragment liveFragment;
   private CouponsFragment couponsFragment;
   private   ShoppingCartFragment shoppingCartFragment;  //shopping
   private CategoryFragment categoryFragment;
   /**
    * Fragments handed to the tab layout in the order the tabs are built.
    * fragments.get(getCurrentTab()) is the page on screen as long as each nav type falls in 1..6,
    * since other types add a tab but no fragment.
    */
   private ArrayList<Fragment> fragments=new ArrayList<>();

   /**
    * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
    * finishes the activity.
    */
   private long lastBackPressTime = 0;
   /**
    * Loaded from ConfigManager on the first back press that finds it null. Its logout_sum is
    * compared with the launch counter.
    */
   private ConfigInfo.ShareEntity shareEntity;
   /**
    * Launch counter, stored in preferences under "runtime" as a string.
    */
   private int runtimeCount;

   private String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
           "android.permission.READ_EXTERNAL_STORAGE"};
   /**
    * Set to null in onRequestPermissionsResult. isShowAdAlert allows the ad alert while this is
    * null or not showing.
    */
   private android.support.v7.app.AlertDialog alertDialog;

   /**
    * True when tabs came from server nav items. It is passed to the tab layout in both build
    * paths.
    */
   boolean navConfigLoaded = true;
   /**
    * Copy of AppCore.appConfig. When it is null at startup the activity finishes.
    */
   private ChildMenuStore appConfig;
   /**
    * Pending badge values per tab id. updateTabBadges sets one when the shared value differs from
    * the value stored in preferences. Selecting that tab writes it to preferences under the same
    * id and sets the field to null.
    */
   private String value20004;
   private String value10002;

   private  String value20001;
   private  String value10006;
   private  String value10007;
   /**
    * Rating prompt dialog. It is built lazily by showCommentDialog and set to null by
    * dismissCommentDialog, so the next show rebuilds it.
    */
   private Dialog commentDialog;




   /**
    * Builds the tab bar and fragments, then runs startup work. The order matters: updateTabBadges
    * and the nav-jump loop near the end read navItems and mNavTabLayout, which are set up first.
    */
   @Override
   protected void initViews() {


       // On the first call liveFragment is still null, so the cart fragment is created here,
       // before either branch below adds it to the list.
       if (liveFragment == null) {

           shoppingCartFragment = new ShoppingCartFragment();
       }


       ArrayList<com.flyco.tablayout.a.b_2> mTabEntities=new ArrayList<>();
       ArrayList<com.flyco.tablayout.a.a_2> mTabEntitiesV2=new ArrayList<>();

       // All lists are cleared so that a repeat call rebuilds the tabs from scratch rather than
       // appending to them.
       navNames.clear();
       fragments.clear();
       mTabEntities.clear();
       mTabEntitiesV2.clear();

       navItems = NineApplication.getNavItems();

       Log.i("devlog","服务器配置的底部集合==="+(navItems == null ? 0 : navItems.size()));
       // Server tabs are used only when the bitmap cache matches the item count one for one,
       // because entity i takes bitmapsCache.get(i) and bitmapsCacheExtra.get(i). For example, 5
       // items with 4 cached bitmaps falls back to the built-in tabs.
       if (navItems != null && navItems.size() > 0 && navItems.size()== NineApplication.bitmapsCache.size()) {
           navConfigLoaded = true;
           for (int i = 0; i < navItems.size(); i++) {

               navNames.add(navItems.get(i).getName());
               selectedIconUrls.add(navItems.get(i).getIcon_selected());
               unselectedIconUrls.add(navItems.get(i). getIcon_unselected());

               com.flyco.tablayout.a.b_2 entity=new com.flyco.tablayout.a.b_2( navNames.get(i),
                       NineApplication.bitmapsCache.get(i),NineApplication.bitmapsCacheExtra.get(i));


               mTabEntities.add(entity);

               // The nav type picks the fragment: 1 and 2 are HomeFragments tagged "0" and "1", 3
               // is the cart, 4 the personal center, 5 coupons and 6 category. Any other type adds
               // a tab entity but no fragment.
               switch (navItems.get(i).getType()) {

                   case 1:
                       CommonUtils.log('i', "mainactivity-onResume--" + navItems.get(i).getId());

                       homeFragment = HomeFragment.newInstance("0", navItems.get(i).getId());

                       fragments.add(homeFragment);

                       break;
                   case 2:

                       liveFragment = HomeFragment.newInstance("1", navItems.get(i).getId());

                       fragments.add(liveFragment);

                       break;
                   case 3:

                       fragments.add(shoppingCartFragment);

                       break;
                   case 4:

                       PersonCenterFragment centerFragment1 = PersonCenterFragment.tryLoad();
                       fragments.add(centerFragment1);

                       break;

                   case 5:

                       // Single starts at 0 and takes the item's getSingle value when its string
                       // form is not empty. It is then passed to CouponsFragment with the item's
                       // result, id, name and screen.
                       int Single = 0;
                       if (!CommonUtils.isEmpty(navItems.get(i).getSingle() + "")) {

                           Single = navItems.get(i).getSingle();
                       }

                       couponsFragment =
                               CouponsFragment.newInstance(navItems.get(i).getResult(),
                                       navItems.get(i).getId(),navItems.get(i).getName(),
                                       navItems.get(i).getScreen(),Single);
                       fragments.add(couponsFragment);
                       break;
                   case 6:
                       categoryFragment = CategoryFragment.newInstance();
                       fragments.add(categoryFragment);
                       break;
               }
       }

           // Server tabs carry bitmap icons and go through a(...); the fallback below uses b(...)
           // with drawable resources. The null check covers a layout without the bound view.
           if (mNavTabLayout != null)
               mNavTabLayout.a(mTabEntities, this,R.id.fl_container, fragments,
                       navConfigLoaded);

       } else {
           // Fallback: four fixed titles. navConfigLoaded false tells the tab layout that the tabs
           // are not server-driven.
           navConfigLoaded = false;
           navNames.add("首页");
           navNames.add("热卖");
           navNames.add("购物车");
           navNames.add("个人中心");
           // Each title i is paired with selectedIconRes[i] and unselectedIconRes[i], so this loop
           // reads past the arrays if a fifth title is added without icons.
           for (int i = 0; i < navNames.size(); i++) {                           //以下两项看填入的底部菜单的标题和图标
               CommonUtils.log('i', "--底部标题--" + navNames.get(i));
               mTabEntitiesV2.add(new TabEntity(navNames.get(i),
                       selectedIconRes[i],unselectedIconRes[i]));
           }

           // In the fallback layout both HomeFragments get menu id 0, and the tab order is home,
           // live, cart, personal center.
           homeFragment = HomeFragment.newInstance("0",0);
           liveFragment = HomeFragment.newInstance("1",0);

           fragments.add(homeFragment);

           fragments.add(liveFragment);
           fragments.add(shoppingCartFragment);

           PersonCenterFragment centerFragment1 = PersonCenterFragment.tryLoad();
           fragments.add(   centerFragment1);

           if (mNavTabLayout != null)

               mNavTabLayout.b(mTabEntitiesV2, this,
                       R.id.fl_container, fragments, navConfigLoaded);
       }

       // The listener is set after either build path. mNavTabLayout is dereferenced here without
       // the null check used above.
       mNavTabLayout.setOnTabSelectListener(this);
       // Increments the launch counter: a stored "4" is parsed, becomes 5 and is written back as
       // "5". onBackPressed compares this stored value with share and rating thresholds.
       String runtime = PrefsUtils.getString(this, "runtime", "0");
       runtimeCount = Integer.parseInt(runtime);
       runtimeCount +=1;
       PrefsUtils.putString(this,"runtime",runtimeCount+"");

       // Finishes the activity when AppCore.appConfig is null. finish() does not stop this method,
       // so the remaining steps still run.
       initBaseConfig();
       
       // A logged-in user with a non-null User is passed to Ntalker.getBaseInstance().login with
       // user id and nick.
       if (AccountManager.isLoggedIn() && AccountManager.getUser() != null) {
           User user = AccountManager.getUser();
           Ntalker.getBaseInstance().login(user.userId, user.nick, 0);
       }
       // Starts XgService with the extras KEY_CHECK_NEWVER and get_hot_seaarch set to true.
       Intent startIntent = new Intent();
       startIntent.putExtra("KEY_CHECK_NEWVER", true);
       startIntent.putExtra("get_hot_seaarch", true);
       startIntent.setClass(this, XgService.class);
       startService(startIntent);

       // Registration is guarded by the receiver field, so calling initViews again does not
       // register a second receiver.
       registerNavReceiver();
       StatisticsReporter.uploadPendingStats();
       updateTabBadges();

       // When ConfigManager reports a nav jump is due, the tab whose item id equals the nav switch
       // entity's cID is selected. If several items match, the last one wins because the loop does
       // not break.
       boolean isNavJumpDue = ConfigManager.isNavJumpDue(this);
       if (isNavJumpDue) {

           int cID = ConfigManager.getNavSwitchEntity().getcID();
           if (navItems != null && navItems.size() > 0) {
               for (int i = 0; i < navItems.size(); i++) {
                   if (!CommonUtils.isEmpty(navItems.get(i).getId() + "") &&
                           !CommonUtils.isEmpty(cID + "") ) {

                            if(navItems.get(i).getId()==cID){
                                mNavTabLayout.setCurrentTab(i);
                            }

                   }
               }
           }
       }
        // Requested after the tabs exist; the result goes to MainGuessLikeCallback, which holds
        // this activity.
        fetchGuessLike();
   }

    private void fetchGuessLike() {
        ApiClient.getYouLike(new MainGuessLikeCallback(this));
    }

    /**
     * 检测tab栏的角标更新
     */
    final void updateTabBadges() {
        // Each shared param key is a tab id and its value a marker. A tab's badge is set when the
        // value is non-empty and differs from the value last stored in preferences under that id.
        // The value waits in the matching valueXXXX field until the tab is selected, which stores
        // it and so stops the badge from being set again.
        Map<String, String> cacheMap = NineApplication.getSharedParams();
        if (cacheMap == null || cacheMap.size() < 1)
            return;

        if (mNavTabLayout == null) {
            return;
        }

        for (Iterator<Map.Entry<String, String>> iterator =
             cacheMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            String id = entry.getKey();
            String value = entry.getValue();

            // tabId is the marker saved when the tab was last selected. It is null before any
            // selection, so any non-empty value counts as new.
            String tabId = PrefsUtils.getString(this, id, null);


            if (id.equals("10002")) {
                if (!CommonUtils.isEmpty(value)) {
                    CommonUtils.log('i', "页面的id--10002--" + value);
                    if (!value.equals(tabId)){
                        value10002 = value;


                        if (navItems != null && navItems.size() > 0) {
                            for (int i = 0; i < navItems.size(); i++) {
                                if (navItems.get(i).getId() == 10002) {
                                    CommonUtils.log('i', "页面的id--10002--position" + i);
                                    mNavTabLayout.b(i, 10002);
                                }
                            }
                        }
                    }
                }
            }else if (id.equals("20004")) {
                if (!CommonUtils.isEmpty(value)) {
                    CommonUtils.log('i', "页面的id--20004--" + value);
                    if (!value.equals(tabId)){
                        value20004 = value;
                        if (cacheMap == null || cacheMap.size() < 1)
                            return;

                        // Id 20004 also needs an unread system message or a visible badge flag
                        // before its tab badge is set.
                        if (CommonUtils.getUnreadSystemMsgCount(this) > 0 || CommonUtils.isBadgeVisible(this)){
                            for (int i = 0; i < navItems.size(); i++) {
                                if (navItems.get(i).getId() == 20004) {
                                    CommonUtils.log('i', "页面的id--20004--position" + i);
                                    mNavTabLayout.b(i, 20004);
                                }
                            }
                        }
                    }
                }
            } else if (id.equals("20001")) {
                if (!CommonUtils.isEmpty(value)) {
                    CommonUtils.log('i', "页面的id--20001--" + value);
                    if (!value.equals(tabId)){
                        value20001 = value;
                        if (navItems != null && navItems.size() > 0) {
                            for (int i = 0; i < navItems.size(); i++) {
                                if (navItems.get(i).getId() == 20001) {
                                    CommonUtils.log('i', "页面的id--20001--position" + i);
                                    mNavTabLayout.b(i, 20001);
                                }
                            }
                        }
                    }
                }
            } else if (id.equals("10007")) {
                if (!CommonUtils.isEmpty(value)) {
                    CommonUtils.log('i', "页面的id--10007--" + value);
                    if (!value.equals(tabId)){
                        value10007 = value;
                        if (navItems != null && navItems.size() > 0) {
                            for (int i = 0; i < navItems.size(); i++) {
                                if (navItems.get(i).getId() == 10007) {
                                    CommonUtils.log('i', "页面的id--10007--position" + i);
                                    mNavTabLayout.b(i, 10007);
                                }
                            }
                        }
                    }
                }
            } else if (id.equals("10006")) {
                if (!CommonUtils.isEmpty(value)) {
                    CommonUtils.log('i', "页面的id--10006--" + value);
                    if (!value.equals(tabId)){
                        value10006 = value;
                        if (navItems != null && navItems.size() > 0) {
                            for (int i = 0; i < navItems.size(); i++) {
                                if (navItems.get(i).getId() == 10006) {
                                    CommonUtils.log('i', "页面的id--10006--position" + i);
                                    mNavTabLayout.b(i, 10006);
                                }
                            }
                        }
                    }
                }
            }
        }
    }






    private MainReceiver receiver = null;

    /**
     * Registers at most once. The receiver field stays non-null while registered, which also lets
     * unregisterNavReceiver run more than once without effect.
     */
    private void registerNavReceiver() {

        if (receiver == null) {

            receiver = new MainReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("selete_tags");
            intentFilter.addAction("selete_tabs");
            intentFilter.addAction("action_show_per_center_dot");
            intentFilter.addAction("action.chage.home.nav");
            intentFilter.addAction("action.yyzd.info");
            intentFilter.addAction("action.xiaoneng.unread.msg");



            // Priority only affects the order of delivery for ordered broadcasts.
            intentFilter.setPriority(Integer.MAX_VALUE);

            registerReceiver(receiver, intentFilter);

        }
    }

    /**
     * Called from onDestroy. Clearing the field lets registerNavReceiver register again later.
     */
    private void unregisterNavReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause( );
        // Marks the activity as paused.
        paused = true;
    }

    /**
     * Lets the base class show its ad alert only while no permission alert is on screen.
     */
    @Override
    protected boolean isShowAdAlert() {
        return alertDialog==null||!alertDialog.isShowing();
    }

    /**
     * Sets up the update notification channel, starts the update check and records first-run
     * state.
     */
    @Override
    protected void initDatas() {
        super.initDatas();

        // On Android O and later, notifications posted to the update channel need the channel to
        // exist first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel("update", "软件升级", NotificationManager.IMPORTANCE_HIGH);
        }

        // Update check against SERVER_URL formatted with "/config/check", using request code 998
        // and not forced.
        String url = String.format(ApiClient.SERVER_URL, "/config/check");
        UpdateBuilder.with(this)
                .url(url)
                .requestCode(998).force(false).check();


        // isHas_see marks that the app has run before. The first run only sets it; later runs
        // report an active stat and call afterFirstRun.
        if (PrefsUtils.getBoolean(this, "isHas_see", false)) {
            StatisticsReporter.reportActive(this);
            afterFirstRun();
        } else {
            PrefsUtils.putBoolean(this, "isHas_see", true);
        }
    }

    /**
     * Annotated for API 26 and later, so callers must check SDK_INT first, as initDatas does. The
     * channel shows a badge and uses the given importance.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channel_ID, String channel_NAME, int level) {
        NotificationChannel channel = new NotificationChannel(channel_ID, channel_NAME, level);

        channel.setShowBadge(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Copies the global config into appConfig and finishes the activity when it is missing. Both
     * paths return false.
     */
    private boolean initBaseConfig() {

        appConfig = AppCore.appConfig;
        if (appConfig == null) {

            finish();
            return false;
        }




        return false;
    }



    /**
     * Tab that was current before the latest selection. It is restored after a login result and on
     * the selete_tabs broadcast.
     */
    private int lastTab;
    /**
     * Tab-select callback. It reports a click stat with the nav item id, or position+1 for
     * fallback tabs (position 2 reports 3), records the previous tab, then runs actions keyed by
     * the selected server tab's id.
     */
    @Override
    public void b(int position, int lastPosition) {            //底部导航的各个点击

        if (navItems != null && navItems.size() > 0) {

            int id = navItems.get(position).getId();
            StatisticsReporter.reportTabbarClick(id);

        }else {
            StatisticsReporter.reportTabbarClick(position+1);
        }



        lastTab = lastPosition;

        // The stat and lastTab are recorded even when the fragments are not ready; only the per-id
        // actions are skipped.
        if (isTabsNotReady()) {
            return;
        }

        if (navItems != null && navItems.size() > 0) {
        int id = navItems.get(position).getId();
            switch (id) {
                // Id 20003: a logged-in user is sent to the cart screen, while others have the
                // cart fragment refresh its login view.
                case 20003:

                    if (AccountManager.isLoggedIn()) {
                        ActivityRouter.openShoppingCart(this);

                    } else {
                        shoppingCartFragment.refreshLoginContent();
                    }

                    break;
                case 20001:
                    // Consumes a pending badge value: a(position) is called on the tab, the value
                    // is saved under its id so updateTabBadges treats it as seen, and the field is
                    // set to null.
                    if (!CommonUtils.isEmpty(value20001)) {
                        mNavTabLayout.a(position);
                        PrefsUtils.putString(this, "20001", value20001);
                        value20001 = null;
                    }
                    // Selecting tab 20001 refreshes homeFragment and scrolls it to the top each
                    // time, whether or not a badge value was pending.
                    homeFragment.onRefresh();    //刷新
                    homeFragment.backToTop();
                    break;
                case 10007:
                    if (!CommonUtils.isEmpty(value10007)) {

                        mNavTabLayout.a(position);
                        PrefsUtils.putString(this, "10007", value10007);
                        value10007 = null;
                    }

                    break;
                case 10006:
                    if (!CommonUtils.isEmpty(value10006)) {

                        mNavTabLayout.a(position);
                        PrefsUtils.putString(this, "10006", value10006);
                        value10006 = null;
                    }
                    break;

                case 10002:
                    if (!CommonUtils.isEmpty(value10002)) {
                        mNavTabLayout.a(position);
                        PrefsUtils.putString(this, "10002", value10002);
                        value10002 = null;
                    }
                    // The first selection of 10002 loads liveFragment and returns before the log
                    // line. Later selections refresh it and scroll it to the top.
                    if (firstTabSelect){
                        firstTabSelect = false;
                        liveFragment.loadData();
                        return;
                    }else {
                        liveFragment.onRefresh();
                        liveFragment.backToTop();
                    }
                    break;
            }
        }

        CommonUtils.log('e', "HomeActivity --onTabSelect : pos =" + position + "lasttab = " + lastPosition);
    }

    /**
     * Reselect callback for the current tab. It handles the same ids as b, but without the stat,
     * without updating lastTab, and without returning early after the first 10002 load.
     */
    @Override
    public void e(int position) {

        CommonUtils.log('e', "HomeActivity --onTabReselect : pos =" + position);

        if (isTabsNotReady()) {
            return;
        }

        if (navItems != null && navItems.size() > 0) {
        int id = navItems.get(position).getId();
        switch (id) {
                case 20003:

                    if (AccountManager.isLoggedIn()) {
                        ActivityRouter.openShoppingCart(this);
                    } else {
                        shoppingCartFragment.refreshLoginContent();
                    }

                    break;
            case 20001:
                if (!CommonUtils.isEmpty(value20001)) {

                    mNavTabLayout.a(position);
                    PrefsUtils.putString(this, "20001", value20001);
                    value20001 = null;
                }
                homeFragment.onRefresh();    //刷新
                homeFragment.backToTop();
                break;
            case 10007:
                if (!CommonUtils.isEmpty(value10007)) {
                    mNavTabLayout.a(position);
                    PrefsUtils.putString(this, "10007", value10007);
                    value10007 = null;
                }

                break;
            case 10006:
                if (!CommonUtils.isEmpty(value10006)) {
                    mNavTabLayout.a(position);
                    PrefsUtils.putString(this, "10006", value10006);
                    value10006 = null;
                }
                break;

            case 10002:
                if (!CommonUtils.isEmpty(value10002)) {
                    mNavTabLayout.a(position);
                    PrefsUtils.putString(this, "10002", value10002);
                    value10002 = null;
                }
                if (firstTabSelect){
                    firstTabSelect = false;
                    liveFragment.loadData();
                }else {
                    liveFragment.onRefresh();
                    liveFragment.backToTop();
                }
                break;
        }

    }

    }

    /**
     * Request code 20 returning result 30 while the user is logged in switches back to the tab
     * that was current before the selection that led here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ( requestCode == 20) {

            if (resultCode == 30 && AccountManager.isLoggedIn()) {
                mNavTabLayout.setCurrentTab(lastTab);
            }
        }

        // Results without data are not passed on to CallbackContext.
        if (data == null) {
            return;
        }
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters MainReceiver, which reads activity fields and views, once the activity is
        // destroyed.
        unregisterNavReceiver();

    }

    /**
     * For request code 8, runs checkAlert, then on a grant queues a statistics POST on the app's
     * shared Volley queue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.android.volley.RequestQueue queue=NineApplication.getInstance().getRequestQueue();

        // Set to null so isShowAdAlert allows the ad alert again after the permission flow.
        alertDialog=null;
        switch (requestCode) {
            case 8://获取权限

                checkAlert();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A denial of the first permission calls shouldShowRequestPermissionRationale.
                    // A grant shows a toast, refreshes AnalyConfig.deviceInfo and posts to
                    // appApi/userStatistics.
                    if (grantResults.length > 0
                            && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        shouldShowRequestPermissionRationale(permissions[0]);
                    } else if (grantResults.length > 0) {
                        CommonUtils.showToast(MainActivity.this, "权限获取成功!");                                                                     //拿到权限之后再访问服务器
                        String url = EndpointDefine.SERVER_URL + "appApi/userStatistics";                                                         //加入权限之后再访问
                        com.verdor.analy.core.AnalyConfig.deviceInfo = com.verdor.analy.util.DeviceUtils.getDeviceInfo(this);
                        // The success and error listeners hold this activity; the body comes from
                        // RequestParams.build("").
                        queue.add(new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, RequestParams.build(""), new MainVolleySuccessListener(this),
                                new MainVolleyErrorListener(this)));
                    }
                }
                break;

        }
    }


    /**
     * Uses NineApplication.pendingHost at most once: a non-null host is passed to openYyzdPush and
     * then cleared, so the next resume does not repeat it.
     */
    public void handlePendingHost() {
        String host = NineApplication.pendingHost;
        CommonUtils.log('i', "hostxinxi=main==onResume==" + host);
        if (host != null) {
            openYyzdPush(host);
            NineApplication.pendingHost = null;
        }
    }
    /**
     * Reapplies bar styling and config checks, syncs the visible HomeFragment, handles
     * notification extras and a pending host.
     */
    @Override
    protected void onResume() {
        super.onResume();

        applyBottomNavStyle();

        // The config staleness check runs only while isActive is false.
        if (!isActive) {
            checkConfigUpdate();
        }

        // Tab index 0 syncs homeFragment and index 1 syncs liveFragment, going by position in the
        // tab bar.
        if (mNavTabLayout!=null&&liveFragment!=null&&homeFragment!=null) {
            if (mNavTabLayout.getCurrentTab() == 0) {


            homeFragment.syncViewStateOnResume();

        } else if (mNavTabLayout.getCurrentTab() == 1) {
            liveFragment.syncViewStateOnResume();
        }

            // With no unread system messages and no badge flag, a(i) is called on each tab whose
            // id is 20004. This loop reads navItems without a null check.
            if (CommonUtils.getUnreadSystemMsgCount(this) <= 0 && !CommonUtils.isBadgeVisible(this)){
                for (int i = 0; i < navItems.size(); i++) {
                    if (navItems.get(i).getId() == 20004) {
                        mNavTabLayout.a(i);
                    }
                }
            }
        }

    // KEY_NOTIFICATION is removed after it is read, so the auto_push_click event is tracked once
    // per intent.
    Intent intent = getIntent();

    String key = intent.getStringExtra("KEY_NOTIFICATION");
    if(!CommonUtils.isEmpty(key)){
            if (key.equals("auto_push_click")) {
                AnalyticsTracker.trackEvent(getBaseContext(), "ed_auto_push_click");
            } else if (key.equals("push_new_verion_msg")) {
            }
            intent.removeExtra("KEY_NOTIFICATION");
        }


        // Registers this activity as the Ntalker SDK listener on each resume.
        Ntalker.getInstance().setSDKListener(this);



        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }

        // Runs last, after styling and tab sync, so a pending host is handled against tabs that
        // are already shown.
        handlePendingHost();
    }


    /**
     * Applies the stored bottom bar image, background colour and selected and unselected text
     * colours. A missing or empty preference leaves that part of the style as it is.
     */
    public void applyBottomNavStyle(){

        String bg_img = PrefsUtils.getString(this, "bottom_nav_bg_img",null);

        if (!CommonUtils.isEmpty(bg_img)) {
            // Glide loads the background image into MainNavBackgroundTarget, which holds this
            // activity.
            Glide.with(this).load(bg_img).into(new MainNavBackgroundTarget(this));
        }

        String bg_color = PrefsUtils.getString(this, "bottom_nav_bg_color",null);

        if (!CommonUtils.isEmpty(bg_color)) {

            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse.
            mNavTabLayout.setBackgroundColor(Color.parseColor(bg_color));
        }
        String font_select = PrefsUtils.getString(this, "bottom_nav_font_select",null);

        if (!CommonUtils.isEmpty(font_select))
            mNavTabLayout.setTextSelectColor(Color.parseColor(font_select));


        String font_unselect = PrefsUtils.getString(this, "bottom_nav_font_unselect",null);
        if (!CommonUtils.isEmpty(font_unselect))
            mNavTabLayout.setTextUnselectColor(Color.parseColor(font_unselect));

    }



    /**
     * Fetches app index data for hosts containing "yyzd". MainPushDataCallback receives the host
     * back with the response.
     */
    private void openYyzdPush(String host) {
        CommonUtils.log('i',"pushDatadoYYZDLaunch=host=="+host);
       if (host.contains("yyzd")) {

            ApiClient.getAppIndex(host, new MainPushDataCallback(this,host));

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonUtils.log('i',
                "onNewIntent");
        // setIntent is needed because onPushStart reads push_msg through getIntent. Without it the
        // old intent's extras would be used.
        setIntent(intent);

        // Only push.type 1 starts push handling; a missing extra reads as 0.
        int type = intent.getIntExtra("push.type", 0);
        if (type == 1) {
            onPushStart();
        }



    }


    /**
     * Checks run in order: a visible progress bar is hidden; then the share dialog shows when the
     * launch count equals the share entity's logout_sum; then the rating dialog shows when it
     * equals parise_num (default "3"); otherwise the double-press exit runs.
     */
    @Override
    public void onBackPressed() {

        if (null != mProgress && mProgress.getVisibility() == View.VISIBLE) {
            mProgress.setVisibility(View.GONE);
            return;
        }
        String runtime = PrefsUtils.getString(this, "runtime", "0");

        if (null==shareEntity){

            shareEntity = ConfigManager.getShareEntity();
        }



        // Integer.valueOf throws NumberFormatException when the stored runtime is not numeric.
        if(shareEntity!=null&&
               (Integer.valueOf(runtime)==shareEntity.getLogout_sum())){   //分享大礼包

            ShareHelper.getInstance().showShareDialog(this, true, null, null);

            // Appending "1" changes the stored string, for example "3" becomes "31", so the same
            // comparison does not match on the next press.
            PrefsUtils.putString(this, "runtime", runtime + "1");

            return;
        }


        // This compares strings, so the stored runtime must equal parise_num exactly, such as "3"
        // against the default "3".
        if (runtime.equals(PrefsUtils.getString(this, "parise_num", "3"))) {  //赞一下


            showCommentDialog();

            PrefsUtils.putString(this, "runtime", runtime + "1");

            return;
        }


        // The 2000 ms window: a press outside it shows the exit toast and records the time, and a
        // second press inside it finishes the activity.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            CommonUtils.showToast(this, getString(R.string.str_app_exit_confirm));
            lastBackPressTime = System.currentTimeMillis();
        } else {

            finish();

        }
    }

    /**
     * Tracks ed_show_comm_app, builds the dialog once and reuses it while the field is set. The
     * title comes from the URL-decoded parise_tip preference, with a built-in default.
     */
    private void showCommentDialog() {

        AnalyticsTracker.trackEvent(getBaseContext(), "ed_show_comm_app");

        if (null == commentDialog) {
            commentDialog = new Dialog(this, R.style.dialog_bg_dim_enabled);
            commentDialog.setCanceledOnTouchOutside(false);
            commentDialog.setContentView(R.layout.dlg_comment_app_confirm);
            TextView textView = (TextView) commentDialog.findViewById(R.id.dlg_title_text);

            textView.setText(CommonUtils2.decodeUrl(PrefsUtils.getString(this, "parise_tip", "恳请亲赐一个好评吧 小编会更用心地推荐好宝贝哦~")));
            Button noBtn = (Button) commentDialog.findViewById(R.id.dlg_btn_no);
            // The no and yes buttons get listeners that hold this activity.
            noBtn.setOnClickListener(new MainCancelClickListener(this));

            Button yesBtn = (Button) commentDialog.findViewById(R.id.dlg_btn_yes);
            yesBtn.setOnClickListener(new MainOkClickListener(this));
        }
        // The isFinishing check keeps the dialog from being shown on a window that is going away,
        // which on Android can throw a bad-token error.
        if (!isFinishing()) {
            commentDialog.show();
        }
    }

    /**
     * Dismisses the dialog if it is showing and always sets the field to null, so
     * showCommentDialog builds a fresh one next time.
     */
    final void dismissCommentDialog() {
        if (null != commentDialog && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        commentDialog = null;
    }

    /**
     * Restarts auto-scroll on the HomeFragment at tab index 0 or 1. Other tabs only log.
     */
    @Override
    public void onRetry() {
        if (isTabsNotReady()) {
            return;
        }
        int currentTab = mNavTabLayout.getCurrentTab();
        if (currentTab == 0) {
            homeFragment.startAutoScroll();
        } else if (currentTab == 1) {
            liveFragment.startAutoScroll();
        }
        CommonUtils.log('e', "scrollToNextChannel");

    }



    /**
     * The confirm of a home group-buy tab's code search (its header is bound to the host, as in
     * FightGroupsActivity), forwarded to that tab's GroupFragment.
     */
    @Override
    public void onClick(View view) {
        // Indexes fragments by the current tab to get the page on screen, then looks one level
        // further into that HomeFragment's own tabs.
        Fragment f = fragments.get(mNavTabLayout.getCurrentTab());
        if (view.getId() == R.id.fg_text_ok && f instanceof HomeFragment) {
            HomeFragment home = (HomeFragment) f;
            Fragment page = home.fragments.get(home.tabLayout.getCurrentTab());
            if (page instanceof GroupFragment) {
                ((GroupFragment) page).onClick(view);
            }
        }
    }

    /**
     * Returns true, meaning consumed, for IME_ACTION_GO only. Other editor actions keep their
     * default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_GO;
    }

    /**
     * Precondition: the fragments at tab indexes 0 and 1 are HomeFragments, as in the fallback
     * layout; otherwise this cast throws ClassCastException.
     */
    @Override
    public void onItemClick(int index) {

        int currentTab = mNavTabLayout.getCurrentTab();
        Fragment f = fragments.get(currentTab);

        if (currentTab == 0 || currentTab == 1) {
            HomeFragment fragment  = (HomeFragment) f;
            fragment.selectTab(index);
        }
    }

    /**
     * When enabled is true the visible HomeFragment shows its top icon, and when false it shows
     * progress.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {

        if (isTabsNotReady()) {
            return;
        }
        int currentTab = mNavTabLayout.getCurrentTab();
        if (currentTab == 0) {

            if (enabled) {
                homeFragment.showTopIcon();
            } else {
                homeFragment.showProgress();
            }
        } else if (currentTab == 1) {
            if (enabled) {
                liveFragment.showTopIcon();
            } else {
                liveFragment.showProgress();
            }
        }
    }

    /**
     * Forwards the count to updateProgress on the HomeFragment at tab index 0 or 1.
     */
    @Override
    public void onCountChanged(int count) {


        if (isTabsNotReady()) {
            return;
        }
        int currentTab = mNavTabLayout.getCurrentTab();
        if (currentTab == 0) {
            homeFragment.updateProgress(count);
        } else if (currentTab == 1) {
            liveFragment.updateProgress(count);
        }
    }

    /**
     * Forwards the checked state to the HomeFragment at tab index 0 or 1.
     */
    @Override
    public void onCheckedChanged(boolean isChecked) {
        CommonUtils.log('i', "滑动的状态-------222");
        if (isTabsNotReady()) {
            return;
        }
        int currentTab = mNavTabLayout.getCurrentTab();
        if (currentTab == 0) {
            homeFragment.onCheckedChanged(isChecked);
        } else if (currentTab == 1) {
            liveFragment.onCheckedChanged(isChecked);
        }

    }

    /**
     * True when the tab bar or either HomeFragment is missing, for example in server layouts
     * without type 1 or type 2 items. Callers then return early.
     */
    final boolean isTabsNotReady() {
        return  mNavTabLayout == null || homeFragment == null || liveFragment == null;
    }

    /**
     * Forwards total to setProgressTotal on the HomeFragment at tab index 0 or 1.
     */
    @Override
    public void onTabSelected(int total) {


        CommonUtils.log('e', "slide total --" + total);
        if (isTabsNotReady()) {
            return;
        }

        int currentTab = mNavTabLayout.getCurrentTab();
        if (currentTab == 0) {
            homeFragment.setProgressTotal(total);
        } else if (currentTab == 1) {
            liveFragment.setProgressTotal(total);
        }
    }

    /**
     * Forwards the menu state, bean and total to setDot on the HomeFragment at tab index 0 or 1.
     */
    @Override
    public void onMenuLoaded(boolean loaded, HomepageMenuBean bean, int total) {


        CommonUtils.log('e', "setDot -- " + loaded + bean);
        if (isTabsNotReady()) {
            return;
        }

        int currentTab = mNavTabLayout.getCurrentTab();
        if (currentTab == 0) {
            homeFragment.setDot(loaded, bean, total);
        } else if (currentTab == 1) {
            liveFragment.setDot(loaded, bean, total);
        }

    }

    /**
     * Shows the progress bar; the next back press hides it instead of running exit logic.
     */
    @Override
    public void onStop2() {
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without push_msg, the HomeFragment at the current tab (index 0 or 1) re-applies its nav
     * switch. With push_msg, its PUSH field is passed to handlePushData with type "yyzd" and an
     * empty body.
     */
    @Override
    public void onPushStart() {
        CommonUtils.log('i', "onNewIntent----onPushStart");


        pushMsg = getIntent().getStringExtra("push_msg");

        Log.e("amtf", "onPushStart1 -- pushMsg :" + pushMsg);
        if (CommonUtils.isEmpty(pushMsg)) {
            if (mNavTabLayout.getCurrentTab() == 0 && homeFragment != null) {

                homeFragment.applyNavSwitch();
                return;
            }
            if (mNavTabLayout.getCurrentTab() == 1 && liveFragment != null) {

                liveFragment.applyNavSwitch();
            }
            return;
        }

        // parsePushPayload returns null for invalid JSON and "" for a missing PUSH key; both stop
        // here.
        String payload = parsePushPayload(pushMsg);

        if (CommonUtils.isEmpty(payload)) {
            return;
        }

        // Stored for handlePushData's type-100 branch and for MainReceiver's action.yyzd.info
        // handling.
        pushPayload = parsePushPayload(pushMsg);


        String pushData = payload;
        CommonUtils.log('i',"pushDatadoonPushStart==="+pushData);

        this.handlePushData(pushData,"yyzd","");
    }

    /**
     * Returns early for empty or "0" data. It parses a PushBean, falling back to the push_data
     * preference when parsing gives null, switches from tab index 2 to 0, then branches on the
     * PushBean type string.
     */
    void handlePushData(String pushData,String type,String body) {
        if (CommonUtils.isEmpty(pushData)||pushData.equals("0")) {
            return;
        }
        List<HomepageMenuBean> homepageMenuBeans = null;
        // The pending host is cleared so that handlePendingHost does not repeat this push on the
        // next resume.
        NineApplication.pendingHost = null;

        CommonUtils.log('i',
                "pushData===" + pushData);
        PushBean pushBean = JsonConverter.parseObject(pushData, PushBean.class);
        if (pushBean == null) {
            String pushBeanData = PrefsUtils.getString(this, "push_data", "");
            pushBean = JsonConverter.parseObject(pushBeanData, PushBean.class);
        }
        if (pushBean == null) {
            return;
        }

        if (mNavTabLayout.getCurrentTab() == 2) {
            mNavTabLayout.setCurrentTab(0);
        }

        // Integer.valueOf on the push type runs before any branch, so a non-numeric type throws
        // NumberFormatException here.
        StatInfo openInfo = StatisticsReporter.buildStatInfo("goods_click",
                4, 0, 0,
                0, Integer.valueOf(pushBean.getType()), 0, 0, "", 0, null, null);
      // Type 100 with source "yyzd" selects a tab by cID and then a menu, and optionally a child
      // menu, inside that tab's HomeFragment.
      if ("100".equals(pushBean.getType()) && type.equals("yyzd")) {
            if (CommonUtils.isEmpty(pushPayload)) {
                return;
            }
      int cID = pushBean.getResult().getcID();
            String MenuID_v2 = pushBean.getResult().getMenuID_v2();
            String ChildId_v2 = pushBean.getResult().getChildId_v2();
            CommonUtils.log('i', "测试的cid==" + cID);
                // Copies MenuID_v2 into NineApplication.deviceToken and, when present and not "0",
                // ChildId_v2 into NineApplication.channel.
                NineApplication.deviceToken= pushBean.getResult().getMenuID_v2();
                if (!CommonUtils.isEmpty(pushBean.getResult().getChildId_v2()) &&
                 !pushBean.getResult().getChildId_v2().equals("0")) {
                    NineApplication.channel = pushBean.getResult().getChildId_v2();
                }

            CommonUtils.log('i',
                    "hostxinxi=main==d" + body);
            if (!CommonUtils.isEmpty(body)) {

            // Removes every "yyzd=" and checks the rest as JSON. For example, body yyzd={"a":1}
            // becomes {"a":1} and is stored in NineApplication.userId.
            String bd = body.replace("yyzd=", "");
            try {
                JSONObject jsonObject = new JSONObject(bd);
                NineApplication.userId= jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Only cID 20001 or 10002 have menu lists. Any other cID leaves homepageMenuBeans null, so
        // the method returns below once the tab is selected.
        if (cID == 20001) {
            homepageMenuBeans=NineApplication.getHomeMenus();

        }else if (cID==10002){
            homepageMenuBeans = NineApplication.getLiveMenus();
        }
        // Selects every tab whose item id equals cID. currentTab keeps the last match, or 0 when
        // nothing matches.
        int currentTab = 0;
            if (navItems != null && navItems.size() > 0) {
                for (int i = 0; i < navItems.size(); i++) {
                    if (!CommonUtils.isEmpty(navItems.get(i).getId() + "")
                    && !CommonUtils.isEmpty(cID + "")) {
                        if (navItems.get(i).getId() == cID) {
                            mNavTabLayout.setCurrentTab(i);
                            currentTab = i;
                        }
                    }
                }
            }

            if (MenuID_v2 == null || homepageMenuBeans == null) {
                return;
            }


        if (homepageMenuBeans.size()>0){

            CommonUtils.log('i',
                    "检查---"+homepageMenuBeans.size() + "导航先请求了");


                if (fragments == null || fragments.size() <= 0)
                    return;

                // The fragment at the selected tab receives the menu selection. For example, cID
                // 10002 at tab 1 gives liveFragment.
                Fragment f = fragments.get(currentTab);

            for (int j = 0; j < homepageMenuBeans.size(); j++) {
                    // Integer.parseInt throws when MenuID_v2 is not numeric. The menu j whose id
                    // matches is chosen.
                    if (homepageMenuBeans.get(j).getId() == Integer.parseInt(MenuID_v2)) {

                            if (f == null)
                                return;

                            if (f instanceof  HomeFragment) {

                                HomeFragment bindRelatedFragment = (HomeFragment) f;

                                // With a child id other than "0", the child i whose id matches is
                                // selected and the method returns. With no child id or "0", the
                                // menu is selected alone, using -1 for the child index and id.
                                if (ChildId_v2 != null
                                        && homepageMenuBeans.get(j).getChild() != null
                                        && !"0".equals(ChildId_v2)) {
                                    for (int i = 0; i < homepageMenuBeans.get(j).getChild().size(); i++) {

                                        if ((homepageMenuBeans.get(j).getChild().get(i).getId() == Integer.parseInt(ChildId_v2))) {
                                            CommonUtils.log('i', "检查---" + "有childId了");
                                            bindRelatedFragment
                                                    .showMenuSelection(j,
                                                            true,
                                                            i,
                                                            (homepageMenuBeans.get(j).getChild().get(i).getId()), homepageMenuBeans.get(j),
                                                            homepageMenuBeans.size());
                                        return;
                                        }
                                    }


                                } else {
                                    bindRelatedFragment
                                            .showMenuSelection(j,
                                                    false,
                                                    -1,
                                                    -1, homepageMenuBeans.get(j),
                                                    homepageMenuBeans.size());
                                    CommonUtils.log('i', "检查---" + "没有childId了");
                            }
                        }}
                    }

                }


        } else if ("1".equals(pushBean.getType()) && pushBean.getResult() != null
                && pushBean.getResult().getResult() != null) {

            // Type 1 opens the common list with the push content, the URL-decoded title, openInfo
            // and attach info taken from the body.
            String attachInfo = getAttachInfo(body);

            PushBean.ResultEntity.ResultEInfo resultEInfo = pushBean.getResult().getResult();
            ActivityRouter.openCommonList(this, Integer.parseInt(pushBean.getType()), resultEInfo.getContent(),
                    CommonUtils2.decodeUrl(resultEInfo.getTitle()), openInfo, null, attachInfo);

            // Replacing the intent drops the push extras, so a later getIntent in onResume or
            // onPushStart does not replay this push.
            setIntent(new Intent());
        } else if ("2".equals(pushBean.getType())) {

            // Taobao flag "1" opens the content through AccountManager.openTaobaoUrl, natively
            // when ConfigManager asks for the client. Other values open it as a web page.
            if ("1".equals(pushBean.getResult().getResult().getTaobao() + "")) {
                AccountManager.openTaobaoUrl(this, pushBean.getResult().getResult().getContent(),
                        ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, null, true);
                setIntent(new Intent());
            } else {
                ActivityRouter.openGroupWeb(this, pushBean.getResult().getResult().getContent(),
                        CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), null);
                setIntent(new Intent());
            }


        } else if ("3".equals(pushBean.getType())) {

            // Type 3 reports openInfo under the key special_click before opening anything.
            openInfo.setKey("special_click");
            StatisticsReporter.reportStat(openInfo);
            String attachInfo = getAttachInfo(body);

            // linkType 1 opens a special list by id, linkType 0 opens linkUrl through
            // openTaobaoUrl, and any other value opens linkUrl as a web page.
            if ("1".equals(pushBean.getResult().getResult().getLinkType() + "")) {
                ActivityRouter.openSpecialList(MainActivity.this,
                        pushBean.getResult().getResult().getId(),
                        CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), openInfo, null, attachInfo);
                setIntent(new Intent());
            } else if ("0".equals(pushBean.getResult().getResult().getLinkType()+"")) {
                AccountManager.openTaobaoUrl(this,
                        pushBean.getResult().getResult().getLinkUrl(),
                        ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, null, true);
                setIntent(new Intent());
            } else {
                ActivityRouter.openGroupWeb(this,
                        pushBean.getResult().getResult().getLinkUrl(),
                        CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), null);
                setIntent(new Intent());
            }
        } else if ("4".equals(pushBean.getType())) {

            // Type 4 opens the common list like type 1, passing the numeric type through.
            String attachInfo = getAttachInfo(body);
            ActivityRouter.openCommonList(this, Integer.parseInt(pushBean.getType()),
                    pushBean.getResult().getResult().getContent(),
                    CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), openInfo, null, attachInfo);
            setIntent(new Intent());
        } else if ("5".equals(pushBean.getType())) { //活动广告

            // Type 5 reports ztc_click, then opens the search ad detail when begin price, end
            // price, keyword and subway pid are present.
            openInfo.setKey("ztc_click");
            StatisticsReporter.reportStat(openInfo);
            if (pushBean.getResult().getResult().getBegin_price() == null ||
                    pushBean.getResult().getResult().getEnd_price() == null ||
                    pushBean.getResult().getResult().getKeyword() == null ||
                    pushBean.getResult().getResult().getSubway_pid() == null ||
                    pushBean.getResult().getResult().getSize() + "" == null) {
                return;
            }
            ActivityRouter.openSearchAdDetail(this, pushBean.getResult().getResult(), openInfo);
            setIntent(new Intent());
        } else if ("6".equals(pushBean.getType())) { //广告列
            // Type 6 opens the search ad list with the content and the decoded title.
            ActivityRouter.openSearchADList(this,
                    pushBean.getResult().getResult().getContent(),
                    CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), openInfo);
            setIntent(new Intent());

        } else if ("7".equals(pushBean.getType())) {

            // Type 7 opens the common list like types 1 and 4.
            String attachInfo = getAttachInfo(body);
            ActivityRouter.openCommonList(this, Integer.parseInt(pushBean.getType()),
                    pushBean.getResult().getResult().getContent(),
                    CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), openInfo, null, attachInfo);
            setIntent(new Intent());

        } else if ("8".equals(pushBean.getType())) { //拼团


            // Type 8 opens FightGroupsActivity for a result with request code 9000. The current
            // intent is not replaced in this branch.
            String attachInfo = getAttachInfo(body);
            startActivityForResult(new Intent(this, FightGroupsActivity.class)
                    .putExtra("attach", attachInfo),
                    9000
            );//一起拼团
        } else if ("9".equals(pushBean.getType())) {

            // Type 9 opens the common list like types 1, 4 and 7.
            String attachInfo = getAttachInfo(body);
            ActivityRouter.openCommonList(this, Integer.parseInt(pushBean.getType()),
                    pushBean.getResult().getResult().getContent(),
                    CommonUtils2.decodeUrl(pushBean.getResult().getResult().getTitle()), openInfo, null, attachInfo);
            setIntent(new Intent());

        } else if ("10".equals(pushBean.getType())) { //优惠券


            // Type 10 picks a route by whether the Taobao client is installed and enabled by the
            // iscalltaobaoclient preference, and by whether the coupon's URL type is 1.
            CouponEntity couponEntity = pushBean.getResult().getCoupon();


            if (CommonUtils2.isAppInstalled(this, "com.taobao.taobao") && PrefsUtils.getBoolean(this, "iscalltaobaoclient", false)) {

                if (couponEntity != null && couponEntity.getCoupon_url_type() == 1) {

                    AccountManager.openTaobaoUrl(this,
                            pushBean.getResult().getCoupon().getCoupon_url(),
                            OpenType.Native,
                            null, false);
                    setIntent(new Intent());
                } else {


                    // The client is available but the coupon URL type is not 1, or there is no
                    // coupon: the item is opened by source id.
                    AccountManager.openTaobaoItem(pushBean.getResult().getSource_id(), this, null);
                    setIntent(new Intent());
                }

            } else {

                // No client: URL type 1 opens the coupon receive screen with its points, and
                // anything else opens GoodsDetailActivity.
                if (couponEntity != null && couponEntity.getCoupon_url_type() == 1) {
                    ActivityRouter.openReceiveCoupon(this, pushBean.getResult().getCoupon().getCoupon_url(),
                            pushBean.getResult().getPoints(),
                            (String) null);
                    setIntent(new Intent());
                } else {

                    // The goods detail screen gets source_id, goods_price and, when a coupon
                    // exists, its URL and price.
                    Intent intent = new Intent(this, GoodsDetailActivity.class);  //宝贝详情

                    intent.putExtra("source_id", pushBean.getResult().getSource_id());

                    if (couponEntity != null)

                        intent.putExtra("conpon_url", couponEntity.getCoupon_url());

                    intent.putExtra("coupon_num", 120);

                    intent.putExtra("goods_price", pushBean.getResult().getPrice());

                    if (couponEntity != null)
                        intent.putExtra("coupon_price", couponEntity.getCoupon_price());

                    startActivity(intent);

                    setIntent(new Intent());
                }
            }
        } else if ("11".equals(pushBean.getType())) {

            // Type 11 opens the result URL as a web page with an empty title.
            ActivityRouter.openGroupWeb(this, pushBean.getResult().getResult().getUrl(), "", null);

            setIntent(new Intent());
        } else if ("12".equals(pushBean.getType())) { //店铺

            // Type 12 opens the shop list by shop name and id, with the attach info.
            String attachInfo = getAttachInfo(body);

            ActivityRouter.openShopList(this, pushBean.getResult().getResult().getShop_name(),
                    pushBean.getResult().getResult().getId(),
                    null, attachInfo);

            setIntent(new Intent());
        }else if ("20".equals(pushBean.getType()+"")) {

            // Type 20 opens SeckillActivity with the attach info. The current intent is left as it
            // is.
            String attachInfo = getAttachInfo(body);

            Intent intent = new Intent(this,SeckillActivity.class);
            intent.putExtra("attach", attachInfo);
            startActivity(intent);

        }
    }



    /**
     * Returns the PUSH string, "" when the key is absent (optString's default), or null when
     * pushMsg is not valid JSON.
     */
    private String parsePushPayload(String pushMsg) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(pushMsg);
            return jsonObject.optString("PUSH");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes every "yyzd=" from body and returns the rest as JSON text. Returns "" for an empty
     * body or text that is not a JSON object.
     */
    private String getAttachInfo(String body) {

        if (!CommonUtils.isEmpty(body)) {

            String bd = body.replace("yyzd=", "");

            CommonUtils.log('i',
                    "hostxinxi=main--getAttachInfo==" + body);


            try {

                JSONObject jsonObject = new JSONObject(bd);

                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    @Override
    public void onJsonReceived(JSONObject response) {
        // Reads the result field and returns when it is empty.
        String result = response.optString("result");
        if (CommonUtils.isEmpty(result)) {
            return;
        }

    }

    @Override
    public void onJsonCodeReceived(String error_code, int code) {

    }

    /**
     * Reads the last check time from the check_config preference, which is 0 when never set. When
     * CommonUtils.isConfigStale says it is stale, the config is fetched with MainConfigCallback.
     */
    private void checkConfigUpdate() {

        long lastCheck = PrefsUtils.getLong(this, "check_config", 0L);

        boolean stale = CommonUtils.isConfigStale(lastCheck);

        CommonUtils.log('i', "XG--->dcheckConfig" + stale + "；time ="
                + TimeUtils.formatDateTime(this, lastCheck));
        if (!stale)
            return;
        ApiClient.fetchConfig(new MainConfigCallback(this));

    }


    private void afterFirstRun() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onSizeChanged(int visible, int invisible) {


    }

    @Override
    public void onFlagChanged(int field, boolean isOn) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onStateChanged(boolean enabled) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onBannerVisibility(boolean visible) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }


    /**
     * Receiver registered by registerNavReceiver. It reads and changes this activity's fields and
     * tab bar directly, and like any receiver registered without a handler it runs on the main
     * thread.
     */
    private class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent0) {
            // Broadcasts that arrive while the activity is finishing, or with a null intent, are
            // ignored.
            if (isFinishing() || intent0 == null)
                return;

            String action = intent0.getAction();

            // 消息类型

            if (action.equals("selete_tags")) {

                // selete_tags switches to tab index 1.
                mNavTabLayout.setCurrentTab(1);

            } else if (intent0.getAction().equals("selete_tabs")) {

                // selete_tabs switches back to the tab recorded before the last selection.
                mNavTabLayout.setCurrentTab(lastTab);

            } else if (intent0.getAction().equals("action_show_per_center_dot") &&
                    !CommonUtils.isEmpty(value20004)) {

                // Sets the 20004 tab's badge, but only while value20004 holds an unconsumed value.
                for (int i = 0; i < navItems.size(); i++) {
                    if (navItems.get(i).getId() == 20004) {

                        CommonUtils.log('i', "页面的id--20004--ACTION_SHOW_PER_CENTER_DOT" + i);
                        mNavTabLayout.b(i, 20004);
                    }
                }

            }else if ( intent0.getAction().equals("action.xiaoneng.unread.msg")) {
                CommonUtils.log('i',"weiduxiaoxi");

                // The unread-message broadcast triggers a new pass over all shared badge values.
                updateTabBadges();
            } else if (action.equals("action.yyzd.info")) {


                // Repeats handlePushData's type-100 tab and menu selection, using the stored
                // pushPayload rather than a new push.
                if (CommonUtils.isEmpty(pushPayload)){
                    return;
                }

                PushBean pushBean = JsonConverter.parseObject(pushPayload, PushBean.class);


                int cID = pushBean.getResult().getcID();
                String MenuID_v2 = pushBean.getResult().getMenuID_v2();
                String ChildId_v2=pushBean.getResult().getChildId_v2();
                List<HomepageMenuBean>  homepageMenuBeans = null;
                if (cID == 20001) {
                    homepageMenuBeans = NineApplication.getHomeMenus();
                }else if (cID==10002){
                    homepageMenuBeans = NineApplication.getLiveMenus();
                }

                // Selects every tab with id cID; currentTab keeps the last match, or 0 when
                // nothing matches.
                int currentTab = 0;
                if (navItems != null && navItems.size() > 0) {
                    for (int i = 0; i < navItems.size(); i++) {
                        if (!CommonUtils.isEmpty(navItems.get(i).getId() + "")
                                && !CommonUtils.isEmpty(cID + "")) {
                            if (navItems.get(i).getId() == cID) {
                                mNavTabLayout.setCurrentTab(i);
                                currentTab = i;
                            }
                        }
                    }
                }

                // Only cID 20001 or 10002 have menus; otherwise the receiver stops after selecting
                // the tab.
                if (MenuID_v2 == null || homepageMenuBeans == null) {
                    return;
                }

                for (int j = 0; j < homepageMenuBeans.size(); j++) {

                    if (fragments == null || fragments.size() <= 0)
                        return;



                    // Integer.parseInt throws when MenuID_v2 is not numeric.
                    if (homepageMenuBeans.get(j).getId() == Integer.parseInt(MenuID_v2)) {


                        Fragment f = fragments.get(currentTab);

                        if (f == null)
                            return;

                        // The fragment at currentTab must be a HomeFragment; this cast throws
                        // ClassCastException otherwise.
                        HomeFragment bindRelatedFragment = (HomeFragment) f;

                        // With a child id other than "0", the matching child is selected and the
                        // receiver returns. Otherwise the menu is selected with -1 for the child
                        // index and id.
                        if (ChildId_v2 != null
                                && homepageMenuBeans.get(j).getChild() != null
                                && !"0".equals(ChildId_v2)) {
                            for (int i = 0; i < homepageMenuBeans.get(j).getChild().size(); i++) {

                                if (homepageMenuBeans.get(j).getChild().get(i).getId() == Integer.parseInt(ChildId_v2)) {
                                    bindRelatedFragment
                                            .showMenuSelection(j,
                                                    true,
                                                    i,
                                                    (homepageMenuBeans.get(j).getChild().get(i).getId()), homepageMenuBeans.get(j),
                                                    homepageMenuBeans.size());
                                    return;
                                }


                            }


                        } else {
                            bindRelatedFragment
                                    .showMenuSelection(j,
                                            false,
                                            -1,
                                            -1, homepageMenuBeans.get(j),
                                            homepageMenuBeans.size());
                        }
                    }
                }
            }
        }
    }


}
