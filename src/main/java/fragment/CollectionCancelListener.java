/*
 * Closes the collection fragment's dialog on click, leaving the list and stored data unchanged.
 */
package fragment;

import android.view.View;

class CollectionCancelListener implements View.OnClickListener {
  final CollectionFragment collectionFragment;

  CollectionCancelListener(CollectionFragment fragment) {
    collectionFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    collectionFragment.dialog.dismiss();
  }
}
