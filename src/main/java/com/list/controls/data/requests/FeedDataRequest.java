/*
 * Request for a feed-backed list page that holds a base URL, a model class, a load type and an
 * optional URL builder, and turns the inherited page number into the URL to fetch. Instances come
 * from DataRequestBuilder, whose fields the constructor copies.
 */
package com.list.controls.data.requests;

import com.list.controls.data.interfaces.Listable;

public class FeedDataRequest<T extends Listable> extends ListDataRequest<T> {

    public final String TAG_CURPG = "curpg=";
    private String uRL;
    private Class<T> mClassName;
    /**
     * Package-private so FeedDataProvider reads it directly; it stays 0 when setRefreshType is
     * never called.
     */
    int mLoadType;
    PaginationUrlListener mPaginationUrlListener;
    public FeedDataRequest(DataRequestBuilder builder) {
        super(builder);
        this.uRL = builder.uRL;
        this.mClassName = builder.mClassName;
        this.mLoadType = builder.mLoadType;
        this.mPaginationUrlListener = builder.mPaginationUrlListener;
    }

    //build query here
    public String getuRL() {
        // first page uses the base url
        if (getPage() == 1) return uRL;

        // Without a listener the page is appended as a query parameter, e.g. page 3 gives uRL +
        // "&curpg=3"; with one, the listener supplies the whole URL.
        if (mPaginationUrlListener == null)
            return uRL + "&" + TAG_CURPG + getPage();

        return mPaginationUrlListener.getPageUrl(getPage());
    }

    public Class<T> getClassName() {
        return mClassName;
    }


    public int getLoadType() {
        return mLoadType;
    }


    public static class DataRequestBuilder<T> extends BaseDataRequestBuilder {
        String uRL;
        Class<T> mClassName;
        int mLoadType;
        PaginationUrlListener mPaginationUrlListener;

        public DataRequestBuilder(String uRL, Class<T> mClassName) {
            this.uRL = uRL;
            this.mClassName = mClassName;
        }

        public DataRequestBuilder setRefreshType(int mLoadType) {
            this.mLoadType = mLoadType;
            return this;
        }

        public DataRequestBuilder setPaginationUrlListener(PaginationUrlListener urlListener) {
            this.mPaginationUrlListener = urlListener;
            return this;
        }

        public FeedDataRequest build() {
            return new FeedDataRequest(this);
        }
    }
}
