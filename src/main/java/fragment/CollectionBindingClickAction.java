/*
 * Forwards a debounced click to CollectionFragment.onClick; the ButterKnife base class drops
 * further clicks that arrive before it re-enables clicking on the next main-thread pass.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionBindingClickAction extends DebouncingOnClickListener {
  final CollectionFragment_ViewBinding binding;

  final CollectionFragment collectionFragment;

  CollectionBindingClickAction(CollectionFragment_ViewBinding binding, CollectionFragment fragment) {
    this.binding = binding;
    collectionFragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    collectionFragment.onClick(p0);
  }
}
