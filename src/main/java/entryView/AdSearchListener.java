/*
 * Receives the outcome of an ad search request and reads and writes AdSearchActivity's fields
 * directly. A success fills the adapter, sizes the progress bar and starts the next ApiClient
 * request. A failure only shows the footer again and hides progress.
 */
package entryView;

import android.view.View;

import com.alimama.mobile.search.AliSearchAdInfo;
import com.alimama.mobile.search.AliSearchListener;

import api.ApiClient;

import java.util.List;

class AdSearchListener implements AliSearchListener {
    final AdSearchActivity activity;

    AdSearchListener(AdSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestAdSuccess(List<AliSearchAdInfo> list) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.adapter != null) {
            activity.footerView.setVisibility(View.VISIBLE);
            activity.adapter.replaceAds(list);
            // The total equals the number of ads just loaded; for example, 12 results give a total
            // of 12.
            activity.percentProgressBar.setTotalCount(list.size());
            activity.setProgressVisible(true);
            // Chains the next request only after the ads are on screen, passing the activity as
            // its callback.
            ApiClient.getNextAntistop(activity.adData.getId(), activity);
        }
    }

    @Override
    public void onRequestFail(String msg) {
        // The footer is shown even when the activity is finishing; only the progress change is
        // guarded.
        activity.footerView.setVisibility(View.VISIBLE);
        if (!activity.isFinishing()) {
            activity.setProgressVisible(false);
        }
    }
}
