/*
 * Public-field carousel ad record: title, icon URL, link type and URL, and an integer width and
 * height.
 */
package javaBean;

/**
 * 轮播广告条目
 */
public class AdItem {
    public int id;
    public String title;
    public String iconUrl;
    public int linkType;
    public String linkUrl;
    /**
     * Plain ints that read 0 when unset, so any ratio computed from them must handle a zero
     * height.
     */
    public int width;
    public int height;
}
