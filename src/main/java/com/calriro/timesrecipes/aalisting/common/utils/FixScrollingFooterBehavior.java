/*
 * Keeps a scrolling view under an AppBarLayout padded at the bottom by how far the bar can still
 * collapse. On each dependent change the parent behavior first repositions the child, then the
 * padding is recomputed and a relayout is requested only if it changed.
 */
package com.calriro.timesrecipes.aalisting.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout fAppBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // Only the first dependency is cached, and the cast relies on the parent behavior
        // depending on an AppBarLayout.
        if(fAppBarLayout == null) {
            fAppBarLayout = (AppBarLayout) dependency;
        }

        boolean updated = super.onDependentViewChanged(parent, child, dependency);

        int newPadding = calculateBottomPadding(fAppBarLayout);
        boolean paddingUpdated = newPadding != child.getPaddingBottom();
        if (paddingUpdated) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    newPadding
            );
            // force the child to be laid out again with the new bottom padding
            child.requestLayout();
        }

        return updated || paddingUpdated;
    }

    /**
     * Scroll range 200 with the bar expanded (top 0) gives 200; fully collapsed (top -200) gives
     * 0.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
