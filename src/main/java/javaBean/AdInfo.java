/*
 * Holds one ad record with an id, an image, a display time, a type, a title and a DataEntity
 * result. No field is initialised, so the numeric fields read 0 and the others read null until
 * set.
 */
package javaBean;

/**
 * 启动页、弹窗广告
 */
public class AdInfo {
    /**
     * An int id, separate from the string mid.
     */
    private int id;
    private String mid; // 弹窗去重的 key
    private String img;
    private int time; // 启动页展示秒数
    /**
     * An int, so it reads 0 when it was never set.
     */
    private int type;
    private String title;
    /**
     * Uses the package's DataEntity type, not a class nested in this file.
     */
    private DataEntity result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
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

    public DataEntity getResult() {
        return result;
    }

    public void setResult(DataEntity result) {
        this.result = result;
    }
}
