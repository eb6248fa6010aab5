/*
 * Turns a slash-separated source path into view-source codes, one path segment per depth. The
 * constructor splits the path once. getSourceType maps segment 0 to the home or video fragment,
 * segment 1 to food, beverage or article, and segment 2 to a beverage tab. It returns DEFAULT for
 * anything else.
 */
package com.calriro.timesrecipes.aalisting.feature.home.deeplinkhome;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeDeeplinkHelper {
    /**
     * With source retention the annotation is dropped at compile time, and only the int constants
     * remain in use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VIEW_SOURCE {
        int HOME_FRAGMENT = 0;
        int HOME_FOOD = 1;
        int HOME_BEVERAGE = 2;
        int BEVERAGE_NON_ALCOHLIC = 3;
        int BEVERAGE_COCKTAILS = 4;
        int BEVERAGE_MYBAR = 5;
        int HOME_ARTICLE = 6;
        int VIDEO_FRAGMENT = 7;
        int DEFAULT = 9;
    }

    private String[] mSourceDeepLink;

    public HomeDeeplinkHelper(String sourceDeepLink) {
        // Null or empty input leaves the array null, so every lookup returns DEFAULT.
        mSourceDeepLink = TextUtils.isEmpty(sourceDeepLink) ? null : sourceDeepLink.split("/");
    }

    public int getSourceType(int depth) {

        if (mSourceDeepLink == null) return VIEW_SOURCE.DEFAULT;

        // Each depth checks only its own segment: for "H/B/CT", depth 0 gives HOME_FRAGMENT, depth
        // 1 gives HOME_BEVERAGE and depth 2 gives BEVERAGE_COCKTAILS. The length checks keep a
        // shorter path such as "H" in bounds.
        if (depth == 0 && mSourceDeepLink.length > 0) {
            switch (mSourceDeepLink[0]) {
                case "H":
                    return VIEW_SOURCE.HOME_FRAGMENT;
                case "V":
                    return VIEW_SOURCE.VIDEO_FRAGMENT;
            }
        }

        if (depth == 1 && mSourceDeepLink.length > 1) {
            switch (mSourceDeepLink[1]) {
                case "F":
                    return VIEW_SOURCE.HOME_FOOD;
                case "B":
                    return VIEW_SOURCE.HOME_BEVERAGE;
                case "A":
                    return VIEW_SOURCE.HOME_ARTICLE;
            }
        }

        if (depth == 2 && mSourceDeepLink.length > 2) {
            switch (mSourceDeepLink[2]) {
                case "NA":
                    return VIEW_SOURCE.BEVERAGE_NON_ALCOHLIC;
                case "CT":
                    return VIEW_SOURCE.BEVERAGE_COCKTAILS;
                case "MB":
                    return VIEW_SOURCE.BEVERAGE_MYBAR;
            }
        }

        // Reached for unknown codes, depths above 2 or segments the path lacks.
        return VIEW_SOURCE.DEFAULT;
    }
}
