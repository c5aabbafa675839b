/*
 * Carries the title, description, image and link used to share something, plus a from_ztc flag;
 * all strings start null and the flag false.
 */
package javaBean;

/**
 * 分享内容
 */
public class ShareContentEntity {
    private String title;
    private String desc;
    private String img;
    private String url;
    /**
     * Can only be set; it starts false and changes only through setFrom_ztc.
     */
    private boolean from_ztc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFrom_ztc(boolean from_ztc) {
        this.from_ztc = from_ztc;
    }
}
