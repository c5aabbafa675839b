package app.callback;

/**
 * Income figures pushed to the host screen, each as the server's string.
 */
public interface ClickCallback {

    void onBalance(String balance);

    void onGetMoney(String income);

    void onGetAllMoney(String amount);

    void onMinAmount(String minAmount);

}
