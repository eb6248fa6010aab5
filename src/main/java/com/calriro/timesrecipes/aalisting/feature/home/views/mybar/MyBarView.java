/*
 * Shows the user's bar as three tabs: liquors, mixers and a mix-it-up list. It also keeps a count
 * badge on the third tab in step with the saved preferences. setTabs builds the tabs and keeps the
 * badge TextView, and onGetViewCalled builds each tab's list view on demand. A chain of three
 * requests runs when the view becomes visible after the tabs exist, and when the liquor or mixer
 * list binds its no-data layout: mixture preferences, then alcohol preferences, then a cocktail
 * search built from everything collected, whose result size goes into the badge. The chain shares
 * mixitList, isAlchoholicCalled and refreshChainId, and a newer chain makes older callbacks return
 * early.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.mybar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.library.basemodels.Response;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.list.controls.data.page.Page;
import com.list.controls.view.ListPageView;
import com.obbenor.recyclerview.MultiListInterfaces;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseTabView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.aalisting.common.views.list.LoadMoreView;
import com.calriro.timesrecipes.aalisting.common.views.list.OfflineItemView;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.mybar.PreferenceActivity;
import com.calriro.timesrecipes.mybar.entity.AlcoholPreference;
import com.calriro.timesrecipes.mybar.entity.MixitUpChangedResponse;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;

public class MyBarView extends BaseTabView {
    /**
     * Each of these two processors goes to one list tab, both as its data processor and as its
     * item provider's processor, so the list and its item views share one instance per tab.
     */
    private GAProcessor deleteAlcoholProcessor = new GAProcessor();
    private GAProcessor deleteMixtureProcessor = new GAProcessor();
    /**
     * Raw list that collects mixture and alcohol preference entries across one refresh chain; it
     * becomes the query of the cocktail search.
     */
    private ArrayList mixitList = new ArrayList();
    /**
     * False until the first callback of a chain has asked for the alcohol preferences; the second
     * callback sees true and moves on to the cocktail search.
     */
    private boolean isAlchoholicCalled;
    /**
     * Generation of the current refresh chain; each request copies it when sent, and its callback
     * ignores the response once the two no longer match.
     */
    private int refreshChainId;
    /**
     * Set by setTabs after the badge TextView has been looked up, so OnVisibleView starts no
     * refresh before that.
     */
    private boolean isTabsAdded;
    /**
     * Badge on the third tab; it stays null until setTabs reaches index 2, and the update in
     * refreshMixItList checks for null first.
     */
    TextView tvMixItCount;

    @Override
    protected void initObjects(BaseViewBuilder builders) {
    }

    protected MyBarView(BaseViewBuilder builder) {
        super(builder);
    }

    @Override
    protected void afterOnCreateView() {
        setTabs();
    }

    @Override
    public void OnVisibleView(boolean isResume) {
        super.OnVisibleView(isResume);
        // Each visible call starts a new chain, which drops any chain still in flight.
        if (isTabsAdded)
            refreshMixItUpCount();
    }

    private void refreshMixItUpCount() {
        // Start a fresh list on every refresh. Otherwise items from earlier refreshes would pile
        // up and inflate the query and the count.
        // A chain started earlier is superseded, and its responses are dropped.
        refreshChainId++;
        mixitList = new ArrayList();
        isAlchoholicCalled = false;
        // The chain starts with the mixture preferences; the alcohol ones are requested from the
        // callback.
        getUserPreference("mixturepreference");

    }

    /**
     * Fetches one preference type for the current user, with the type and token substituted into
     * the URL template. The callback merges the result into mixitList and the stored copy, then
     * either requests the other type or, on the second callback, runs the cocktail search. A
     * failed response still advances the chain: a failed first fetch still triggers the second,
     * and a failed second one still searches with whatever was collected.
     */
    private void getUserPreference(String type) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_GET_USER_PREFERENCE, "<type>", type);
        url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());
        // Captured so the callback can tell whether a newer refresh started after this request was
        // sent.
        final int chainId = refreshChainId;
        FeedParams.FeedParamBuilder builder = new FeedParams.GetParamBuilder(url,
                new FeedManager.OnDataProcessed() {
                    @Override
                    public void onDataProcessed(Response response) {
                        if (chainId != refreshChainId)
                            return;
                        FeedResponse feedResponse = (FeedResponse) response;
                        if (feedResponse.hasSucceeded()) {
                            AlcoholPreference obj = (AlcoholPreference) feedResponse.getBusinessObj();
                            // Both fields are read from every response; a null one adds nothing.
                            if (obj.getAlcoholpreference() != null)
                                mixitList.addAll(obj.getAlcoholpreference());
                            if (obj.getMixturepreference() != null)
                                mixitList.addAll(obj.getMixturepreference());
                            // Kept as the stored copy of the bar that PreferenceActivity ticks its
                            // rows from when it opens.
                            AlcoholPreference stored = TimesRecipe.preferences.getObject(CommonUtils.ALCOHOLIC_ENTITY, AlcoholPreference.class);
                            // With nothing stored yet a fresh object is filled; otherwise only the
                            // non-null fields of this response overwrite the stored ones, so each
                            // fetch of a chain updates its own part.
                            stored = stored == null ? new AlcoholPreference() : stored;
                            if (obj.getAlcoholpreference() != null)
                                stored.setAlcoholpreference(obj.getAlcoholpreference());
                            if (obj.getMixturepreference() != null)
                                stored.setMixturepreference(obj.getMixturepreference());
                            TimesRecipe.preferences.putObject(CommonUtils.ALCOHOLIC_ENTITY, stored);
                        }
                        // The flag is set after the second request is issued; the second callback
                        // finds it true and goes to the search instead of asking again.
                        if (!isAlchoholicCalled) {
                            getUserPreference("alcoholpreference");
                            isAlchoholicCalled = true;
                        } else
                            refreshMixItList();
                    }
                }).setModelClassForJson(AlcoholPreference.class)
                .setActivityTaskId(this.hashCode()).isToBeRefreshed(true);

        FeedManager.getInstance().executeRequest(builder.build());
    }

    /**
     * Searches cocktails using the collected preferences, joined by CommonUtils.listToString, as
     * the query, and shows the result count on the badge. For example, if the search returns 5
     * documents the badge reads 5; with an empty or null list the badge is hidden but keeps its
     * space.
     */
    private void refreshMixItList() {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_COCKTAILS, "<query>", CommonUtils.listToString(mixitList));
        final int chainId = refreshChainId;
        FeedParams.FeedParamBuilder builder = new FeedParams.GetParamBuilder(url,
                new FeedManager.OnDataProcessed() {
                    @Override
                    public void onDataProcessed(Response response) {
                        if (chainId != refreshChainId)
                            return;
                        FeedResponse feedResponse = (FeedResponse) response;
                        // On failure the badge keeps its last text and visibility.
                        if (feedResponse.hasSucceeded()) {
                            MixitUpChangedResponse obj = (MixitUpChangedResponse) feedResponse.getBusinessObj();
                            if (tvMixItCount != null) {
                                ArrayList<MixitUpChangedResponse.CocktailsBean.SolrBean.DocumentsBean.DocumentBean> list = obj.getList();
                                if (list != null && list.size() > 0) {
                                    tvMixItCount.setText(String.valueOf(list.size()));
                                    tvMixItCount.setVisibility(View.VISIBLE);
                                } else
                                    tvMixItCount.setVisibility(View.INVISIBLE);
                            }


                        }
                    }
                }).setModelClassForJson(MixitUpChangedResponse.class)
                .setActivityTaskId(this.hashCode()).isToBeRefreshed(true);

        FeedManager.getInstance().executeRequest(builder.build());
    }

    @Override
    protected void setTabs() {
        // Builds one custom tab per getCount position; only the first is added as selected.
        for (int i = 0; i < getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_text, null);
            tab.setCustomView(view);
            tab.setText(getTabTitle(i));
            ((TextView) view.findViewById(android.R.id.text1)).setTextColor(createColorStateList(Color.parseColor("#80727272"), Color.parseColor("#000000")));
            // The same custom layout is inflated for every tab, but the badge is taken only from
            // the third.
            if (i == 2)
                tvMixItCount = (TextView) view.findViewById(R.id.tvMixItCount);

            mTabLayout.addTab(tab, (i == 0));

        }
        isTabsAdded = true;
    }

    /**
     * Order matters: ColorStateList returns the color of the first state set that matches, and the
     * empty set matches every state, so the selected entry must come first or selected tabs would
     * take the normal color.
     */
    private static ColorStateList createColorStateList(int normal, int selected) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;
        states[i] = TabLayout.SELECTED_STATE_SET;
        colors[i] = selected;
        i++;
        // Default enabled state
        states[i] = TabLayout.EMPTY_STATE_SET;
        colors[i] = normal;
        i++;

        return new ColorStateList(states, colors);
    }

    /**
     * Builds the content for one tab; positions outside 0 to 2 get null.
     */
    @Override
    public View onGetViewCalled(int position, ViewGroup parent) {


        switch (position) {
            case 0:
                String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_GET_USER_PREFERENCE, "<type>", "alcoholpreference");
                url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());
                // Recreated only if null, so the same processor goes to both setDataProcessor and
                // the item provider below.
                if (deleteAlcoholProcessor == null)
                    deleteAlcoholProcessor = new GAProcessor();

                // Both list tabs parse AlcoholPreference from the preference endpoint and differ
                // only in the type string, processor, error position and screen name.
                return new DefaultListView.DefaultListViewBuilder(getContext(), url, AlcoholPreference.class)
                        .setDataProcessor(deleteAlcoholProcessor)
                        .setItemViewProvider(new MyBarItemViewProvider(deleteAlcoholProcessor, "alcoholpreference"))
                        .setCustomErrorPresenterType(new MyBarNoDataListener(position)).setRefreshOnResume(true).setParentScreenName(mParentScreenName+"/"+getScreenName()).setScreenName("liquors")
                        .build();
            case 1:
                String url2 = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_GET_USER_PREFERENCE, "<type>", "mixturepreference");
                url2 = MasterFeedConstants.getUrl(url2, "<tokenid>", TimesObjectStore.getToken());
                if (deleteMixtureProcessor == null)
                    deleteMixtureProcessor = new GAProcessor();

                return new DefaultListView.DefaultListViewBuilder(getContext(), url2, AlcoholPreference.class)
                        .setDataProcessor(deleteMixtureProcessor)
                        .setItemViewProvider(new MyBarItemViewProvider(deleteMixtureProcessor, "mixturepreference"))
                        .setCustomErrorPresenterType(new MyBarNoDataListener(position)).setRefreshOnResume(true).setParentScreenName(mParentScreenName+"/"+getScreenName()).setScreenName("mixers")
                        .build();


            case 2:
                // The mix-it-up list is built with a null URL and gets the badge field, as it
                // stands at this call, through MixItProcessor.
                DefaultListView.DefaultListViewBuilder listViewBuilder = new DefaultListView.DefaultListViewBuilder(getContext(), null, MixitUpChangedResponse.class)
                        .setCustomErrorPresenterType(new MyBarNoDataListener(position)).setDataProcessor(new MixItProcessor(tvMixItCount));
                listViewBuilder.setParentScreenName(mParentScreenName+"/"+getScreenName()).setScreenName("mixitup");
                // MixItView wraps the builder instead of calling build() as the other tabs do.
                MixItView view = new MixItView(listViewBuilder);

                return view;

        }
        return null;

    }

    @Override
    public int getCount() {
        // Keep in step with getTabTitle, onGetViewCalled and MyBarNoDataListener, which handle
        // positions 0 to 2.
        return 3;
    }

    @Override
    protected String getScreenName() {
        return "mybar";
    }

    @Override
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return "Liquors";
            case 1:
                return "Mixers";
            case 2:
                return "Mix it up";

        }

        // Out-of-range positions have no title.
        return null;
    }


    /**
     * Makes a MyBarView; the view's constructor is protected, so code outside its package and
     * subclasses goes through this builder.
     */
    public static class MyBarViewBuilder extends BaseViewBuilder {


        public MyBarViewBuilder(Context context) {
            super(context);
        }

        @Override
        public MyBarView build() {
            return new MyBarView(this);
        }

    }


    /**
     * Supplies item views for the liquor and mixer lists; each item view carries its tab's delete
     * processor and preference type.
     */
    class MyBarItemViewProvider implements ListPageView.ItemViewProvider<MasterFoodObject> {
        GAProcessor deleteProcessor;
        String type;

        public MyBarItemViewProvider(GAProcessor deleteProcessor, String type) {
            this.deleteProcessor = deleteProcessor;
            this.type = type;
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getItemView(SparseArray<Page<MasterFoodObject>> pages, int index, MasterFoodObject item) {
            // The item view receives the whole page at index, not the single item passed in.
            return new MyBarItemView(getContext(), pages.get(index), deleteProcessor, type);
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getLoadMoreView() {
            return new LoadMoreView(getContext());
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getOfflineView() {
            return new OfflineItemView(getContext());

        }

        @Override
        public int getColumnSpan(int i, MasterFoodObject item) {
            // Every item spans 3 columns, whatever its position.
            return 3;
        }
    }

    /**
     * No-data layout for each tab, chosen by the tab position given at construction.
     */
    class MyBarNoDataListener implements ErrorBindListener {
        int pos;

        MyBarNoDataListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void bindViewNoData(View view) {
            ImageView ivNotification = (ImageView) view.findViewById(R.id.iv_no_data);
            TextView tvMessageTop = (TextView) view.findViewById(R.id.tv_message_show);
            TextView tvMessageBottom = (TextView) view.findViewById(R.id.tv_message_cta);
            TextView tvMessageButton = (TextView) view.findViewById(R.id.tv_button);
            ivNotification.setImageResource(R.drawable.bar);

            switch (pos) {
                case 0:
                    tvMessageButton.setText(R.string.action_Add_liquors);
                    tvMessageTop.setText(R.string.empty_bar);
                    tvMessageBottom.setVisibility(View.GONE);
                    tvMessageButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logged-in users go to PreferenceActivity with the tab's title;
                            // others get a toast and SSO login, which casts getContext() to
                            // Activity, so the context must be one.
                            if (TimesObjectStore.isLoggedIn())
                                getContext().startActivity(new Intent(getContext(), PreferenceActivity.class).putExtra("title", "Liquors"));
                            else {
                                Toast.makeText(getContext(), "Please login to continue", Toast.LENGTH_SHORT).show();
                                CommonUtils.initSSOLogin(((Activity) getContext()));
                            }
                        }
                    });
                    // For the liquor and mixer tabs an empty list also restarts the badge count,
                    // so an emptied bar is reflected on the mix-it-up badge.
                    refreshMixItUpCount();
                    break;
                case 1:
                    tvMessageButton.setText(R.string.add_mixers);
                    tvMessageTop.setText(R.string.empty_mixer);
                    tvMessageBottom.setVisibility(View.GONE);
                    tvMessageButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TimesObjectStore.isLoggedIn())
                                getContext().startActivity(new Intent(getContext(), PreferenceActivity.class).putExtra("title", "Mixers"));
                            else {
                                Toast.makeText(getContext(), "Please login to continue", Toast.LENGTH_SHORT).show();
                                CommonUtils.initSSOLogin(((Activity) getContext()));
                            }
                        }
                    });
                    refreshMixItUpCount();
                    break;

                // The mix-it-up tab shows both messages and, like the liquor tab, opens the
                // liquors preference screen; it starts no count refresh.
                case 2:
                    tvMessageButton.setText(R.string.action_Add_liquors);
                    tvMessageTop.setText(R.string.mixitup_top_text);
                    tvMessageBottom.setText(R.string.mixitup_text);
                    tvMessageButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TimesObjectStore.isLoggedIn())
                                getContext().startActivity(new Intent(getContext(), PreferenceActivity.class).putExtra("title", "Liquors"));
                            else {
                                Toast.makeText(getContext(), "Please login to continue", Toast.LENGTH_SHORT).show();
                                CommonUtils.initSSOLogin(((Activity) getContext()));
                            }
                        }
                    });
            }

        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }

        @Override
        public boolean isFeedFailEqualsNoData() {
            // Reports that a failed feed is not the same as no data.
            return false;
        }
    }
}
