/*
 * Pairs a view that lists strings, shows a searched item together with its keyword, clears the
 * list and reports errors with an empty presenter interface.
 */
package app.contract;

import java.util.ArrayList;

import javaBean.BasePresenter;
import javaBean.BaseView;
import javaBean.ItemInfo;

public interface FavoriteContract {

    interface FavoriteView extends BaseView<FavoritePresenter> {

        void showList(ArrayList<String> result);

        void showItem(ItemInfo item,String keyword);

        void clearList();

        void showError(String msg);

    }

    interface FavoritePresenter extends BasePresenter {
    }

}
