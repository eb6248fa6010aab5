/*
 * A bitmap transform plus a disk-cache key contribution for its output.
 */
package com.sybezo.imageloader;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public interface Transformation{
    Bitmap transform(Bitmap bitmap);

    String key();

    public void updateDiskCacheKey(MessageDigest messageDigest);
}
