/*
 * Binds the sticky list view and the status view of SeckillListFragment from its inflated layout
 * and clears them again on unbind. The constructor throws if either id is missing or has the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.MultipleStatusView;
import widget.StickyView;

public class SeckillListFragment_ViewBinding implements Unbinder {
  private SeckillListFragment target;

  public SeckillListFragment_ViewBinding(SeckillListFragment target, View source) {
    this.target = target;

    target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    target.outerStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'outerStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    SeckillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyView = null;
    target.outerStatusView = null;
  }
}
