/*
 * Drives the category screen. start requests the menu and loadContent requests one category's
 * content, both through ApiClient.getCatAll with different callbacks that read the view field back
 * from this presenter. parseContent turns the content reply into a CategoryContentBean: the header
 * comes from data.top, and the goods list holds the cat_list entries followed by the activity_list
 * title row and entries. destroy clears the view, and the callbacks check it before each use.
 */
package app.presenter;

import java.util.List;

import javaBean.CategoryContentBean;
import javaBean.CategoryGoodsBean;
import javaBean.CategoryHeaderBean;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiClient;
import common.CommonUtils;
import app.contract.CategoryContract;

public class CategoryPresenter implements CategoryContract.Presenter {
    /**
     * Package-visible so CategoryMenuCallback and CategoryContentCallback can reach it; null after
     * destroy.
     */
    CategoryContract.CategoryView view;

    public CategoryPresenter(CategoryContract.CategoryView view) {
        this.view = view;
        // Registers this presenter with the view before any request can answer.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        loadMenu();
    }

    @Override
    public void destroy() {
        if (this.view != null) {
            this.view = null;
        }
    }

    public void loadMenu() {
        // Passes "0" as the id; CategoryMenuCallback reads this reply as a menu, while
        // loadContent's reply goes through parseContent.
        ApiClient.getCatAll("0", new CategoryMenuCallback(this));
    }

    public void loadContent(String catid) {
        ApiClient.getCatAll(catid, new CategoryContentCallback(this));
    }

    /**
     * Every path returns the same new bean, filled as far as parsing got. A missing "result" or
     * "data" object throws a NullPointerException on the first line of the try, which is caught,
     * so the caller then gets an empty bean.
     */
    CategoryContentBean parseContent(JSONObject response) {
        CategoryContentBean contentBean = new CategoryContentBean();
        try {
            try {
                JSONObject data = response.optJSONObject("result").optJSONObject("data");
                JSONObject activityList = data.optJSONObject("activity_list");
                JSONObject catList = data.optJSONObject("cat_list");
                JSONObject top = data.optJSONObject("top");
                // The header object belongs to the bean and is filled in place; its fields stay
                // unset when "top" is missing.
                CategoryHeaderBean headerBean = contentBean.getHeaderBean();
                if (top != null) {
                    headerBean.cat_img = top.optString("cat_img");
                    headerBean.comment = top.optString("comment");
                    headerBean.detail_image = top.optString("detail_image");
                    headerBean.fid = top.optString("fid");
                    headerBean.head_img = top.optString("head_img");
                    headerBean.id = top.optString("id");
                    headerBean.name = top.optString("name");
                    headerBean.type = top.optInt("type");
                    headerBean.type_detail = top.optString("type_detail");
                    // resultBean is attached even when "result" is absent, so header.result is
                    // then an empty bean rather than null.
                    JSONObject result = top.optJSONObject("result");
                    CategoryHeaderBean.ResultBean resultBean = new CategoryHeaderBean.ResultBean();
                    if (result != null) {
                        resultBean.id = result.optString("id");
                        resultBean.linkType = result.optInt("linkType");
                        resultBean.linkUrl = result.optString("linkUrl");
                        resultBean.cover_img = result.optString("cover_img");
                        resultBean.name = result.optString("name");
                        resultBean.tag = result.optString("tag");
                        resultBean.odd_cover_img = result.optString("odd_cover_img");
                        resultBean.title = result.optString("title");
                        resultBean.location = result.optString("location");
                        resultBean.pid = result.optString("pid");
                    }
                    headerBean.result = resultBean;
                }
                // Rows are added in display order: cat_list entries with goods_type 2, then one
                // title row with goods_type 3, then activity_list entries with goods_type 1.
                // Example: 2 cat entries plus title "Hot" with 3 activity entries give 6 rows
                // typed 2,2,3,1,1,1.
                List<CategoryGoodsBean> mList = contentBean.getGoodsList();
                int i;
                JSONObject mTemp;
                CategoryGoodsBean bean;
                if (catList != null) {
                    // The cat_list title is stored on the header, not added as a row of its own.
                    headerBean.lable = catList.optString("title");
                    JSONArray array = catList.optJSONArray("data");
                    if (array != null && array.length() > 0) {
                        for (i = 0; i < array.length(); i++) {
                            mTemp = array.optJSONObject(i);
                            // Array entries that are not objects are skipped, so the list can be
                            // shorter than the array.
                            if (mTemp != null) {
                                bean = new CategoryGoodsBean();
                                bean.goods_type = 2;
                                bean.id = mTemp.optString("id");
                                bean.type = mTemp.optString("type");
                                bean.type_detail = mTemp.optString("type_detail");
                                bean.img = mTemp.optString("img");
                                bean.name = mTemp.optString("name");
                                bean.linkType = mTemp.optInt("linkType");
                                bean.linkUrl = mTemp.optString("linkUrl");
                                mList.add(bean);
                            }
                        }
                    }
                }
                if (activityList != null) {
                    String title = activityList.optString("title");
                    JSONArray array = activityList.optJSONArray("data");
                    // The title row is added only when at least one activity entry follows it.
                    if (!CommonUtils.isEmpty(title) && array != null && array.length() > 0) {
                        bean = new CategoryGoodsBean();
                        bean.lable = title;
                        bean.goods_type = 3;
                        mList.add(bean);
                    }
                    if (array != null && array.length() > 0) {
                        for (i = 0; i < array.length(); i++) {
                            mTemp = array.optJSONObject(i);
                            if (mTemp != null) {
                                bean = new CategoryGoodsBean();
                                bean.goods_type = 1;
                                bean.id = mTemp.optString("id");
                                bean.img = mTemp.optString("img");
                                bean.title = mTemp.optString("title");
                                bean.type = mTemp.optString("type");
                                bean.url = mTemp.optString("url");
                                mList.add(bean);
                            }
                        }
                    }
                }
                return contentBean;
            } catch (Exception e) {
                // A parsing error is printed and the bean built so far is returned, for example a
                // filled header with no goods.
                e.printStackTrace();
                return contentBean;
            }
        } catch (Throwable th) {
            // any other failure still yields the partly filled bean
        }
        return contentBean;
    }
}
