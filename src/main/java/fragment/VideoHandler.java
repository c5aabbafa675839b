/*
 * Updates VideoFragment's bottom progress bar and remaining-time text from the media player when a
 * message with what 1001 arrives. Other messages are ignored.
 */
package fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class VideoHandler extends Handler {
    final VideoFragment fragment;

    VideoHandler(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1001 && this.fragment.mediaPlayer != null) {
            Log.i("VideoPlayer", "handleMessage");
            long curpos = this.fragment.mediaPlayer.getCurrentPosition();
            long dur = this.fragment.mediaPlayer.getDuration();
            // For example, position 30000 of 120000 ms gives 25 and leaves 90000 ms; a zero
            // duration is divided as 1.
            int progress = (int) ((100 * curpos) / (dur == 0 ? 1 : dur));
            this.fragment.bottom_progress.setProgress(progress);
            this.fragment.tv_remaind_time.setText(VideoFragment.formatDuration(dur - curpos));
        }
    }
}
