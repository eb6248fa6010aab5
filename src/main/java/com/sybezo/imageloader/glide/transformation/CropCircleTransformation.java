/*
 * Implements the image loader's Transformation. transform draws the centre square of the bitmap as
 * an anti-aliased circle into a new bitmap. key and updateDiskCacheKey give the results a fixed
 * cache identity, so they are cached apart from other transformations.
 */
package com.sybezo.imageloader.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.sybezo.imageloader.Transformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the centre square of a bitmap to a circle; outside the circle is transparent.
 */
public class CropCircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, so the corners outside the drawn circle stay
        // transparent.
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The shift centres the square on the origin: a 200x100 bitmap gives a size of 100 and a
        // shift of -50 horizontally and 0 vertically.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return circle;
    }

    @Override
    public String key() {
        return "CropCircleTransformation";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
