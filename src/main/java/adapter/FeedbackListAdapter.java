/*
 * Binds FeedBackInfo entries to rows of a message-center feedback list. Each row shows an unread
 * dot, the title in brackets with a reply label, the user's feedback and the service reply each
 * under its own heading, and two formatted times.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xg.bjkjby.R;

import common.CommonUtils;

import javaBean.FeedBackInfo;

public class FeedbackListAdapter extends BaseQuickAdapter {

    public FeedbackListAdapter() {
        super(R.layout.item_message_center_feedback);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFeedback(helper, (FeedBackInfo) item);
    }

    protected void bindFeedback(BaseViewHolder helper, FeedBackInfo entity) {
        ImageView imgRed = helper.getView(R.id.imageview_item_red);
        TextView askContent = helper.getView(R.id.textview_feedback_message_content_ask);
        TextView title = helper.getView(R.id.textview_feedback_title);
        TextView answerContent = helper.getView(R.id.textview_feedback_message_content_answer);
        TextView askTime = helper.getView(R.id.textview_ask_time);
        TextView answerTime = helper.getView(R.id.textview_answer_time);

        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
        // between read and unread rows.
        if (!entity.isRead()) {
            imgRed.setVisibility(View.VISIBLE);
        } else {
            imgRed.setVisibility(View.INVISIBLE);
        }
        title.setText("【" + entity.getTitle() + "】" + "    消息回复");
        askContent.setText("您的反馈：\n  " + entity.getContent());
        // Multiplying by 1000L treats add_time as seconds and turns it into milliseconds for
        // formatTime. The long arithmetic keeps the product from overflowing int; for example, 60
        // becomes 60000.
        askTime.setText(CommonUtils.formatTime(entity.getAdd_time() * 1000L));
        answerContent.setText("客服回复：\n  " + entity.getExplain());
        answerTime.setText(CommonUtils.formatTime(entity.getAdd_time() * 1000L));

    }

    /**
     * True while the adapter is not attached to a RecyclerView.
     */
    public boolean isRecyclerViewMissing() {
        return getRecyclerView() == null;
    }

}
