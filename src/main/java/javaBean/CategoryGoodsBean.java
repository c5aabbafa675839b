/*
 * Holds one category page entry as public fields, with ids, names and links all kept as text.
 */
package javaBean;

/**
 * 分类页的条目（goods_type 1 活动 2 分类 3 分组标题）
 */
public class CategoryGoodsBean {
    public int goods_type;
    public String id;
    /**
     * A string, separate from the int goods_type that carries the 1, 2 and 3 codes.
     */
    public String type;
    public String type_detail;
    public String img;
    public String name;
    public String title;
    public String url;
    /**
     * An int that reads 0 when unset, paired with the string linkUrl.
     */
    public int linkType;
    public String linkUrl;
    public String lable;
}
