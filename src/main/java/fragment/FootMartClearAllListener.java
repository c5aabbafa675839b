/*
 * Clear-all click handler: it calls DataSupport.deleteAll on FootMarkBean, empties footMarks and
 * leaves the adapter's select mode. It then redraws, shows the empty view, sends message 22 to the
 * fragment's handler and closes the dialog.
 */
package fragment;

import android.os.Message;
import android.view.View;

import javaBean.FootMarkBean;

import org.litepal.crud.DataSupport;

class FootMartClearAllListener implements View.OnClickListener {
    final FootMartFragment fragment;

    FootMartClearAllListener(FootMartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        DataSupport.deleteAll(FootMarkBean.class,"");
        fragment.footMarks.clear();
        fragment. adapter.selectMode=false;
        fragment. adapter.notifyDataSetChanged();
        fragment. rl_empty.setVisibility(View.VISIBLE);
        Message message=new Message();
        message.what=22;
        fragment. handler.sendMessage(message);
        fragment. dialog.dismiss();
    }
}
