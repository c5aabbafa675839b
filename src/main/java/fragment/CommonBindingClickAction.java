/*
 * Routes a debounced click on a bound view to CommonFragment.onClick; clicks repeated before the
 * base class re-enables clicking are ignored.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonBindingClickAction extends DebouncingOnClickListener {
  final CommonFragment_ViewBinding binding;

  final CommonFragment commonFragment;

  CommonBindingClickAction(CommonFragment_ViewBinding binding, CommonFragment fragment) {
    this.binding = binding;
    commonFragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    commonFragment.onClick(p0);
  }
}
