/*
 * Shows the group-buy account screen. initViews finds its views, makes the activity the click
 * handler for each button and row, and shows the cached avatar and nickname when that record is
 * marked logged in; onResume then refreshes the same views from AccountManager's current user.
 * Every order, record, service and address click first checks login through AccountManager. If the
 * user is not logged in, the click starts login with loginCallback, whose success path sends
 * thirdLogin's request; otherwise the click opens a web page or the chat. The five order buttons
 * differ only in the type number appended to the order-list URL.
 */
package entryView;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cache.AuthUtils;

import com.ali.auth.third.core.model.User;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.ActivityRouter;
import common.CommonUtils;
import common.ImageOptionsFactory;
import common.PrefsUtils;

import entryView.base.BaseActivity;

import javaBean.TbInfo;

import manage.AppCore;

import modules.H5ToMobileRequest;

import network.ApiRequest;

import webview.GroupWebView;

import widget.CircleImageView;

//拼团账户
public class MyPinTuanActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout itemsLayout, itemsLayout2,itemsLayout3;
    private ImageView backButton = null;
    private TextView titleText, tvUserName,obligationButton,tuanButton,shippedButton,receiptButton,commButton;
    private CircleImageView ivLogo;
    private TbInfo tbInfo;
    /**
     * Login type used by thirdLogin. loginCallback passes this field as loginType and thirdLogin
     * also adds it to the parameters, so both carry 8 there.
     */
    public final int type = 8;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pintuan;
    }


    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.imageview_btn_back);
        backButton.setOnClickListener(this);
        // 初始化用户名
        tvUserName = (TextView) findViewById(R.id.tv_user);
        titleText = (TextView) findViewById(R.id.text_title);
        itemsLayout = (RelativeLayout) findViewById(R.id.layout_pintuan_record);
        itemsLayout.setOnClickListener(this);
        itemsLayout2 = (RelativeLayout) findViewById(R.id.layout_group_kefu);
        itemsLayout2.setOnClickListener(this);
        itemsLayout3 = (RelativeLayout) findViewById(R.id.layout_group_order_address);
        itemsLayout3.setOnClickListener(this);
        obligationButton = (TextView) findViewById(R.id.btn_order_obligation);
        obligationButton.setOnClickListener(this);
        tuanButton = (TextView) findViewById(R.id.btn_order_tuan);
        tuanButton.setOnClickListener(this);
        shippedButton = (TextView) findViewById(R.id.btn_order_to_shipped);
        shippedButton.setOnClickListener(this);
        receiptButton = (TextView) findViewById(R.id.btn_order_receipt_goods);
        receiptButton.setOnClickListener(this);
        commButton = (TextView) findViewById(R.id.btn_order_comm);
        commButton.setOnClickListener(this);
        ivLogo = (CircleImageView) findViewById(R.id.imageview_login);
        // Uses the cached login record, so a returning user sees the avatar and name before
        // onResume runs updateUserInfo.
        tbInfo = AuthUtils.getTbInfo(this);
        if (tbInfo.isLogin) {
            showUser(tbInfo.avatarUrl, tbInfo.nick);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUserInfo();
    }

    private void updateUserInfo() {
        // Returns early when there is no user. If a user exists but is not logged in, nothing is
        // redrawn, and whatever initViews showed stays on screen.
        boolean isLogin = AccountManager.isLoggedIn();
        User user = AccountManager.getUser();
        if (user == null)
            return;
        if (isLogin)
            showUser(user.avatarUrl, user.nick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each order button passes a fixed type from 1 to 5 to openOrderList, which appends it
            // to the list URL.
            case R.id.btn_order_obligation://待付款
                openOrderList(1);
                break;
            case R.id.btn_order_tuan://拼团中
                openOrderList(2);
                break;
            case R.id.btn_order_to_shipped://待发货
                openOrderList(3);
                break;
            case R.id.btn_order_receipt_goods://待收货
                openOrderList(4);
                break;
            case R.id.btn_order_comm://待评论
                openOrderList(5);
                break;
            case R.id.imageview_btn_back:
               finish();
                break;
            case R.id.layout_pintuan_record:// 拼团记录
                // When the user is not logged in, the tap only starts login; loginCallback does
                // not reopen the page, so the user has to tap again.
                if (!isLoggedIn()) {
                    login();
                } else {
                    Intent pintuanRecord = new Intent(this, GroupWebView.class);
                    // KEY_WEB_TYPE 2 is set only for this record page; the address page below
                    // opens without it.
                    pintuanRecord.putExtra("KEY_WEBURL", "http://app.shop.example/#/regiment/order/list?entry=order&type=");
                    pintuanRecord.putExtra("KEY_WEB_TYPE", 2);
                    pintuanRecord.putExtra("KEY_WEB_TITLE", getString(R.string.group_order));
                    startActivity(pintuanRecord);
                }
                break;

            case R.id.layout_group_kefu:
                if (!isLoggedIn()) {
                    login();
                } else {
                    // The chat settings come from the "xiao_neng_info" preference as a JSON
                    // string, and the inline JSON is the fallback when none is stored.
                    String info1 = PrefsUtils.getString(this, "xiao_neng_info", "{\n" +
                            "    \"settingid\": \"YOUR_SETTING_ID\",\n" +
                            "    \"kefuId\": \"YOUR_KEFU_ID\",\n" +
                            "    \"clientGoods_type\": \"0\",\n" +
                            "    \"pageTitle\": \"拼团订单\",\n" +
                            "    \"pageURLString\": \"http://app.shop.example/regiment/order/list\"\n" +
                            "}");
                    H5ToMobileRequest mH5ToMobileRequest = new H5ToMobileRequest(this);
                    mH5ToMobileRequest.xnKFChat(info1);
                }
                break;
            case R.id.layout_group_order_address:
                if (!isLoggedIn()) {
                    login();
                } else {
                    Intent pintuanRecord = new Intent(this, GroupWebView.class);
                    pintuanRecord.putExtra("KEY_WEBURL", "http://app.shop.example/#/address/list?entry=address");
                    pintuanRecord.putExtra("KEY_WEB_TITLE", getString(R.string.group_address));
                    startActivity(pintuanRecord);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameter type shadows the field of the same name. For example, openOrderList(3) builds
     * a URL ending in type=3 and opens it through ActivityRouter.openGroupWeb with an empty title.
     */
    public void openOrderList(int type) {
        if (!isLoggedIn()) {
            login();
        } else {
            String url="http://app.shop.example/#/regiment/order/list?entry=order&type=" + type;
            Log.i("jimmy","url==="+url);
            ActivityRouter.openGroupWeb(this, url,"",null);
        }

    }

    private boolean isLoggedIn() {
        return AccountManager.isLoggedIn();
    }

    private void login() {
        AccountManager.login(loginCallback);
    }

    /**
     * On success the callback reads the user again and, if one is present, passes openId, nick and
     * avatar to thirdLogin. A null user or a failure ends the flow without showing anything.
     */
    private AlibcLoginCallback loginCallback = new AlibcLoginCallback() {
        @Override
        public void onSuccess(int i, String s, String s1) {
            User user = AccountManager.getUser();
            if (user == null)
                return;
            thirdLogin(user.openId, user.nick, user.avatarUrl, type);
        }

        @Override
        public void onFailure(int i, String s) {
        }
    };

    //showUser 展示用户
    private void showUser(String uid, String name) {
        // The first argument is loaded as the avatar image, with default_ava set in the options as
        // the fallback; the second argument becomes the shown name.
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.default_ava); //默认头像
        imageLoader.displayImage(uid, new ImageViewAware(ivLogo, false), options);
        tvUserName.setText(name);
    }



    //thirdLogin 第三方登录
    final void thirdLogin(String openId, String nickname, String headImage, final int loginType) {
        //请求参数
        String params = CommonUtils.buildSignedParams(nickname, String.valueOf(type), openId, headImage, loginType);
        // The parameters are built from the nickname, the field type as text, openId, the avatar
        // and loginType. They are sent as request code 30 to the thirdLogin endpoint, and
        // MyPinTuanNetworkCallback handles the reply.
        CommonUtils.log('i', "XG--->Group Login Personal params=" + params);
        //发送登录请求
        AppCore.sendRequest(new ApiRequest(30, "https://api.shop.example/user/thirdLogin?", params, this), new MyPinTuanNetworkCallback(this));

    }

}
