/*
 * Connects SearchActivity to its layout in one pass. The constructor looks up twenty-two required
 * views into the activity's fields and puts a separate listener object, built with this binding
 * and the activity, on each of seven clickable views. Six of those seven are also activity fields;
 * the back view is found only for its click. The seven clicked views are kept here so unbind can
 * remove their listeners after nulling the activity's fields. Construction must happen before any
 * field is read, and unbind may run only once.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.FlowLayout;
import widget.MultipleStatusView;
import widget.MyListSortView;
import widget.PercentProgressBar;
import widget.XgRecyclerView;

/**
 * Binds SearchActivity's views and seven click targets. tv_re_laoad sits in the empty view, which
 * does not exist at bind time; SearchActivity wires it by hand.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * One slot per clicked view; the constructor sets all seven, and only unbind reads them again.
   */
  private View searchView, switchView, topView, closeView, footMarkView, backView, deleteView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. In order, the view is found as a plain View, cast into the
    // activity's field, saved to its slot, and given a listener, so the same object is both the
    // field and the click source.
    View view;
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    // Required lookups throw when the id is absent, so a layout missing any of these ids fails
    // here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // Each clicked view gets its own listener class; which activity method the click reaches is
    // decided in that class.
    view.setOnClickListener(new SearchFilterClickAction(this, target));
    target.tv_everoyong_in_search = Utils.findRequiredViewAsType(source, R.id.tv_everoyong_in_search, "field 'tv_everoyong_in_search'", TextView.class);
    target.recyclerView_for_serach = Utils.findRequiredViewAsType(source, R.id.recyclerviewForSearch, "field 'recyclerView_for_serach'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'closeButton' and method 'onClick'");
    target.closeButton = Utils.castView(view, R.id.rl_close, "field 'closeButton'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new SearchClearClickAction(this, target));
    target.mHotSearchLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'mHotSearchLayout'", FlexboxLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mProgressTextBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'mProgressTextBar'", PercentProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_foot_mark, "field 'img_foot_mark' and method 'onClick'");
    target.img_foot_mark = Utils.castView(view, R.id.img_foot_mark, "field 'img_foot_mark'", ImageView.class);
    footMarkView = view;
    view.setOnClickListener(new SearchMoreClickAction(this, target));
    target.rl_other = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
    target.rl_content_key = Utils.findRequiredViewAsType(source, R.id.rl_content_key, "field 'rl_content_key'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'mIvtop' and method 'onClick'");
    target.mIvtop = Utils.castView(view, R.id.circle_iv_top, "field 'mIvtop'", CircleImageView.class);
    topView = view;
    view.setOnClickListener(new SearchTopClickAction(this, target));
    // Typed as XgRecyclerView, while recyclerView_for_serach is a plain RecyclerView. The typed
    // lookup fails the bind if the layout's view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XgRecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'statusView'", MultipleStatusView.class);
    target.notGoodsGuideRoot = Utils.findRequiredViewAsType(source, R.id.rl_not_guide_goods_links_layout_root, "field 'notGoodsGuideRoot'", RelativeLayout.class);
    target.mSearchHistoryContent = Utils.findRequiredViewAsType(source, R.id.search_history_flowLayout, "field 'mSearchHistoryContent'", FlowLayout.class);
    target.mSearchHistoryRoot = Utils.findRequiredViewAsType(source, R.id.search_page_history_layout, "field 'mSearchHistoryRoot'", RelativeLayout.class);
    target.list_sort_view = Utils.findRequiredViewAsType(source, R.id.list_sort_view, "field 'list_sort_view'", MyListSortView.class);
    target.mLayoutHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'mLayoutHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDeleteHistory' and method 'onClick'");
    target.mBtnDeleteHistory = Utils.castView(view, R.id.btn_delete, "field 'mBtnDeleteHistory'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new SearchHistoryClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_switch_view, "field 'mIvSwitchView' and method 'onClick'");
    target.mIvSwitchView = Utils.castView(view, R.id.iv_switch_view, "field 'mIvSwitchView'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new SearchSortClickAction(this, target));
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrFrame'", PtrFrameLayout.class);
    // The back view is the one clicked view with no field in the activity; only its listener links
    // it to SearchActivity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new SearchEmptyClickAction(this, target));
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared first, so a second unbind throws before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInput = null;
    target.tvSearch = null;
    target.tv_everoyong_in_search = null;
    target.recyclerView_for_serach = null;
    target.closeButton = null;
    target.mHotSearchLayout = null;
    target.mProgress = null;
    target.mProgressTextBar = null;
    target.img_foot_mark = null;
    target.rl_other = null;
    target.rl_content_key = null;
    target.mIvtop = null;
    target.mRecyclerView = null;
    target.statusView = null;
    target.notGoodsGuideRoot = null;
    target.mSearchHistoryContent = null;
    target.mSearchHistoryRoot = null;
    target.list_sort_view = null;
    target.mLayoutHistory = null;
    target.mBtnDeleteHistory = null;
    target.mIvSwitchView = null;
    target.ptrFrame = null;

    // The array holds all seven saved views. The constructor sets every slot, so none is null on
    // the first unbind.
    for (View v : new View[]{searchView, switchView, topView, closeView, footMarkView, backView, deleteView}) {
      v.setOnClickListener(null);
    }
    // Dropping the references lets this binding release the views as well.
    searchView = switchView = topView = closeView = footMarkView = backView = deleteView = null;
  }
}
