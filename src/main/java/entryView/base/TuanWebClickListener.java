/*
 * On click, closes the group dialog; on the right button it then opens GroupWebView with the
 * popup's tuanUrl under the extra key KEY_WEBURL.
 */
package entryView.base;

import android.content.Intent;
import android.view.View;

import com.xg.bjkjby.R;

import javaBean.TuanPopInfo;

import webview.GroupWebView;

class TuanWebClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final TuanPopInfo info;

    TuanWebClickListener(BaseActivity activity, TuanPopInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing comes before the id check, so the left or any other button only dismisses the
        // dialog.
        this.activity.closeGroupDialog();
        switch (id) {
            case R.id.textview_btn_right:
                Intent i = new Intent(this.activity, GroupWebView.class);
                i.putExtra("KEY_WEBURL", this.info.tuanUrl);
                this.activity.startActivity(i);
                return;
            default:
                return;
        }
    }
}
