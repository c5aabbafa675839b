/*
 * Turns the outcome of the group login request into loader calls, acting only while the loader's
 * activity exists and is not finishing. Non-empty reply text goes to parseLoginResult, and a
 * transport error becomes onGroupSelected(null).
 */
package app.listing;

import common.CommonUtils;

import network.NetworkCallback;
import network.NetworkResponseListener;

class GroupListErrorListener implements NetworkResponseListener {


    final GroupListLoader loader;

    GroupListErrorListener(GroupListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean onResponse(int requestCode, String errorString, NetworkCallback networkCallback) {

        if (!CommonUtils.isEmpty(errorString)) {

            if (loader.activity!=null&&!loader.activity.isFinishing()){
                loader.parseLoginResult(errorString);
            }

        }

        // Returns true for any non-null reply, even an empty one that was not parsed; only null
        // returns false.
        if (errorString != null) {
            return true;
        }

        return false;
    }

    @Override
    public void onError(int requestCode, String error, NetworkCallback networkCallback) {

        if (loader.activity==null||loader.activity.isFinishing()){
            return;
        }
        loader.callback.onGroupSelected(null);
    }
}
