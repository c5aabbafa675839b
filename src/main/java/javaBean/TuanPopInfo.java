/*
 * Public-field holder for a group-buy popup, with no logic; unset references stay null and source
 * stays 0.
 */
package javaBean;

/**
 * 拼团弹窗的内容（剪贴板口令）
 */
public class TuanPopInfo {
    public int source; // 1 商品 2 店铺 3 广告
    public String tuanTitle;
    public String tuanPrice;
    public String tuanImg;
    public String tuanUrl;
    public String tuanCount;
    /**
     * A string, so compare it with "0" or "1" by equals.
     */
    public String tuanType; // "0" 开团 "1" 参团
    public String tuanUnit;
    public GoodsDetail detail;
    public String shopId;
    public String shopTitle;
    public AdItem adItem;
    public String errTips;
}
