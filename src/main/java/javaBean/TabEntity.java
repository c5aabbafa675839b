/*
 * Supplies one tab's title and two icon ints through the three overridden a_2 getters, each
 * returning the constructor value unchanged; no setters exist, so a tab stays fixed after
 * construction.
 */
package javaBean;

import com.flyco.tablayout.a.a_2;

/**
 * 底部导航的 tab：标题与选中、未选中的图标
 */
public class TabEntity implements a_2 {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
