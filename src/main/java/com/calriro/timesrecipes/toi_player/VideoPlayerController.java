package com.calriro.timesrecipes.toi_player;

import android.content.Context;
import android.util.Log;

import com.calriro.timesrecipes.exoplayer.VideoPlayer;

/**
 * Starts the content through the ad playback container. Ads come from an ad service that is not
 * part of this build: a request only logs what it would ask for, no ad plays and the content
 * starts at once.
 */
public class VideoPlayerController {

    private static final String TAG = "VideoPlayerController";
    private final VideoPlayerWithAdPlayback mVideoPlayerWithAdPlayback;
    private final String mLanguage;
    private String mContentVideoUrl;

    public VideoPlayerController(Context context, VideoPlayerWithAdPlayback videoPlayerWithAdPlayback, String language) {
        mVideoPlayerWithAdPlayback = videoPlayerWithAdPlayback;
        mLanguage = language;
    }

    public void setContentVideo(String videoPath, VideoPlayer.VIDEO_TYPE type) {
        mContentVideoUrl = videoPath;
        mVideoPlayerWithAdPlayback.setContentVideoPath(videoPath, type);
    }

    public void requestAndPlayAds() {
        Log.d(TAG, "ad request, language " + mLanguage + ", content " + mContentVideoUrl + ": no ad served");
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
