/*
 * Adds nothing to ViewPager; its two constructors serve creation from code and inflation from a
 * layout with attributes.
 */
package com.library.controls.custompager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Base pager of IndicatingViewPager and ShowcaseCustomViewPager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
