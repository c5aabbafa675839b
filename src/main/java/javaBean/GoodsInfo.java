/*
 * Holds one page from the older list API: a goods count and a notice as public strings, plus ad
 * and goods lists behind accessors. Both lists are null until set.
 */
package javaBean;

import java.util.ArrayList;

/**
 * 旧接口的商品列表
 */
public class GoodsInfo {
    public String goodsSum;
    public String serverNotice;
    private ArrayList<AdItem> adList;
    private ArrayList<GoodsDetail> itemList;

    public ArrayList<AdItem> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<AdItem> adList) {
        this.adList = adList;
    }

    public ArrayList<GoodsDetail> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<GoodsDetail> itemList) {
        this.itemList = itemList;
    }
}
