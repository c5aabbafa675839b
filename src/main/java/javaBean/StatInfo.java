/*
 * Records one statistics event as a LitePal model, so it can be saved to the local database and
 * read back later; it is also Serializable. Most fields are int ids or codes that default to 0
 * when unset, the rest strings that default to null, and uploadData holds a prepared payload
 * string. No method here computes or checks a value; every accessor stores or returns its field
 * unchanged.
 */
package javaBean;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 统计事件（批量上传前存在本地数据库）
 */
public class StatInfo extends DataSupport implements Serializable {
    /**
     * Nothing in this class makes key unique.
     */
    private String key;
    /**
     * data is kept as a String, so a value of 30 is stored as "30" and must be parsed before
     * computing with it.
     */
    private String data; // 秒
    /**
     * An int left unset reads 0, the same as an explicit 0, so 0 cannot mark "not provided" for
     * any of these ids.
     */
    private int type;
    private int good_type;
    private int channel;
    private int menu_id;
    private int sub_menu_id;
    private int tabbar_id;
    private int from;
    private int activity_id;
    private int ad_id;
    private int p; // 位置，从 1 开始
    private int grandpa_id;
    private int father_id;
    /**
     * j_id, item_id, bc_adzoneId and ztc_key are strings, unlike the int ids above, and stay null
     * when not set.
     */
    private String j_id;
    private String item_id;
    private String bc_adzoneId;
    private int click_from;
    private String ztc_key;
    /**
     * setCount stores any int, including negatives or 0.
     */
    private int count;
    /**
     * orders is one string, not a list; any format for several orders is up to the caller.
     */
    private String orders;
    /**
     * Set separately from the individual fields; nothing here keeps it in sync with them, so
     * changing a field after setUploadData leaves the stored payload unchanged.
     */
    private String uploadData; // 上传用的 JSON

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public int getSub_menu_id() {
        return sub_menu_id;
    }

    public void setSub_menu_id(int sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }

    public int getTabbar_id() {
        return tabbar_id;
    }

    public void setTabbar_id(int tabbar_id) {
        this.tabbar_id = tabbar_id;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getGrandpa_id() {
        return grandpa_id;
    }

    public void setGrandpa_id(int grandpa_id) {
        this.grandpa_id = grandpa_id;
    }

    public int getFather_id() {
        return father_id;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    public String getJ_id() {
        return j_id;
    }

    public void setJ_id(String j_id) {
        this.j_id = j_id;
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

    public int getClick_from() {
        return click_from;
    }

    public void setClick_from(int click_from) {
        this.click_from = click_from;
    }

    public String getZtc_key() {
        return ztc_key;
    }

    public void setZtc_key(String ztc_key) {
        this.ztc_key = ztc_key;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getUploadData() {
        return uploadData;
    }

    public void setUploadData(String uploadData) {
        this.uploadData = uploadData;
    }
}
