/*
 * Attaches click handlers to the go-home text and the Taobao row, and both call
 * CollectionFragment.onClick, which tells them apart by view id. DebouncingOnClickListener ignores
 * a second click that arrives before the first has been handled. unbind removes both listeners and
 * may run only once; a second call throws.
 */
package fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  private View viewGoHome;

  private View viewTaoMark;

  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
    viewGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tao_mark, "method 'onClick'");
    viewTaoMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
    viewTaoMark.setOnClickListener(null);
    viewTaoMark = null;
  }
}
