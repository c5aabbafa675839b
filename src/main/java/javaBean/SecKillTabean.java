/*
 * Holds only the display title of one flash-sale time tab, null until set.
 */
package javaBean;

/**
 * 秒杀的时间段 tab
 */
public class SecKillTabean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
