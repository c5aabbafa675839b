/*
 * Passes every network response body, even a null one, to GroupLoginHelper.handleLoginResponse and
 * reports success only for a non-null body; errors are ignored.
 */
package entryView;

import network.NetworkCallback;
import network.NetworkResponseListener;

import login.GroupLoginHelper;

class MyPinTuanNetworkCallback implements NetworkResponseListener {
  final MyPinTuanActivity activity;

  MyPinTuanNetworkCallback(MyPinTuanActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onResponse(int code, String response, NetworkCallback callback) {
    GroupLoginHelper.handleLoginResponse(activity, response);
    return response != null;
  }

  @Override
  public void onError(int code, String response, NetworkCallback callback) {
  }
}
