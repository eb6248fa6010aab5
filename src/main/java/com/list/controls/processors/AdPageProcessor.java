/*
 * Page processor that currently hands each page back unchanged and at once. It relies on the base
 * class to store the callback and watch the page's lifecycle, then emits the page with the same
 * execution reason.
 */
package com.list.controls.processors;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.list.controls.data.page.Page;

import java.util.ArrayList;

public class AdPageProcessor extends BasePageProcessor<Page> {

    private ArrayList mAdItems;

    public AdPageProcessor() {
        //Default constructor
    }

    @Override
    public void processPage(Page page, int executionReason, PageProcessCallback pageProcessCallback) {
        // This must run before emitPage, because it stores the callback that emitPage reports to.
        super.processPage(page, executionReason, pageProcessCallback);
        ArrayList mAdItems = new ArrayList();


        emitPage(page, executionReason);
    }

    @Override
    protected void onDestroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void startProcess() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void endProcess() {
    }

}
