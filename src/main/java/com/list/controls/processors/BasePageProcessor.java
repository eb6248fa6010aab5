/*
 * Base for processors in the page chain. processPage stores the callback and observes the page's
 * lifecycle, and subclasses call emitPage when they are done. A subclass that overrides
 * processPage must call super first, or emitPage finds no callback and drops the page.
 */
package com.list.controls.processors;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.list.controls.presenter.ExecutionReason;

public abstract class BasePageProcessor<PAGE extends LifecycleOwner> implements LifecycleObserver {

    private PageProcessCallback<PAGE> mPageProcessCallback;

    public void processPage(PAGE page, @ExecutionReason final int executionReason, PageProcessCallback pageProcessCallback) {
        this.mPageProcessCallback = pageProcessCallback;
        // The page must be a lifecycle owner; its ON_DESTROY triggers onDestroy on this processor.
        page.getLifecycle().addObserver(this);
    }

    protected void emitPage(PAGE page, @ExecutionReason final int executionReason) {
        // Without a stored callback the emission is silently skipped.
        if (mPageProcessCallback != null) {
            mPageProcessCallback.onPageProcessed(page, executionReason);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected abstract void onDestroy();
}
