package com.calriro.timesrecipes.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calriro.timesrecipes.aalisting.common.utils.GenericDividerItemDecoration;

/**
 * The shared list divider, with an optional drawable in place of the default one.
 */
public class DividerItemDecoration extends GenericDividerItemDecoration {

    public DividerItemDecoration(Context context, Drawable divider) {
        super(context);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
