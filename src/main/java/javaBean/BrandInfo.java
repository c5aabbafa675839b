package javaBean;

/**
 * 品牌信息
 */
public class BrandInfo {
}
