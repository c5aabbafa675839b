/*
 * Cart tab that shows a login prompt or opens the cart page, depending on the account's login
 * state. initView hides the login block when the user is already logged in. Tapping the login text
 * opens the cart when logged in and otherwise starts a login with a callback that holds this
 * fragment. refreshLoginContent applies the same visibility rule again later.
 */
package fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xg.bjkjby.R;

import common.AccountManager;
import common.ActivityRouter;

import fragment.base.BaseFragment;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textview_carts_tb_login)
    TextView tvTBLogin;
    LinearLayout loginContent;
    /**
     * A single callback, created along with the fragment, is reused for every login attempt.
     */
    private AlibcLoginCallback loginCallback = new ShoppingCartLoginCallback(this);

    public ShoppingCartFragment() {
        // The title is set in the constructor, so it exists before any view is created.
        title = "购物车";
    }


    @Override
    public void initView(View view) {
        tvTitle.setText(getString(R.string.nav_shopping_cart));
        loginContent = view.findViewById(R.id.layout_carts_login_content);
        loginContent.setVisibility((AccountManager.isLoggedIn() ? View.GONE : View.VISIBLE));
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 跳转到购物车界面
     */
    public void openCart() {
        ActivityRouter.openShoppingCart(activity);
    }

    /**
     * The click is also wired by the generated binding class, which is what delivers taps here.
     */
    @OnClick({R.id.textview_carts_tb_login})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.textview_carts_tb_login) {
            if (AccountManager.isLoggedIn()) {
                openCart();
            } else {
                AccountManager.login(loginCallback);
            }

        }
    }

    public void refreshLoginContent() {
        // Does nothing until initView has found the login block.
        if (loginContent == null) return;
        loginContent.setVisibility((AccountManager.isLoggedIn() ? View.GONE : View.VISIBLE));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }
}
