/*
 * Binds HomeFragment's view fields from a source view and wires click listeners on five views.
 * Each required lookup fails with an error naming the field if its id is missing from the layout.
 * The five clickable views are also kept in this object so that unbind can detach their listeners.
 * unbind clears every field it set and can be called only once.
 */
package fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.PercentProgressBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees null and throws.
   */
  private HomeFragment target;

  /**
   * The next five fields keep the clickable views after the target's fields have been cleared, so
   * unbind can still reach them.
   */
  private View searchView;

  private View topView;

  private View groupEntryView;

  private View signView;

  private View navigationView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.homepage_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_homepage_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // The string names both the field and the click method, and is used in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'onClick'");
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    searchView = view;
    // Each click listener gets both this binding and the target.
    view.setOnClickListener(new HomeViewBindingClick(this,target));
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.mProgressTextBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'mProgressTextBar'", PercentProgressBar.class);
    view = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'mIvTop' and method 'onClick'");
    target.mIvTop = Utils.castView(view, R.id.circle_iv_top, "field 'mIvTop'", CircleImageView.class);
    topView = view;
    view.setOnClickListener(new HomeBindingClick1(this,target));
    view = Utils.findRequiredView(source, R.id.layout_group_entry, "field 'layout_group_entry' and method 'onClick'");
    // Kept as a plain View, so no castView step is needed.
    target.layout_group_entry = view;
    groupEntryView = view;
    view.setOnClickListener(new HomeBindingClick2(this,target));
    target.ivGroupPoint = Utils.findRequiredViewAsType(source, R.id.imageview_group_point, "field 'ivGroupPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_home_sign, "field 'img_home_sign' and method 'onClick'");
    target.img_home_sign = Utils.castView(view, R.id.img_home_sign, "field 'img_home_sign'", ImageView.class);
    signView = view;
    view.setOnClickListener(new HomeBindingClick3(this,target));
    target.imageview_group_entry = Utils.findRequiredViewAsType(source, R.id.imageview_group_entry, "field 'imageview_group_entry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_navigation, "field 'icon_navigation' and method 'onClick'");
    target.icon_navigation = Utils.castView(view, R.id.icon_navigation, "field 'icon_navigation'", ImageView.class);
    navigationView = view;
    view.setOnClickListener(new HomeBindingClick4(this,target));
    // Last binding; views is not clickable, so it needs no listener or kept reference.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an exception during unbind still leaves the binding marked
    // as used.
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mEtSearch = null;
    target.img_logo = null;
    target.mProgressTextBar = null;
    target.mIvTop = null;
    target.layout_group_entry = null;
    target.ivGroupPoint = null;
    target.img_home_sign = null;
    target.imageview_group_entry = null;
    target.icon_navigation = null;
    target.views = null;

    // Listeners are removed from the kept views, because the target's fields were already set to
    // null above.
    searchView.setOnClickListener(null);
    searchView = null;
    topView.setOnClickListener(null);
    topView = null;
    groupEntryView.setOnClickListener(null);
    groupEntryView = null;
    signView.setOnClickListener(null);
    signView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
