/*
 * Holds the parsed home operations block. data carries three slot lists plus notice and tip
 * strings, and row_num sits beside data as a string. The three slot entity types have the same
 * five fields, and each points at a ResultEntity holding the jump content. No field is
 * initialised, so every getter returns null until it is set.
 */
package javaBean;

import java.util.List;

/**
 * 首页运营模块（getActivity 的 result）
 */
public class ActivityInfo {
    private DataEntity data;
    /**
     * Kept as text, not a number, so callers must parse it before doing any arithmetic.
     */
    private String row_num;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getRow_num() {
        return row_num;
    }

    public void setRow_num(String row_num) {
        this.row_num = row_num;
    }

    /**
     * Groups the three slot lists with two free-text strings, notice and tip.
     */
    public static class DataEntity {
        private List<Activity1Entity> activity_1; // 轮播
        private List<Activity2Entity> activity_2; // 横向列表
        /**
         * Each inner list is one row. A renderer therefore walks rows first and then the items
         * within each row.
         */
        private List<List<Activity3Entity>> activity_3; // 每行一组
        /**
         * Plain text fields; nothing here formats or checks them.
         */
        private String notice;
        private String tip;

        public List<Activity1Entity> getActivity_1() {
            return activity_1;
        }

        public void setActivity_1(List<Activity1Entity> activity_1) {
            this.activity_1 = activity_1;
        }

        public List<Activity2Entity> getActivity_2() {
            return activity_2;
        }

        public void setActivity_2(List<Activity2Entity> activity_2) {
            this.activity_2 = activity_2;
        }

        public List<List<Activity3Entity>> getActivity_3() {
            return activity_3;
        }

        public void setActivity_3(List<List<Activity3Entity>> activity_3) {
            this.activity_3 = activity_3;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        /**
         * Item type for the activity_1 list. Its fields match the other two entity types, but they
         * are separate classes, so a change here does not carry over to them.
         */
        public static class Activity1Entity {
            private int id;
            private int type;
            private String title;
            private String img;
            /**
             * Holds the jump target for this slot. It can be null when no result was set.
             */
            private ResultEntity result;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public ResultEntity getResult() {
                return result;
            }

            public void setResult(ResultEntity result) {
                this.result = result;
            }
        }

        /**
         * Item type for the activity_2 list. It has the same fields as the other two entity types.
         */
        public static class Activity2Entity {
            private int id;
            private int type;
            private String title;
            private String img;
            /**
             * Holds the jump target for this item, in the same form as the other slot types.
             */
            private ResultEntity result;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public ResultEntity getResult() {
                return result;
            }

            public void setResult(ResultEntity result) {
                this.result = result;
            }
        }

        /**
         * Item type for activity_3. Each item sits inside one row list of the outer list.
         */
        public static class Activity3Entity {
            private int id;
            private int type;
            private String title;
            private String img;
            /**
             * Holds the jump target for this row item. It can be null when no result was set.
             */
            private ResultEntity result;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public ResultEntity getResult() {
                return result;
            }

            public void setResult(ResultEntity result) {
                this.result = result;
            }
        }

        /**
         * 运营位跳转内容；直通车字段由父类承载
         */
        public static class ResultEntity extends SearchADListInfo.DataEntity {
            /**
             * Everything SearchADListInfo.DataEntity declares is available here too. These five
             * fields are added on top of it.
             */
            private String content;
            private String taobao;
            /**
             * Kept as an int next to the string linkUrl. An unset value reads as 0.
             */
            private int linkType;
            /**
             * The link URL is kept as text alongside linkType.
             */
            private String linkUrl;
            /**
             * Held under the underscored name _pid, with matching get_pid and set_pid accessors.
             */
            private String _pid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTaobao() {
                return taobao;
            }

            public void setTaobao(String taobao) {
                this.taobao = taobao;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String get_pid() {
                return _pid;
            }

            public void set_pid(String _pid) {
                this._pid = _pid;
            }
        }
    }
}
