/*
 * Describes one push message: a type string plus a nested ResultEntity naming where to go, and
 * that entity may in turn carry a ResultEInfo whose fields extend the search ad entry. Readers
 * walk getType, then getResult(), then getResult() again, and each level is null until set.
 */
package javaBean;

/**
 * 推送内容
 */
public class PushBean {
    private String type;
    private ResultEntity result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Holds the jump target of a push: menu and child ids, a source id, price and points as
     * strings, an optional coupon and an optional nested detail.
     */
    public static class ResultEntity {
        private int cID; // 10002 第二个首页 20001 首页
        private String menuID_v2;
        private String childId_v2;
        private String source_id;
        private String price;
        private String points;
        /**
         * CouponEntity is unqualified and not nested here, so it names a type of package javaBean,
         * not ShopListInfo.CouponEntity.
         */
        private CouponEntity coupon;
        private ResultEInfo result;

        public int getcID() {
            return cID;
        }

        public void setcID(int cID) {
            this.cID = cID;
        }

        public String getMenuID_v2() {
            return menuID_v2;
        }

        public void setMenuID_v2(String menuID_v2) {
            this.menuID_v2 = menuID_v2;
        }

        public String getChildId_v2() {
            return childId_v2;
        }

        public void setChildId_v2(String childId_v2) {
            this.childId_v2 = childId_v2;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public CouponEntity getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public ResultEInfo getResult() {
            return result;
        }

        public void setResult(ResultEInfo result) {
            this.result = result;
        }

        /**
         * 推送的跳转内容；直通车字段由父类承载
         */
        public static class ResultEInfo extends SearchADListInfo.DataEntity {
            /**
             * Inherits the ad entry fields, their getters and Serializable from
             * SearchADListInfo.DataEntity; the six fields added here are String or int, so they
             * serialize along with the inherited ones.
             */
            private String content;
            /**
             * taobao and linkType are raw ints with no checks; values are stored and returned
             * unchanged and default to 0.
             */
            private int taobao;
            private int linkType;
            private String linkUrl;
            /**
             * url and linkUrl are separate fields with no fallback between them; setting one
             * leaves the other null.
             */
            private String url;
            private String shop_name;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getTaobao() {
                return taobao;
            }

            public void setTaobao(int taobao) {
                this.taobao = taobao;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }
    }
}
