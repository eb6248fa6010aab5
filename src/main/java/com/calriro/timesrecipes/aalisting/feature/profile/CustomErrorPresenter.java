/*
 * Shows loader, offline, feed-failure and no-data states for a list screen, using a layout whose
 * id it supplies. The constructor finds the state views under root. It fills the no-data container
 * from an ErrorBindListener. That listener decides whether a feed failure is shown as no data, and
 * it writes the no-data text each time that view appears. Both retry buttons call
 * refreshWithLoader on the DefaultListView passed in, when one was given.
 */
package com.calriro.timesrecipes.aalisting.feature.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.list.controls.error.ViewPresenterImpl;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;

public class CustomErrorPresenter extends ViewPresenterImpl {

    private Context mContext;
    private LayoutInflater mInflator;
    private LinearLayout mNoData;
    private View mOffline;
    private View mFeedFail;
    private View llProgressBar;
    private DefaultListView mDefaultListView;
    private ErrorBindListener mErrorBindListener;

    /**
     * The offline and feed-fail retry buttons share this listener; when no list view was supplied,
     * tapping retry does nothing.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDefaultListView != null) {
                mDefaultListView.refreshWithLoader();
            }
        }
    };

    public CustomErrorPresenter(Context context, ViewGroup root, ErrorBindListener errorBindListener, DefaultListView defaultListView) {
        super(context, root);
        mContext = context;
        mInflator = LayoutInflater.from(context);
        mErrorBindListener = errorBindListener;
        mDefaultListView = defaultListView;
        // initView must run last because it reads root, which the super constructor sets, and it
        // inflates with the inflater and listener assigned just above.
        initView();
    }

    private void initView() {

        mNoData = (LinearLayout) root.findViewById(R.id.ll_no_data);
        mOffline = root.findViewById(R.id.ll_offline);
        mFeedFail = root.findViewById(R.id.ll_feed_fail);

        ((TextView) mFeedFail.findViewById(R.id.error_text)).setText("Something went wrong!");
        ((TextView) mOffline.findViewById(R.id.error_text)).setText("Network connection seems to be offline, Please try again later.");

        mOffline.findViewById(R.id.retry).setOnClickListener(retryClickListener);
        mFeedFail.findViewById(R.id.retry).setOnClickListener(retryClickListener);

        llProgressBar = root.findViewById(R.id.ll_progress);
        // The no-data container is filled once here; showNoData later only rebinds the texts
        // inside it.
        addView(mNoData, 5);

    }

    /**
     * The group is cleared first so that a repeated call does not stack a second copy of the
     * listener's no-data layout. With attachToRoot set to true, the inflated views go straight
     * into the group.
     */
    private void addView(ViewGroup viewGroup, int layoutId) {

        viewGroup.removeAllViews();
        mInflator.inflate(mErrorBindListener.getErrorLayoutNoData(), viewGroup, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_error_view;
    }

    @Override
    protected void showOffline() {
        mOffline.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showFeedFail() {
        // When the listener returns true, a feed failure shows the no-data view with its bound
        // message instead of the retry view.
        if(mErrorBindListener.isFeedFailEqualsNoData()){
            showNoData();
        }else {
            mFeedFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showNoData() {
        mNoData.setVisibility(View.VISIBLE);
        // Binding on every show lets the listener reflect current state, such as whose profile is
        // on screen.
        mErrorBindListener.bindViewNoData(mNoData);
    }

    @Override
    protected void showLoader() {
        llProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAllViews() {
        super.hideAllViews();
        llProgressBar.setVisibility(View.GONE);
        mOffline.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mFeedFail.setVisibility(View.GONE);
        if(mContent != null){
            mContent.setVisibility(View.GONE);
        }

    }
}
