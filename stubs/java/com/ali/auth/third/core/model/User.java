// Stand-in for the Ali auth user: plain fields.
package com.ali.auth.third.core.model;

public class User {
    public String userId;
    public String nick;
    public String avatarUrl;
    public String openId;
}
