package fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.XgRecyclerView;

/**
 * Fills the two field-bound views and connects tv_go_home. initView looks the same two ids up
 * again and assigns them to the same fields.
 */
public class FootMartFragment_ViewBinding implements Unbinder {
  private FootMartFragment target;

  private View goHomeView;

  public FootMartFragment_ViewBinding(final FootMartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.a(source, R.id.listView_goods, "field 'mRecyclerview'", XgRecyclerView.class);
    target.rl_empty = Utils.a(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // Throws when the layout lacks tv_go_home.
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
    // Stored so the binding keeps a reference to the clicked view.
    goHomeView = view;
    view.setOnClickListener(new FootMartViewBindingClick(this,target));
  }
}
