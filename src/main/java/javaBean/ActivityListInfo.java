/*
 * Models the special-topic page reply. active holds the header strings, and data holds the groups
 * shown on the page, each a logo, an image URL, a location and a list of goods. all_page,
 * next_active and share_content sit beside them. No field is initialised, so each getter returns
 * null, or 0 for all_page, until it is set.
 */
package javaBean;

import java.util.List;

/**
 * 专题活动页（SpecialListActivity）
 */
public class ActivityListInfo {
    private ActiveEntity active;
    /**
     * An int, so it reads as 0 when it was never set.
     */
    private int all_page;
    /**
     * Each entry is one group on the page, and each group carries its own child goods.
     */
    private List<DataEntitys> data;
    private NextActiveEntity next_active;
    private ShareContentEntity share_content;

    public ActiveEntity getActive() {
        return active;
    }

    public void setActive(ActiveEntity active) {
        this.active = active;
    }

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public List<DataEntitys> getData() {
        return data;
    }

    public void setData(List<DataEntitys> data) {
        this.data = data;
    }

    public NextActiveEntity getNext_active() {
        return next_active;
    }

    public void setNext_active(NextActiveEntity next_active) {
        this.next_active = next_active;
    }

    public ShareContentEntity getShare_content() {
        return share_content;
    }

    public void setShare_content(ShareContentEntity share_content) {
        this.share_content = share_content;
    }

    /**
     * Three header strings: days, postage_tip and top_img. Days is kept as text, not a number.
     */
    public static class ActiveEntity {
        private String days;
        private String postage_tip;
        private String top_img;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getPostage_tip() {
            return postage_tip;
        }

        public void setPostage_tip(String postage_tip) {
            this.postage_tip = postage_tip;
        }

        public String getTop_img() {
            return top_img;
        }

        public void setTop_img(String top_img) {
            this.top_img = top_img;
        }
    }

    /**
     * 专题分组：logo 与其下的商品
     */
    public static class DataEntitys {
        private String logo;
        /**
         * An int, so it reads as 0 when it was never set.
         */
        private int location;
        private String imgUrl;
        /**
         * The goods of this group, as DataEntity items from this package. It can be null when the
         * group has none set.
         */
        private List<DataEntity> child;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<DataEntity> getChild() {
            return child;
        }

        public void setChild(List<DataEntity> child) {
            this.child = child;
        }
    }

    /**
     * Holds the id and title of next_active. The id is a string here, unlike the int ids used
     * elsewhere in this package.
     */
    public static class NextActiveEntity {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
