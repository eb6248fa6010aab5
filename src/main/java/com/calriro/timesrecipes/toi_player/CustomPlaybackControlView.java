/*
 * Inflates the bar and wires the play button and seek bar to the player taken from
 * SimpleVideoPlayer. A self-reposting runnable refreshes the times, seek bar and play icon every
 * second while the view is attached, and a second runnable hides the bar. The seek bar counts in
 * thousandths of the duration, which are mapped to milliseconds both ways. Without a player, the
 * buttons, seeking and progress updates do nothing. setResetButton switches to replay mode, which
 * lasts until the button is tapped.
 */
package com.calriro.timesrecipes.toi_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.exoplayer.SimpleVideoPlayer;

import java.util.Locale;

/**
 * Play/pause (or replay) button, seek bar and times over a SimpleVideoPlayer. The bar hides
 * itself a few seconds after show() while the video plays; a tap on the view toggles it.
 */
public class CustomPlaybackControlView extends FrameLayout implements Player.EventListener {

    /**
     * Receives the player position before and after a seek the user drags, both in milliseconds.
     */
    public interface SeekChangeListener {
        void onSeekChanged(long beforeSeekPos, long postSeekPos);
    }

    private static final int SHOW_TIMEOUT_MS = 3000;
    private static final int PROGRESS_UPDATE_MS = 1000;
    /**
     * Seek bar steps, so a progress of 500 means the middle of the video.
     */
    private static final int PROGRESS_BAR_MAX = 1000;

    protected SimpleVideoPlayer mSampleVideoPlayer;
    protected ImageView playButton;
    /**
     * Re-read from the player on every progress update.
     */
    protected boolean isLiveSteaming;

    private final View mControlsLayout;
    private final SeekBar mSeekBar;
    private final TextView mPosition;
    private final TextView mDuration;
    private SeekChangeListener mSeekChangeListener;
    /**
     * Replay mode: the rotate icon is kept and the bar is never auto-hidden.
     */
    private boolean isResetShown;
    /**
     * While the user drags, updateProgress leaves the thumb and the position text alone.
     */
    private boolean isDragging;

    private final Runnable mHideAction = new Runnable() {
        @Override
        public void run() {
            mControlsLayout.setVisibility(GONE);
        }
    };

    private final Runnable mUpdateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposts itself once a second from attach until detach.
            postDelayed(this, PROGRESS_UPDATE_MS);
        }
    };

    public CustomPlaybackControlView(Context context) {
        this(context, null);
    }

    public CustomPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_playback_control_view, this, true);
        mControlsLayout = findViewById(R.id.controls_layout);
        playButton = findViewById(R.id.play_pause);
        mSeekBar = findViewById(R.id.seek_bar);
        mPosition = findViewById(R.id.time_current);
        mDuration = findViewById(R.id.time_total);
        mSeekBar.setMax(PROGRESS_BAR_MAX);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetShown) {
                    onResetClick();
                    return;
                }
                SimpleExoPlayer player = getPlayer();
                if (player != null) {
                    // Toggles playback, updates the icon at once instead of waiting up to a
                    // second, and restarts the hide timer, which only runs if the video now plays.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    updateProgress();
                    show();
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // User moves only preview the target time; the player seeks when the drag
                    // ends.
                    mPosition.setText(formatTime(positionFromProgress(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
                // Cancels a pending hide so the bar stays up during the drag; show() on release
                // restarts the timer.
                removeCallbacks(mHideAction);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isDragging = false;
                SimpleExoPlayer player = getPlayer();
                if (player != null) {
                    // Read before seekTo so that the listener gets the old position.
                    long beforeSeekPos = player.getCurrentPosition();
                    long postSeekPos = positionFromProgress(seekBar.getProgress());
                    player.seekTo(postSeekPos);
                    if (mSeekChangeListener != null) {
                        mSeekChangeListener.onSeekChanged(beforeSeekPos, postSeekPos);
                    }
                }
                show();
            }
        });
    }

    public void setVideoPlayer(SimpleVideoPlayer videoPlayer) {
        mSampleVideoPlayer = videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.adEventListener(this);
        }
    }

    public void setSeekChangeListener(SeekChangeListener seekChangeListener) {
        mSeekChangeListener = seekChangeListener;
    }

    private SimpleExoPlayer getPlayer() {
        return mSampleVideoPlayer != null ? mSampleVideoPlayer.getSimpleExoPlayer() : null;
    }

    /**
     * Shows the bar; while the video plays it hides again after SHOW_TIMEOUT_MS.
     */
    public void show() {
        mControlsLayout.setVisibility(VISIBLE);
        // Any earlier hide is cancelled, so the timeout always counts from now.
        removeCallbacks(mHideAction);
        SimpleExoPlayer player = getPlayer();
        // When paused or in replay mode, the bar stays until the view is tapped.
        if (!isResetShown && player != null && player.getPlayWhenReady()) {
            postDelayed(mHideAction, SHOW_TIMEOUT_MS);
        }
    }

    /**
     * Turns the play button into a replay button, kept on screen until it is tapped.
     */
    public void setResetButton() {
        isResetShown = true;
        // updateProgress does not overwrite this icon while isResetShown is true.
        playButton.setImageResource(android.R.drawable.ic_menu_rotate);
        show();
    }

    protected void onResetClick() {
        isResetShown = false;
        SimpleExoPlayer player = getPlayer();
        if (player != null) {
            player.seekTo(0);
            player.setPlayWhenReady(true);
        }
        updateProgress();
        show();
    }

    private void updateProgress() {
        SimpleExoPlayer player = getPlayer();
        if (player == null) {
            return;
        }
        // A live window hides the seek bar, and INVISIBLE keeps the space it takes up.
        isLiveSteaming = player.isCurrentWindowLive();
        mSeekBar.setVisibility(isLiveSteaming ? INVISIBLE : VISIBLE);
        if (!isResetShown) {
            playButton.setImageResource(player.getPlayWhenReady()
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        // ExoPlayer reports an unknown duration as a negative value, so it is clamped to 0.
        long duration = Math.max(player.getDuration(), 0);
        mDuration.setText(formatTime(duration));
        if (!isDragging) {
            long position = player.getCurrentPosition();
            mPosition.setText(formatTime(position));
            // For example, position 30000 with duration 120000 gives 30000*1000/120000 = 250. The
            // multiplication comes first, in long, so small fractions are not lost.
            mSeekBar.setProgress(duration > 0 ? (int) (position * PROGRESS_BAR_MAX / duration) : 0);
            mSeekBar.setSecondaryProgress(duration > 0 ? (int) (player.getBufferedPosition() * PROGRESS_BAR_MAX / duration) : 0);
        }
    }

    private long positionFromProgress(int progress) {
        SimpleExoPlayer player = getPlayer();
        long duration = player != null ? Math.max(player.getDuration(), 0) : 0;
        // Reverse of the mapping in updateProgress: progress 250 of a 120000 ms video gives 30000
        // ms, and an unknown duration gives 0.
        return duration * progress / PROGRESS_BAR_MAX;
    }

    // For example 75000 ms gives "1:15" and 3725000 ms gives "1:02:05".
    private static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each press toggles the bar and is consumed; other actions go to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mControlsLayout.getVisibility() == VISIBLE) {
                removeCallbacks(mHideAction);
                mControlsLayout.setVisibility(GONE);
            } else {
                show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mUpdateProgressAction);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both runnables are removed so none runs on a detached view.
        removeCallbacks(mUpdateProgressAction);
        removeCallbacks(mHideAction);
    }
}
