/*
 * Receives ad search results for ZtcActivity and fills its adapter on success.
 */
package entryView;

import android.view.View;

import com.alimama.mobile.search.AliSearchAdInfo;
import com.alimama.mobile.search.AliSearchListener;

import java.util.List;

class ZtcSearchListener implements AliSearchListener {
    final ZtcActivity activity;

    ZtcSearchListener(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestAdSuccess(List<AliSearchAdInfo> list) {
        // A finishing activity or a missing adapter leaves llContainer's visibility and the list
        // unchanged.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.adapter != null) {
            activity.llContainer.setVisibility(View.VISIBLE);
            activity.adapter.setNewData(list);
        }
    }

    @Override
    public void onRequestFail(String msg) {
        // The container is shown on failure too, whether or not the activity is finishing.
        activity.llContainer.setVisibility(View.VISIBLE);
    }
}
