package com.calriro.timesrecipes.toi_player;

import android.content.Context;

import com.calriro.timesrecipes.exoplayer.VideoPlayer;

/**
 * Starts the content through the ad playback container. Ads come from an ad service that is not
 * part of this build: no ad plays and the content starts at once, so context and language go
 * unused.
 */
public class VideoPlayerController {

    private final VideoPlayerWithAdPlayback mVideoPlayerWithAdPlayback;

    public VideoPlayerController(Context context, VideoPlayerWithAdPlayback videoPlayerWithAdPlayback, String language) {
        mVideoPlayerWithAdPlayback = videoPlayerWithAdPlayback;
    }

    public void setContentVideo(String videoPath, VideoPlayer.VIDEO_TYPE type) {
        mVideoPlayerWithAdPlayback.setContentVideoPath(videoPath, type);
    }

    public void requestAndPlayAds() {
        mVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
    }

    public void pause() {
        mVideoPlayerWithAdPlayback.savePosition(false);
    }

    public void resume() {
        mVideoPlayerWithAdPlayback.resumeContent();
    }

    public void releasePlayer() {
        mVideoPlayerWithAdPlayback.release();
    }
}
