package javaBean;

/**
 * 推送详情
 */
public class PushDetail {
}
