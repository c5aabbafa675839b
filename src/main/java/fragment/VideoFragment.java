/*
 * Shows one video in a SurfaceView sized to the screen width, starting muted with an optional
 * cover image. initViews creates the MediaPlayer and prepares it asynchronously, surfaceCreated
 * attaches the display, and onResume, onPause, pauseVideo, resumeVideo and the click handler start
 * or pause playback under the flags isMediaPrepared, isMediaCompleted and isHandPaused. While
 * playing, a Timer fires every 300 ms and posts to handler3 from the Timer thread; onDestroy
 * releases the player and clears the handler.
 */
package fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xg.bjkjby.R;

import common.CommonUtils;
import manage.AppCore;
import network.ImageLoader;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频的页面
 */
public class VideoFragment extends BaseFragment implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        SurfaceHolder.Callback, View.OnClickListener {

    @BindView(R.id.img_first)
    ImageView img_first;
    @BindView(R.id.mPlayerView)
    SurfaceView mSurfaceView;
    @BindView(R.id.playerContainer)
    RelativeLayout playerContainer;
    @BindView(R.id.tv_remaind_time)
    TextView tv_remaind_time;
    @BindView(R.id.bottom_progress)
    ProgressBar bottom_progress;
    @BindView(R.id.img_pause)
    ImageView img_pause;
    @BindView(R.id.img_voice)
    ImageView img_voice;

    /**
     * Both are replaced by startProgressTimer and cancelled by stopProgressTimer.
     */
    protected Timer progressTimer;
    protected ProgressTimerTask progressTask;
    MediaPlayer mediaPlayer;
    SurfaceHolder surfaceHolder;
    int screenWidth;
    /**
     * Set false just before prepareAsync; every start and seek path checks it, so nothing plays
     * before preparation completes.
     */
    boolean isMediaPrepared = false;
    /**
     * Set by onCompletion and cleared only by the play-button path, so lifecycle resumes never
     * restart a finished video.
     */
    private boolean isMediaCompleted = false;
    private boolean isHandPaused = false; //是否是手动暂停的
    private String videoUrl;
    private String coverUrl;
    int videoWidth;
    int videoHeight;
    /**
     * Starts false to match the muted player set up in initViews.
     */
    private boolean isVolumeOn;

    /**
     * Receives the progress ticks, which VideoHandler handles.
     */
    Handler handler3 = new VideoHandler(this);

    /**
     * The fragment receives both URLs through this constructor, kept in its arguments so that a
     * fragment the system recreates through the empty constructor has them too; a blank coverUrl
     * leaves the cover image hidden.
     */
    public VideoFragment(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        Bundle args = new Bundle();
        args.putString("videoUrl", videoUrl);
        args.putString("coverUrl", coverUrl);
        setArguments(args);
    }

    /**
     * Empty constructor for the system's recreation path; initArguments then restores both URLs
     * from the arguments.
     */
    public VideoFragment() {
    }

    @Override
    public void initArguments() {
        // Requires arguments to have been set, as the two-argument constructor does.
        videoUrl = getArguments().getString("videoUrl");
        coverUrl = getArguments().getString("coverUrl");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initViews(View view) {
        // screenWidth and the container size come from AppCore.apiType, with the container height
        // two less than its width.
        screenWidth = AppCore.apiType;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        layoutParams.height = AppCore.apiType - 2;
        layoutParams.width = AppCore.apiType;
        playerContainer.setLayoutParams(layoutParams);
        //加载封面图
        if (!CommonUtils.isEmpty(coverUrl)) {
            img_first.setVisibility(View.VISIBLE);
            ImageLoader.load(getActivity(), coverUrl, img_first);
        }
        img_voice.setBackgroundResource(R.drawable.jz_close_volume);
        surfaceHolder = mSurfaceView.getHolder();  //取得holder
        surfaceHolder.addCallback(this);  //holder加入回调接口
        surfaceHolder.setKeepScreenOn(true);
        mediaPlayer = new MediaPlayer();  //创建mediaPlayer
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        // Volume 0 starts playback muted, consistent with isVolumeOn false and the closed-volume
        // icon set above.
        mediaPlayer.setVolume(0, 0);
        try {
            // Only setDataSource throws IOException here; if it fails the player is never
            // prepared, so the play button's isMediaPrepared check keeps it from starting.
            mediaPlayer.setDataSource(videoUrl);  //设置mediaPlayer的源
            isMediaPrepared = false;
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();  //准备开始
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onVisibleAgain() {

    }

    @Override
    protected void notifyLastPage() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Each new surface must be attached with setDisplay; a prepared player then seeks to
            // its current position, which leaves the position unchanged.
            mediaPlayer.setDisplay(holder);
            if (mediaPlayer != null && isMediaPrepared)
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
        }
        Log.i("devlog", "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @OnClick({R.id.playerContainer, R.id.img_pause, R.id.img_voice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playerContainer:  //container 当播放器点击的时候且是播放的状态
                // A tap on the container pauses only while playing and marks the pause as manual,
                // so onResume and resumeVideo leave it paused.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    img_pause.setVisibility(View.VISIBLE);
                    isHandPaused = true;
                    mediaPlayer.pause();
                    stopProgressTimer();
                }
                break;
            case R.id.img_pause:
                // Play needs a prepared, non-playing player; it hides the cover, restarts progress
                // ticks and clears both the completion and manual-pause flags.
                if (mediaPlayer != null && !mediaPlayer.isPlaying() && isMediaPrepared) {
                    img_first.setVisibility(View.GONE);
                    startProgressTimer();
                    img_pause.setVisibility(View.GONE);
                    isMediaCompleted = false;
                    isHandPaused = false;
                    mediaPlayer.start();
                }
                break;
            case R.id.img_voice:
                // Toggles both channels between volume 0 and 1, swapping the icon to match.
                if (isVolumeOn) {  //1 - 0 声音
                    mediaPlayer.setVolume(0, 0);
                    isVolumeOn = false;
                    img_voice.setBackgroundResource(R.drawable.jz_close_volume);
                } else {
                    mediaPlayer.setVolume(1, 1);
                    isVolumeOn = true;
                    img_voice.setBackgroundResource(R.drawable.jz_volume_icon);
                }
                break;
        }
    }

    /**
     * 当界面离开此界面时 ，暂停
     */
    public void pauseVideo() {
        // isHandPaused is left as it is, so a later resumeVideo can restart the video.
        if (mediaPlayer != null && isMediaPrepared && !isMediaCompleted && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 此界面重新出现时，重新播放
     */
    public void resumeVideo() {
        // A manual pause or a finished video blocks the restart.
        if (mediaPlayer != null && isMediaPrepared && !isMediaCompleted && !mediaPlayer.isPlaying() && !isHandPaused) {
            mediaPlayer.start();
        }
    }

    /**
     * 播放结束时
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i("devlog", "onCompletion");
        stopProgressTimer();
        if (mediaPlayer != null) {
            // After completion the time text shows the full duration and the player is rewound to
            // 0 and paused, so the next play press starts over; a 65000 ms video shows 01:05.
            tv_remaind_time.setText(formatDuration(mediaPlayer.getDuration()));
            mediaPlayer.seekTo(0);
            mediaPlayer.pause();
        }
        bottom_progress.setProgress(0);
        img_pause.setVisibility(View.VISIBLE);
        isMediaCompleted = true;
    }

    /**
     * 播放出错时，停止进度计时
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int ex) {
        Log.i("devlog", "错误信息==" + what + "----ex---" + ex);
        stopProgressTimer();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("devlog", "onResume()" + "---isMediaPrepared==" + isMediaPrepared + "---isMediaCompleted--" + isMediaCompleted + "----isHandPause==" + isHandPaused);
        // Restarts playback and progress ticks only for a prepared video that has not finished and
        // was not paused by hand.
        if (mediaPlayer != null && isMediaPrepared && !isMediaCompleted && !isHandPaused) {
            Log.i("devlog", "onResume()1");
            startProgressTimer();
            mediaPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("devlog", "onPause()");
        if (mediaPlayer != null) {
            Log.i("devlog", "onPause()1");
            // isHandPaused is not changed here, so onResume can continue a video that only stopped
            // for the lifecycle.
            stopProgressTimer();
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("devlog", "onDestroy()");
        // onPause has already paused the player, so release it regardless of its playing state
        if (mediaPlayer != null) {
            Log.i("devlog", "onDestroy()1");
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler3 != null) {
            // Removing all pending messages and nulling handler3 makes later ticks skip posting,
            // since ProgressTimerTask checks handler3 for null.
            handler3.removeCallbacksAndMessages(null);
            handler3 = null;
        }
        if (progressTimer != null) {
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask = null;
        }
        stopProgressTimer();
    }

    public void startProgressTimer() {
        Log.i("devlog", "startProgressTimer");
        // A fresh Timer and task each time, because a cancelled Timer or TimerTask cannot be
        // scheduled again; the first tick comes at once, then every 300 ms.
        progressTimer = new Timer();
        progressTask = new ProgressTimerTask();
        progressTimer.schedule(progressTask, 0, 300);
    }

    public void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts message 1001 to handler3 instead of
     * touching views; ticks before preparation are skipped.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (mediaPlayer != null && handler3 != null && isMediaPrepared) {
                handler3.sendEmptyMessage(1001);
            }
        }
    }

    final void adjustVideoLayout(View container, int videoWidth, int videoHeight) {
        // The container keeps the screen width and takes a height that keeps the video's aspect
        // ratio, rounded up: a 1280x720 video on a 1080-wide screen gives 1080 * 0.5625 = 607.5,
        // so 608.
        int containerWidth = screenWidth;
        float degree = (float) videoHeight / videoWidth;
        int newVideoHeight = (int) Math.ceil(containerWidth * degree);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, newVideoHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(layoutParams);
        // With a cover, the cover image becomes a centred square AppCore.apiType on each side.
        if (!CommonUtils.isEmpty(coverUrl)) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(AppCore.apiType, AppCore.apiType);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_first.setLayoutParams(layoutParams1);
        }
    }

    public static String formatDuration(long duration) {
        // Non-positive durations and anything from 24 hours (86400000 ms) up give 00:00.
        if (duration <= 0 || duration >= (int) 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // For example 3723000 ms gives 1 h, 2 min, 3 s and prints 1:02:03, while 65000 ms gives 0
        // h and prints 01:05.
        int seconds = (int) (duration / 1000 % 60);
        int minutes = (int) (duration / 1000 / 60 % 60);
        int hours = (int) (duration / 1000 / 60 / 60);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
