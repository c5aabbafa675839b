/*
 * One option on the guide page: an id, an int image reference, a title, and a selected flag that
 * starts false and that callers toggle through setSelect.
 */
package javaBean;

/**
 * 引导页的选项
 */
public class GuidBean {
    private String id;
    private int img_id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
