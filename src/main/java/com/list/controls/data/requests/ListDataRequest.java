/*
 * Base list request holding a page number taken from the builder and an execution reason set
 * afterwards.
 */
package com.list.controls.data.requests;

public abstract class ListDataRequest<T> {

    private int mPage;
    /**
     * Not set by the builder; it stays 0 until setExecutionReason, and FeedDataProvider reads it
     * to decide refresh.
     */
    private int executionReason;

    public ListDataRequest(BaseDataRequestBuilder builder) {
        this.mPage = builder.mPage;
    }

    public void setExecutionReason(int executionReason) {
        this.executionReason = executionReason;
    }

    public int getExecutionReason() {
        return executionReason;
    }

    public void setPage(int pageNo) {
        this.mPage = pageNo;
    }

    public int getPage() {
        return mPage;
    }

    static class BaseDataRequestBuilder {
        int mPage;

        public BaseDataRequestBuilder() {
            // Pages start at 1 unless setPageNumber overrides it.
            mPage = 1;
        }

        public BaseDataRequestBuilder setPageNumber(int pageNumber) {
            this.mPage = pageNumber;
            return this;
        }

    }

    public interface Listener<T> {

        void onSuccess(T data);

        void onFailed(int errorCode);
    }

}
