package javaBean;

/**
 * 弹窗广告
 */
public class AdAlertInfo {
}
