package javaBean;

/**
 * MVP 的 View 基类接口
 */
public interface BaseView<T> {

    void setPresenter(Object presenter);
}
