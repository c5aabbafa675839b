/*
 * Mirrors the goods-introduction response. The outer object only wraps result, and ResultBean
 * carries the title, prices, coupon, links, header images, an optional video and the shop. Each
 * nested type is a static class, so a JSON mapper can build it without an outer instance. Prices
 * and shop scores are kept as strings, so the server's formatting reaches readers unchanged and no
 * numeric parsing happens here.
 */
package javaBean;

import java.util.List;

/**
 * 商品介绍（getTbDetail）
 */
public class GoodsDetailInfoBean {
    /**
     * Null when the response has no result key, and every other value is reached through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Values are nested up to three levels deep: the shop logo, for example, is reached via
     * getResult().getShop().getShop_logo(), and each step can be null.
     */
    public static class ResultBean {
        private String title;
        private String price;
        private String original_price;
        private String buy_num;
        /**
         * is_coupon and is_url are int flags kept apart from coupon and url. Each flag is set
         * independently of the value next to it, so either can be present without the other.
         */
        private int is_coupon;
        private CouponEntity coupon;
        private int is_url;
        private String url;
        private String detail_h5_url;
        private String content;
        /**
         * Image URLs in server order; null rather than empty when the key is missing.
         */
        private List<String> header_imgs;
        /**
         * A single object rather than a list, holding one url and one img.
         */
        private VideosBean videos;
        private ShopBean shop;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(int is_coupon) {
            this.is_coupon = is_coupon;
        }

        public CouponEntity getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public int getIs_url() {
            return is_url;
        }

        public void setIs_url(int is_url) {
            this.is_url = is_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDetail_h5_url() {
            return detail_h5_url;
        }

        public void setDetail_h5_url(String detail_h5_url) {
            this.detail_h5_url = detail_h5_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getHeader_imgs() {
            return header_imgs;
        }

        public void setHeader_imgs(List<String> header_imgs) {
            this.header_imgs = header_imgs;
        }

        public VideosBean getVideos() {
            return videos;
        }

        public void setVideos(VideosBean videos) {
            this.videos = videos;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class VideosBean {
            private String url;
            private String img;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Shop header data. shop_type is plain text, and the three scores are strings, so a value
         * such as "4.8" stays as sent rather than being re-rounded.
         */
        public static class ShopBean {
            private String shop_title;
            private String shop_logo;
            private String shop_type; // tmall 天猫
            private String item_score;
            private String service_score;
            private String delivery_score;

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

            public String getItem_score() {
                return item_score;
            }

            public void setItem_score(String item_score) {
                this.item_score = item_score;
            }

            public String getService_score() {
                return service_score;
            }

            public void setService_score(String service_score) {
                this.service_score = service_score;
            }

            public String getDelivery_score() {
                return delivery_score;
            }

            public void setDelivery_score(String delivery_score) {
                this.delivery_score = delivery_score;
            }
        }
    }
}
