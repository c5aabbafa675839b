/*
 * Butter Knife binding for RecommondFragment: it assigns the required RecyclerView to
 * mRecyclerView, and unbind clears it along with the target, so calling unbind twice throws.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class RecommondFragment_ViewBinding implements Unbinder {
  private RecommondFragment target;

  public RecommondFragment_ViewBinding(RecommondFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
