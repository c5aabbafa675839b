/*
 * A lazily created singleton that sends a change-code request for a phone number and passes the
 * outcome to whichever listener is set when the response arrives. LoaderCallback reads the
 * listener field at delivery time, so replacing or clearing it affects requests already in flight.
 */
package app.contract;

import api.ApiClient;

import common.SmsCodeCountDownTimer;

import org.json.JSONObject;

public class CategoryLoader {

    CategoryLoader.LoadCallback listener;


    public void setListener(CategoryLoader.LoadCallback listener) {
        this.listener = listener;
    }

    public static CategoryLoader getInstance() {
        return CategoryLoader.LoaderHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization runs once.
     */
    private static class LoaderHolder {
        static CategoryLoader instance = new CategoryLoader();
    }

    /**
     * A response that arrives while no listener is set is dropped.
     */
    public void loadItems(String phone, SmsCodeCountDownTimer vCodeCallback) {
        ApiClient.sendChangeCode(phone, new LoaderCallback(this, vCodeCallback));
    }

    public interface LoadCallback {

        void onSuccess(JSONObject jsonStr);

        void onError2(int code, String message);
    }

}
