package com.calriro.timesrecipes.toi_player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.exoplayer.VideoPlayer;

/**
 * Holds the content stream and the content position across ad breaks, pauses and errors. The
 * content player is the R.id.videoPlayer view inside this layout or beside it.
 */
public class VideoPlayerWithAdPlayback extends FrameLayout {

    private VideoPlayer mVideoPlayer;
    private String mContentUrl;
    private VideoPlayer.VIDEO_TYPE mContentType;
    private long mSavedPosition;

    public VideoPlayerWithAdPlayback(Context context) {
        super(context);
    }

    public VideoPlayerWithAdPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private VideoPlayer getVideoPlayer() {
        if (mVideoPlayer == null) {
            View view = findViewById(R.id.videoPlayer);
            if (view == null && getParent() instanceof View) {
                view = ((View) getParent()).findViewById(R.id.videoPlayer);
            }
            if (view instanceof VideoPlayer) {
                mVideoPlayer = (VideoPlayer) view;
            }
        }
        return mVideoPlayer;
    }

    public void setContentVideoPath(String url, VideoPlayer.VIDEO_TYPE type) {
        mContentUrl = url;
        mContentType = type;
        mSavedPosition = 0;
    }

    /**
     * Prepares the content again and plays it from the saved position, so a retry after an error
     * goes on where playback stopped.
     */
    public void resumeContentAfterAdPlayback() {
        VideoPlayer player = getVideoPlayer();
        if (player == null || TextUtils.isEmpty(mContentUrl)) {
            return;
        }
        player.setVideoPath(mContentUrl, mContentType);
        player.seekTo(mSavedPosition);
        player.play();
    }

    /**
     * Remembers where the content is; with playWhenReady false the content is also paused there.
     */
    public void savePosition(boolean playWhenReady) {
        VideoPlayer player = getVideoPlayer();
        if (player == null) {
            return;
        }
        mSavedPosition = player.getCurrentPosition();
        if (!playWhenReady) {
            player.pause();
        }
    }

    public void resumeContent() {
        VideoPlayer player = getVideoPlayer();
        if (player != null) {
            player.play();
        }
    }

    public void release() {
        VideoPlayer player = getVideoPlayer();
        if (player != null) {
            player.release();
        }
    }
}
