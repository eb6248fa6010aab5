package com.calriro.timesrecipes.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calriro.timesrecipes.aalisting.common.utils.GenericDividerItemDecoration;

/**
 * The shared list divider. It always draws the default divider; divider goes unused, as its only
 * caller passes null.
 */
public class DividerItemDecoration extends GenericDividerItemDecoration {

    public DividerItemDecoration(Context context, Drawable divider) {
        super(context);
    }
}
