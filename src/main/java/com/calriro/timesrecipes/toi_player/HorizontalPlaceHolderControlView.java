/*
 * Landscape controls that add a video title label to the shared placeholder controls.
 */
package com.calriro.timesrecipes.toi_player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calriro.timesrecipes.R;

/**
 * The landscape (fullscreen) controls: the same controls plus the video title, shown when the
 * screen is landscape.
 */
public class HorizontalPlaceHolderControlView extends PlaceHolderControlView {

    private TextView mTitle;

    public HorizontalPlaceHolderControlView(Context context) {
        super(context);
        // The title view is looked up once, after the superclass constructor has run, and reused
        // by setTitle.
        mTitle = findViewById(R.id.video_title);
    }

    public HorizontalPlaceHolderControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = findViewById(R.id.video_title);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        // The label is made visible as the text is set.
        mTitle.setVisibility(VISIBLE);
    }

    @Override
    protected boolean isOrientationMatch() {
        // A live stream matches in any orientation; otherwise only a landscape configuration does,
        // so portrait gives false.
        return isLiveSteaming || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
