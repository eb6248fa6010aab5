/*
 * Shows the items of one collection as a paged list. The hosting activity's extras supply the
 * owner id, collection id, source and title. onCreateView reads those arguments and then builds
 * the feed URL and a DefaultListView from them. The list is added to the ll_master layout. One
 * MadeCountProcessor is shared by the list's data processing and by every row view. The title also
 * drives the toolbar text and the analytics screen name.
 */
package com.calriro.timesrecipes.aalisting.feature.collections;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.list.controls.data.page.Page;
import com.list.controls.view.ListPageView;
import com.obbenor.recyclerview.MultiListInterfaces;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseFragment;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.list.LoadMoreView;
import com.calriro.timesrecipes.aalisting.common.views.list.OfflineItemView;
import com.calriro.timesrecipes.aalisting.feature.analytics.GAScreens;
import com.calriro.timesrecipes.aalisting.feature.home.views.RecipeBeverageItemView;
import com.calriro.timesrecipes.home.fooddetails.entities.ItemListData;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class CollectionListingFragment extends BaseFragment {

    public static final String TAG = "collection_listing_fragment";
    private LinearLayout llMaster;
    private String mRelatedSsoid;
    private String mTitle, mId, mSource;
    private MadeCountProcessor madeCountProcessor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_listing, container, false);
        setHasOptionsMenu(true);
        // Must run before initViews, because the processor and the URL are built from mId, mSource
        // and mRelatedSsoid.
        initExtras();
        initViews(view);
        return view;
    }

    @Override
    protected void setActionBar() {
        setHomeAsUpEnabled(true);
        // The title is set after the base setup, so it overrides any title the base class applies.
        super.setActionBar();
        ((ToolBarActivity) getActivity()).setToolbarTitle(mTitle);
    }

    @Override
    protected String getScreenName() {
        // Derived from the collection title, so a collection titled "Weekend Brunch" is reported
        // as "weekendbrunch"; a missing TITLE argument leaves mTitle null and this call would
        // throw.
        return GAScreens.getScreenName(mTitle);
    }


    private void initExtras() {
        // With no arguments all four fields stay null.
        if (getArguments() == null)
            return;
        mRelatedSsoid = getArguments().getString(CommonUtils.SSO_ID);
        mId = getArguments().getString(CommonUtils.ID);
        mSource = getArguments().getString(CommonUtils.SOURCE);
        mTitle = getArguments().getString(CommonUtils.TITLE);
    }


    private void initViews(View view) {
        // Kept in a field because the same instance is both the list's data processor and the
        // processor handed to each RecipeBeverageItemView in getItemView.
        madeCountProcessor = new MadeCountProcessor(true, mSource, mRelatedSsoid, mId);
        llMaster = view.findViewById(R.id.ll_master);
        // The URL is filled one placeholder at a time: the token goes into <tokenid>, a number
        // from genRandomFloatNumber into <random>, and the collection id into <collectionid>.
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_PROFILE_COLLECTION_LISTING, "<tokenid>", TimesObjectStore.getToken());
        url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
        url = MasterFeedConstants.getUrl(url, "<collectionid>", mId);
        DefaultListView listPageView = new DefaultListView.DefaultListViewBuilder(getContext(), url, ItemListData.class)
                .setDataProcessor(madeCountProcessor)
                .setItemViewProvider(new CollectionListingItemViewProvider())
                .setCustomErrorPresenterType(noCollectionListDataListener)
                .build();
        // The list view is created in code and added to the inflated layout, not declared in XML.
        llMaster.addView(listPageView);
    }


    /**
     * Supplies the row, load-more and offline views that the list page view asks for while
     * binding.
     */
    class CollectionListingItemViewProvider implements ListPageView.ItemViewProvider<MasterFoodObject> {

        @Override
        public int getColumnSpan(int i, MasterFoodObject feedItemInternal) {
            // Every item gets a span of 2, whatever its position or content.
            return 2;
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getItemView(SparseArray<Page<MasterFoodObject>> sparseArray, int i, MasterFoodObject feedItemInternal) {
            // A new row view on each call, given the whole sparse array of loaded pages and the
            // shared made-count processor.
            return new RecipeBeverageItemView(getContext(), sparseArray, madeCountProcessor);
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getLoadMoreView() {
            return new LoadMoreView(getContext());
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getOfflineView() {
            return new OfflineItemView(getContext());
        }
    }

    /**
     * Supplies the layout and binding the list uses for its no-data state.
     */
    private ErrorBindListener noCollectionListDataListener = new ErrorBindListener() {
        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }

        @Override
        public boolean isFeedFailEqualsNoData() {
            return false;
        }

        @Override
        public void bindViewNoData(View view) {
            TextView tvMessage = view.findViewById(R.id.tv_message_show);
            TextView tvMessageCta = view.findViewById(R.id.tv_message_cta);
            TextView tvButton = view.findViewById(R.id.tv_button);

            // Message with a folder icon placed in the trailing space
            SpannableStringBuilder contentString = new SpannableStringBuilder();
            // Two spaces are appended so that the ImageSpan below can replace the last one with
            // the folder icon, while the first stays as a gap after the text.
            contentString.append(getContext().getResources().getString(R.string.click_text)).append("  ");
            // The span covers only the final character (length - 1 to length) with flags 0, so the
            // icon sits inline between the two messages.
            contentString.setSpan
                    (new ImageSpan(getContext(), R.drawable.folder_gray_small), contentString.length() - 1, contentString.length(), 0);
            // Appended after the icon, so the icon falls between the click text and this message.
            contentString.append(getContext().getResources().getString(R.string.no_item_msg_collection));
            tvMessageCta.setText(contentString);
            // The shared no-data layout has a button, which this screen hides.
            tvButton.setVisibility(View.GONE);
        }
    };
}
