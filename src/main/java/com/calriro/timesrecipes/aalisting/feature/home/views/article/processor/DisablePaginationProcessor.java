/*
 * Sets the page's total page count to 1 before the shared GAProcessor handling runs, so the list
 * is treated as a single page. Subclasses extend processPage from here.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article.processor;

import com.list.controls.data.page.Page;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;

public class DisablePaginationProcessor extends GAProcessor {

    private String moreUrl;

    public DisablePaginationProcessor() {

    }

    @Override
    public void processPage(Page page, int categoryIndex, PageProcessCallback pageProcessCallback) {
        page.getListable().setTotalPages(1);
        super.processPage(page, categoryIndex, pageProcessCallback);
    }

    @Override
    protected void onDestroy() {

    }
}
