/*
 * Records whether the app bar is fully collapsed or fully expanded by listening to its own offset
 * changes, so callers can ask later. With a scroll range of 200, an offset of -200 means
 * collapsed, 0 means expanded, and -100 means neither.
 */
package com.calriro.timesrecipes.perpetual.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class PerpetualAppBarLayout extends AppBarLayout {

    private boolean isCollapsed;
    private boolean isExpanded = true;

    public PerpetualAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The listener is registered only after inflation, so both flags keep their initial values
        // until the first offset callback.
        addOnOffsetChangedListener(new OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // If the total scroll range is 0, an offset of 0 makes both flags true.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    isCollapsed = true;
                } else {
                    isCollapsed = false;
                }

                if(verticalOffset == 0) {
                    isExpanded = true;
                } else {
                    isExpanded = false;
                }
            }
        });
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}
