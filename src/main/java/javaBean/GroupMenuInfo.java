/*
 * A group-buy category menu entry with a string id and a name. It is Serializable, so lists of
 * these entries can go through Java serialization.
 */
package javaBean;

import java.io.Serializable;

/**
 * 拼团的分类菜单
 */
public class GroupMenuInfo implements Serializable {
    private String id;
    private String menu_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }
}
