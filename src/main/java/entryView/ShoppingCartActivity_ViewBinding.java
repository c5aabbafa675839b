/*
 * Wires ShoppingCartActivity to its layout: the constructor looks up each required view in source,
 * assigns the web view, title, close text and back image to the activity's fields, and attaches
 * click listeners to the back image and the close layout. The two clicked views are also kept here
 * so that unbind can detach their listeners. unbind may run only once after the constructor,
 * because a second call finds target already null and throws.
 */
package entryView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View backView;

  private View closeView;

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvTbClose = Utils.findRequiredViewAsType(source, R.id.textview_tb_close, "field 'mTvTbClose'", TextView.class);
    // The view is looked up untyped first so the same instance can be cast into mIvTbBack and also
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.imageview_tb_back, "field 'mIvTbBack' and method 'onClick'");
    target.mIvTbBack = Utils.castView(view, R.id.imageview_tb_back, "field 'mIvTbBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ShoppingCartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_detail_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ShoppingCartClickListener2(this, target));
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.mTvTbClose = null;
    target.mIvTbBack = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
