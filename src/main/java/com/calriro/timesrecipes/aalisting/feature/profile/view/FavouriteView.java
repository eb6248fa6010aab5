/*
 * Shows a user's favourites as four tabs (recipes, beverages, articles and videos), each page a
 * DefaultListView that loads one content type. The builder carries an optional DiscoverDataModel,
 * which initObjects copies. onGetViewCalled fills the favourites URL template with the session
 * token, a random number, that model's SSO id and the tab's content type. Each page gets a
 * FavoriteNoDataListener for its type. When a list comes back empty, the listener either invites
 * the viewer to favourite items and offers a button to popular content, or, when the model belongs
 * to someone other than the signed-in user, shows that nothing was selected.
 */
package com.calriro.timesrecipes.aalisting.feature.profile.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseTabView;
import com.calriro.timesrecipes.aalisting.common.views.BaseView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.home.fooddetails.entities.ItemListData;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class FavouriteView extends BaseTabView<FavouriteView.FavouriteViewBuilder> {

    /**
     * These content-type values are substituted into the URL and used as page screen names, and
     * FavoriteNoDataListener maps them back to tab positions.
     */
    private static final String ARTICLE = "article";

    private static final String FOOD = "food";

    private static final String VIDEO = "video";

    private static final String BEVERAGE = "beverage";

    /**
     * This is null when the builder set none; the user id is then passed as null, and the empty
     * state always shows the viewer's own prompt.
     */
    private DiscoverDataModel mDiscoverDataModel;

    public FavouriteView(FavouriteViewBuilder builder) {
        super(builder);
    }

    @Override
    protected void initObjects(FavouriteViewBuilder builder) {
        mDiscoverDataModel = builder.mDiscoverDataModel;
    }

    @Override
    protected void afterOnCreateView() {
        setTabs();
    }

    @Override
    public View onGetViewCalled(int position, ViewGroup container) {
        // Placeholders are replaced one after another on the growing URL: the token first, then a
        // fresh value from genRandomFloatNumber for <random>, then the user id and finally the
        // activity type.
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_FAVORITE_RECIPES_DATA, "<tokenid>", TimesObjectStore.getToken());
        url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
        if (mDiscoverDataModel != null)
            url = MasterFeedConstants.getUrl(url, "<userid>", mDiscoverDataModel.getSsoId());
        else
            url = MasterFeedConstants.getUrl(url, "<userid>", null);


        String contentType = "";
        // The position order here must match getTabTitle and the reverse switch in
        // FavoriteNoDataListener; for example, position 1 loads "beverage" under the BEVERAGES
        // title. A position outside 0 to 3 leaves the type empty.
        switch (position) {
            case 0:
                contentType = FOOD;
                break;
            case 1:
                contentType = BEVERAGE;
                break;
            case 2:
                contentType = ARTICLE;
                break;
            case 3:
                contentType = VIDEO;
                break;
        }

        url = MasterFeedConstants.getUrl(url, "<activitytype>", contentType);
        // Each page refreshes on resume and takes its content type as its screen name under the
        // parent path; with a parent of "profile", the parent name would be "profile/favourites".
        // The same type string selects its empty-state texts.
        DefaultListView defaultListView = (DefaultListView) new DefaultListView.DefaultListViewBuilder(getContext(),
                url, ItemListData.class)
                .setDataProcessor(new MadeCountProcessor(true))
                .setRefreshOnResume(true)
                .setCustomErrorPresenterType(new FavoriteNoDataListener(contentType))
                .setParentScreenName(mParentScreenName + "/" + getScreenName())
                .setScreenName(contentType).build();
        return defaultListView;
    }

    @Override
    public int getCount() {
        // There are four pages, one per content type; raising this needs matching cases in both
        // switches and in the listener.
        return 4;
    }

    @Override
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return "RECIPES";
            case 1:
                return "BEVERAGES";
            case 2:
                return "ARTICLES";
            case 3:
                return "VIDEOS";
        }
        // Positions outside 0 to 3 have no title.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_base_tab_fav;
    }

    @Override
    protected String getScreenName() {
        return "favourites";
    }

    /**
     * setDiscoverDataModel is optional. build hands the builder itself to the FavouriteView
     * constructor, where initObjects reads the model.
     */
    public static class FavouriteViewBuilder extends BaseViewBuilder {

        DiscoverDataModel mDiscoverDataModel;

        public FavouriteViewBuilder(Context context) {
            super(context);
        }

        public FavouriteViewBuilder setDiscoverDataModel(DiscoverDataModel discoverDataModel) {
            this.mDiscoverDataModel = discoverDataModel;
            return this;
        }

        @Override
        public BaseView build() {
            return new FavouriteView(this);
        }
    }

    /**
     * This is an inner class so it can use the outer context and mDiscoverDataModel when the
     * page's list comes back empty.
     */
    public class FavoriteNoDataListener implements ErrorBindListener {

        String type;

        public FavoriteNoDataListener(String contentType) {
            type = contentType;
        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }

        @Override
        public boolean isFeedFailEqualsNoData() {
            return false;
        }

        @Override
        public void bindViewNoData(View rootView) {
            TextView mTvMessage = rootView.findViewById(R.id.tv_message_show);
            TextView messageCTA = rootView.findViewById(R.id.tv_message_cta);
            TextView mButton = rootView.findViewById(R.id.tv_button);
            // The button starts visible; only the branches for another person's favourites hide
            // it, together with the main message.
            mButton.setVisibility(View.VISIBLE);

            // "Tap" text followed by a heart icon span on the trailing space
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Two spaces are appended and the heart image span covers only the last one, leaving
            // the first as a gap. If tap_text were "Tap", the text becomes 5 characters and the
            // span covers index 4 to 5. The tab-specific favourite text is appended after the icon
            // below.
            spannableStringBuilder.append(getContext().getResources().getString(R.string.tap_text)).append("  ");
            spannableStringBuilder.setSpan(new ImageSpan(getContext(), R.drawable.heart_grey), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 0);

            int position;
            // This maps the type string back to its tab position using String equals. An unknown
            // type gives -1, which matches no case, so the texts stay as the layout left them and
            // only the button is shown.
            switch (type) {
                case FOOD:
                    position = 0;
                    break;
                case BEVERAGE:
                    position = 1;
                    break;
                case ARTICLE:
                    position = 2;
                    break;
                case VIDEO:
                    position = 3;
                    break;
                default:
                    position = -1;
            }
            switch (position) {
                case 0:
                    spannableStringBuilder.append(getContext().getResources().getString(R.string.fav_recipe));
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FoodUtils.showPopularRecipes(getContext());
                        }
                    });
                    mButton.setText(R.string.popular_recipe);

                    // With a discover model, the view counts as someone else's favourites when no
                    // user is signed in, the signed-in user has no SSO id, or that id differs from
                    // the model's. For example, signed-in id "a1" against model id "b2" takes the
                    // first branch.
                    if (mDiscoverDataModel != null) {
                        if (TimesObjectStore.getUserDetails() == null || TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid())
                                || !TimesObjectStore.getUserDetails().getSsoid().equals(mDiscoverDataModel.getSsoId())) {
                            // The value of getA_D_N is joined directly with the resource text,
                            // with nothing inserted between them.
                            messageCTA.setText(mDiscoverDataModel.getA_D_N() + getContext().getResources().getString(R.string.recipes_not_Selected));
                            mButton.setVisibility(View.GONE);
                            mTvMessage.setVisibility(View.GONE);
                        } else {
                            // For one's own favourites, this shows the tap-and-heart prompt plus
                            // the no-favourites message and leaves the popular-recipes button
                            // visible.
                            messageCTA.setText(spannableStringBuilder);
                            mTvMessage.setText(R.string.err_msg_no_favourites);
                        }
                    } else {
                        // Having no discover model also means the viewer's own prompt is shown.
                        messageCTA.setText(spannableStringBuilder);
                        mTvMessage.setText(R.string.err_msg_no_favourites);
                    }
                    break;
                case 1:
                    // The beverage, article and video cases repeat the recipe case with their own
                    // texts and a button that passes a fixed key to openHomeActivity.
                    spannableStringBuilder.append(getContext().getResources().getString(R.string.fav_beverage));
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FoodUtils.openHomeActivity(getContext(), "H/B");
                        }
                    });
                    mButton.setText(R.string.popular_beverage);
                    if (mDiscoverDataModel != null) {
                        // This uses the same ownership test as the recipe case.
                        if (TimesObjectStore.getUserDetails() == null || TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid())
                                || !TimesObjectStore.getUserDetails().getSsoid().equals(mDiscoverDataModel.getSsoId())) {
                            messageCTA.setText(mDiscoverDataModel.getA_D_N() + getContext().getResources().getString(R.string.beverages_not_selected));
                            mButton.setVisibility(View.GONE);
                            mTvMessage.setVisibility(View.GONE);
                        } else {
                            messageCTA.setText(spannableStringBuilder);
                            mTvMessage.setText(R.string.err_msg_no_beverages);
                        }
                    } else {
                        messageCTA.setText(spannableStringBuilder);
                        mTvMessage.setText(R.string.err_msg_no_beverages);
                    }
                    break;
                case 2:
                    spannableStringBuilder.append(getContext().getResources().getString(R.string.fav_article));
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FoodUtils.openHomeActivity(getContext(), "H/A");
                        }
                    });
                    mButton.setText(R.string.popular_articles);
                    if (mDiscoverDataModel != null) {
                        if (TimesObjectStore.getUserDetails() == null || TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid())
                                || !TimesObjectStore.getUserDetails().getSsoid().equals(mDiscoverDataModel.getSsoId())) {
                            messageCTA.setText(mDiscoverDataModel.getA_D_N() + getContext().getResources().getString(R.string.articles_not_selected));
                            mButton.setVisibility(View.GONE);
                            mTvMessage.setVisibility(View.GONE);
                        } else {
                            messageCTA.setText(spannableStringBuilder);
                            mTvMessage.setText(R.string.err_msg_my_articles);
                        }
                    } else {
                        messageCTA.setText(spannableStringBuilder);
                        mTvMessage.setText(R.string.err_msg_my_articles);
                    }
                    break;
                case 3:
                    spannableStringBuilder.append(getContext().getResources().getString(R.string.fav_videos));
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FoodUtils.openHomeActivity(getContext(), "V");
                        }
                    });
                    mButton.setText(R.string.popular_videos);
                    if (mDiscoverDataModel != null) {
                        if (TimesObjectStore.getUserDetails() == null || TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid())
                                || !TimesObjectStore.getUserDetails().getSsoid().equals(mDiscoverDataModel.getSsoId())) {
                            messageCTA.setText(mDiscoverDataModel.getA_D_N() + getContext().getResources().getString(R.string.No_recipes_videos));
                            mButton.setVisibility(View.GONE);
                            mTvMessage.setVisibility(View.GONE);
                        } else {
                            messageCTA.setText(spannableStringBuilder);
                            mTvMessage.setText(R.string.err_msg_my_videos);
                        }
                    } else {
                        messageCTA.setText(spannableStringBuilder);
                        mTvMessage.setText(R.string.err_msg_my_videos);
                    }
                    break;
            }
        }
    }
}
