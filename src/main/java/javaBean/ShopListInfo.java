/*
 * Describes one page of a shop view: its goods list and page count, the shop itself with postage
 * and coupons, share content and a next shop entry. The nested classes are reached through this
 * outer object, and each reference is null until set.
 */
package javaBean;

import java.util.List;

/**
 * 店铺页（ShopListActivity）
 */
public class ShopListInfo {
    private int all_page;
    /**
     * DataEntity is unqualified, so it names a javaBean package type, not
     * SearchADListInfo.DataEntity.
     */
    private List<DataEntity> data;
    private NextShopEntity next_shop;
    private ShareContentEntity share_content;
    private ShopEntity shop;

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public NextShopEntity getNext_shop() {
        return next_shop;
    }

    public void setNext_shop(NextShopEntity next_shop) {
        this.next_shop = next_shop;
    }

    public ShareContentEntity getShare_content() {
        return share_content;
    }

    public void setShare_content(ShareContentEntity share_content) {
        this.share_content = share_content;
    }

    public ShopEntity getShop() {
        return shop;
    }

    public void setShop(ShopEntity shop) {
        this.shop = shop;
    }

    public static class ShopEntity {
        private String postage;
        /**
         * Within ShopListInfo the name CouponEntity means the nested class below, which shadows
         * any package-level type with that name; PushBean and ShareCodeGoodsInfo refer to a
         * different type.
         */
        private List<CouponEntity> coupon;

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public List<CouponEntity> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponEntity> coupon) {
            this.coupon = coupon;
        }
    }

    /**
     * One shop coupon: couponCondition and couponReducePrice are strings and are not parsed here,
     * couponNum is an int defaulting to 0, and url is its own link.
     */
    public static class CouponEntity {
        private String couponCondition;
        private int couponNum;
        private String couponReducePrice;
        private String url;

        public String getCouponCondition() {
            return couponCondition;
        }

        public void setCouponCondition(String couponCondition) {
            this.couponCondition = couponCondition;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getCouponReducePrice() {
            return couponReducePrice;
        }

        public void setCouponReducePrice(String couponReducePrice) {
            this.couponReducePrice = couponReducePrice;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds only an id and a special string for the next shop, both null until set.
     */
    public static class NextShopEntity {
        private String id;
        private String special;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }
    }
}
