/*
 * Wraps the login or profile-edit reply: the outer object holds only result, and every user field
 * lives in the nested ResultBean, reached through getResult(). All fields except subway are
 * Strings, so numeric values such as points, amount and age must be parsed by callers. getResult()
 * returns null when no result was set.
 */
package javaBean;

/**
 * 登录、修改资料的返回
 */
public class UserInfo {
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
         * Kept as text; parse it before any arithmetic, and expect null when absent.
         */
        private String points;
        private String amount;
        private String identity;
        private String age;
        private String hobby;
        private String bc_pid;
        /**
         * Uses this file's own SubwayBeanInfo, a type distinct from UserCreateBean.SubwayBeanInfo,
         * though both extend ConfigInfo.SubwayEntity.
         */
        private SubwayBeanInfo subway;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getBc_pid() {
            return bc_pid;
        }

        public void setBc_pid(String bc_pid) {
            this.bc_pid = bc_pid;
        }

        public SubwayBeanInfo getSubway() {
            return subway;
        }

        public void setSubway(SubwayBeanInfo subway) {
            this.subway = subway;
        }
    }

    /**
     * Empty subclass of ConfigInfo.SubwayEntity, declared at the outer level yet used by the
     * nested ResultBean.
     */
    public static class SubwayBeanInfo extends ConfigInfo.SubwayEntity {
    }
}
