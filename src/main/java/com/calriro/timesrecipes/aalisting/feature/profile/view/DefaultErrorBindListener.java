/*
 * Fallback empty-state settings for a listing: it uses the default no-data layout, keeps a feed
 * failure distinct from no data, and binds nothing into that layout.
 */
package com.calriro.timesrecipes.aalisting.feature.profile.view;

import android.view.View;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;

public class DefaultErrorBindListener implements ErrorBindListener {
    @Override
    public int getErrorLayoutNoData() {
        return R.layout.layout_no_data_default;
    }

    @Override
    public boolean isFeedFailEqualsNoData() {
        return false;
    }

    @Override
    public void bindViewNoData(View mFavErrorView) {

    }
}
