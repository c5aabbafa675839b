/*
 * Deletes every FeedBackInfo row through LitePal, logs the deleted row count, then sends message 2
 * to the activity's handler.
 */
package entryView;

import javaBean.FeedBackInfo;

import common.CommonUtils;

import org.litepal.crud.DataSupport;

class MessageDeleteAllRunnable implements Runnable {
    final MessageFragmentActivity activity;
    MessageDeleteAllRunnable(MessageFragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtils.log('e', "i" + DataSupport.deleteAll(FeedBackInfo.class));
        activity.handler.sendEmptyMessage(2);
    }
}
