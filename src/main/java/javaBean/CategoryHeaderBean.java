/*
 * Holds the category page header as public fields plus a nested ResultBean, whose only accessor is
 * getResult.
 */
package javaBean;

/**
 * 分类页的头部
 */
public class CategoryHeaderBean {
    public String id;
    public String fid;
    public String name;
    /**
     * An int, unlike the string id and fid fields above it.
     */
    public int type;
    public String type_detail;
    public String cat_img;
    public String head_img;
    public String detail_image;
    public String comment;
    public String lable;
    /**
     * Returned as it is by getResult, so it can be null when the header has no result.
     */
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The header's link target: ids, titles, a location, two cover images and a link type and URL.
     */
    public static class ResultBean {
        public String id;
        public String pid;
        public String name;
        public String title;
        public String tag;
        /**
         * Kept as a string here, unlike the int location in ActivityListInfo.DataEntitys.
         */
        public String location;
        public String cover_img;
        public String odd_cover_img;
        public int linkType;
        public String linkUrl;
    }
}
