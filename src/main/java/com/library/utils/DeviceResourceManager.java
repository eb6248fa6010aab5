/*
 * Wraps an Android Context to store and read single String or Boolean values in SharedPreferences,
 * and to report the screen width. Each key gets its own private preferences file named after the
 * key, with the value stored under that same key. Async variants use apply, and the others use
 * commit, which blocks until the write finishes.
 */
package com.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

public class DeviceResourceManager {
	
	private Context mContext = null;

	/**
	 * These fields are reassigned on every call and hold only the last file and editor used; no
	 * method relies on values left by an earlier call.
	 */
	private SharedPreferences mPref = null;
	private SharedPreferences.Editor mEditor = null;

	public DeviceResourceManager(Context context) {
		mContext = context;
	}
	
	public void addToSharedPrefAsync(String key, String value) {
		addToSharedPref(key, value, true);
	}
	
	public void addToSharedPref(String key, String value) {
		addToSharedPref(key, value, false);
	}
	
	private void addToSharedPref(String key, String value, boolean isAsync) {
		// The key names both the preferences file and the entry inside it, so storing "token"
		// writes entry "token" in file "token".
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.putString(key, value);

		if (isAsync)
			mEditor.apply();
		else
			mEditor.commit();
	}

	/**
	 * Removal is always committed synchronously, even though writes have an async variant.
	 */
	public void clearSharedPref(String key){
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.remove(key);
		mEditor.commit();
	}

	public String getDataFromSharedPref(String key) {
		
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);

			// Returns null when the key was never stored.
			return mPref.getString(key, null);

	}
	
	public Boolean getBooleanFromSharedPref(String key, Boolean value) {
		
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);

			// Returns the caller's default when the key is absent; the default is unboxed, so a
			// null default would throw.
			return mPref.getBoolean(key, value);

	}
	
	private void addToSharedPref(String key, Boolean value, boolean isAsync) {
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.putBoolean(key, value);

		if (isAsync)
			mEditor.apply();
		else
			mEditor.commit();
	}
	
	public void addToSharedPrefAsync(String key, Boolean value) {
		addToSharedPref(key, value, true);
	}
	
	public void addToSharedPref(String key, Boolean value) {
		addToSharedPref(key, value, false);
	}
	
	public int getScreenWidth() {
		// Width, in pixels, of the default display reached through the window service.
		return ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}
}
