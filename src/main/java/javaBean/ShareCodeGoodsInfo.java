/*
 * Describes what a shared code resolves to: an int source, a message string and a ResultEntity
 * with the target's details. The caller reads source first to know which kind of target the result
 * describes, then reads the fields that kind uses; nothing here enforces which fields are filled.
 */
package javaBean;

/**
 * 分享口令对应的商品
 */
public class ShareCodeGoodsInfo {
    private int source; // 1 商品 2 店铺 3 专题 4 列表 5 商品弹窗
    private String message;
    /**
     * Null until set; check before reading its fields.
     */
    private ResultEntity result;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Has no constructor logic or checks: any field not set stays null, or 0 and false for
     * primitives.
     */
    public static class ResultEntity {
        private int type;
        /**
         * id is a String while pid is an int; they are separate fields and neither is derived from
         * the other.
         */
        private String id;
        private int pid;
        private String title;
        private String img;
        /**
         * price, original_price and buy_num are strings, so a difference such as "99" minus "79"
         * must be parsed first; the values are not checked to be numbers.
         */
        private String price;
        private String original_price;
        private String buy_num;
        private int is_tmall;
        private String source_id;
        private String points;
        /**
         * tb_url, mobile_url, url and linkUrl are four independent strings; this class picks none
         * of them, so the caller decides which link to open and what to do when it is null.
         */
        private String tb_url;
        private String mobile_url;
        private String url;
        private String content;
        /**
         * linkType is a raw int defaulting to 0, stored without range checks.
         */
        private int linkType;
        private String linkUrl;
        private String shop_name;
        /**
         * CouponEntity is not nested here, so it names the package-level javaBean type, not
         * ShopListInfo.CouponEntity.
         */
        private CouponEntity coupon;
        /**
         * Starts false and changes only through setFromDetail.
         */
        private boolean fromDetail;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getIs_tmall() {
            return is_tmall;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTb_url() {
            return tb_url;
        }

        public void setTb_url(String tb_url) {
            this.tb_url = tb_url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public CouponEntity getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public void setFromDetail(boolean fromDetail) {
            this.fromDetail = fromDetail;
        }
    }
}
