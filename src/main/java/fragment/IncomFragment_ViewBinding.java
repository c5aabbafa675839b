/*
 * Binds IncomFragment's sticky view and empty-state layout from the source view, failing with an
 * error naming the field if either id is missing. unbind clears both fields and throws if called a
 * second time.
 */
package fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.StickyView;

public class IncomFragment_ViewBinding implements Unbinder {
  private IncomFragment target;

  public IncomFragment_ViewBinding(IncomFragment target, View source) {
    this.target = target;

    target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IncomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyView = null;
    target.rl_empty = null;
  }
}
