package network;

/**
 * Listener of an ApiRequest sent through AppCore: onResponse gets the reply body (returns whether
 * it was taken), onError the failure text.
 */
public interface NetworkResponseListener {
    boolean onResponse(int requestCode, String response, NetworkCallback callback);

    void onError(int requestCode, String message, NetworkCallback callback);
}
