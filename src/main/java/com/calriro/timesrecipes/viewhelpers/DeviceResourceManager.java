package com.calriro.timesrecipes.viewhelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Lazily caches the display and screen density, and wraps SharedPreferences files that are named
 * after each key.
 */
public class DeviceResourceManager {

	private Context mContext = null;
	private Display display = null;
	private float mScreenDinsity = 0.0f;
	private SharedPreferences mPref = null; 
    private SharedPreferences.Editor mEditor = null;
    
	public DeviceResourceManager(Context context) {
		mContext = context;
	}

	public int getScreenWidth() {

		// The display is looked up once and shared with getScreenHeight. "window" is the window
		// service name.
		if (display == null) {
			WindowManager wm = (WindowManager) mContext.getSystemService("window");
			display = wm.getDefaultDisplay();
		}

		return display.getWidth();
	}

	public int getScreenHeight() {

		if (display == null) {
			WindowManager wm = (WindowManager) mContext.getSystemService("window");
			display = wm.getDefaultDisplay();
		}

		return display.getHeight();
	}

	public float getScreenDensity() {

		// 0 means the density has not been read yet.
		if (mScreenDinsity == 0.0f) {
			DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
			mScreenDinsity = metrics.density;
		}

		return mScreenDinsity;
	}

	public int convertDIPToPX(int pixelInDip) {

		float density = getScreenDensity();
		// Rounds to the nearest pixel. For example, 10 dip at density 1.5 gives 15 px, and 3 dip
		// gives round(4.5) = 5 px.
		int neededPixel =Math.round(pixelInDip * density);
		return neededPixel;

	}

	public int getSwipeMinDistance() {

		// The device's touch slop, scaled for its density, serves as the minimum swipe distance.
		return ViewConfiguration.get(mContext).getScaledTouchSlop();

	}

	/**
     * Stores a string under the key in the preference file of the same name
     * @param key
     */
    public void addToSharedPref(String key, String token){
        // Each key gets its own preference file with the same name, so reads must use that key for
        // both file and entry. commit() blocks until the write finishes.
        this.mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        this.mEditor = mPref.edit();
        this.mEditor.putString(key, token);
        this.mEditor.commit();
    }
    
    /**
     * Removes the key from the preference file of the same name
     * @param key
     */
    public void clearSharedPref(String key){
        this.mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        this.mEditor = mPref.edit();
        this.mEditor.remove(key);
        this.mEditor.commit();
    }
    
    /**
     * Reads the string stored under the key, or null
     * @param key
     * @return
     */
    public String getDataFromSharedPref(String key){
        this.mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        return mPref.getString(key, null);

    }

    /**
     * Reads the boolean stored under the key, or the default value
     * @param key
     * @return
     */
    public Boolean getBooleanFromSharedPref(String key,Boolean defaultValue){
        // A value stored under this key as a string makes getBoolean throw ClassCastException.
        this.mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        return mPref.getBoolean(key, defaultValue);

    }

    /**
     * Stores a boolean under the key in the preference file of the same name
     * @param key
     */
    public void addToSharedPref(String key, Boolean token){
        this.mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        this.mEditor = mPref.edit();
        this.mEditor.putBoolean(key, token);
        this.mEditor.commit();
    }

}
