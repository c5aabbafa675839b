/*
 * Removes one saved item: the click deletes every SaveBean row sharing the item's source_id, drops
 * the item from the in-memory list, refreshes the adapter and closes the dialog.
 */
package fragment;

import android.view.View;

import javaBean.SaveBean;

import org.litepal.crud.DataSupport;

class CollectionDeleteListener implements View.OnClickListener {
  final CollectionFragment collectionFragment;

  /**
   * Index into saveList, fixed when the listener is built.
   */
  final int position;

  CollectionDeleteListener(CollectionFragment fragment, int Pposition) {
    collectionFragment = fragment;
    position = Pposition;
  }

  @Override
  public void onClick(View v) {
    DataSupport.deleteAll(SaveBean.class,"source_id = ?", collectionFragment.saveList.get(position).getSource_id());
    collectionFragment.saveList.remove(position);
    collectionFragment.adapter.notifyDataSetChanged();
    collectionFragment.dialog.dismiss();
  }
}
