/*
 * Emits each page unchanged and then copies its item count onto an optional counter TextView. The
 * count is shown when the list has items; otherwise the view is hidden but keeps its layout space.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.mybar;

import android.view.View;
import android.widget.TextView;

import com.library.network.feed.FeedManager;
import com.list.controls.data.page.Page;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;

import java.util.ArrayList;

public class MixItProcessor extends GAProcessor<Page> {
    private TextView tvMixItCount;

    public MixItProcessor(TextView tvMixItCount) {
        this.tvMixItCount = tvMixItCount;
    }

    @Override
    public void processPage(Page page, int categoryIndex, PageProcessCallback pageProcessCallback) {
        super.processPage(page, categoryIndex, pageProcessCallback);
        emitPage(page, categoryIndex);
        // A null TextView skips the counter update, and the page is still emitted.
        if (tvMixItCount != null) {
            ArrayList items = page.getListable().getList();
            if (items != null && items.size() > 0) {
                tvMixItCount.setText(String.valueOf(items.size()));
                tvMixItCount.setVisibility(View.VISIBLE);
            } else {
                tvMixItCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the FeedManager callbacks registered under this processor's hash code.
        FeedManager.getInstance().removeCallBacks(hashCode());
    }
}
