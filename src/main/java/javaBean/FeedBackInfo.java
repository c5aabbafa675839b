/*
 * A LitePal model for one feedback message, with its reply text and a local read flag. Extending
 * DataSupport gives it its own table, so once a row is saved its read mark persists across
 * launches.
 */
package javaBean;

import org.litepal.crud.DataSupport;

/**
 * 反馈消息（本地数据库保存已读状态）
 */
public class FeedBackInfo extends DataSupport {
    private int msgId;
    private String title;
    private String content;
    private String explain; // 客服回复
    /**
     * Multiply by 1000 before building a java.util.Date, because that class counts milliseconds;
     * for example, 1 becomes 1000 ms.
     */
    private long add_time; // 秒
    /**
     * Defaults to false, so a newly stored message counts as unread.
     */
    private boolean read;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
