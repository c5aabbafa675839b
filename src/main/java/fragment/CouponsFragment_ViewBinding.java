/*
 * Binds views from an inflated coupons layout into a CouponsFragment's fields and attaches click
 * listeners to three of them. The constructor looks up each required view by id and casts it to
 * its field's type. It also keeps the three clickable views in its own fields, because unbind
 * needs them to detach their listeners. unbind must follow the constructor, and it drops the
 * target before clearing anything, so a second call throws IllegalStateException instead of
 * touching views again.
 */
package fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

import widget.CircleImageView;
import widget.MarqueeTextView;
import widget.PercentProgressBar;
import widget.StickyView;

public class CouponsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private CouponsFragment target;

  /**
   * Kept so unbind can remove the click listener from the search image after the fragment's own
   * field is nulled.
   */
  private View searchView;

  private View switchView;

  private View topView;

  public CouponsFragment_ViewBinding(final CouponsFragment target, View source) {
    this.target = target;

    View view;
    target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeView'", MarqueeTextView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
    target.mNoticeRootView = Utils.findRequiredViewAsType(source, R.id.notice_root_view, "field 'mNoticeRootView'", RelativeLayout.class);
    target.notice_close_btn = Utils.findRequiredViewAsType(source, R.id.notice_close_btn, "field 'notice_close_btn'", ImageView.class);
    // For a clickable view, the lookup and the cast are split so the plain View can be saved and
    // given a listener; the description names both the field and the onClick method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.img_search_frg, "field 'img_search_frg' and method 'onClick'");
    target.img_search_frg = Utils.castView(view, R.id.img_search_frg, "field 'img_search_frg'", ImageView.class);
    searchView = view;
    // The listener is built with both this binding and the target fragment.
    view.setOnClickListener(new CouponBindingClick1(this,target));
    target.rl_header_title = Utils.findRequiredViewAsType(source, R.id.rl_header_title, "field 'rl_header_title'", RelativeLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_view, "field 'mIvSwitchView' and method 'onClick'");
    target.mIvSwitchView = Utils.castView(view, R.id.iv_switch_view, "field 'mIvSwitchView'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new CouponBindingClick2(this,target));
    target.mProgressTextBar = Utils.findRequiredViewAsType(source, R.id.progress_text_bar, "field 'mProgressTextBar'", PercentProgressBar.class);
    view = Utils.findRequiredView(source, R.id.circle_iv_top, "field 'mIvTop' and method 'onClick'");
    target.mIvTop = Utils.castView(view, R.id.circle_iv_top, "field 'mIvTop'", CircleImageView.class);
    topView = view;
    view.setOnClickListener(new CouponBindingClick3(this,target));
  }

  /**
   * Order matters: the fragment's view fields are cleared first, then each saved view loses its
   * listener and is dropped.
   */
  @Override
  public void unbind() {
    CouponsFragment target = this.target;
    // A null target means unbind already ran once, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyView = null;
    target.mNoticeView = null;
    target.mFlLoading = null;
    target.mNoticeRootView = null;
    target.notice_close_btn = null;
    target.img_search_frg = null;
    target.rl_header_title = null;
    target.text_title = null;
    target.mIvSwitchView = null;
    target.mProgressTextBar = null;
    target.mIvTop = null;

    searchView.setOnClickListener(null);
    searchView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
