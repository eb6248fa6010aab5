package com.calriro.timesrecipes.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies one of the app's font families, all taken from the system fonts.
 */
public class FontUtil {

    public enum FontFamily {
        ROBOTO_MEDIUM("sans-serif-medium");

        private final String familyName;

        FontFamily(String familyName) {
            this.familyName = familyName;
        }
    }

    public static void setFonts(Context context, TextView textView, FontFamily fontFamily) {
        if (textView != null) {
            textView.setTypeface(Typeface.create(fontFamily.familyName, Typeface.NORMAL));
        }
    }
}
