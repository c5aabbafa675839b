/*
 * Plain holder with public fields for one group-buy product; prices are doubles while amount and
 * the start and end times stay strings, and nothing validates them.
 */
package javaBean;

/**
 * 拼团商品
 */
public class PinTuanInfo {
    public int id;
    public int goods_id;
    public int store_nums;
    public int sum_count;
    public String title;
    public String start_time;
    public String end_time;
    public double regiment_price;
    public double sell_price;
    public String img;
    public String list_img;
    public String intro;
    public int number;
    public String content;
    public String img_md5;
    public String url;
    public String tip;
    public int is_draw;
    public String amount;
}
