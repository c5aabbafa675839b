/*
 * Holds a status string and a ResultBean with two lists of recommended goods; each getter returns
 * the stored list itself, null if absent.
 */
package javaBean;

import java.util.List;

/**
 * 商品详情页的推荐
 */
public class RecommondBean {
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * DataEntity is unqualified, so it names a type of package javaBean rather than
         * SearchADListInfo.DataEntity, which would need qualifying.
         */
        private List<DataEntity> result; // 相似推荐
        private List<DataEntity> result2; // 热销

        public List<DataEntity> getResult() {
            return result;
        }

        public void setResult(List<DataEntity> result) {
            this.result = result;
        }

        public List<DataEntity> getResult2() {
            return result2;
        }

        public void setResult2(List<DataEntity> result2) {
            this.result2 = result2;
        }
    }
}
