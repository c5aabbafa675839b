/*
 * Assigns CategoryDetailFragment's four bound views from the source view by id, and unbind clears
 * them again. Each ButterKnife lookup throws if the id is missing or the view has the wrong type;
 * the quoted string names the field in that error.
 */
package fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.MultipleStatusView;
import widget.MyListSortView;
import widget.StickyView;

public class CategoryDetailFragment_ViewBinding implements Unbinder{
  private CategoryDetailFragment fragment;

  public CategoryDetailFragment_ViewBinding(CategoryDetailFragment fragment, View source) {
    this.fragment = fragment;
    fragment.list_sort = Utils.findRequiredViewAsType(source, R.id.list_sort, "field 'list_sort'", MyListSortView.class);
    fragment.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    fragment.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    fragment.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CategoryDetailFragment target = this.fragment;
    if (target == null) {
      return;
    }
    // The reference is dropped before the fields are cleared, so a repeated unbind stops at the
    // null check.
    this.fragment = null;
    target.list_sort = null;
    target.mStickyView = null;
    target.multipleStatusView = null;
    target.mFlLoading = null;
  }

}
