package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that can size its tabs so that a given number of them fill its width.
 */
public class CustomTabLayout extends TabLayout {

    private int mTabNumbers;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example 3 makes each tab a third of the width wide; 0 or less keeps the normal sizes.
     */
    public void setTabNumbers(int tabNumbers) {
        mTabNumbers = tabNumbers;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTabNumbers > 0 && getChildCount() > 0) {
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / mTabNumbers;
            ViewGroup tabStrip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
