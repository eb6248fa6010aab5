/*
 * Builds the mix-it cocktail list from the user's saved preferences by chaining two preference
 * requests and then loading the cocktails that match them. Each visibility change starts a new
 * generation and asks for mixture preferences. That response triggers the alcohol-preference
 * request, and the second response sets the cocktail query URL and builds the list through the
 * base class.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.mybar;

import android.widget.ProgressBar;

import com.library.basemodels.Response;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.mybar.entity.AlcoholPreference;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;

public class MixItView extends DefaultListView {

    private ProgressBar mProgressBar;
    boolean isAlchoholicCalled;
    /**
     * Incremented on each restart. A response whose captured generation differs is dropped, so
     * replies from an older chain cannot add to the new list or trigger its next steps.
     */
    private int mRequestGeneration;
    /**
     * Preference values gathered across both responses; their contents become the cocktail query.
     */
    public ArrayList mixitList = new ArrayList();

    public MixItView(DefaultListViewBuilder builder) {
        super(builder);
    }

    @Override
    protected void initUI() {
        super.initUI();
        mProgressBar = findViewById(R.id.progressBar);

    }

    @Override
    public void OnVisibleView(boolean isVisibleView) {
        super.OnVisibleView(isVisibleView);

        // Reset on every visibility change, so each time the chain restarts from the mixture
        // request with an empty list.
        mRequestGeneration++;
        isAlchoholicCalled = false;
        mixitList.clear();

        getUserPreference("mixturepreference");


    }

    private void getUserPreference(String type) {
        String URL = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_GET_USER_PREFERENCE, "<type>", type);
        URL = MasterFeedConstants.getUrl(URL, "<tokenid>", TimesObjectStore.getToken());
        // Captured when the request is made so the callback can compare it with the current
        // generation.
        final int generation = mRequestGeneration;

        FeedParams.FeedParamBuilder feedParamBuilder = new FeedParams.GetParamBuilder(URL, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                if (generation != mRequestGeneration) {
                    return;
                }
                FeedResponse com = (FeedResponse) response;
                if (com.hasSucceeded()) {
                    AlcoholPreference alcoholPreference = (AlcoholPreference) com.getBusinessObj();

                    // Each successful response adds its list, so after the chain it holds the
                    // mixers and the liquors.
                    if (alcoholPreference.getAlcoholpreference() != null)
                        mixitList.addAll(alcoholPreference.getAlcoholpreference());

                    if (alcoholPreference.getMixturepreference() != null)
                    mixitList.addAll(alcoholPreference.getMixturepreference());
                }

                // Runs on failure as well as success. A failed first request still leads to the
                // alcohol request, and a failed second one still loads cocktails from whatever was
                // gathered.
                if (!isAlchoholicCalled) {
                    getUserPreference("alcoholpreference");
                    isAlchoholicCalled = true;
                } else {
                    refreshMixItList();
                }
            }
        }).setModelClassForJson(AlcoholPreference.class)
                .setActivityTaskId(hashCode())
                .isToBeRefreshed(true);

        FeedManager.getInstance().executeRequest(feedParamBuilder.build());
    }

    private void refreshMixItList() {
        mProgressBar.setVisibility(GONE);
        // The query placeholder is filled with the gathered values joined by
        // CommonUtils.listToString.
        mUrl = MasterFeedConstants.API_GET_COCKTAILS;
        mUrl = MasterFeedConstants.getUrl(mUrl, "<query>", CommonUtils.listToString(mixitList));

        if (mContainer!= null){
            mContainer.removeAllViews();
        }
        super.setListView();
    }

    /**
     * Left empty so that no call to setListView builds the list before the chain finishes;
     * refreshMixItList calls the base version directly.
     */
    @Override
    protected void setListView(){

    };

    @Override
    protected int getLayoutId() {
        return R.layout.view_mix_it_up;
    }
}
