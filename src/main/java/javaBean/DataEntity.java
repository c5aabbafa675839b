/*
 * A mutable bean for one list row that can describe several kinds of entry, told apart by type,
 * with its coupon, label and detail payload nested as child objects. fastjson annotations on a few
 * accessors decide the JSON keys, so a row written into the favourites or footprint JSON reads
 * back into the same fields. Values are only set and read through plain accessors. Nothing here
 * checks a value or ties fields together, so callers decide which fields a given type fills.
 */
package javaBean;

import com.alibaba.fastjson.annotation.JSONField;
import com.alimama.mobile.search.AliSearchAdInfo;

import java.io.Serializable;

/**
 * 商品列表条目（列表、收藏、足迹通用），收藏和足迹以 JSON 保存
 */
public class DataEntity implements Serializable {
    /**
     * Unset ints such as this one stay 0, which matches none of the listed codes, so a row whose
     * JSON lacks type fits no category.
     */
    private int type; // 1 商品 2 拼团 3 店铺 4 专题 6 预售 7 直通车 10 秒杀 30 拼多多
    private int sub_type;
    private int pid;
    /**
     * _pid is a string kept apart from the int pid above, and the two are read and written
     * independently.
     */
    private String _pid;
    private String item_id;
    private String bc_adzoneId;
    private String source_id;
    private String title;
    private String img;
    private String price;
    private String original_price;
    private String buy_num;
    /**
     * An int flag rather than a boolean, and 0 when the key is absent.
     */
    private int is_tmall;
    private String points;
    private String tb_url;
    private String mobile_url;
    private String url;
    private String rec_h5;
    private String rec_title;
    private String content;
    private int taobao;
    private String pinTuan_amount;
    private String pinTuan_num;
    private String pinTuan_tip;
    private String label1;
    private String label2;
    private int location;
    /**
     * coupon, label and result are nested objects that stay null when the JSON lacks them, so
     * readers must check each before use.
     */
    private CouponEntity coupon;
    private LabelEntity label;
    private ResultEntity result;
    private AliSearchAdInfo aliSearchAdInfo; // 搜索广告，不为空时点击交给广告 SDK
    /**
     * fromDetail and select both default to false, and both have public getters, so their current
     * values are written into the saved JSON too.
     */
    private boolean fromDetail;
    private boolean select;
    private String logo; // 专题分组的 logo 图片
    private boolean isLogo; // 是否为专题分组的 logo 行

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * The annotation is on both the getter and the setter, so the key is "_pid" when writing and
     * when reading; the name fastjson derives from this accessor could otherwise clash with pid's
     * own key.
     */
    @JSONField(name = "_pid") // 与 pid 区分
    public String get_pid() {
        return _pid;
    }

    @JSONField(name = "_pid")
    public void set_pid(String _pid) {
        this._pid = _pid;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getBc_adzoneId() {
        return bc_adzoneId;
    }

    public void setBc_adzoneId(String bc_adzoneId) {
        this.bc_adzoneId = bc_adzoneId;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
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

    public String getRec_h5() {
        return rec_h5;
    }

    public void setRec_h5(String rec_h5) {
        this.rec_h5 = rec_h5;
    }

    public String getRec_title() {
        return rec_title;
    }

    public void setRec_title(String rec_title) {
        this.rec_title = rec_title;
    }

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

    public String getPinTuan_amount() {
        return pinTuan_amount;
    }

    public void setPinTuan_amount(String pinTuan_amount) {
        this.pinTuan_amount = pinTuan_amount;
    }

    public String getPinTuan_num() {
        return pinTuan_num;
    }

    public void setPinTuan_num(String pinTuan_num) {
        this.pinTuan_num = pinTuan_num;
    }

    public String getPinTuan_tip() {
        return pinTuan_tip;
    }

    public void setPinTuan_tip(String pinTuan_tip) {
        this.pinTuan_tip = pinTuan_tip;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public LabelEntity getLabel() {
        return label;
    }

    public void setLabel(LabelEntity label) {
        this.label = label;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public AliSearchAdInfo getAliSearchAdInfo() {
        return aliSearchAdInfo;
    }

    public void setAliSearchAdInfo(AliSearchAdInfo aliSearchAdInfo) {
        this.aliSearchAdInfo = aliSearchAdInfo;
    }

    public boolean isFromDetail() {
        return fromDetail;
    }

    public void setFromDetail(boolean fromDetail) {
        this.fromDetail = fromDetail;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * isLogo() and setLogo(boolean) name the same bean property, logo, as getLogo() and
     * setLogo(String). Keeping the boolean out of serialization here, and out of deserialization
     * below, means the logo key in saved JSON always holds the image string, and a restored row
     * comes back with isLogo false.
     */
    @JSONField(serialize = false)
    public boolean isLogo() {
        return isLogo;
    }
    
    /**
     * Overloads setLogo(String). This boolean version is skipped when reading JSON, so only code
     * can mark a row as a logo row.
     */
    @JSONField(deserialize = false)
    public void setLogo(boolean isLogo) {
        this.isLogo = isLogo;
    }

    /**
     * 条目的详细内容；直通车字段（keyword、价格区间等）由父类承载
     */
    public static class ResultEntity extends SearchADListInfo.DataEntity {
        /**
         * These fields sit beside whatever SearchADListInfo.DataEntity declares. price,
         * original_price and url here are separate from the outer row's fields of the same names,
         * so the row and its payload can carry different values.
         */
        private String regiment_id;
        private String goods_id;
        private String price;
        private String original_price;
        private String url;
        /**
         * An int kind paired with the target string in linkUrl.
         */
        private int linkType;
        private String linkUrl;
        private String shop_name;
        private String shop_color;
        private String shop_tip;
        /**
         * Parsed as a float, so a fractional JSON number keeps its fraction, and a missing value
         * reads as 0.0.
         */
        private float preset_num;
        private String status; // "1" 已抢光
        private String postage;
        private String tip;
        private String over_img;

        public String getRegiment_id() {
            return regiment_id;
        }

        public void setRegiment_id(String regiment_id) {
            this.regiment_id = regiment_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getShop_color() {
            return shop_color;
        }

        public void setShop_color(String shop_color) {
            this.shop_color = shop_color;
        }

        public String getShop_tip() {
            return shop_tip;
        }

        public void setShop_tip(String shop_tip) {
            this.shop_tip = shop_tip;
        }

        public float getPreset_num() {
            return preset_num;
        }

        public void setPreset_num(float preset_num) {
            this.preset_num = preset_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getOver_img() {
            return over_img;
        }

        public void setOver_img(String over_img) {
            this.over_img = over_img;
        }
    }
}
