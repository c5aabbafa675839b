/*
 * Pairs a category view that renders a menu, content, errors and toasts with a presenter interface
 * that declares nothing beyond BasePresenter.
 */
package app.contract;

import javaBean.BasePresenter;
import javaBean.BaseView;
import javaBean.CategoryContentBean;
import javaBean.CategoryMenuBean;

public interface CategoryContract {

    interface CategoryView extends BaseView<Presenter> {

        void showError(String message);

        void showContent(CategoryContentBean contentBean);

        void showMenu(CategoryMenuBean menuBean);

        void showToast(String message);

    }

    interface Presenter extends BasePresenter {

    }


}
