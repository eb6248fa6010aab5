/*
 * AppBarLayout behavior that runs the default nested-scroll handling first. It then halts a
 * non-touch nested scroll once the app bar has reached the end it is moving toward. Both the
 * scroll and pre-scroll callbacks send their vertical delta into one check, and touch scrolls pass
 * through unchanged.
 */
package com.calriro.timesrecipes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout,
                               final AppBarLayout child, final View target, final int dxConsumed,
                               final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed,
                               int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed,type);
        // Only the unconsumed vertical delta is checked, after super has applied its offset.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target,type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed,type);
        stopNestedScrollIfNeeded(dy, child, target,type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target,int type) {

        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = getTopAndBottomOffset();
            // Offset 0 means fully expanded and -totalScrollRange means fully collapsed. With a
            // range of 200, an offset of -200 and dy 15, the non-touch scroll is stopped.
            if ((dy < 0 && currOffset == 0)
                    || (dy > 0 && currOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }

        }
    }
}
