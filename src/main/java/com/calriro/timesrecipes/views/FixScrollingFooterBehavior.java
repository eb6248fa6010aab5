/*
 * Scrolling-view behavior that, each time the app bar moves, also sets the child's bottom padding
 * from the app bar's scroll range and current top. It requests a new layout only when that padding
 * actually changes.
 */
package com.calriro.timesrecipes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AppBarLayout appBarLayout;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // The first dependency seen is cached and used for every later padding calculation.
        if(appBarLayout == null){
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean dependencyChanged = super.onDependentViewChanged(parent, child, dependency);

        int expectedPaddingBottom = calculateBottomPadding(appBarLayout);
        boolean needsUpdate = expectedPaddingBottom != child.getPaddingBottom();

        if(needsUpdate) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), expectedPaddingBottom);
            child.requestLayout();
        }
        // Reports a change if the padding was updated or if the default behavior moved the child.
        return needsUpdate || dependencyChanged;
    }

    /**
     * Range plus top. With a range of 150, a fully expanded bar at top 0 gives 150 padding, and a
     * fully collapsed one at top -150 gives 0.
     */
    private int calculateBottomPadding(AppBarLayout dependency){
        return dependency.getTotalScrollRange() + dependency.getTop();
    }
}
