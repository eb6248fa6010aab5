/*
 * Full-screen article list opened with a URL and a title passed as fragment arguments.
 * onCreateView reads the arguments first and then builds the views, because the list needs mUrl.
 * The title sets the toolbar text and the analytics screen name. Bottom navigation is left
 * untouched.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseFragment;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.analytics.GAScreens;
import com.calriro.timesrecipes.common.entites.ItemListResult;

public class ArticleListingFragment extends BaseFragment {

    public static final String TAG = "article_listing_fragment";

    /**
     * Argument keys; ArticleMoreButtonItemView fills both before it shows this fragment.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    private String mUrl;
    private String mTitle;
    private LinearLayout llMaster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_all, container, false);
        setHasOptionsMenu(true);
        // Must run before initViews, which passes mUrl to the list builder.
        initExtras();
        initViews(view);

        return view;
    }

    private void initExtras() {

        // getArguments() must be non-null, and both values must be Strings or the casts fail.
        mUrl = (String) getArguments().getSerializable(URL);
        mTitle = (String) getArguments().getSerializable(TITLE);
    }

    @Override
    protected void setActionBar() {
        setHomeAsUpEnabled(true);
        // The title is set after the base setup runs, so it is not replaced by any title that
        // setup applies.
        super.setActionBar();

        ((ToolBarActivity) getActivity()).setToolbarTitle(mTitle);
    }


    /**
     * Empty, so no bottom-navigation change happens for any menuOptionIndex.
     */
    @Override
    protected void setBottomNavigation(int menuOptionIndex) {


    }

    @Override
    protected String getScreenName() {
        // The analytics name comes from the displayed title, not from a fixed string.
        String screenName = GAScreens.getScreenName(mTitle);
        return screenName;
    }

    private void initViews(View parent) {
        llMaster = parent.findViewById(R.id.ll_master);

        // A DefaultListView loads mUrl and parses the response as ItemListResult, then is added
        // into ll_master.
        DefaultListView list = new DefaultListView.DefaultListViewBuilder(getContext(),
                mUrl,
                ItemListResult.class)
                .build();

        llMaster.addView(list);
    }


}
