/*
 * Holds the list of label strings the feedback screen can offer; the list is null until set.
 */
package javaBean;

import java.util.List;

/**
 * 反馈标签
 */
public class FeedbackLableInfo {
    private List<String> feedbackLables;

    public List<String> getFeedbackLables() {
        return feedbackLables;
    }

    public void setFeedbackLables(List<String> feedbackLables) {
        this.feedbackLables = feedbackLables;
    }
}
