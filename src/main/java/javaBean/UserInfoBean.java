/*
 * User-info reply with the same result wrapper as UserInfo, but its ResultBean carries only id,
 * mobile and points, all as strings. getResult() is null until set.
 */
package javaBean;

/**
 * 用户信息
 */
public class UserInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String mobile;
        /**
         * Text, not a number; callers parse it.
         */
        private String points;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
