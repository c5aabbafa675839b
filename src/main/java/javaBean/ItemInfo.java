/*
 * One page from the list APIs: the row list, paging counts, display switches for the sort bar and
 * search mode, optional share content, and the search ad config. The int switches read as 0 when a
 * key is absent, so screen is then not 1 and is_show_search is 0.
 */
package javaBean;

import java.util.List;

/**
 * 商品列表页（多数列表接口的 result）
 */
public class ItemInfo {
    /**
     * Each element is a DataEntity, so every list screen shares the same row type.
     */
    private List<DataEntity> data;
    private int all_page;
    private int total;
    private int screen; // 1 显示排序栏
    private int is_show_search; // 0 隐藏排序栏
    private int mode; // 搜索：0 追加数据
    private ShareContentEntity share_content;
    /**
     * Typed as ConfigInfo.SubwayEntity, the same class the config response uses.
     */
    private ConfigInfo.SubwayEntity subway; // 搜索广告配置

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

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getIs_show_search() {
        return is_show_search;
    }

    public void setIs_show_search(int is_show_search) {
        this.is_show_search = is_show_search;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ShareContentEntity getShare_content() {
        return share_content;
    }

    public void setShare_content(ShareContentEntity share_content) {
        this.share_content = share_content;
    }

    public ConfigInfo.SubwayEntity getSubway() {
        return subway;
    }

    public void setSubway(ConfigInfo.SubwayEntity subway) {
        this.subway = subway;
    }
}
