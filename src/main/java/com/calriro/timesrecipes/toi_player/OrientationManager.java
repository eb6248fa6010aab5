package com.calriro.timesrecipes.toi_player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Watches the device sensor while enabled and reports each change between portrait and landscape
 * as a Configuration.ORIENTATION_* value. The first reading after enable() is always reported.
 */
public class OrientationManager extends OrientationEventListener {

    public interface OrientationChangeListener {
        void onOrientationChanged(int userOrientation);
    }

    private OrientationChangeListener mListener;
    private int mLastOrientation = Configuration.ORIENTATION_UNDEFINED;

    private OrientationManager(Context context) {
        super(context);
    }

    public static OrientationManager getInstance(Context context) {
        return new OrientationManager(context.getApplicationContext());
    }

    public void setOrientationChangedListener(OrientationChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void enable() {
        mLastOrientation = Configuration.ORIENTATION_UNDEFINED;
        super.enable();
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // 45 to 135 and 225 to 315 degrees are the device held sideways.
        int orientation = (degrees >= 45 && degrees < 135) || (degrees >= 225 && degrees < 315)
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        if (orientation != mLastOrientation) {
            mLastOrientation = orientation;
            if (mListener != null) {
                mListener.onOrientationChanged(orientation);
            }
        }
    }
}
