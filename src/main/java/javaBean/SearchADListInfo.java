/*
 * Holds one page of sponsored ad entries: data is the list of DataEntity items, and all_page and
 * total are two int paging values. Only the nested DataEntity is Serializable, so single entries
 * can be serialized without the outer page; PushBean.ResultEntity.ResultEInfo extends it to reuse
 * its fields.
 */
package javaBean;

import java.io.Serializable;
import java.util.List;

/**
 * 直通车广告列表（getAntistop 的 result）
 */
public class SearchADListInfo {
    /**
     * Returned by getData as the same reference; null when absent, so check before iterating.
     */
    private List<DataEntity> data;
    private int all_page;
    /**
     * all_page and total are independent ints; nothing here keeps them consistent with
     * data.size(), and both default to 0.
     */
    private int total;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 直通车广告条目，也作为搜索广告详情页的参数
     */
    public static class DataEntity implements Serializable {
        /**
         * Every field is a String or int, so the entry passes Java serialization; no
         * serialVersionUID is declared, so the runtime computes one from the class shape, and
         * adding or removing a field means entries serialized before the change no longer read
         * back.
         */
        private String id;
        private String title;
        private String subhead;
        private String img;
        private String img1;
        private String odd_title;
        /**
         * Color values arrive as strings and are not parsed or checked here.
         */
        private String odd_title_color;
        private String odd_subtitle;
        private String odd_subtitle_color;
        private String keyword;
        /**
         * begin_price and end_price are kept as strings, so range checks or sorting need parsing
         * by the caller; compared as text, "10.5" sorts before "9".
         */
        private String begin_price;
        private String end_price;
        /**
         * is_tmall, num and size are ints defaulting to 0 when unset.
         */
        private int is_tmall;
        private int num;
        private int size;
        private String subway_pid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getOdd_title() {
            return odd_title;
        }

        public void setOdd_title(String odd_title) {
            this.odd_title = odd_title;
        }

        public String getOdd_title_color() {
            return odd_title_color;
        }

        public void setOdd_title_color(String odd_title_color) {
            this.odd_title_color = odd_title_color;
        }

        public String getOdd_subtitle() {
            return odd_subtitle;
        }

        public void setOdd_subtitle(String odd_subtitle) {
            this.odd_subtitle = odd_subtitle;
        }

        public String getOdd_subtitle_color() {
            return odd_subtitle_color;
        }

        public void setOdd_subtitle_color(String odd_subtitle_color) {
            this.odd_subtitle_color = odd_subtitle_color;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getBegin_price() {
            return begin_price;
        }

        public void setBegin_price(String begin_price) {
            this.begin_price = begin_price;
        }

        public String getEnd_price() {
            return end_price;
        }

        public void setEnd_price(String end_price) {
            this.end_price = end_price;
        }

        public int getIs_tmall() {
            return is_tmall;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getSubway_pid() {
            return subway_pid;
        }

        public void setSubway_pid(String subway_pid) {
            this.subway_pid = subway_pid;
        }
    }
}
