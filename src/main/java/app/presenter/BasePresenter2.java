package app.presenter;

/**
 * Common base of the list presenters and their loaders. A presenter holds its loader here;
 * destroy detaches it, and each loader's detach drops its activity so late replies are ignored.
 */
public class BasePresenter2 {
    protected BasePresenter2 loader;

    public void detach() {
    }

    public void destroy() {
        if (loader != null) {
            loader.detach();
        }
        detach();
    }
}
