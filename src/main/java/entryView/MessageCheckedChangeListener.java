/*
 * Radio group listener for MessageFragmentActivity. It logs the newly checked button id and passes
 * that id to the activity's onTabChanged.
 */
package entryView;

import android.widget.RadioGroup;

import common.CommonUtils;

class MessageCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MessageFragmentActivity activity;
    MessageCheckedChangeListener(MessageFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CommonUtils.log('i', "XG--->MessageCenterActivity,checkedId=" + checkedId);
        activity.onTabChanged(checkedId);
    }
}
