/*
 * Fills GoodIntroduceActivity's recommendation section from a recommendation response. A null
 * parse result, a status other than success, or a code response hides the section. Otherwise it is
 * shown, the two shared goods lists are refilled, a RecommondFragment is added per non-empty list,
 * and the pager is set up.
 */
package entryView;

import android.view.View;

import fragment.RecommondFragment;

import javaBean.RecommondBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;

import common.JsonConverter;

class GoodIntroRecommendCallback implements JsonCallback {
    final GoodIntroduceActivity activity;

    GoodIntroRecommendCallback(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        RecommondBean recommondBean = JsonConverter.parseObject(response.toString(), RecommondBean.class);
        // The null check comes first so getStatus is only called on a parsed bean.
        if (recommondBean == null || !recommondBean.getStatus().equals("success")) {
            activity.rl_recommond.setVisibility(View.GONE);
            activity.recommond_viewpager.setVisibility(View.GONE);
            return;
        }
        activity.rl_recommond.setVisibility(View.VISIBLE);
        activity.recommond_viewpager.setVisibility(View.VISIBLE);
        // Both lists are cleared before refilling so goods from an earlier response are not
        // carried over.
        activity.recommendGoods.clear();
        activity.hotGoods.clear();
        // Without a fragment list nothing is added and the pager is not set up, though the section
        // stays visible.
        if (activity.recommendFragments != null) {
            // result feeds the first fragment and result2 the second; a null or empty list adds
            // nothing, so zero, one or two fragments are added.
            if (!(recommondBean.getResult().getResult() == null || recommondBean.getResult().getResult().size() <= 0)) {
                activity.recommendGoods.addAll(recommondBean.getResult().getResult());
                activity.recommendFragments.add(new RecommondFragment(activity.recommendGoods));
            }
            if (!(recommondBean.getResult().getResult2() == null || recommondBean.getResult().getResult2().size() <= 0)) {
                activity.hotGoods.addAll(recommondBean.getResult().getResult2());
                activity.recommendFragments.add(new RecommondFragment(activity.hotGoods));
            }
            // Runs even when neither list added a fragment.
            activity.setupRecommendPager(activity.pageChangeListener, activity.tabSelectListener);
        }
    }

    @Override
    public void onJsonCodeReceived(String str, int i) {
        activity.rl_recommond.setVisibility(View.GONE);
        activity.recommond_viewpager.setVisibility(View.GONE);
    }
}
