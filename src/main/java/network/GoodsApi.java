package network;

import manage.NineApplication;

/**
 * The goods list requests: ApiClient tags them "goods" so that a new sort can drop the pending ones.
 */
public class GoodsApi {

    public static void cancelByTag(String tag) {
        NineApplication.getInstance().getRequestQueue().cancelAll(tag);
    }
}
