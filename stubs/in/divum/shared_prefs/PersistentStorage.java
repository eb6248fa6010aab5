// Stands in for in.divum.shared_prefs.PersistentStorage: a SharedPreferences wrapper that keeps
// objects as Gson JSON and reads them back by class.
package in.divum.shared_prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PersistentStorage {

    private static final Gson GSON = new Gson();
    private final SharedPreferences mPreferences;

    private PersistentStorage(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static PersistentStorage getSharedPreferences(Context context, String name, int mode) {
        return new PersistentStorage(context.getSharedPreferences(name, mode));
    }

    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        String json = mPreferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, classOfT);
    }

    public void putObject(String key, Object value) {
        mPreferences.edit().putString(key, GSON.toJson(value)).apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
