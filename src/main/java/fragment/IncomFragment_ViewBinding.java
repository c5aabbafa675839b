package fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.b_2;

import com.xg.bjkjby.R;

import widget.StickyView;

public class IncomFragment_ViewBinding implements Unbinder {
  private IncomFragment target;

  public IncomFragment_ViewBinding(IncomFragment target, View source) {
    this.target = target;

    target.mStickyView = b_2.a(source, R.id.sticky_view, "field 'mStickyView'", StickyView.class);
    target.rl_empty = b_2.a(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }
}
