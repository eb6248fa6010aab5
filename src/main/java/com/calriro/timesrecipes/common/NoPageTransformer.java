package com.calriro.timesrecipes.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps pages in place instead of sliding them: the outgoing page fades out over the incoming one.
 */
public class NoPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(page.getWidth() * -position);
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
