/*
 * A LitePal row for one footprint: the item's source_id, the item itself as JSON text, a save time
 * and a first-of-day marker, so history rows can be grouped by day.
 */
package javaBean;

import org.litepal.crud.DataSupport;

/**
 * 足迹（本地数据库）
 */
public class FootMarkBean extends DataSupport {
    private String source_id;
    private String saveValue; // DataEntity 的 JSON
    private long saveTime;
    /**
     * An int rather than a boolean, so rows that are not marked stay 0.
     */
    private int isFirst; // 1 当天第一条

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSaveValue() {
        return saveValue;
    }

    public void setSaveValue(String saveValue) {
        this.saveValue = saveValue;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }
}
