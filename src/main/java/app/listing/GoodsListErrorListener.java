package app.listing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed goods list request is reported as onLoadStart, the loaders' error slot, unless the
 * activity is gone.
 */
class GoodsListErrorListener implements Response.ErrorListener {

    final GoodsListLoader loader;

    GoodsListErrorListener(GoodsListLoader loader) {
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
