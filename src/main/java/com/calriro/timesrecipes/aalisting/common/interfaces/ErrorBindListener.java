/*
 * Supplies and binds a no-data error view, and says whether feed failure means no data.
 */
package com.calriro.timesrecipes.aalisting.common.interfaces;

import android.view.View;

public interface ErrorBindListener {

    boolean isFeedFailEqualsNoData();

    int getErrorLayoutNoData();

    void bindViewNoData(View vErrorNoData);
}
