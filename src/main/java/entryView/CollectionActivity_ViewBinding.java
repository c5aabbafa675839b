/*
 * Binds the CollectionActivity layout by looking up its tabs, pager, bottom bar and edit controls
 * by id and assigning them to the activity's fields. It also attaches a listener to each of the
 * five clickable views. rl_cancle and rl_delete get a listener but no field, so the binding keeps
 * the only reference to those views. unbind nulls the fields, detaches every listener, and throws
 * if it is called a second time.
 */
package entryView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * These five references exist so unbind can detach listeners after the activity fields are
   * nulled; two of the views have no activity field at all.
   */
  private View textRightView;
  private View imgDeleteView;
  private View selectAllView;
  private View cancelView;
  private View deleteView;

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the findRequired calls throw with the given description, so the layout
    // must contain every one of these views.
    target.mPageTabs = Utils.findRequiredViewAsType(source, R.id.homepage_tabs, "field 'mPageTabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    // Each listener object is built with this binding and the activity, and its own class defines
    // what it calls.
    view.setOnClickListener(new CollectionBindClickOne(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new CollectionBindClickTwo(this, target));
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'll_bottom'", LinearLayout.class);
    target.img_all_select = Utils.findRequiredViewAsType(source, R.id.img_all_select, "field 'img_all_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_all, "field 'rl_select_all' and method 'onClick'");
    target.rl_select_all = Utils.castView(view, R.id.rl_select_all, "field 'rl_select_all'", RelativeLayout.class);
    selectAllView = view;
    view.setOnClickListener(new CollectionClickListener(this, target));
    // This view is looked up only for its click listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new CollectionClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new CollectionClickListener3(this, target));
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Nulling target right after this check makes the check reject any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageTabs = null;
    target.text_right = null;
    target.mViewPager = null;
    target.img_delete = null;
    target.ll_bottom = null;
    target.img_all_select = null;
    target.rl_select_all = null;

    // The listeners were created with the activity, so each one is removed before its view
    // reference is dropped.
    textRightView.setOnClickListener(null);
    textRightView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
