// Stand-in for one Alimama search ad (the stand-in ad service never returns any).
package com.alimama.mobile.search;

import android.app.Activity;

public class AliSearchAdInfo {
    private String title;
    private double sellPrice;
    private double goodsPrice;
    private int sell;
    private boolean mall;
    private String goodsImgLink;

    public String getTitle() {
        return title;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getSell() {
        return sell;
    }

    public boolean isMall() {
        return mall;
    }

    public String getGoodsImgLink(int size) {
        return goodsImgLink;
    }

    public void setGoodsImgLink(String goodsImgLink) {
        this.goodsImgLink = goodsImgLink;
    }

    public void onClickAd(Activity activity) {
    }
}
