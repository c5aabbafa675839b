/*
 * Binds InComneActivity's tab layout, pager, title and three amount views from a source view, and
 * sends taps on tv_ti_xian to onClick. unbind clears the fields and that listener. tv_ti_xian has
 * no field on the activity, so this binding keeps its own reference to it for unbind.
 */
package entryView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

public class InComneActivity_ViewBinding implements Unbinder {
  private InComneActivity target;

  private View viewTiXian;

  public InComneActivity_ViewBinding(final InComneActivity target, View source) {
    this.target = target;

    View view;
    target.mPageTabs = Utils.findRequiredViewAsType(source, R.id.homepage_tabs, "field 'mPageTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'mViewPager'", ViewPager.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_get_money = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tv_get_money'", TextView.class);
    target.tv_get_all_money = Utils.findRequiredViewAsType(source, R.id.tv_get_all_money, "field 'tv_get_all_money'", TextView.class);
    // This view is looked up only for its click method, so the description names just onClick.
    view = Utils.findRequiredView(source, R.id.tv_ti_xian, "method 'onClick'");
    viewTiXian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  public void unbind() {
    InComneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.mPageTabs = null;
    target.mViewPager = null;
    target.text_title = null;
    target.tv_balance = null;
    target.tv_get_money = null;
    target.tv_get_all_money = null;

    viewTiXian.setOnClickListener(null);
    viewTiXian = null;
  }
}
