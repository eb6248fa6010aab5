/*
 * Keeps processors in a doubly linked list in the given order and forwards processed pages to one
 * registered callback. The constructor appends each processor and gives the tail this controller
 * as its callback, so the chain's output comes back here. executeProcess starts the head and then
 * reports the page right away. The registered callback therefore sees each page at least once, and
 * again whenever the tail emits. registerProcessCallback must come before executeProcess, or those
 * reports are dropped.
 */
package com.list.controls.processors;

import androidx.lifecycle.LifecycleOwner;

import com.list.controls.presenter.ExecutionReason;
import com.list.controls.processors.ds.DoublyLinkedListImpl;

import java.util.ArrayList;

public class ProcessController<PROCESSOR extends BasePageProcessor, PAGE extends LifecycleOwner> implements PageProcessCallback<PAGE> {

    private DoublyLinkedListImpl<PROCESSOR, PAGE> mBasePageProcessors;
    private PageProcessCallback mPageProcessCallback;

    public ProcessController(ArrayList<PROCESSOR> processors) {
        mBasePageProcessors = new DoublyLinkedListImpl<>();
        // A null or empty list leaves the chain empty, and no tail callback is set.
        if (processors != null && processors.size() > 0) {
            for (int i = 0; i < processors.size(); i++) {
                mBasePageProcessors.addLast(processors.get(i));
            }
            mBasePageProcessors.getTail().setPageProcessCallback(this);
        }
    }

    public void registerProcessCallback(PageProcessCallback pageProcessCallback) {
        this.mPageProcessCallback = pageProcessCallback;
    }


    public void executeProcess(PAGE page, @ExecutionReason int executionReason) {
        // The page is shown at once; a processor that emits it later (after fetching counts, say)
        // shows it again.
        if (!mBasePageProcessors.isEmpty()) {
            mBasePageProcessors.getHead().processPage(page, executionReason);
        }
        onPageProcessed(page, executionReason);
    }

    @Override
    public void onPageProcessed(PAGE page, @ExecutionReason int executionReason) {
        // Reports that arrive before any callback is registered are dropped.
        if (mPageProcessCallback != null) {
            mPageProcessCallback.onPageProcessed(page, executionReason);
        }
    }
}
