/*
 * Public mutable holder of a login flag, nickname and avatar URL string, defaulting to false and
 * null.
 */
package javaBean;

/**
 * 淘宝账号的登录信息
 */
public class TbInfo {
    public boolean isLogin;
    public String nick;
    public String avatarUrl;
}
