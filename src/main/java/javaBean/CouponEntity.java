/*
 * Holds a product's coupon price, link, link type and start and end dates. It is Serializable, so
 * it can be put into an Intent or a Bundle.
 */
package javaBean;

import java.io.Serializable;

/**
 * 商品的优惠券
 */
public class CouponEntity implements Serializable {
    /**
     * The price is text, so it must be parsed before any arithmetic on it.
     */
    private String coupon_price;
    private String coupon_url;
    /**
     * An int that reads 0 when it was never set.
     */
    private int coupon_url_type; // 1 直接打开领券地址
    /**
     * Kept as raw text and never parsed here, so comparing two dates compares strings.
     */
    private String coupon_start_date;
    /**
     * Kept as raw text like the start date.
     */
    private String coupon_end_date;

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public int getCoupon_url_type() {
        return coupon_url_type;
    }

    public void setCoupon_url_type(int coupon_url_type) {
        this.coupon_url_type = coupon_url_type;
    }

    public String getCoupon_start_date() {
        return coupon_start_date;
    }

    public void setCoupon_start_date(String coupon_start_date) {
        this.coupon_start_date = coupon_start_date;
    }

    public String getCoupon_end_date() {
        return coupon_end_date;
    }

    public void setCoupon_end_date(String coupon_end_date) {
        this.coupon_end_date = coupon_end_date;
    }
}
