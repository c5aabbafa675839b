/*
 * Describes one home navigation menu: its id, name, type text, images, url, two int settings and
 * optional child entries. Both the menu and ChildEntity implement Serializable, because Java
 * serialization of a menu also writes every child in its list, and a child class without the
 * interface would make that fail.
 */
package javaBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页导航菜单
 */
public class HomepageMenuBean implements Serializable {
    private int id;
    private String name;
    /**
     * type is a String here, unlike the int type codes used by the list beans.
     */
    private String type;
    private String img;
    private String logo;
    private String menuUrl;
    /**
     * screen and single are ints that read as 0 when the response omits them.
     */
    private int screen;
    private int single;
    /**
     * Null rather than empty when a menu has no children.
     */
    private List<ChildEntity> child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public List<ChildEntity> getChild() {
        return child;
    }

    public void setChild(List<ChildEntity> child) {
        this.child = child;
    }

    public static class ChildEntity implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
