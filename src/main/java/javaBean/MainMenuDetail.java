/*
 * Serializable holder for a single public, directly assigned menuId string, null until set.
 */
package javaBean;

import java.io.Serializable;

/**
 * 主菜单
 */
public class MainMenuDetail implements Serializable {
    public String menuId;
}
