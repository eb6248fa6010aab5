/*
 * Builds a tabbed profile screen that lists a user's uploaded recipes, uploaded videos and, for
 * the stored user's own profile, drafts. An optional DiscoverDataModel, passed through
 * MyRecipesViewBuilder, picks the profile. When it is set, the lists are fetched for its ssoid and
 * only two tabs exist. When it is null, the ssoid and token from TimesObjectStore are used and a
 * Draft tab is added. Each tab is a DefaultListView built on demand in onGetViewCalled with its
 * own empty-state listener, and the draft list shares one GAProcessor with every DraftItemView.
 */
package com.calriro.timesrecipes.aalisting.feature.profile.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.controls.data.page.Page;
import com.list.controls.view.ListPageView;
import com.obbenor.recyclerview.MultiListInterfaces;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseTabView;
import com.calriro.timesrecipes.aalisting.common.views.BaseView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.aalisting.common.views.list.LoadMoreView;
import com.calriro.timesrecipes.aalisting.common.views.list.OfflineItemView;
import com.calriro.timesrecipes.aalisting.feature.draft.views.DraftItemView;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.home.fooddetails.entities.ItemListData;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftListData;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class MyRecipesView extends BaseTabView<MyRecipesView.MyRecipesViewBuilder> {
    /**
     * Profile being viewed; null means the stored user's own profile. It is copied from the
     * builder in initObjects and read by getScreenName, getCount, onGetViewCalled and
     * NoUploadedDataListener.
     */
    private DiscoverDataModel mDiscoverDataModel;

    /**
     * A single instance is set as the draft list's data processor and also handed to every
     * DraftItemView, so the list and its rows work on the same object.
     */
    private GAProcessor deleteProcessor = new GAProcessor();

    public MyRecipesView(MyRecipesViewBuilder builder) {
        super(builder);
    }

    @Override
    protected void initObjects(MyRecipesViewBuilder builder) {
        mDiscoverDataModel = builder.mDiscoverDataModel;
    }

    @Override
    protected String getScreenName() {
        // Becomes the suffix of each tab's parent screen name: a parent name of "p" gives
        // "p/myrecipes" on the own profile and "p/uploadedrecipes" otherwise.
        return mDiscoverDataModel == null ? "myrecipes" : "uploadedrecipes";
    }

    @Override
    protected void afterOnCreateView() {
        setVisibleTabs(2);
        setTabs();
        setTabMode(0);
    }

    @Override
    public int getCount() {
        // Another profile gets two tabs, recipes and videos. The own profile gets three, adding
        // Draft, so position 2 is only exposed when mDiscoverDataModel is null.
        if (mDiscoverDataModel != null) {
            return 2;
        }
        return 3;
    }

    @Override
    public View onGetViewCalled(int position, ViewGroup container) {
        // Stays null for a position outside 0..2, and that null is what gets returned.
        DefaultListView listView = null;
        switch (position) {
            case 0:
                String apiPath ;
                final String url;
                apiPath = MasterFeedConstants.API_GET_APP_UPLOADED_RECIPES;
                // The viewed profile's ssoid is used when a model is set; otherwise the stored
                // user's ssoid is passed to getUrl with the "<query>" placeholder.
                if (mDiscoverDataModel != null) {
                    url= MasterFeedConstants.getUrl(apiPath, "<query>", mDiscoverDataModel.getSsoId());
                } else {
                    url= MasterFeedConstants.getUrl(apiPath, "<query>", TimesObjectStore.getUserDetails().getSsoid());
                }
                // Empty results are drawn by NoUploadedDataListener in recipe mode (false), and
                // the list is set to refresh on resume.
                listView = (DefaultListView) new DefaultListView.DefaultListViewBuilder(getContext(),
                        url,
                        ItemListData.class)
                        .setDataProcessor(new MadeCountProcessor())
                        .setCustomErrorPresenterType(new NoUploadedDataListener(false))
                        .setRefreshOnResume(true)
                        .setParentScreenName(mParentScreenName+"/"+getScreenName())
                        .setScreenName("uploadedrecipes")
                        .build();
                break;
            case 1:
                String url1;
                // Same flow as tab 0 but with the videos endpoint; the listener gets true so its
                // empty message uses the videos string.
                apiPath = MasterFeedConstants.API_GET_APP_UPLOADED_VIDEOS;
                if (mDiscoverDataModel != null) {
                    url1= MasterFeedConstants.getUrl(apiPath, "<query>", mDiscoverDataModel.getSsoId());
                } else {
                    url1= MasterFeedConstants.getUrl(apiPath, "<query>", TimesObjectStore.getUserDetails().getSsoid());
                }
                listView =  (DefaultListView) new DefaultListView.DefaultListViewBuilder(getContext(),
                        url1,ItemListData.class)
                        .setDataProcessor(new MadeCountProcessor())
                        .setCustomErrorPresenterType(new NoUploadedDataListener(true))
                        .setRefreshOnResume(true)
                        .setParentScreenName(mParentScreenName+"/"+getScreenName())
                        .setScreenName("uploadedvideos")
                        .build();
                break;
            case 2:
                // Drafts are requested with the stored token rather than an ssoid, and use the
                // shared deleteProcessor and DraftItemViewProvider instead of the default rows.
                final String url2 = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DRAFT_LIST,
                        "<tokenid>", TimesObjectStore.getToken());
                listView =  (DefaultListView) new DefaultListView.DefaultListViewBuilder(getContext(),
                        url2,
                        DraftListData.class)
                        .setDataProcessor(deleteProcessor)
                        .setItemViewProvider(new DraftItemViewProvider())
                        .setRefreshOnResume(true)
                        .setCustomErrorPresenterType(draftDataErrorBindListener)
                        .setParentScreenName(mParentScreenName+"/"+getScreenName())
                        .setScreenName("draft")
                        .build();
                break;
        }
        return listView;
    }

    @Override
    public String getTabTitle(int position) {
        // Positions outside 0..2 yield a null title.
        String title = null;
        switch (position) {
            case 0:
                title = "Uploaded Recipes";
                break;
            case 1:
                title = "Uploaded Videos";
                break;
            case 2:
                title = "Draft";
                break;
        }
        return title;
    }

    class DraftItemViewProvider implements ListPageView.ItemViewProvider<MasterFoodObject> {
        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getItemView(SparseArray<Page<MasterFoodObject>> pages, int index, MasterFoodObject foodObject) {
            // Each row receives the whole page at that index together with the shared
            // deleteProcessor.
            return new DraftItemView(getContext(), pages.get(index),deleteProcessor);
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
        public int getColumnSpan(int index, MasterFoodObject foodObject) {
            // Every draft row spans two columns.
            return 2;
        }
    }

    /**
     * Empty state for the Draft tab: it shows the no-draft message and an add-recipe button that
     * opens the add-recipe flow.
     */
    private ErrorBindListener draftDataErrorBindListener = new ErrorBindListener() {
        @Override
        public void bindViewNoData(View view) {
            TextView messageView = view.findViewById(R.id.tv_message_show);
            messageView.setText(R.string.err_msg_no_draft);
            TextView ctaView = view.findViewById(R.id.tv_message_cta);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            // Three spaces are appended so the icon span can cover the last one: for a tap text of
            // length n, the span runs from n+2 to n+3.
            ssBuilder.append(getContext().getResources().getString(R.string.tap_text)).append("   ");
            ssBuilder.setSpan(new ImageSpan(getContext(), R.drawable.heart_grey), ssBuilder.length() - 1, ssBuilder.length(), 0);
            ssBuilder.append(getContext().getResources().getString(R.string.fav_article));
            ctaView.setText(ssBuilder);

            ctaView.setVisibility(View.GONE);
            TextView buttonView = view.findViewById(R.id.tv_button);
            buttonView.setText(R.string.add_recipe_draft);
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FoodUtils.showAddRecipe(getContext());
                }
            });
        }

        // Returns false here, while NoUploadedDataListener returns true.
        @Override
        public boolean isFeedFailEqualsNoData() {
            return false;
        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }
    };

    /**
     * Empty state for the uploaded recipes and videos tabs; isVideo only changes which string
     * follows the profile name.
     */
    public class NoUploadedDataListener implements ErrorBindListener {
        private boolean isVideo;

        NoUploadedDataListener(boolean isVideo) {
            this.isVideo = isVideo;
        }
        @Override
        public void bindViewNoData(View view) {
            TextView messageView = view.findViewById(R.id.tv_message_show);
            TextView ctaView = view.findViewById(R.id.tv_message_cta);
            TextView buttonView = view.findViewById(R.id.tv_button);
            // Only the CTA line and the button carry the message in this state.
            messageView.setVisibility(View.GONE);
            buttonView.setText(R.string.add_recipe);
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FoodUtils.showAddRecipe(getContext());
                }
            });
            // If the viewed profile's ssoid equals the stored user's non-empty ssoid, it is
            // treated as the own profile and keeps the add button.
            if (mDiscoverDataModel != null) {
                if (TimesObjectStore.getUserDetails() != null && !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()) && TimesObjectStore.getUserDetails().getSsoid().equals(mDiscoverDataModel.getSsoId())) {
                    ctaView.setText(R.string.err_msg_my_recipes);
                } else {
                    // The text is the getA_D_N value directly followed by the string resource, and
                    // the add button is hidden for another user's profile.
                    if (isVideo) {
                        ctaView.setText(mDiscoverDataModel.getA_D_N()+getContext().getResources().getString(R.string.No_recipes_videos));
                    } else {
                        ctaView.setText(mDiscoverDataModel.getA_D_N()+getContext().getResources().getString(R.string.No_recipes));
                    }
                    buttonView.setVisibility(View.GONE);
                }
            } else {
                // With no model, the own-profile message is shown and the button keeps its layout
                // visibility.
                ctaView.setText(R.string.err_msg_my_recipes);
            }
        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }

        @Override
        public boolean isFeedFailEqualsNoData() {
            return true;
        }
    }

    /**
     * Collects the optional DiscoverDataModel; leaving it unset builds the own-profile variant
     * with three tabs.
     */
    public static class MyRecipesViewBuilder extends BaseViewBuilder {
        DiscoverDataModel mDiscoverDataModel;
        public MyRecipesViewBuilder(Context context) {
            super(context);
        }

        public MyRecipesViewBuilder setDiscoverDataModel(DiscoverDataModel discoverDataModel) {
            mDiscoverDataModel = discoverDataModel;
            return this;
        }

        @Override
        public BaseView build() {
            return new MyRecipesView(this);
        }
    }
}
