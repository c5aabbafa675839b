/*
 * Pull-to-refresh handler: a refresh reloads from the highest msgId that FeedbackDataCallback
 * saved. Pulling is allowed only when the library's default check finds the content can be pulled
 * down.
 */
package fragment;

import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;

import common.CommonUtils;

class FeedbackRefreshHandler implements PtrHandler {
    final FeedbackFragment fragment;

    FeedbackRefreshHandler(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout p0) {
        int savedValue = CommonUtils.getSavedInt(fragment.getActivity());
        fragment.loadPage(savedValue);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout p0, View p1, View p2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(p0, p1, p2);
    }
}
