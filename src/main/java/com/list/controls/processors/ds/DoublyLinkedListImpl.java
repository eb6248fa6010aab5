/*
 * Runs a page through processors in the order they were added: processing starts at the head node,
 * each processor reports completion to its own node, and that node forwards the page onward.
 */
package com.list.controls.processors.ds;

import androidx.lifecycle.LifecycleOwner;

import com.list.controls.presenter.ExecutionReason;
import com.list.controls.processors.BasePageProcessor;
import com.list.controls.processors.PageProcessCallback;

/**
 * Processor chain. Each node hands its processor's emitted page to the next node; the tail hands
 * it to the callback set on it.
 */
public class DoublyLinkedListImpl<PROCESSOR extends BasePageProcessor, PAGE extends LifecycleOwner> {

    private Node mHead;
    private Node mTail;

    /**
     * The first node added becomes both head and tail; later nodes are linked after the tail
     * through mNext only.
     */
    public void addLast(PROCESSOR processor) {
        Node node = new Node(processor);
        if (mTail == null) {
            mHead = node;
        } else {
            mTail.mNext = node;
        }
        mTail = node;
    }

    public Node getHead() {
        return mHead;
    }

    public Node getTail() {
        return mTail;
    }

    public boolean isEmpty() {
        return mHead == null;
    }

    public class Node implements PageProcessCallback<PAGE> {
        private final PROCESSOR mProcessor;
        private Node mNext;
        private PageProcessCallback<PAGE> mPageProcessCallback;

        Node(PROCESSOR processor) {
            mProcessor = processor;
        }

        public void setPageProcessCallback(PageProcessCallback<PAGE> pageProcessCallback) {
            mPageProcessCallback = pageProcessCallback;
        }

        @SuppressWarnings("unchecked")
        public void processPage(PAGE page, @ExecutionReason int executionReason) {
            // The node passes itself as the callback, so the processor's completion comes back to
            // onPageProcessed.
            mProcessor.processPage(page, executionReason, this);
        }

        @Override
        public void onPageProcessed(PAGE page, @ExecutionReason int executionReason) {
            // With processors A then B, A's completion starts B, and B's completion reaches the
            // tail's callback.
            if (mNext != null) {
                mNext.processPage(page, executionReason);
            } else if (mPageProcessCallback != null) {
                mPageProcessCallback.onPageProcessed(page, executionReason);
            }
        }
    }
}
