/*
 * Turns the pager's horizontal slide into a vertical one with a fade: translationX cancels the
 * slide, translationY moves the page by its height times position, and alpha drops linearly, e.g.
 * 0.5 at ±0.5 and 0 beyond ±1.
 */
package com.calriro.timesrecipes.perpetual.controls;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        page.setAlpha(alpha);
        page.setTranslationX(page.getWidth() * -position);

        //below is for top to bottom
        float yPosition = position * page.getHeight();
        page.setTranslationY(yPosition);
    }
}
