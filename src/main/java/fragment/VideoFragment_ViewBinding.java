/*
 * Binds the fragment's seven view fields from the inflated layout and hooks click listeners onto
 * the container, pause and voice views. Each lookup throws an exception naming the field if the id
 * is missing or the view has the wrong type. The three clickable views are also kept here so
 * unbind can detach their listeners; unbind clears every field and may run only once.
 */
package fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View viewPlayerContainer;

  private View viewImgPause;

  private View viewImgVoice;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.img_first = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'img_first'", ImageView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mPlayerView, "field 'mSurfaceView'", SurfaceView.class);
    // These three views are first looked up untyped, so the same View can be cast into the
    // fragment field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.playerContainer, "field 'playerContainer' and method 'onClick'");
    target.playerContainer = Utils.castView(view, R.id.playerContainer, "field 'playerContainer'", RelativeLayout.class);
    viewPlayerContainer = view;
    view.setOnClickListener(new VideoBindingClick1(this, target));
    target.tv_remaind_time = Utils.findRequiredViewAsType(source, R.id.tv_remaind_time, "field 'tv_remaind_time'", TextView.class);
    target.bottom_progress = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'bottom_progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'img_pause' and method 'onClick'");
    target.img_pause = Utils.castView(view, R.id.img_pause, "field 'img_pause'", ImageView.class);
    viewImgPause = view;
    view.setOnClickListener(new VideoBindingClick2(this, target));
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'img_voice' and method 'onClick'");
    target.img_voice = Utils.castView(view, R.id.img_voice, "field 'img_voice'", ImageView.class);
    viewImgVoice = view;
    view.setOnClickListener(new VideoBindingClick3(this, target));
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_first = null;
    target.mSurfaceView = null;
    target.playerContainer = null;
    target.tv_remaind_time = null;
    target.bottom_progress = null;
    target.img_pause = null;
    target.img_voice = null;

    // Detaching the listeners lets the views stop referring to the click actions built in the
    // constructor.
    viewPlayerContainer.setOnClickListener(null);
    viewPlayerContainer = null;
    viewImgPause.setOnClickListener(null);
    viewImgPause = null;
    viewImgVoice.setOnClickListener(null);
    viewImgVoice = null;
  }
}
