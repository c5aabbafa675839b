/*
 * Pairs a homepage view that shows a list of menu beans or an error message with a presenter
 * declaring nothing beyond BasePresenter.
 */
package app.contract;

import java.util.List;

import javaBean.BasePresenter;
import javaBean.BaseView;
import javaBean.HomepageMenuBean;

public interface HomepageContract {

    interface HomepageView extends BaseView<HomepagePresenter> {

        void showError(String message);

        void showMenus(List<HomepageMenuBean> menuBeans);
    }

    interface HomepagePresenter extends BasePresenter {

    }

}
