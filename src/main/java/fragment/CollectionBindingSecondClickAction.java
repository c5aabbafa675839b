/*
 * A second debounced click forwarder for CollectionFragment that behaves like the first: doClick
 * passes the clicked view to onClick, and the base class ignores repeats within one main-thread
 * pass.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionBindingSecondClickAction extends DebouncingOnClickListener {
  final CollectionFragment_ViewBinding binding;

  final CollectionFragment collectionFragment;

  CollectionBindingSecondClickAction(CollectionFragment_ViewBinding binding,
      CollectionFragment fragment) {
    this.binding = binding;
    collectionFragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    collectionFragment.onClick(p0);
  }
}
