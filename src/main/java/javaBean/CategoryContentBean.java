/*
 * Pairs one category header with a list of goods entries. Both are created up front, and there are
 * no setters.
 */
package javaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页的内容：头部与商品分组
 */
public class CategoryContentBean {
    /**
     * Created up front and never replaced, so getHeaderBean never returns null.
     */
    private CategoryHeaderBean headerBean = new CategoryHeaderBean();
    private List<CategoryGoodsBean> goodsList = new ArrayList<>();

    public CategoryHeaderBean getHeaderBean() {
        return headerBean;
    }

    public List<CategoryGoodsBean> getGoodsList() {
        // Returns the list that this object owns, so callers add entries to it in place.
        return goodsList;
    }
}
