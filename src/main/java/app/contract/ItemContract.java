/*
 * Pairs an item view that shows one item or an error with a presenter interface that declares
 * nothing extra.
 */
package app.contract;

import javaBean.BasePresenter;
import javaBean.BaseView;
import javaBean.ItemInfo;

public interface ItemContract {

    interface ItemView extends BaseView<ItemPresenter> {

        void showError(String message);

        void showItem(ItemInfo menuItems);

    }

    interface ItemPresenter extends BasePresenter {
    }

}
