/*
 * Lets an activity switch its drawer indicator at a fragment's request.
 */
package com.calriro.timesrecipes.aalisting.common.interfaces;

public interface DrawerIndicator {
    public void setDrawerIndicatorBack(boolean isDrawerIndicator);
}
