/*
 * A hot search word entry: its display name, colour, image, text and title, plus an int type and a
 * nested activity that carries a link type, a link url and a title. ActivityBean is its own static
 * class, and the field stays null when the response has no activity object.
 */
package javaBean;

/**
 * 热门搜索词
 */
public class HotSearchBean {
    private String name;
    /**
     * The colour is kept as text, exactly as the server sends it.
     */
    private String color;
    private String img;
    private int type; // 1 活动 2 链接
    private String text;
    private String title;
    private ActivityBean activity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Pairs an id and a title with a linkType/linkUrl pair, the same int-plus-string link shape
     * that DataEntity.ResultEntity uses.
     */
    public static class ActivityBean {
        private String id;
        private int linkType;
        private String linkUrl;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
