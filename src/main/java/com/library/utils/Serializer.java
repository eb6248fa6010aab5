package com.library.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization to a Base64 string and back, for the feed cache, bookmarks and preferences.
 * Every failure is logged and returned as null.
 */
public class Serializer {

    private static final String TAG = "Serializer";

    public static String serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e(TAG, "serialize failed", e);
            return null;
        }
    }

    /**
     * Tolerates a changed serialVersionUID of the stored classes (DeserializerObjectInputStream).
     */
    public static Object deserialize(String serialized) {
        return deserialize(serialized, true);
    }

    /**
     * Strict: a bookmark whose class no longer matches yields null, so it is reported for refresh
     * (BookMarkTable.getUnUpdatedMSID).
     */
    public static Object deserializeBookmark(String serialized) {
        return deserialize(serialized, false);
    }

    private static Object deserialize(String serialized, boolean tolerant) {
        if (TextUtils.isEmpty(serialized)) {
            return null;
        }
        try {
            InputStream bytes = new ByteArrayInputStream(Base64.decode(serialized, Base64.NO_WRAP));
            ObjectInputStream in = tolerant ? new DeserializerObjectInputStream(bytes) : new ObjectInputStream(bytes);
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "deserialize failed", e);
            return null;
        }
    }
}
