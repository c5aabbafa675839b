/*
 * One page of group-buy entries with its paging counts; all_page and total read back as 0 when the
 * keys are absent.
 */
package javaBean;

import java.util.ArrayList;

/**
 * 拼团列表的一页
 */
public class GroupListInfo {
    private int all_page;
    private int total;
    private int next_page;
    private ArrayList<PinTuanInfo> lists;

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
     * next_page has a setter but no getter, so it can be filled from JSON but is left out when the
     * object is serialized through its getters.
     */
    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public ArrayList<PinTuanInfo> getLists() {
        return lists;
    }

    public void setLists(ArrayList<PinTuanInfo> lists) {
        this.lists = lists;
    }
}
