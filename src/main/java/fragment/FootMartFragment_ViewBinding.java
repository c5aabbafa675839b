/*
 * Fills a FootMartFragment's recycler view and empty-view fields from its layout and attaches the
 * tv_go_home click listener; unbind undoes both. The layout must contain all three ids with the
 * expected types, or the lookups fail during construction. unbind nulls its target before anything
 * else, so it can run once; a second call throws IllegalStateException.
 */
package fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.XgRecyclerView;

/**
 * Fills the two field-bound views and connects tv_go_home. initViews looks the same two ids up
 * again and assigns them to the same fields.
 */
public class FootMartFragment_ViewBinding implements Unbinder {
  private FootMartFragment target;

  /**
   * Kept only so unbind can remove the listener from the go-home view.
   */
  private View goHomeView;

  public FootMartFragment_ViewBinding(final FootMartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.listView_goods, "field 'mRecyclerview'", XgRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
    goHomeView = view;
    // The listener is built with both this binding and the target fragment.
    view.setOnClickListener(new FootMartViewBindingClick(this,target));
  }

  @Override
  public void unbind() {
    FootMartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared before the listener is detached, leaving no
    // references from the fragment to the unbound layout.
    target.mRecyclerview = null;
    target.rl_empty = null;

    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
