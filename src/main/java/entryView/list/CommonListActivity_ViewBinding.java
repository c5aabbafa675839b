/*
 * Extends the base binding with the sort view field and two debounced click listeners: the layout
 * switch button forwards to onClick and the share button forwards to onBackClick. The base
 * constructor runs first, so the inherited fields and buttons are bound before these lookups, and
 * a missing view throws from Utils.
 */
package entryView.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.MyListSortView;

public class CommonListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CommonListActivity target;

  private View switchView;

  private View shareView;

  public CommonListActivity_ViewBinding(final CommonListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mSortView = Utils.findRequiredViewAsType(source, R.id.list_sort_view, "field 'mSortView'", MyListSortView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_switch_view, "method 'onClick'");
    switchView = view;
    switchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_share, "method 'onBackClick'");
    shareView = view;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }
}
