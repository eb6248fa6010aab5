package com.calriro.timesrecipes.exoplayer;

/**
 * Content player as driven by the ad playback container.
 */
public interface VideoPlayer {

    enum VIDEO_TYPE {
        HLS
    }

    /**
     * Drops any earlier stream and prepares this one, paused.
     */
    void setVideoPath(String url, VIDEO_TYPE type);

    void play();

    void pause();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void release();
}
