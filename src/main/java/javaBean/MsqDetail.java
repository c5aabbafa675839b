package javaBean;

/**
 * 消息详情
 */
public class MsqDetail {
}
