/*
 * Static helpers for list screens. They rewrite image URLs into sized thumbnail requests, read the
 * screen width, convert dp to pixels, format a cooking time given in minutes as hours and minutes,
 * and set a circle-cropped drawable behind an image view. No state is shared, and each method
 * works only on its arguments.
 */
package com.calriro.timesrecipes.aalisting.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.sybezo.imageloader.glide.transformation.CropCircleTransformation;
import com.sybezo.imageloader.imageview.TOIImageView;

public class Utils {
    /**
     * When the URL contains "photo", every occurrence becomes "thumb" and a size query is
     * appended. For example, "/photo/7.cms" with 300 by 200 gives
     * "/thumb/7.cms?width=300&height=200&imgsize=21944". A null URL, or one without "photo", is
     * returned unchanged.
     */
    public static String getResizedImage(String url, int imageWidth, int imageHeight) {
        if (null != url && url.contains("photo")) {
            return url.replace("photo", "thumb") + "?width=" + imageWidth + "&height=" + imageHeight + "&imgsize=21944";
        } else {
            return url;
        }
    }

    /**
     * The same rewrite with a fixed 350 by 240 size; the next two helpers use 250 by 200 and 120
     * by 100.
     */
    public static String getImageUrlBigSize(String url) {
        if (null != url && url.contains("photo")) {
            return url.replace("photo", "thumb") + "?width=350&height=240&imgsize=21944";
        } else {
            return url;
        }
    }

    public static String getImageUrlSmallSize(String url) {
        if (null != url && url.contains("photo")) {
            return url.replace("photo", "thumb") + "?width=250&height=200&imgsize=21944";
        } else {
            return url;
        }
    }

    public static String getImageUrlSmallSizeOne(String url) {
        if (null != url && url.contains("photo")) {
            return url.replace("photo", "thumb") + "?width=120&height=100&imgsize=21944";
        } else {
            return url;
        }
    }

    public static int getScreenWidth(Context context) {
        // Display.getSize reports the usable area in pixels, which can leave out system
        // decorations such as the navigation bar.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, so at 480 dpi, 10 dp becomes 10 * 3 = 30 px.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Null becomes "0 m", and text already holding m, M, h or H is returned as is. Otherwise the
     * text is whole minutes, with any part after a dot dropped. For example, "135.5" gives 135 and
     * then "2h 15m", "120" gives "2h " with a trailing space, and "45" gives "45m".
     */
    public static String getTimeInHrMin(String time) {
        if(time == null){
            return "0 m";
        }else if(time.contains("m") || time.contains("M") || time.contains("h")|| time.contains("H")){
            return time;
        }else{
            if(time.contains(".")){
                String[] split = time.split("\\.");
                time = split[0];
            }
            // Throws NumberFormatException when the remaining text is not an integer, such as
            // "abc".
            int time_int = Integer.parseInt(time);
            Log.e("TIME before", time + "");
            Log.e("TIME URL", time_int + "");
            if (time_int >= 60) {
                int hours = time_int / 60;
                int minutes = time_int - (hours * 60);
                if (minutes == 0)
                    time = hours + "h ";
                else
                    time = hours + "h " + minutes + "m";
            } else time = time_int + "m";
            return time;
        }
    }

    public static void bindPlaceHolder(Context mContext, TOIImageView placeHolderImgView, int drawble){
        // Decodes the drawable resource to a bitmap, crops it to a circle and sets it as the
        // view's background.
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                drawble);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),
                new CropCircleTransformation().transform(icon));
        placeHolderImgView.setBackgroundDrawable(bitmapDrawable);
    }
}
