/*
 * Network response listener for the share screen. Both methods are empty, and onResponse returns
 * false for every response.
 */
package entryView;

import network.NetworkCallback;
import network.NetworkResponseListener;

class ShareNetworkCallback implements NetworkResponseListener {
    final ShareActivity activity;

    ShareNetworkCallback(ShareActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onResponse(int reqCode, String responsePayload, NetworkCallback netCallback) {
        return false;
    }

    @Override
    public void onError(int reqCode, String msg, NetworkCallback netCallback) {

    }
}
