/*
 * Parses the category menu response for CategryDetailActivity and builds its screen. With a
 * non-empty sub-category list, the activity gets tabs and a ViewPager that starts on the first
 * tab. Otherwise both are hidden, and one CategoryDetailFragment for the activity's id is placed
 * in fl_container.
 */
package entryView;

import android.view.View;

import com.xg.bjkjby.R;

import app.callback.JsonCallback;

import common.JsonConverter;

import fragment.CategoryDetailFragment;

import javaBean.ThirdCatMenuBean;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryListCallback implements JsonCallback {
    final CategryDetailActivity activity;

    CategoryListCallback(CategryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        ThirdCatMenuBean thirdCatMenuBean = JsonConverter.parseObject(response.toString(), ThirdCatMenuBean.class);
        // Nothing changes unless the parse succeeds, the status is exactly "success" and a result
        // exists. The title is set before the branch, so both layouts get it.
        if (thirdCatMenuBean != null && thirdCatMenuBean.getStatus().equals("success") && thirdCatMenuBean.getResult() != null) {
            activity.title = thirdCatMenuBean.getResult().getTitle();
            activity.text_title.setText(activity.title);

            if (thirdCatMenuBean.getResult().getCat_list() != null && thirdCatMenuBean.getResult().getCat_list().size() > 0) {
                activity.rl_second_cat.setVisibility(View.VISIBLE);
                activity.mViewPager.setVisibility(View.VISIBLE);
                activity.catList = thirdCatMenuBean.getResult().getCat_list();
                activity.setSecondCat(thirdCatMenuBean.getResult().getCat_list());
                // catList and the second-level category strip are set before the pager is built,
                // and tab 0 is selected last, once the pages exist.
                activity.setupViewPager(activity.pageChangeListener, activity.tabSelectListener);
                activity.mPageTabs.setCurrentTab(0);
            } else {
                activity.rl_second_cat.setVisibility(View.GONE);
                activity.mViewPager.setVisibility(View.GONE);
                // With no sub-categories there is no pager, so the single fragment replaces
                // whatever fl_container held.
                CategoryDetailFragment categoryDetailFragment = CategoryDetailFragment.newInstance(activity.id, 1);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, categoryDetailFragment).commit();
            }
        }
    }

    /**
     * Error responses are ignored, and the screen stays as it was.
     */
    @Override
    public void onJsonCodeReceived(String response, int statusCode) {

    }
}
