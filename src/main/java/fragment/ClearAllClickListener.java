/*
 * Click handler for clearing all favourites. It deletes every saved row from the database, then
 * empties the in-memory list and refreshes the adapter so the screen matches. It then shows the
 * empty layout, posts message 22 through the fragment's handler and closes the dialog.
 */
package fragment;

import android.os.Message;
import android.view.View;

import javaBean.SaveBean;

import org.litepal.crud.DataSupport;

class ClearAllClickListener implements View.OnClickListener
{
    final CollectionFragment collectionFragment;

    ClearAllClickListener(CollectionFragment collectionFragment)
    {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public void onClick(View v)
    {
        //清空所有收藏项
        DataSupport.deleteAll(SaveBean.class, "");
        collectionFragment.saveList.clear();
        collectionFragment.adapter.notifyDataSetChanged();
        collectionFragment.emptyLayout.setVisibility(View.VISIBLE);
        // The message is queued, so whatever handles what = 22 runs after this click returns, not
        // inline.
        Message msg = new Message();
        msg.what = 22;
        collectionFragment.handler.sendMessage(msg);
        collectionFragment.dialog.dismiss();
    }
}
