/*
 * Drives a playback control view from ExoPlayer state changes by toggling a loader, a placeholder
 * and its own visibility, and forwards those changes and errors to an onVideoLoaderCallBack. The
 * callback must be registered through setOnLoaderCallBack before events arrive, since loader,
 * placeholder and error handling are skipped while it is null. isLayoutVisible records that READY
 * was reached outside an ad, and setControlerVisibility relies on it to decide whether the
 * controls may be shown.
 */
package com.calriro.timesrecipes.toi_player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.calriro.timesrecipes.R;

public class PlaceHolderControlView extends CustomPlaybackControlView {

    /**
     * Set true only when playback reaches READY with no ad displaying; nothing in this class sets
     * it back to false.
     */
    protected boolean isLayoutVisible;

    // call back to handle different events of player
    private onVideoLoaderCallBack mOnLoaderCallBack;

    public PlaceHolderControlView(Context context) {
        super(context);
    }

    public PlaceHolderControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                setProgressVisibility(VISIBLE);
                break;
            case ExoPlayer.STATE_ENDED:
                setProgressVisibility(GONE);
                setPlaceHolderVisibility(VISIBLE);
                // The reset button is offered at the end only when no ad is displaying.
                if (mSampleVideoPlayer != null && !mSampleVideoPlayer.isAdDisplaying()) {
                    setResetButton();
                }
                break;
            case ExoPlayer.STATE_IDLE:
                setProgressVisibility(GONE);
                break;
            case ExoPlayer.STATE_READY:
                setProgressVisibility(GONE);
                mSampleVideoPlayer.setVisibility(VISIBLE);
                // A READY state with playWhenReady false, such as a paused player, keeps the
                // placeholder showing.
                if(playWhenReady){
                    setPlaceHolderVisibility(GONE);
                }
                if (mSampleVideoPlayer != null && !mSampleVideoPlayer.isAdDisplaying()) {
                    // Orientation limits only the immediate visibility; isLayoutVisible is still
                    // set, so a later setControlerVisibility(VISIBLE) can show the controls.
                    if (isOrientationMatch()) {
                        setVisibility(VISIBLE);
                    }
                    isLayoutVisible = true;
                    show();
                }
                break;
            default:
                Log.d("CUSTOM_PLAYER", "default:" + playbackState);
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error message goes to the callback only outside ads, but the view is hidden in every
        // case.
        if (mSampleVideoPlayer != null && !mSampleVideoPlayer.isAdDisplaying()) {
            if (mOnLoaderCallBack != null)
                mOnLoaderCallBack.onErrorOccur(getResources().getString(R.string.no_connection_snackbar));
        }
        setVisibility(GONE);
    }

    public void setProgressVisibility(int isVisible) {
        if (mOnLoaderCallBack != null) {
            mOnLoaderCallBack.setLoaderVisibility(isVisible);
            // The play button takes the opposite state of the loader: VISIBLE gives GONE, while
            // GONE or INVISIBLE gives VISIBLE. Without a callback the button is left unchanged.
            playButton.setVisibility(isVisible==VISIBLE?GONE:VISIBLE);
        }
    }

    public void setPlaceHolderVisibility(int isVisible) {
        if (mOnLoaderCallBack != null) {
            mOnLoaderCallBack.setPlaceHolderVisibility(isVisible);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }


    public void setOnLoaderCallBack(onVideoLoaderCallBack mOnLoaderCallBack) {
        this.mOnLoaderCallBack = mOnLoaderCallBack;
    }

    @Override
    protected void onResetClick() {
        // The parent's reset handling runs before the callback is notified.
        super.onResetClick();
        if (mOnLoaderCallBack != null)
            mOnLoaderCallBack.onResetClick();
    }

    protected boolean isOrientationMatch() {
        // A value of 1 is Configuration.ORIENTATION_PORTRAIT, so controls show in portrait or
        // whenever streaming is live.
        return isLiveSteaming == true || this.getResources().getConfiguration().orientation == 1;
    }

    public void setControlerVisibility(int isVisible) {
        // INVISIBLE matches neither branch, so the call does nothing.
        if (isVisible == VISIBLE) {
            // whenever layout is visible then only set visibility
            if (isLayoutVisible)
                setVisibility(isVisible);
        } else if (isVisible == GONE) {
            setVisibility(isVisible);
        }
    }

}
