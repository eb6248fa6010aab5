/*
 * Overrides only the measuring of the scrolling sibling; whenever it declines, it returns false so
 * CoordinatorLayout measures the child with its default logic. It takes over only when the child's
 * height is MATCH_PARENT and one of its dependencies is an AppBarLayout that has already been laid
 * out.
 */
package com.calriro.timesrecipes.common.entites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * Scrolling view behavior that measures a match_parent child to the parent height
 * minus the AppBarLayout height, plus the AppBarLayout's scroll range.
 */


public class FixedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FixedScrollingViewBehavior() {
    }

    /**
     * Used when the behavior is named in a layout's layout_behavior attribute, which instantiates
     * it through this two-argument constructor.
     */
    public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            final List<View> dependencies = parent.getDependencies(child);
            if (dependencies.isEmpty()) {
                return false;
            }
            final AppBarLayout appBarLayout = findFirstAppBarLayout(dependencies);
            if (appBarLayout != null && ViewCompat.isLaidOut(appBarLayout)) {
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                }

                int availableHeight = parent.getHeight();
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Example: a parent of 1000 px, an app bar measured at 300 px, a scroll range of
                // 200 px and heightUsed 0 give 1000 - 300 + min(200, 1000) = 900. The child
                // therefore still fills the 900 px left below the 100 px bar once the bar has
                // scrolled away by 200.
                int height = availableHeight - appBarLayout.getMeasuredHeight()
                        + Math.min(totalScrollRange, availableHeight - heightUsed);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed);
                return true;
            }
        }
        return false;
    }

    private static AppBarLayout findFirstAppBarLayout(List<View> views) {
        final int viewCount = views.size();
        // Returns the first AppBarLayout in dependency order, or null if none is present.
        for (int i = 0; i < viewCount; i++) {
            final View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}
