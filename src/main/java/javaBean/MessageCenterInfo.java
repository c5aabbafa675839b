/*
 * Groups system messages and feedback messages in two lists that are created lazily on first read
 * and emptied or dropped together through free.
 */
package javaBean;

import java.util.ArrayList;

/**
 * 消息中心的数据：系统消息与反馈消息
 */
public class MessageCenterInfo {
    private ArrayList<MessageSystemDetail> systemMsgList = null;
    private ArrayList<FeedBackInfo> feedbackMsgList = null;

    /**
     * Never returns null: a null field, whether never set, set to null or dropped by free(true),
     * is replaced by a new empty list before returning.
     */
    public ArrayList<MessageSystemDetail> getSystemMsgList() {
        if (systemMsgList == null) {
            systemMsgList = new ArrayList<>();
        }
        return systemMsgList;
    }

    /**
     * Stores the given reference itself, so a later free also empties the caller's own list.
     */
    public void setSystemMsgList(ArrayList<MessageSystemDetail> systemMsgList) {
        this.systemMsgList = systemMsgList;
    }

    public ArrayList<FeedBackInfo> getFeedbackMsgList() {
        if (feedbackMsgList == null) {
            feedbackMsgList = new ArrayList<>();
        }
        return feedbackMsgList;
    }

    public void setFeedbackMsgList(ArrayList<FeedBackInfo> feedbackMsgList) {
        this.feedbackMsgList = feedbackMsgList;
    }

    /**
     * Clears both lists in place, then with isClear true also drops them; e.g. after free(false) a
     * held reference shows size 0, while after free(true) the getter hands out a new list.
     */
    public void free(boolean isClear) {
        if (systemMsgList != null) {
            systemMsgList.clear();
        }
        if (feedbackMsgList != null) {
            feedbackMsgList.clear();
        }
        if (isClear) {
            systemMsgList = null;
            feedbackMsgList = null;
        }
    }
}
