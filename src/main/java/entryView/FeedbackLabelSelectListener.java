/*
 * Click listener for FeedBackActivity's feedback label views that keeps one label highlighted at a
 * time and records which one was picked as the feedback type.
 */
package entryView;

import android.view.View;

import com.xg.bjkjby.R;

import common.CommonUtils;

class FeedbackLabelSelectListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedbackLabelSelectListener(FeedBackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Null on the first pick, when no earlier label needs its normal background restored.
        if (activity.cachedView != null) {
            activity.cachedView.setBackgroundResource(R.drawable.btn_selector_goods_report_item);
        }
        activity.cachedView = view;
        view.setBackgroundResource(R.color.feed_scribe_selected);
        // The tapped view's tag must hold a String, or this cast throws; the value is what
        // submission later sends.
        activity.feedbackType = (String) view.getTag();
        CommonUtils.log('i', "XG--->Feedback,selected lable=" + activity.feedbackType);
    }
}
