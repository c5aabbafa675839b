/*
 * Holds search suggestions three levels deep: status and result, then the keyword and a list of
 * DataBean, each with one suggest string. Reading them means getResult(), then getData(), then
 * getSuggest() per item, and any level may be null when absent.
 */
package javaBean;

import java.util.List;

/**
 * 搜索联想词
 */
public class ThinkKeyBean {
    private String status;
    private ThinkeyInfo result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ThinkeyInfo getResult() {
        return result;
    }

    public void setResult(ThinkeyInfo result) {
        this.result = result;
    }

    public static class ThinkeyInfo {
        private String keyword;
        private List<DataBean> data;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each suggestion is a separate object holding one suggest string.
         */
        public static class DataBean {
            private String suggest;

            public String getSuggest() {
                return suggest;
            }

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }
        }
    }
}
