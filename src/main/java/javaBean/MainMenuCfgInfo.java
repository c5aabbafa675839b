package javaBean;

/**
 * 主菜单配置
 */
public class MainMenuCfgInfo {
}
