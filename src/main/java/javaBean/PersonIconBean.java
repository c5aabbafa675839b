/*
 * Describes one entry of the personal center: a title plus two ints fixed at construction.
 */
package javaBean;

/**
 * 个人中心的功能入口
 */
public class PersonIconBean {
    private String title;
    private int icon;
    private int id;

    /**
     * icon and id have no setters, so only title can change after this constructor runs.
     */
    public PersonIconBean(String title, int icon, int id) {
        this.title = title;
        this.icon = icon;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
