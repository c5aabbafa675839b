/*
 * Binds BaseListActivity's annotated fields to views looked up by id in the source view; Utils
 * throws with the quoted field description when a required view is missing or has the wrong type.
 * The back-to-top and back buttons get debouncing listeners that forward to the activity's
 * onClick, so rapid repeated taps yield a single call. unbind nulls the fields and listeners, and
 * a second unbind throws because the first one clears target.
 */
package entryView.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.PercentProgressBar;
import widget.StickyView;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  private View circleTopView;

  private View backView;

  public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
    this.target = target;

    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mIvSwitchView = Utils.findRequiredViewAsType(source, R.id.iv_switch_view, "field 'mIvSwitchView'", ImageView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.imagebutton_share, "field 'mBtnShare'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTvTitle'", TextView.class);
    target.mProgressTextBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'mProgressTextBar'", PercentProgressBar.class);
    target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    View view;
    // The top button is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'mIvTop' and method 'onClick'");
    target.mIvTop = Utils.castView(view, R.id.circle_iv_top, "field 'mIvTop'", CircleImageView.class);
    circleTopView = view;
    circleTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.rl_switch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
    target.rl_get_money = Utils.findRequiredViewAsType(source, R.id.rl_get_money, "field 'rl_get_money'", RelativeLayout.class);
    target.tv_item_money = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'tv_item_money'", TextView.class);

    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.imageview_back, "method 'onClick'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.mIvSwitchView = null;
    target.mBtnShare = null;
    target.mTvTitle = null;
    target.mProgressTextBar = null;
    target.mStickyView = null;
    target.mIvTop = null;
    target.mProgress = null;
    target.rl_switch = null;
    target.rl_get_money = null;
    target.tv_item_money = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    circleTopView.setOnClickListener(null);
    circleTopView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
