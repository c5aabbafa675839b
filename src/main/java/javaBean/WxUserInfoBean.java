/*
 * WeChat-authorized user reply: result holds nick, img and openid as strings, all null until set,
 * and getResult() is null when no result was stored.
 */
package javaBean;

/**
 * 微信授权的用户信息
 */
public class WxUserInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String nick;
        /**
         * Kept as given; no URL or path check is made here.
         */
        private String img;
        private String openid;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
