package app.callback;

/**
 * Order and form events, each passing the selected or entered string.
 */
public interface ClickCallback {

    void onOrderSelected(String orderId);

    void onOrderRemoved(String orderId);

    void onTypeSelected(String type);

    void onRemarksEntered(String remarks);

}
