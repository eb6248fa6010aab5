/*
 * Lets a pager page learn whether it is the selected front page.
 */
package com.calriro.timesrecipes.aalisting.common.fragments;

public interface OnVisibleFront {
    public void OnVisibleView(boolean isVisible);
}
