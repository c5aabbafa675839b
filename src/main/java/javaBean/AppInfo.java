package javaBean;

/**
 * 应用信息
 */
public class AppInfo {
}
