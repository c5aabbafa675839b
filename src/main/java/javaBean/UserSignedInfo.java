/*
 * Sign-in calendar reply: result holds the month's day count, the server time now, the streak and
 * double-points fields, and data, the dates already signed. Types are mixed: day, double_day and
 * is_signed are ints that stay 0 when unset, while points, continu and next_double_date are
 * strings that stay null.
 */
package javaBean;

import java.util.List;

/**
 * 签到日历
 */
public class UserSignedInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int day; // 本月天数
        private String points;
        /**
         * Seconds, not milliseconds: multiply by 1000 before comparing it with
         * System.currentTimeMillis, e.g. 60 becomes 60000.
         */
        private long now; // 秒
        private String continu;
        private int double_day;
        private int is_signed;
        /**
         * getData hands out this same list, so changes made through it show here; null when
         * absent.
         */
        private List<String> data; // 已签到的日期
        private String next_double_date;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public String getContinu() {
            return continu;
        }

        public void setContinu(String continu) {
            this.continu = continu;
        }

        public int getDouble_day() {
            return double_day;
        }

        public void setDouble_day(int double_day) {
            this.double_day = double_day;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public String getNext_double_date() {
            return next_double_date;
        }

        public void setNext_double_date(String next_double_date) {
            this.next_double_date = next_double_date;
        }
    }
}
