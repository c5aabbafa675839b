/*
 * Holds a third-level category menu: status plus a ResultBean with a title and a list of
 * CatListBean entries, each an id and name pair. Callers go through getResult() then
 * getCat_list(), checking each for null.
 */
package javaBean;

import java.util.List;

/**
 * 三级分类
 */
public class ThirdCatMenuBean {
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
        private String title;
        /**
         * getCat_list returns the stored list itself, so changes a caller makes to it show up
         * here.
         */
        private List<CatListBean> cat_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CatListBean> getCat_list() {
            return cat_list;
        }

        public void setCat_list(List<CatListBean> cat_list) {
            this.cat_list = cat_list;
        }

        public static class CatListBean {
            /**
             * id is a String, so an id such as "012" keeps its leading zero.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
