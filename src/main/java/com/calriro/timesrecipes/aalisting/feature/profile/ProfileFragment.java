/*
 * Shows a profile page: a header with photo, name and an edit button, and tabs for favourites,
 * collections, own or uploaded recipes and, on the signed-in user's own profile only, tried-it
 * recipes. The fragment arguments set the mode. The page source tells the user's own profile apart
 * from another user's, a DiscoverDataModel carries the other user's details, and the is_fav flag
 * turns the page into a favourites screen with no header. afterOnCreateView reads the arguments
 * before it fills the header and sets the tabs. onGetViewCalled builds each tab's view on demand.
 * The two feed-backed tabs get their empty-state text from the ErrorBindListener fields.
 */
package com.calriro.timesrecipes.aalisting.feature.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseTabFragment;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.processes.CollectionEntityProcessor;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.aalisting.common.views.BaseView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.view.FavouriteView;
import com.calriro.timesrecipes.aalisting.feature.profile.view.MyRecipesView;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.home.fooddetails.entities.ItemListData;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntityData;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.sybezo.imageloader.imageview.customviews.CircularImageView;

public class ProfileFragment extends BaseTabFragment {

    public static final String TAG = "profile_fragment";

    private CircularImageView ivchefProfileImg;
    private TextView tvUserName;
    private TextView tvAbout;
    private Button edit_follow_button;
    private DiscoverDataModel mDiscoverDataModel;
    /**
     * Holds the own-profile value when no arguments are given; initExtras replaces it with the
     * SOURCE argument.
     */
    private String mPageSource = "UserProfile";
    /**
     * Set to editprofile just before the SSO edit flow opens, so that onResume knows the user is
     * coming back from it and acts once.
     */
    private String methodName = "";
    private Context mContext;
    /**
     * When true the page is the favourites screen: the header is hidden, and the toolbar title,
     * bottom tab and screen name all change.
     */
    private boolean isProfileFav;

    /**
     * Empty-state text for the collections tab. The signed-in user's own page gets a prompt made
     * of tap text, a folder icon and the collection message. Another user's page gets that user's
     * name plus a not-created message, with the button and headline hidden.
     */
    private ErrorBindListener collectionNoDataListener = new ErrorBindListener() {

        @Override
        public boolean isFeedFailEqualsNoData() {
            return false;
        }

        @Override
        public void bindViewNoData(View viewNoData) {
            TextView tvMessageToShow = (TextView) viewNoData.findViewById(R.id.tv_message_show);
            TextView tvMessageCta = (TextView) viewNoData.findViewById(R.id.tv_message_cta);
            TextView tvButton = (TextView) viewNoData.findViewById(R.id.tv_button);
            tvButton.setVisibility(View.VISIBLE);
            // The two trailing spaces leave room for the icon. The ImageSpan covers only the last
            // space, so a tap text of length 3 gives a builder of length 5, with the span on index
            // 4, and the icon sits between the tap text and the message appended after it.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(mContext.getResources().getString(R.string.tap_text)).append("  ");
            builder.setSpan(new ImageSpan(mContext, R.drawable.folder_gray_small), builder.length() - 1, builder.length(), 0);
            builder.append(mContext.getResources().getString(R.string.err_msg_collection));
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FoodUtils.showPopularRecipes(mContext);
                }
            });
            // A model means the page was opened for some user. It can still be the signed-in
            // user's own page, which is detected when a stored non-empty ssoid equals the model's.
            if(mDiscoverDataModel != null) {

                if(TimesObjectStore.getUserDetails() != null && !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid())
                        && TimesObjectStore.getUserDetails().getSsoid().equals(mDiscoverDataModel.getSsoId())) {
                    tvMessageCta.setText(builder);
                    tvMessageToShow.setText(R.string.err_msg_create_collections);
                } else {
                    tvMessageCta.setText(mDiscoverDataModel.getA_D_N() + mContext.getResources().getString(R.string.collection_not_created));
                    tvButton.setVisibility(View.GONE);
                    tvMessageToShow.setVisibility(View.GONE);
                }
            }else{
                tvButton.setText(R.string.popular_recipe);
                tvMessageCta.setText(builder);
                tvMessageToShow.setText(R.string.err_msg_create_collections);
                tvButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }
    };

    /**
     * Empty-state text for the tried-it tab. That tab exists only on the user's own page, so this
     * listener has no branches and always shows the create prompt with the cook icon.
     */
    private ErrorBindListener tryItNoDataListener = new ErrorBindListener() {

        @Override
        public boolean isFeedFailEqualsNoData() {
            return false;
        }

        @Override
        public void bindViewNoData(View viewNoData) {
            TextView tvMessageToShow = (TextView) viewNoData.findViewById(R.id.tv_message_show);
            TextView tvMessageCta = (TextView) viewNoData.findViewById(R.id.tv_message_cta);
            TextView tvButton = (TextView) viewNoData.findViewById(R.id.tv_button);
            tvButton.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // As in the collections listener, the ImageSpan replaces the last of the two spaces,
            // which puts the icon before the tried-recipe text.
            builder.append(mContext.getResources().getString(R.string.tap_text_tried)).append("  ");
            builder.setSpan(new ImageSpan(mContext, R.drawable.cook_grey), builder.length() - 1, builder.length(), 0);
            builder.append(mContext.getResources().getString(R.string.tried_recipe));
            tvMessageCta.setText(builder);
            tvButton.setText(R.string.popular_recipe);
            tvMessageToShow.setText(R.string.err_msg_no_tried_it);
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FoodUtils.showPopularRecipes(mContext);
                }
            });
        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }
    };

    /**
     * Hidden entirely on the favourites page.
     */
    View layoutProfileHeader;

    @Override
    protected void afterOnCreateView() {
        initExtras();
        populateView();
        setTabs();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the listeners, the builders and the Activity casts used by the SSO calls.
        mContext = context;
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        ivchefProfileImg = (CircularImageView) v.findViewById(R.id.ivchefProfileImg);
        // The placeholder stays in place until a URL is bound in populateView.
        Utils.bindPlaceHolder(mContext, ivchefProfileImg, R.drawable.profile_place_holder);
        tvUserName = (TextView) v.findViewById(R.id.tvUserName);
        tvAbout = (TextView) v.findViewById(R.id.tvAbout);
        edit_follow_button = (Button) v.findViewById(R.id.edit_follow_button);
        layoutProfileHeader = v.findViewById(R.id.layout_profile_header);
    }

    private void populateView() {
        // The user's own profile needs a signed-in user; without one, the activity is finished and
        // SSO login starts.
        if (mPageSource.equalsIgnoreCase("UserProfile")) {
            if (TimesObjectStore.isLoggedIn()) {
                // Favourites mode hides the header and skips the rest of the header setup.
                if(isProfileFav) {
                    layoutProfileHeader.setVisibility(View.GONE);
                    return;
                }else {
                    // The name is filled only when an image URL exists. A first name gets a
                    // trailing space so that the appended last name is separated from it, and a
                    // last name stored as the text null is skipped.
                    if (TimesObjectStore.getUserDetails() != null && TimesObjectStore.getUserDetails().getImgUrl() != null) {
                        ivchefProfileImg.bindImageURL(TimesObjectStore.getUserDetails().getImgUrl());
                        // The name is cleared first because the append below would otherwise
                        // extend a name left from an earlier call; onResume calls this method
                        // again after an edit.
                        tvUserName.setText("");
                        if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getFirstName()))
                            tvUserName.setText(TimesObjectStore.getUserDetails().getFirstName() + " ");
                        if (TimesObjectStore.getUserDetails().getLastName() != null &&
                                !"null".equals(TimesObjectStore.getUserDetails().getLastName()) &&
                                !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getLastName()))
                            tvUserName.append(TimesObjectStore.getUserDetails().getLastName());
                    }
                    edit_follow_button.setVisibility(View.VISIBLE);
                    edit_follow_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_profile),
                                    getResources().getString(R.string.action_edit), getResources().getString(R.string.edit_profile_label));
                            if ("UserProfile".equals(mPageSource)) {
                                // Set before leaving for SSO, so that the next onResume refreshes
                                // the header.
                                methodName = "editprofile";
                                CommonUtils.initSSOLoginAndShowProfile((Activity) mContext);
                            }
                        }
                    });
                    tvAbout.setVisibility(View.GONE);
                }
            } else {
                // Another user's page does not reach this branch; only the own-profile path
                // without a login closes the screen.
                getActivity().finish();
                CommonUtils.initSSOLogin((Activity) mContext);
            }
        } else if (mDiscoverDataModel != null) {
            if (!TextUtils.isEmpty(mDiscoverDataModel.getPIU())) {
                ivchefProfileImg.bindImageURL(mDiscoverDataModel.getPIU());
            } else {
                ivchefProfileImg.bindImageURL(mDiscoverDataModel.getImageurl());
            }

            if (!TextUtils.isEmpty(mDiscoverDataModel.getA_D_N())) {
                tvUserName.setText(mDiscoverDataModel.getA_D_N());
            }
            edit_follow_button.setVisibility(View.GONE);
            tvAbout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setActionBar() {
        setHomeAsUpEnabled(true);
        super.setActionBar();
        // The favourites screen gets its own title; every other mode shows the profile title.
        if(isProfileFav)
            ((ToolBarActivity) getActivity()).setToolbarTitle("Favourites");
        else {
            ((ToolBarActivity) getActivity()).setToolbarTitle(getString(R.string.profile));
        }
    }

    @Override
    protected void setBottomNavigation(int activityPosition) {
        // Another user's profile returns early and leaves the bottom navigation untouched.
        if (mPageSource.equalsIgnoreCase(CommonUtils.OTHER_PROFILE))
            return;

        if(isProfileFav)
            super.setBottomNavigation(HomeActivity.BOTTOM_FAVORITES);
        else {
            super.setBottomNavigation(HomeActivity.BOTTOM_PROFILE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected String getScreenName() {
        // For example, the favourites screen for ssoid 42 gives favourites/42, and the user's own
        // profile with no id gives userprofile.
        String screenName = (isProfileFav ? "favourites" : "userprofile") + getSsoid();
        return screenName;
    }

    /**
     * The model's id comes first, so another user's page is tagged with that user's id. An empty
     * or missing id yields an empty suffix rather than a lone slash.
     */
    private String getSsoid() {
        String ssoId = "";
        if (mDiscoverDataModel != null) {
            ssoId = mDiscoverDataModel.getSsoId();
        } else if (TimesObjectStore.getUserDetails() != null) {
            ssoId = TimesObjectStore.getUserDetails().getSsoid();
        }

        if (!TextUtils.isEmpty(ssoId)) return "/" + ssoId;
        return "";
    }

    private void initExtras() {
        // Without arguments the defaults stay: own profile, no model, not favourites.
        if (getArguments() == null) {
            return;
        }
        mDiscoverDataModel = (DiscoverDataModel) getArguments().getSerializable("DiscoverModel");
        mPageSource = getArguments().getString(CommonUtils.SOURCE);
        // getBoolean returns false when is_fav is absent, so the page is a favourites screen only
        // when the flag is passed as true.
        isProfileFav = getArguments().getBoolean("is_fav");
    }

    @Override
    public String getTabTitle(int position) {
        // Position 2 has a different label on other users' pages, and position 3 is reachable only
        // when getCount returns 4. Any other position gives null.
        switch (position) {
            case 0:
                return "FAVOURITES";
            case 1:
                return "COLLECTIONS";
            case 2:
                if (mPageSource.equalsIgnoreCase("UserProfile")) {
                    return "MY RECIPES";
                } else {
                    return "UPLOADED RECIPES";
                }
            case 3:
                return "TRIED IT";

        }
        return null;
    }

    @Override
    public int getCount() {
        // TRIED IT lists the signed-in user's own made-its, so only their own profile has it.
        return mPageSource.equalsIgnoreCase("UserProfile") ? 4 : 3;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from the edit flow, the user data is refreshed and the header is repopulated
        // after a fixed 1000 ms delay. If the user is no longer signed in, home opens as a new
        // task with the old stack cleared.
        if ("editprofile".equals(methodName)) {
            // Cleared first so that later resumes do not repeat this step.
            methodName = "";
            if (TimesObjectStore.isLoggedIn() && TimesObjectStore.getUserDetails() != null) {
                CommonUtils.refreshUserData((Activity) mContext);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateView();

                    }
                }, 1000);
            } else {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        }

        Log.e("Profile", "ProfileActivity onResume");
    }

    @Override
    public View onGetViewCalled(int position, ViewGroup viewGroup) {

        BaseView defaultListView = null;

        // The positions match getTabTitle; a position outside 0 to 3 leaves the view null when it
        // reaches getConveredView.
        switch (position) {
            case 0:
                // The favourites and my-recipes tabs use their own builders with the same model
                // and parent screen name.
                FavouriteView.FavouriteViewBuilder builder = new FavouriteView.FavouriteViewBuilder(mContext).setDiscoverDataModel(mDiscoverDataModel);
                builder.setParentScreenName(mScreenName);
                defaultListView = builder.build();
                break;
            case 1:
                // The collections URL gets the token, a fresh random value each time the tab is
                // built, and the user id. The id comes from the model, or is null on the user's
                // own page.
                String mURL = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_PROFILE_COLLECTION_DATA, "<tokenid>", TimesObjectStore.getToken());
                String timeStamp = CommonUtils.genRandomFloatNumber();
                mURL = MasterFeedConstants.getUrl(mURL, "<random>", timeStamp);
                if(mDiscoverDataModel != null) {
                    mURL = MasterFeedConstants.getUrl(mURL, "<userid>",mDiscoverDataModel.getSsoId());
                }else {
                    mURL = MasterFeedConstants.getUrl(mURL, "<userid>",null);
                }

                DefaultListView.DefaultListViewBuilder collectionsBuilder = new DefaultListView.DefaultListViewBuilder(mContext, mURL, CollectionEntityData.class);
                // The list refreshes on resume, gets its empty state from
                // collectionNoDataListener, and hands the model to its processor.
                defaultListView = collectionsBuilder.setDataProcessor(new CollectionEntityProcessor(mDiscoverDataModel)).setRefreshOnResume(true).setCustomErrorPresenterType(collectionNoDataListener).setParentScreenName(mScreenName).setScreenName("collections").build();

                break;

            case 2:
                MyRecipesView.MyRecipesViewBuilder myRecipesBuilder = new MyRecipesView.MyRecipesViewBuilder(mContext).setDiscoverDataModel(mDiscoverDataModel);
                myRecipesBuilder.setParentScreenName(mScreenName);
                defaultListView = myRecipesBuilder.build();
                break;
            case 3:

                String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_MADE_IT_LIST, "<tokenid>", TimesObjectStore.getToken());
                // Reuses the timeStamp declared in case 1, since all cases of a switch share one
                // scope; it is assigned a new value, not redeclared.
                timeStamp = CommonUtils.genRandomFloatNumber();
                url = MasterFeedConstants.getUrl(url, "<random>", timeStamp);
                // This list needs no user id, because the tab exists only on the signed-in user's
                // own page; it refreshes on resume and uses the tried-it empty state.
                defaultListView = new DefaultListView.DefaultListViewBuilder(mContext, url, ItemListData.class).setDataProcessor(new MadeCountProcessor(true)).setRefreshOnResume(true).setCustomErrorPresenterType(tryItNoDataListener).setParentScreenName(mScreenName).setScreenName("triedit").build();

                break;

        }
        return getConveredView(defaultListView, position);
    }


}
