package javaBean;

/**
 * 菜单配置
 */
public class MenuCfgInfo {
}
