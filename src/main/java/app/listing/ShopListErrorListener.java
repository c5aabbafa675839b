package app.listing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed shop list request is reported as onLoadStart, the loaders' error slot, unless the
 * activity is gone.
 */
class ShopListErrorListener implements Response.ErrorListener {

    final ShopListLoader loader;

    ShopListErrorListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (loader.activity == null || loader.activity.isFinishing()) {
            return;
        }
        loader.callback.onLoadStart();
    }
}
