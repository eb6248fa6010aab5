// Stands in for the YouTube Android Player API's YouTubePlayerView: no player engine, a text view
// that shows the loaded video id and reports initialisation and playback through the listeners.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView mScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreen = new TextView(context);
        mScreen.setGravity(Gravity.CENTER);
        addView(mScreen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer player = new Player();
        // Reported after initialize returns, as a real player's set-up would be.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private class Player implements YouTubePlayer {
        private PlayerStateChangeListener mStateListener;
        private boolean mPlaying;
        private boolean mReleased;

        @Override
        public void loadVideo(final String videoId) {
            if (mReleased) {
                return;
            }
            mScreen.setText(videoId);
            mPlaying = true;
            // Listeners set right after loadVideo still get the loading events.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStateListener != null && !mReleased) {
                        mStateListener.onLoading();
                        mStateListener.onLoaded(videoId);
                        mStateListener.onVideoStarted();
                    }
                }
            });
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            mStateListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            // The stand-in has no fullscreen control of its own, so it never reports a change.
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            // The view keeps the size its parent gives it.
        }

        @Override
        public boolean isPlaying() {
            return mPlaying;
        }

        @Override
        public void pause() {
            mPlaying = false;
        }

        @Override
        public void release() {
            mPlaying = false;
            mReleased = true;
        }
    }
}
