/*
 * Shows at most one of content, a progress loader or an error view inside a root ViewGroup. The
 * constructor inflates the error layout into the root and finds the loader, and each error view is
 * inflated from its ViewStub on first use and kept. showView hides everything first, then reveals
 * the requested view, swapping feed failure for the offline view when there is no internet access.
 * setContentView must be called before showView or hideAllViews, since both touch the content view
 * without a null check.
 */
package com.list.controls.error;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.list.controls.R;
import com.list.controls.network.NetworkStateManager;

public class ViewPresenterImpl implements ViewPresenter {

    protected
    View root;

    protected
    View mContent;

    private Context mContext;

    private View mLoader;

    private View mViewOffline;
    private View mViewFeedFail;
    private View mViewNoData;

    private ErrorActionListener mErrorActionListener;

    private String mNoDataText;
    private boolean mOpenSavedStories = true;

    public ViewPresenterImpl(Context context, ViewGroup rootView) {
        this.root = rootView;
        this.mContext = context;
        // getLayoutId is overridable and runs inside this constructor, before any subclass fields
        // are set, so overrides must not depend on them.
        LayoutInflater.from(context).inflate(getLayoutId(), rootView, true);
        // Null-checked wherever it is used, since a custom layout may lack R.id.progress_bar.
        mLoader = rootView.findViewById(R.id.progress_bar);
    }

    protected int getLayoutId() {
        return R.layout.view_stubs_errors;
    }

    public ViewPresenterImpl setContentView(View contentView) {
        this.mContent = contentView;
        return this;
    }

    public ViewPresenterImpl setErrorListener(ErrorActionListener listener) {
        this.mErrorActionListener = listener;
        return this;
    }

    protected void showFeedFail() {
        // The field caches the inflated view because a ViewStub can be inflated only once, after
        // which its id no longer finds the stub.
        if (null == mViewFeedFail) mViewFeedFail = initFeedFail();
        mViewFeedFail.setVisibility(View.VISIBLE);
    }

    protected void showNoData() {
        if (null == mViewNoData) mViewNoData = initNoData();
        mViewNoData.setVisibility(View.VISIBLE);
    }

    protected void showOffline() {
        if (null == mViewOffline) mViewOffline = initOffline();
        mViewOffline.setVisibility(View.VISIBLE);
    }

    protected View initFeedFail() {
        View viewFeedFail = ((ViewStub) root.findViewById(R.id.view_stub_feed_fail)).inflate();
        viewFeedFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole feed-fail view is clickable and sends RETRY; without a listener,
                // clicks do nothing.
                if (mErrorActionListener != null)
                    mErrorActionListener.onErrorAction(ERROR_ACTION.RETRY);
            }
        });
        return viewFeedFail;
    }

    protected View initNoData() {
        View viewNoData = ((ViewStub) root.findViewById(R.id.view_stub_no_data)).inflate();

        // Text is applied only at first inflation, so setNoDataText must come before the first
        // no-data display; null or empty keeps the layout's text.
        if (!TextUtils.isEmpty(mNoDataText))
            ((TextView) viewNoData.findViewById(R.id.tvNoDataFound)).setText(mNoDataText);

        return viewNoData;
    }

    protected View initOffline() {
        View viewOffline = ((ViewStub) root.findViewById(R.id.view_stub_offline)).inflate();
        return viewOffline;
    }

    public void setNoDataText(String noDataText) {
        this.mNoDataText = noDataText;
    }

    public void setOpenSavedStories(boolean isOpen) {
        mOpenSavedStories = isOpen;
    }


    private
    final void showContent() {
        mContent.setVisibility(View.VISIBLE);
    }

    protected void showLoader() {
        if (null != mLoader) mLoader.setVisibility(View.VISIBLE);
    }


    private void hideErrors() {
        hideError(mViewFeedFail);
        hideError(mViewNoData);
        hideError(mViewOffline);
    }

    private
    void hideContent() {
        mContent.setVisibility(View.GONE);
    }

    private
    void hideLoader() {
        if (null != mLoader) mLoader.setVisibility(View.GONE);

    }

    private void hideError(View viewError) {
        if (viewError != null) viewError.setVisibility(View.GONE);
    }

    @Override
    public void showView(int errorType) {

        // Hiding first keeps at most one view visible, and an unrecognised code leaves all of them
        // hidden.
        hideAllViews();

        switch (errorType) {
            case VIEW_TYPE.CONTENT:
                showContent();
                break;

            case VIEW_TYPE.LOADER:
                showLoader();
                break;

            case VIEW_TYPE.ERROR_FEED_FAIL:
                // Offline goes through a recursive showView call, which hides everything again
                // before showOffline.
                if (!NetworkStateManager.hasInternetAccess(mContext))
                    showView(VIEW_TYPE.ERROR_OFFLINE);
                else
                    showFeedFail();
                break;

            case VIEW_TYPE.ERROR_OFFLINE:
                showOffline();
                break;

            case VIEW_TYPE.ERROR_NO_DATA:
                showNoData();
                break;


        }

    }

    @Override
    public void hideAllViews() {
        hideErrors();
        hideContent();
        hideLoader();
    }

}
