package javaBean;

/**
 * MVP 的 Presenter 基类接口
 */
public interface BasePresenter {

    void start();

    void destroy();
}
