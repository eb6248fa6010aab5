/*
 * Plays one video stream at a time inside this frame and draws it to a full-size SurfaceView
 * child. setVideoPath releases any current player, builds a new SimpleExoPlayer on the surface,
 * re-attaches every remembered listener and prepares the chosen media source. play, pause, seekTo
 * and getCurrentPosition then act on that player. Before the first setVideoPath and after release
 * there is no player, so the control calls do nothing and the position reads as 0.
 */
package com.calriro.timesrecipes.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Video surface backed by a SimpleExoPlayer. A new player is built for each stream, and every
 * listener added here is attached to it.
 */
public class SimpleVideoPlayer extends FrameLayout implements VideoPlayer {

    private final SurfaceView mSurfaceView;
    /**
     * Kept across players, so listeners added before a stream or between streams still reach the
     * next player that setVideoPath builds.
     */
    private final List<Player.EventListener> mEventListeners = new ArrayList<>();
    private SimpleExoPlayer mSimpleExoPlayer;

    public SimpleVideoPlayer(Context context) {
        this(context, null);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void adEventListener(Player.EventListener listener) {
        // contains uses equals, so adding the same listener twice attaches it only once. With no
        // player yet, the listener is attached when setVideoPath builds one.
        if (!mEventListeners.contains(listener)) {
            mEventListeners.add(listener);
            if (mSimpleExoPlayer != null) {
                mSimpleExoPlayer.addListener(listener);
            }
        }
    }

    public SimpleExoPlayer getSimpleExoPlayer() {
        return mSimpleExoPlayer;
    }

    /**
     * The ad part plays no ads, so the content always owns this view.
     */
    public boolean isAdDisplaying() {
        return false;
    }

    /**
     * An HLS stream goes through an HLS source, any other type through a progressive source.
     */
    @Override
    public void setVideoPath(String url, VIDEO_TYPE type) {
        // Releasing first keeps at most one player alive, so the previous stream's player is freed
        // before its replacement takes the surface.
        release();
        mSimpleExoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        mSimpleExoPlayer.setVideoSurfaceView(mSurfaceView);
        for (Player.EventListener listener : mEventListeners) {
            mSimpleExoPlayer.addListener(listener);
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext());
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        mSimpleExoPlayer.setMediaSource(type == VIDEO_TYPE.HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem));
        // Only prepares the stream; playback starts when play sets playWhenReady.
        mSimpleExoPlayer.prepare();
    }

    @Override
    public void play() {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.seekTo(positionMs);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mSimpleExoPlayer != null ? mSimpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void release() {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            // Clearing the reference makes a second release a no-op and turns the control methods
            // into no-ops until the next setVideoPath.
            mSimpleExoPlayer = null;
        }
    }
}
