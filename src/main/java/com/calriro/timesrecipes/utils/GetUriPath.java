/*
 * Resolves a uri to a readable local path. File uris give their path directly. Document uris are
 * first mapped to a storage path or to a plain content uri. Content uris are then queried for
 * their data column, and copied into the cache only when that query yields no readable path.
 */
package com.calriro.timesrecipes.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Finds the file behind a camera or gallery uri. When the provider gives no file path, the content
 * is copied into the app's cache and that copy's path is returned.
 */
public class GetUriPath {

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            // A null uri is reported as a URISyntaxException, the only exception type getPath
            // throws here.
            throw new URISyntaxException("null", "No uri");
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:rest, e.g. "primary:DCIM/a.jpg" splits into
            // "primary" and "DCIM/a.jpg", which becomes the external storage directory plus
            // "/DCIM/a.jpg".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length > 1) {
                String path = Environment.getExternalStorageDirectory() + "/" + split[1];
                // Non-primary volumes and unreadable paths fall through with the uri unchanged, to
                // the content query below.
                if ("primary".equalsIgnoreCase(split[0]) && new File(path).canRead()) {
                    return path;
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // An id like "123" maps to the public downloads uri; for an id like "raw:/x"
                    // the last part is not a number, so parsing fails and the original uri is
                    // kept.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1]));
                } catch (NumberFormatException ignored) {
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // E.g. "image:42" maps to item 42 of the images collection; types other than image
                // or video are looked up among audio.
                Uri collection = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                try {
                    uri = ContentUris.withAppendedId(collection, Long.parseLong(split[1]));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = queryPath(context, uri);
            return path != null ? path : copyToCache(context, uri);
        }
        throw new URISyntaxException(uri.toString(), "Unsupported uri");
    }

    private static String queryPath(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Any exception, such as a missing data column, is swallowed so that getPath falls back to
        // copying.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // A stored path is returned only if this process can read the file there.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) throws URISyntaxException {
        // The timestamp gives each call its own file name.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // This exception is not an IOException, so it passes the catch below unchanged.
                throw new URISyntaxException(uri.toString(), "Unreadable uri");
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            // String.valueOf keeps a null message from reaching the reason argument, which the
            // URISyntaxException constructor rejects.
            throw new URISyntaxException(uri.toString(), String.valueOf(e.getMessage()));
        }
        return file.getAbsolutePath();
    }
}
