package javaBean;

/**
 * 店铺
 */
public class ShopInfo {
}
