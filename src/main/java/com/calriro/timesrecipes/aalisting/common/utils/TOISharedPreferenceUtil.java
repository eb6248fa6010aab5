/*
 * Reads and writes typed values in one app-private SharedPreferences file, whose name comes from
 * the project_sharedpreference_file string resource. Public methods open that file into the static
 * mSettings on first use and reuse it afterwards. Each stored type has two public entry points,
 * one committing synchronously and one applying asynchronously, and both call a private worker
 * that takes a flag to choose between them. Objects are serialized to a String and stored through
 * the String worker, and getObjectPrefrences turns that text back into an object. Readers must ask
 * for the same type the key was written with.
 */
package com.calriro.timesrecipes.aalisting.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.library.utils.Serializer;
import com.calriro.timesrecipes.R;

import java.io.Serializable;

/**
 * Utility class for use with {@link SharedPreferences}
 *
 */

public class TOISharedPreferenceUtil {

    /**
     * Cached handle shared by all methods and null until the first call. After that the lazy
     * checks skip the lookup, so the Context argument matters only to removeFromPreferences, which
     * reopens the file on every call.
     */
    private static SharedPreferences mSettings = null;

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so the
     * caller does not wait on disk I/O.
     */
    public static void writeToPrefrencesAsync(Context context, String name, boolean value) {
        writeToPrefrences(context, name, value, true);
    }

    /**
     * commit() blocks until the write reaches disk; the worker ignores its success flag.
     */
    public static void writeToPrefrences(Context context, String name, boolean value) {
        writeToPrefrences(context, name, value, false);
    }

    /**
     * Worker for boolean writes, where the flag picks apply() or commit(). The String, int, float
     * and long workers below take the same steps with the matching put call.
     */
    private static void writeToPrefrences(Context context, String name, boolean value, boolean isAsync) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean(name, value);
            if (isAsync) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    public static void writeToPrefrencesAsync(Context context, String name, String value) {
        writeToPrefrences(context, name, value, true);
    }

    public static void writeToPrefrences(Context context, String name, String value) {
        writeToPrefrences(context, name, value, false);
    }

    /**
     * Also receives the serialized text from the Object overloads.
     */
    private static void writeToPrefrences(Context context, String name, String value, boolean isAsync) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString(name, value);
            if (isAsync) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    public static void writeToPrefrencesAsync(Context context, String name, int value) {
        writeToPrefrences(context, name, value, true);
    }

    public static void writeToPrefrences(Context context, String name, int value) {
        writeToPrefrences(context, name, value, false);
    }

    private static void writeToPrefrences(Context context, String name, int value, boolean isAsync) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt(name, value);
            if (isAsync) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    public static void writeToPrefrencesAsync(Context context, String name, float value) {
        writeToPrefrences(context, name, value, true);
    }

    public static void writeToPrefrences(Context context, String name, float value) {
        writeToPrefrences(context, name, value, false);
    }

    private static void writeToPrefrences(Context context, String name, float value, boolean isAsync) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putFloat(name, value);
            if (isAsync) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * Overload resolution sends boolean, String, int, float and long arguments to their own
     * workers, so only other reference types arrive here.
     */
    public static void writeToPrefrencesAsync(Context context, String name, Object value) {
        writeToPrefrences(context, name, value, true);
    }

    public static void writeToPrefrences(Context context, String name, Object value) {
        writeToPrefrences(context, name, value, false);
    }

    /**
     * The cast throws ClassCastException before anything is written if the value is not
     * Serializable. The stored text is what getObjectPrefrences later reads back.
     */
    private static void writeToPrefrences(Context context, String name, Object value, boolean isAsync) {
        String valueInStr = Serializer.serialize((Serializable) value);
        writeToPrefrences(context, name, valueInStr, isAsync);
    }

    public static void writeToPrefrencesAsync(Context context, String name, long value) {
        writeToPrefrences(context, name, value, true);
    }

    public static void writeToPrefrences(Context context, String name, long value) {
        writeToPrefrences(context, name, value, false);
    }

    private static void writeToPrefrences(Context context, String name, long value, boolean isAsync) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putLong(name, value);
            if (isAsync) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    public static void removeFromPreferencesAsync(Context context, String name) {
        removeFromPreferences(context, name, true);
    }

    public static void removeFromPreferences(Context context, String name) {
        removeFromPreferences(context, name, false);
    }

    private static void removeFromPreferences(Context context, String name, boolean isAsync) {
        // Unlike the other methods, this looks the file up every time instead of checking the
        // cache, replacing mSettings.
        mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);

        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            // Removing a key that is not present still performs a write, but it changes nothing.
            editor.remove(name);
            if (isAsync) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * A missing key returns the empty string. A key stored as another type makes getString throw
     * ClassCastException.
     */
    public static String getStringPrefrences(Context context, String name) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null)
            return mSettings.getString(name, "");

        return "";
    }

    public static long getLongPrefrences(Context context, String name) {
        // Missing keys read as 0.
        return getLongPrefrences(context,name,0);
    }

    public static long getLongPrefrences(Context context, String name, long defaultValue) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null)
            return mSettings.getLong(name, defaultValue);

        return defaultValue;
    }

    /**
     * defaultValue is returned when the key is absent, and getIntPrefrences below works the same
     * way.
     */
    public static boolean getBoolPrefrences(Context context, String name, boolean defaultValue) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            return mSettings.getBoolean(name, defaultValue);
        }
        return defaultValue;
    }

    public static int getIntPrefrences(Context context, String name, int defaultValue) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            return mSettings.getInt(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * True for a key written with any type, including a String key whose value is empty.
     */
    public static boolean prefrencesContains(Context context, String name) {
        //Very first time when app is opening by user.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);
        }

        if (mSettings != null) {
            return mSettings.contains(name);
        }
        return false;
    }

    /**
     * A missing or empty string yields null without calling the deserializer. Otherwise the stored
     * text is read a second time and passed to Serializer.deserialize.
     */
    public static Object getObjectPrefrences(Context context, String name) {
        //Very first time when app is opening by user.
        if (mSettings == null)
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.project_sharedpreference_file), 0);

        if (mSettings != null) {
            if (!TextUtils.isEmpty(mSettings.getString(name, "")))
                return Serializer.deserialize(mSettings.getString(name, ""));
        }

        return null;
    }
}
