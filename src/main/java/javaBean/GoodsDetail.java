/*
 * Plain holder with public fields for a goods item that comes from H5 or the older list API. It
 * has no accessors, so code reads and writes the fields directly, and unset numbers stay 0 while
 * unset strings stay null.
 */
package javaBean;

/**
 * 商品详情（H5 传入或旧接口的商品条目）
 */
public class GoodsDetail {
    public int pid;
    public int type;
    public int pos;
    public int gtype; // 0 商品 1 H5 2 拼团 3 店铺 4 专题 5 领券 6 优惠券商品
    public String title;
    public String price;
    public String originalPrice;
    public String buyCount;
    public String discount;
    public String content;
    public String webUrl;
    public String h5Url;
    public String jsStr;
    public String bigImgUrl;
    public String smallImgUrl;
    public int cateId;
    public int sources;
    public String fromSource;
    public String source_id;
    public int isBaoyou;
    public int is_photograph;
    public long countDownTime;
    public String navigat_tip;
    public int shop_id;
    public int shop_show_type;
    public int shopCouponPrice;
    public int shopCouponNum;
    public int status;
    public int adId;
    public String adTitle;
    public String adUrl;
    public int linkType;
    public String linkUrl;
    public String couponUrl;
    public int couponUrlType; // 1 直接打开领券地址
    /**
     * couponNum and couponPrice are ints, so they cannot hold fractional coupon amounts, unlike
     * the string prices above.
     */
    public int couponNum;
    public int couponPrice;
}
