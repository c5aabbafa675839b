/*
 * Stores one saved item in the local database through LitePal's DataSupport: a source id, the item
 * as a string value, and a long saveTime.
 */
package javaBean;

import org.litepal.crud.DataSupport;

/**
 * 收藏（本地数据库）
 */
public class SaveBean extends DataSupport {
    private String source_id;
    private String saveValue; // DataEntity 的 JSON
    private long saveTime;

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

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
