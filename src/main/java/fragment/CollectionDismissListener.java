/*
 * Dismisses the collection fragment's dialog on click; like the cancel listener it changes nothing
 * else.
 */
package fragment;

import android.view.View;

class CollectionDismissListener implements View.OnClickListener {
  final CollectionFragment collectionFragment;

  CollectionDismissListener(CollectionFragment fragment) {
    collectionFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    collectionFragment.dialog.dismiss();
  }
}
