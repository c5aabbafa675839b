/*
 * Login callback for ShoppingCartFragment: a successful login calls openCart, and a failed login
 * does nothing at all.
 */
package fragment;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class ShoppingCartLoginCallback implements AlibcLoginCallback {
    final ShoppingCartFragment fragment;

    ShoppingCartLoginCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String openId, String userId) {
        this.fragment.openCart();
    }

    @Override
    public void onFailure(int code, String error) {
    }
}
