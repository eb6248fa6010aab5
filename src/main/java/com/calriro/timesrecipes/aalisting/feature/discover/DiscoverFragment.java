/*
 * Shows the Discover feed as a paged list under a fixed "Discover" toolbar title. The first
 * request asks for items after a last-seen id of 0. A single DiscoverProcessor both processes each
 * response and supplies the pagination URLs, so one object handles the whole load-more cycle.
 */
package com.calriro.timesrecipes.aalisting.feature.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.list.controls.view.ListPageView;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseFragment;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.analytics.GAScreens;
import com.calriro.timesrecipes.discover.DiscoverDataResponse;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class DiscoverFragment extends BaseFragment {

    public static final String TAG = "discover_fragment";
    private LinearLayout llMaster;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_all, container, false);
        setHasOptionsMenu(true);
        initViews(view);
        return view;
    }

    @Override
    protected void setActionBar() {
        setHomeAsUpEnabled(true);
        super.setActionBar();
        ((ToolBarActivity) getActivity()).setToolbarTitle("Discover");
    }

    private void initViews(View view) {
        llMaster = view.findViewById(R.id.ll_master);
        // A last-seen id of 0 requests the first page; later pages come from the pagination
        // listener.
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DISCOVER_DATA_LIST, "<lastSeenId>", String.valueOf(0));
        url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
        url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());
        // The same instance is passed as both data processor and pagination URL listener.
        DiscoverProcessor discoverProcessor = new DiscoverProcessor();
        DefaultListView listPageView = new DefaultListView.DefaultListViewBuilder(getContext(), url, DiscoverDataResponse.class)
                .setDataProcessor(discoverProcessor)
                .setPaginationUrlListener(discoverProcessor)
                .build();
        llMaster.addView(listPageView);
    }

    /**
     * Overridden with an empty body, so BaseFragment's version does not run for this fragment.
     */
    @Override
    protected void setBottomNavigation(int position) {
    }

    @Override
    protected String getScreenName() {
        return GAScreens.DISCOVER;
    }
}
