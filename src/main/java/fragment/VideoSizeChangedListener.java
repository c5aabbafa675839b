/*
 * Stores the width and height the media player reports into VideoFragment and logs both;
 * VideoPreparedListener reads these values to size the SurfaceView.
 */
package fragment;

import android.media.MediaPlayer;
import android.util.Log;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoFragment fragment;

    VideoSizeChangedListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        this.fragment.videoWidth = width;
        this.fragment.videoHeight = height;
        Log.i("VideoPlayer", "视频宽度=" + this.fragment.videoWidth + "视频长度=" + this.fragment.videoHeight);
    }
}
