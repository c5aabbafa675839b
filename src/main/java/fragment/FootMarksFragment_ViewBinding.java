package fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

/**
 * Attaches a click listener to a FootMarksFragment layout's tv_go_home view and detaches it in
 * unbind. No fields of the fragment are set. unbind drops the target first, so a second call
 * throws IllegalStateException.
 */
public class FootMarksFragment_ViewBinding implements Unbinder {
  private FootMarksFragment target;

  private View goHomeView;

  public FootMarksFragment_ViewBinding(final FootMarksFragment target, View source) {
    this.target = target;

    View view;
    // This fails if the layout has no tv_go_home, so the fragment's layout must contain it.
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
    goHomeView = view;
    view.setOnClickListener(new FootMarksViewBindingClick(this,target));
  }

  @Override
  public void unbind() {
    FootMarksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
