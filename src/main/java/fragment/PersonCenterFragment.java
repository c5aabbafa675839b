/*
 * Builds the personal-center screen: a header that switches between a logged-in and a logged-out
 * state, order shortcut buttons, a grid of feature icons and a two-column list of entities taken
 * from NineApplication. initViews binds the views, registers a broadcast receiver and fills the
 * icon list and the entity list. onResume then re-reads preferences each time the screen returns,
 * toggling buttons and header text and calling syncLoginSession. Taps on buttons, icons and list
 * items open activities, web pages or the Taobao account flow, and most of them report a numbered
 * statistics event. needRefresh is set when the user is sent to login, cart or orders, and it
 * changes the login type that syncLoginSession sends.
 */
package fragment;

import adapter.CommonAdapter;
import adapter.PersonalGridAdapter;

import sharing.AnalyticsTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cache.AuthUtils;
import cache.ConfigManager;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.ActivityRouter;
import common.CommonUtils;
import common.PrefsUtils;
import common.ShareHelper;
import common.StatisticsReporter;

import entryView.CollectionActivity;
import entryView.EntryConstants;
import entryView.FastLoginActivity;
import entryView.FeedBackActivity;
import entryView.MessageFragmentActivity;
import entryView.MyIntegralActivity;
import entryView.NormalLoginActivity;
import entryView.PersonProfileActivity;
import entryView.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import javaBean.DataEntity;
import javaBean.PersonIconBean;
import javaBean.StatInfo;

import login.LoginInterface;

import manage.AppCore;
import manage.NineApplication;

import webview.WebViewActivity;

import widget.CircleImageView;
import widget.SettingGridView;
import widget.XgRecyclerView;

/**
 * Implements both the AdapterView and the BaseQuickAdapter item-click interfaces, so there are two
 * onItemClick overloads: one for the icon grid view and one for the recycler list.
 */
public class PersonCenterFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        BaseQuickAdapter.OnItemClickListener, EntryConstants,LoginInterface {

    /**
     * Ids carried by each PersonIconBean. The grid click handler switches on these ids rather than
     * on position, so leaving out the optional integral-shop icon does not shift the actions of
     * the others.
     */
    private static final int INTEGRAL_SHOP_ITEM_ID = 1001;
    private static final int MY_CART_ITEM_ID = 1002;
    private static final int MESSAGE_CENTER_ITEM_ID = 1003;
    private static final int SHOPPING_SERVICE_ITEM_ID = 1004;
    private static final int SHARE_APP_ITEM_ID = 1005;
    private static final int BACK_FEE_ITEM_ID = 1006;
    private static final int TAOBAO_AUTH_ITEM_ID = 1007;
    private static final int FAVOURITE_ITEM_ID = 1008;

    /**
     * Preference key for the group-order button: the button shows only when the stored string is
     * non-empty, and that string is the page passed to openGroupWeb on click.
     */
    private static final String SP_KEY_PDD_ORDER_STATE = "pdd_order";

    PersonalGridAdapter iconAdapter;
    private cache.ChildMenuStore appConfig = null;
    StateReceiver stateReceiver;

    private ImageView editorButton;



    CircleImageView headIcon, personalHead;
    private TextView nicknameView;

    private String mobile, points;
    private ImageView settingButton;
    private RelativeLayout integralLayout;
    private TextView integralTip, integralNum;
    private ImageView integralLogo;
    private TextView pddOrderButton, obligationButton,
            shippedButton, receiptButton, moneyButton;
    /**
     * Assigned by PersonCenterFragment_ViewBinding rather than findViewById; initViews hides it
     * when NineApplication has no entities.
     */
    @BindView(R.id.rl_view2)
    RelativeLayout rl_view2;
    @BindView(R.id.nes_scroll)
    NestedScrollView nes_scroll;


    XgRecyclerView recyclerView;
    CommonAdapter gridAdapter;

    private SettingGridView gridView;
    private RelativeLayout notLoginLayout;
    private LinearLayout loginInfoLayout = null;
    /**
     * Set before sending the user to login, cart or orders; syncLoginSession then uses login type
     * 3 instead of 0.
     */
    boolean needRefresh = false;

    private View placeholderView = null;


    private int alphaStart = 255;
    private int alphaMid = 255;
    private int alphaEnd = 255;

    /**
     * Sent as the page type in every StatInfo built for list clicks.
     */
    private int pageType = 3;

    /**
     * Copy of preference center_sign_point_port (default 1); only the value 1 shows the integral
     * layout.
     */
    private int signPort;
    /**
     * Copy of preference center_sign_shop_port (default 1); only the value 1 adds the
     * integral-shop icon.
     */
    private int shopSignPort;



    public static PersonCenterFragment tryLoad() {
        return new PersonCenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_person;
    }

    @Override
    protected void notifyLastPage() {

    }

    @Override
    public void initArguments() {
        mobile = PrefsUtils.getString(getActivity(), "user_mobile", null);


    }
    @Override
    public void onResume() {
        super.onResume();
        // The preference defaults to "1", so the shipped button stays visible unless another value
        // is stored.
        String s = PrefsUtils.getString(activity, "is_regiment_2","1");
        if(shippedButton!=null){
            if(s.equals("1")){
                shippedButton.setVisibility(View.VISIBLE);
            }else {
                shippedButton.setVisibility(View.GONE);
            }
        }

        String pid = PrefsUtils.getString(activity, SP_KEY_PDD_ORDER_STATE,null);
        if(pddOrderButton!=null){
            if(!CommonUtils.isEmpty(pid)){
                pddOrderButton.setVisibility(View.VISIBLE);
            }else {
                pddOrderButton.setVisibility(View.GONE);
            }
        }


        // Mobile and points are re-read on every resume, so a login or a points change made in
        // another activity shows on return. Here a non-empty mobile is the logged-in test, not
        // AccountManager.
        mobile = PrefsUtils.getString(getActivity(), "user_mobile", null);
        points = PrefsUtils.getString(getActivity(), "user_points", null);
        if (!CommonUtils.isEmpty(mobile)) {
            personalHead.setVisibility(View.VISIBLE);
            personalHead.setImageResource(R.drawable.img_login_able);
            integralLogo.setVisibility(View.VISIBLE);
            nicknameView.setVisibility(View.VISIBLE);

            nicknameView.setText(CommonUtils.formatPhone(mobile));
            notLoginLayout.setVisibility(View.GONE);
            integralTip.setText("我的积分");
            // points may be null when nothing is stored; the text then comes out empty.
            integralNum.setText(points);
        } else {
            personalHead.setVisibility(View.GONE);
            integralLogo.setVisibility(View.INVISIBLE);
            nicknameView.setVisibility(View.GONE);

            notLoginLayout.setVisibility(View.VISIBLE);

            integralTip.setText("登录领取专属优惠");
            integralNum.setText("");
        }
        // Redraws the icon grid and asks the adapter to refresh its bind and share items for the
        // current state.
        if (iconAdapter != null) {
            iconAdapter.notifyDataSetChanged();
            iconAdapter.updateBindItem();
            iconAdapter.updateShareState();
        }
        syncLoginSession();

        // Re-read here as well as in initViews, so the integral layout follows the preference each
        // time the screen is resumed.
        signPort = PrefsUtils.getInt(getActivity(), "center_sign_point_port", 1);
        if(signPort==1){
            integralLayout.setVisibility(View.VISIBLE);
        }else {
            integralLayout.setVisibility(View.GONE);
        }
   }

    @Override
    public void initViews(View view) {
        appConfig = AppCore.appConfig;

        gridView = (SettingGridView) view.findViewById(R.id.personal_gird_item);
        editorButton = (ImageView) view.findViewById(R.id.tv_editor);
        editorButton.setOnClickListener(this);
        settingButton = (ImageView) view.findViewById(R.id.tv_setting);
        settingButton.setOnClickListener(this);
        personalHead = (CircleImageView)view.findViewById(R.id.personal_head);
        notLoginLayout = (RelativeLayout) view.findViewById(R.id.layout_not_login);
        notLoginLayout.setOnClickListener(this);
        integralLogo = (ImageView) view.findViewById(R.id.img_jifen_logo);
        integralTip = (TextView) view.findViewById(R.id.tv_integral_tip);
        integralNum = (TextView) view.findViewById(R.id.tv_integral_num);

        recyclerView = (XgRecyclerView) view.findViewById(R.id.recyclerView);

        obligationButton = (TextView) view.findViewById(R.id.btn_order_obligation);
        obligationButton.setOnClickListener(this);

        moneyButton = (TextView) view.findViewById(R.id.btn_manager_money);
        moneyButton.setOnClickListener(this);
        headIcon = (CircleImageView) view.findViewById(R.id.circle_iv_top);
        headIcon.setOnClickListener(this);

        // Checked only here, not in onResume, so a later change to this preference shows only once
        // the view is built again.
        String financeUrl = PrefsUtils.getString(getActivity(), "is_has_licai", null);
        if(!CommonUtils.isEmpty(financeUrl)){//没有理财则不显示
            moneyButton.setVisibility(View.VISIBLE);
        }else {
            moneyButton.setVisibility(View.GONE);
        }


        shippedButton = (TextView) view.findViewById(R.id.btn_order_to_shipped);
        shippedButton.setOnClickListener(this);

        pddOrderButton = (TextView) view.findViewById(R.id.btn_pdd_order);
        pddOrderButton.setOnClickListener(this);


        receiptButton = (TextView) view.findViewById(R.id.btn_order_receipt_goods);
        receiptButton.setOnClickListener(this);
        integralLayout = (RelativeLayout) view.findViewById(R.id.layout_my_integral);
        integralLayout.setOnClickListener(this);
        loginInfoLayout = (LinearLayout) view.findViewById(R.id.layout_login_in_info);
        nicknameView = (TextView) view.findViewById(R.id.personal_nikename);
        // Only read here; the integral layout's visibility is set in onResume.
        signPort = PrefsUtils.getInt(getActivity(), "center_sign_point_port", 1);
        gridView.setOnItemClickListener(this);

        // Registered with the host activity and unregistered in onDestroy. Every one of the four
        // actions refreshes the share state and the points, and two of them also do more.
        stateReceiver = new StateReceiver();
        IntentFilter intentFilter = new IntentFilter("action.chage.integral");
        intentFilter.addAction("action.chage.share.integral");
        intentFilter.addAction("action.dialog_tips");
        intentFilter.addAction("action.baichun_login");
        getActivity().registerReceiver(stateReceiver, intentFilter);

        // The integral-shop icon comes first only when the shop port is 1; the other seven icons
        // are always added in this order.
        shopSignPort = PrefsUtils.getInt(getActivity(), "center_sign_shop_port", 1);
        if(shopSignPort ==1){
            iconList.add(new PersonIconBean("积分商城", R.drawable.img_integral_shop_goods, INTEGRAL_SHOP_ITEM_ID));
        }
        iconList.add(new PersonIconBean("购物车", R.drawable.ico_list1, MY_CART_ITEM_ID));
        iconList.add(new PersonIconBean("我的收藏", R.drawable.ico_list9, FAVOURITE_ITEM_ID));
        iconList.add(new PersonIconBean("消息中心", R.drawable.ico_list3, MESSAGE_CENTER_ITEM_ID));
        iconList.add(new PersonIconBean("客服中心", R.drawable.ico_list5, SHOPPING_SERVICE_ITEM_ID));
        iconList.add(new PersonIconBean("分享应用", R.drawable.ico_list6, SHARE_APP_ITEM_ID));
        iconList.add(new PersonIconBean("意见反馈", R.drawable.ico_list7, BACK_FEE_ITEM_ID));
        iconList.add(new PersonIconBean("绑定淘宝", R.drawable.ico_list8, TAOBAO_AUTH_ITEM_ID));

        // The adapter gets the same list instance that onItemClick indexes, so a grid position
        // maps straight to its bean.
        iconAdapter = new PersonalGridAdapter(activity, iconList);
        gridView.setAdapter(iconAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        gridAdapter = new CommonAdapter(null, true);
        recyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(this);
        gridAdapter.setNewData(NineApplication.getDataEntities());
        // When the shared entity list is null or empty, rl_view2 is hidden.
        if (NineApplication.getDataEntities() == null || NineApplication.getDataEntities().size() <= 0) {
            rl_view2.setVisibility(View.GONE);
        }

        nes_scroll.setOnScrollChangeListener(new PersonScrollListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews, then clears the static
        // NineApplication.dataEntities list.
        getActivity().unregisterReceiver(stateReceiver);

        NineApplication.dataEntities.clear();
    }
    /**
     * Each branch opens its destination, then reports a fixed statistics event id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_not_login://未登录


                goLogin();
                break;
            case R.id.tv_editor:

                Intent profileIntent = new Intent(getActivity(), PersonProfileActivity.class);
                startActivity(profileIntent);
                common.StatisticsReporter.reportEvent(15);
                break;
            case R.id.tv_setting:
                Intent settingIntent = new Intent(activity, SettingActivity.class);
                startActivity(settingIntent);
                common.StatisticsReporter.reportEvent(9);
                break;
            case R.id.layout_my_integral:
                // Uses the context overload of isLoggedIn and falls back to goLogin. The order,
                // cart and Taobao-bind branches instead call the no-argument form and fall back to
                // AccountManager.login with authCallback.
                if (AccountManager.isLoggedIn(getActivity())) {
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                } else {
                    goLogin();

                }
                // Reported whether the user went to the points screen or was sent to log in.
                common.StatisticsReporter.reportEvent(16);
                break;

            // Tapping the top avatar scrolls the whole page back to the top.
            case R.id.circle_iv_top:
                if (nes_scroll != null) {
                    nes_scroll.scrollTo(0, 0);
                }
                break;

            case R.id.btn_manager_money:
                // The stored value only decides whether the page opens; the page opened is a fixed
                // address, not this value.
                String financeUrl = PrefsUtils.getString(getActivity(), "is_has_licai", "");
                if(!CommonUtils.isEmpty(financeUrl)){
                    String title = "我的理财";
                    ActivityRouter.openGroupWeb(getActivity(),
                            "http://test.h5api.mall.example/finance/feedback?entry=finance", title, null);
                }
                common.StatisticsReporter.reportEvent(17);
                break;

            case R.id.btn_order_obligation:
                // needRefresh is set before leaving. The order page opens at index 0, natively
                // when ConfigManager says to call the Taobao client and with Auto otherwise.
                if (AccountManager.isLoggedIn()) {
                    needRefresh = true;
                    boolean isCallTaobaoClient = ConfigManager.isCallTaobaoClientFromPercenter();
                    AccountManager.openOrderPage(activity, 0, isCallTaobaoClient ? OpenType.Native : OpenType.Auto);
                } else {
                    AccountManager.login(authCallback);
                }
                common.StatisticsReporter.reportEvent(3);
                break;
            case R.id.btn_pdd_order:
                // No emptiness check here, because onResume hides this button when the stored
                // value is empty.
                String token = PrefsUtils.getString(activity, SP_KEY_PDD_ORDER_STATE,null);
                ActivityRouter.openGroupWeb(activity,token, "商品详情", null);
                common.StatisticsReporter.reportEvent(28);//pdd点击量

                break;
            case R.id.btn_order_to_shipped:
                ActivityRouter.openMyPinTuan(activity);
                common.StatisticsReporter.reportEvent(4);
                break;
            case R.id.btn_order_receipt_goods:
                startActivity(new Intent(activity, CollectionActivity.class));
                common.StatisticsReporter.reportEvent(5);
                break;

            default:
                break;
        }
    }

    /**
     * Picks the fast or the normal login activity by CommonUtils.isFastLoginEnabled, and marks
     * needRefresh so the next resume syncs with login type 3.
     */
    private void goLogin() {
        if (CommonUtils.isFastLoginEnabled()) {
            startActivity(new Intent(getActivity(), FastLoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), NormalLoginActivity.class));
        }
        needRefresh = true;
    }

    /**
     * Public and filled once in initViews; the grid position i in onItemClick indexes this list.
     */
    public List<PersonIconBean> iconList = new ArrayList<PersonIconBean>();

    /**
     * Calls loginWithTaobao with the session's nick, openId and avatar only when the Taobao
     * session is valid, a Session object exists and no session id is stored yet. For example, a
     * Taobao-logged-in user with no stored id who returns from the cart gets loginType 3; one who
     * never left this screen gets 0.
     */
    private void syncLoginSession() {
        String type = CommonUtils.getSessionId(getActivity());
        boolean isSessionValid = AccountManager.isLoggedIn();
        Session session = AccountManager.getSession();
        if (isSessionValid && CommonUtils.isEmpty(type) && session != null) {
            int loginType;
            if (needRefresh) {
                loginType = 3;
            } else {
                loginType = 0;
            }
            AccountManager.loginWithTaobao(activity, session.nick, session.openId, session.avatarUrl, loginType);
        }
    }

    AlibcLoginCallback loginCallback = new PersonLogoutCallback(this);
    /**
     * Passed to AccountManager.login by the order, cart and Taobao-bind branches when no Taobao
     * session is logged in.
     */
    private AlibcLoginCallback authCallback = new PersonLoginCallback(this);

    /**
     * Stores openId and nick only on success; on failure nothing is saved.
     */
    public void handleAuthResult(boolean isSuccess,String openId,String userNick){
        if (isSuccess)
            AuthUtils.saveUserInfo(getActivity(),openId,userNick);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

        // Guards the lookup; i is the grid position and is read from iconList.
        if (iconList != null && iconList.size() > 0) {

            switch (iconList.get(i).getId()) {
                case INTEGRAL_SHOP_ITEM_ID:
                    if (AccountManager.isLoggedIn(getActivity())) {
                        // The user id defaults to an empty string when none is stored.
                        String userId = PrefsUtils.getString(getActivity(), "userid", "");
                        CommonUtils.openIntegralMall(userId,getActivity());
                    } else {
                        goLogin();
                    }
                    common.StatisticsReporter.reportEvent(19);
                    break;
                case MY_CART_ITEM_ID:
                    if (AccountManager.isLoggedIn()) {
                        // The cart reads its native-client choice from the preference
                        // ispercenter_calltaobaoclient (default false), while the order button
                        // asks ConfigManager.
                        boolean isCallTaobaoClient = PrefsUtils.getBoolean(activity, "ispercenter_calltaobaoclient", false);
                        AccountManager.openMyCart(activity, isCallTaobaoClient ? OpenType.Native : OpenType.Auto);
                        needRefresh = true;
                    } else {
                        AccountManager.login(authCallback);
                    }
                    common.StatisticsReporter.reportEvent(6);
                    break;
                case FAVOURITE_ITEM_ID:
                    Intent intent = new Intent(activity, CollectionActivity.class);
                    startActivity(intent);
                    common.StatisticsReporter.reportEvent(5);
                    break;

                case MESSAGE_CENTER_ITEM_ID:
                    Intent intent9 = new Intent(activity, MessageFragmentActivity.class);
                    startActivity(intent9);
                    common.StatisticsReporter.reportEvent(8);
                    break;
                case SHOPPING_SERVICE_ITEM_ID:
                    AnalyticsTracker.trackEvent(activity, "ed_shopping_guide");
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    intent1.putExtra("KEY_WEBURL", "http://h5.mall.example/help/index?");
                    intent1.putExtra("KEY_TITLE", getString(R.string.str_shopping_guide));
                    startActivity(intent1);
                    StatisticsReporter.reportEvent(10);
                    break;
                case SHARE_APP_ITEM_ID:
                    ShareHelper.getInstance().showShareDialog(activity, true, null, null);
                    AnalyticsTracker.trackEvent(getActivity(), "ed_share_app_by_user");
                    common.StatisticsReporter.reportEvent(11);
                    break;

                case BACK_FEE_ITEM_ID:
                    AnalyticsTracker.trackEvent(getActivity(), "event_id_feedback");
                    Intent intent4 = new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(intent4);
                    common.StatisticsReporter.reportEvent(12);
                    break;
                // When logged in, shows a dialog asking whether to remove the Taobao
                // authorization: confirm goes to PersonLogoutClickListener and cancel to
                // PersonDismissClickListener. When not logged in, starts the Taobao login instead.
                case TAOBAO_AUTH_ITEM_ID:
                    if (AccountManager.isLoggedIn()) {
                        showLayoutDialog(R.layout.dialog_delete, true);
                        TextView contentView = (TextView) dialog.findViewById(R.id.tv_title);
                        contentView.setText("是否解除淘宝授权");
                        dialog.findViewById(R.id.tv_know).setOnClickListener(new PersonLogoutClickListener(this));
                        dialog.findViewById(R.id.tv_un_know).setOnClickListener(new PersonDismissClickListener(this));
                    } else {
                        AccountManager.login(authCallback);
                    }
                    common.StatisticsReporter.reportEvent(18);
                    break;
                default:
                break;



            }
        }

    }

    /**
     * Builds tracking data for every entity type except 2, then opens the entity; for type 2
     * statInfo stays null. Types 1, 30 and 6 give key goods_click with source_id, and 3, 4, 7 and
     * 10 give shop_click, special_click, ztc_click and special_skill with the result id. Any other
     * type leaves both as empty strings. For example, a type 3 entity at position 5 gives
     * shop_click, its result id and position 5.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Log.i("tomas", "getHeaderLayoutCount()222222222:" + i);
        DataEntity dataEntity = (DataEntity) baseQuickAdapter.getData().get(i);
        StatInfo statInfo = null;
        if (dataEntity.getType() != 2) {

            String key = "";//自定义事件key

            String goods_id = "";
            if (dataEntity.getType() == 1 || dataEntity.getType() == 30
                    ) {
                key = "goods_click";
                // source_id is turned into a string by concatenation.
                goods_id = dataEntity.getSource_id() + "";

            } else if (dataEntity.getType() == 6) {
                key = "goods_click";
                goods_id = dataEntity.getSource_id() + "";
            } else if (dataEntity.getType() == 3) {
                key = "shop_click";
                goods_id = dataEntity.getResult().getId();
            } else if (dataEntity.getType() == 4) {
                key = "special_click";
                goods_id = dataEntity.getResult().getId();
            } else if (dataEntity.getType() == 7) {
                key = "ztc_click";
                goods_id = dataEntity.getResult().getId();
            } else if (dataEntity.getType() == 10) {
                key = "special_skill";
                goods_id = dataEntity.getResult().getId();

            }

            // Carries pageType, the entity type, goods_id, the click position i, the item id and
            // the adzone id.
            statInfo = StatisticsReporter.buildStatInfo(key, pageType, 0, 0,
                    4,
                    dataEntity.getType(),
                    0, 0,
                    goods_id, i, dataEntity.getItem_id(), dataEntity.getBc_adzoneId());
        }


        ActivityRouter.openEntity(activity, dataEntity, statInfo, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisibleAgain() {

    }

    /**
     * Runs on each of the four registered actions. It first refreshes the share state and copies
     * the stored points into integralNum, then shows a confirm dialog for the dialog-tips action
     * or updates the bind item for the login action.
     */
    class StateReceiver extends BroadcastReceiver {//状态广播接收器
        final PersonCenterFragment fragment = PersonCenterFragment.this;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (iconAdapter != null) {
                iconAdapter.updateShareState();
            }
            if(integralNum!=null){
                // A missing points value is passed as null, which leaves the label empty.
                integralNum.setText(PrefsUtils.getString(getActivity(),"user_points",null));
            }
            if(intent.getAction().equals("action.dialog_tips")){

                showLayoutDialog(R.layout.dialog_delete, true);
                dialog.findViewById(R.id.tv_know).setOnClickListener(new PersonDialogClickListener(this));
                dialog.findViewById(R.id.tv_un_know).setOnClickListener(new PersonDialogCancelListener(this));

            }else if(intent.getAction().equals("action.baichun_login")){
                if(iconAdapter!=null){
                    iconAdapter.updateBindItem();
                }
            }

        }
    }

}
