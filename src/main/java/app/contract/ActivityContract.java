/*
 * Pairs an activity view that shows loading, an error, activity info or one item with a presenter
 * that adds nothing beyond BasePresenter.
 */
package app.contract;

import javaBean.ActivityInfo;
import javaBean.BasePresenter;
import javaBean.BaseView;
import javaBean.ItemInfo;

public interface ActivityContract {

    interface ActivityView2 extends BaseView<ActivityPresenter> {
        void showLoading();

        void showError(String message);

        void showActivity(ActivityInfo info);

        void showItem(ItemInfo item);
    }

    interface ActivityPresenter extends BasePresenter {

    }
}
