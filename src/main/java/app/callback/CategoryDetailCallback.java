package app.callback;

/**
 * Host of a category detail page; receives the total goods count of the loaded list.
 */
public interface CategoryDetailCallback {
    void showTotal(int total);
}
