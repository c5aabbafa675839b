/*
 * Runs when VideoFragment's media player is prepared. It marks the media as prepared, fits the
 * SurfaceView to the stored video size, and starts playback with the progress timer only when a
 * network connection is present.
 */
package fragment;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import common.CommonUtils;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoFragment fragment;

    VideoPreparedListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.fragment.isMediaPrepared = true;
        // The layout is adjusted only if the SurfaceView exists and VideoSizeChangedListener has
        // already stored a positive width and height.
        if (!(this.fragment.mSurfaceView == null || this.fragment.videoWidth <= 0 || this.fragment.videoHeight <= 0)) {
            Log.i("VideoPlayer", "视频宽度=" + this.fragment.videoWidth + "视频长度ss=" + this.fragment.videoHeight);
            this.fragment.adjustVideoLayout(this.fragment.mSurfaceView, this.fragment.videoWidth, this.fragment.videoHeight);
        }
        if (CommonUtils.isNetworkConnected(this.fragment.getActivity())) {
            this.fragment.startProgressTimer();
            this.fragment.mediaPlayer.start();
            this.fragment.img_first.setVisibility(View.GONE);
            return;
        }
        // Without a network the video is not started, and img_pause is shown instead.
        this.fragment.img_pause.setVisibility(View.VISIBLE);
    }
}
