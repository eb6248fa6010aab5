package com.calriro.timesrecipes.toi_player;

/**
 * Callback for setting loader and placeholder state
 */

public interface onVideoLoaderCallBack {

    /**
     * Values are View visibility constants such as VISIBLE or GONE.
     */
    public void setLoaderVisibility(int setVisibility);
    public void setPlaceHolderVisibility(int setVisibility);
    public void onErrorOccur(String message);
    public void onResetClick();

}
