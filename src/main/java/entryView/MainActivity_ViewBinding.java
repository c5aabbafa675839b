/*
 * Binds MainActivity's nav tab layout and progress bar from a source view, and nulls both in
 * unbind.
 */
package entryView;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xg.bjkjby.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNavTabLayout = Utils.findRequiredViewAsType(source, R.id.nav_tab_layout, "field 'mNavTabLayout'", CommonTabLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mNavTabLayout = null;
    target.mProgress = null;
  }
}
