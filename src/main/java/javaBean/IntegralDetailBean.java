/*
 * Wraps one page of points history: result holds the page count and a list of DataBean entries,
 * each with a name, ctime and value, all as strings. Any level can be null, so readers walk
 * getResult().getData() with checks.
 */
package javaBean;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralDetailBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Reads as 0 when the key is absent.
         */
        private int all_page;
        private List<DataBean> data;

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String name;
            private String ctime;
            /**
             * The value is text and is shown as received, with no numeric parsing here.
             */
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
