package com.calriro.timesrecipes.views.recipeshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.perpetual.controls.PerpetualAppBarLayout;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipeShowAppBarLayout extends PerpetualAppBarLayout implements View.OnClickListener {
    /**
     * Set by populateLayout and read by the listeners and async callbacks. populateLike and the
     * like error callback change its like flag and favourite count in place.
     */
    private RecipeData mRecipeData;
    private TextView tvAuthor;
    private TextView mCopyRightText;
    private TextView mByCopyRightTitle;
    private static final int HIDE_COPY_RIGHT_TIME = 2000;
    private LinearLayout mRatingLayout;
    private RatingBar mRecipeRatingStar;
    private TextView mRecipeRatingStarCount;
    private TextView mLikeCount;
    private ImageView heart_white_icon;
    private LinearLayout mLikeItCount;
    private LinearLayout mRateLayout;

    public RecipeShowAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCopyRightText = (TextView) findViewById(R.id.copy_right_layout);
        mByCopyRightTitle = (TextView) findViewById(R.id.by_copy_right_title);
        tvAuthor = (TextView) findViewById(R.id.tv_chef_name);
        mRatingLayout = (LinearLayout) findViewById(R.id.rating_layout);
        mRecipeRatingStar = (RatingBar) findViewById(R.id.recipe_rating_star);
        mRecipeRatingStarCount = (TextView) findViewById(R.id.recipe_rating_star_count);
        mLikeCount = (TextView) findViewById(R.id.like_count);
        heart_white_icon = (ImageView) findViewById(R.id.heart_white_icon);
        mLikeItCount = (LinearLayout) findViewById(R.id.like_relative_layout);
        mLikeItCount.setOnClickListener(this);
        mRateLayout = (LinearLayout) findViewById(R.id.rate_relative_layout);
        mRateLayout.setOnClickListener(this);
    }

    /**
     * An empty or null headline leaves the title text as it was. Otherwise the trimmed headline is
     * rendered as HTML. Picasso scales the image to fit the ImageView and shows the placeholder
     * drawable until the image loads.
     */
    public void populateLayout(RecipeData mRecipeData) {
        this.mRecipeData = mRecipeData;
        TextView tvRecipeName = (TextView) findViewById(R.id.tv_reciepe_name);
        ImageView recipeHeaderImage = (ImageView) findViewById(R.id.iv_header);
        findViewById(R.id.collapsing_recipe_layout).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(this.mRecipeData.getHeadline()))
            tvRecipeName.setText(Html.fromHtml(this.mRecipeData.getHeadline().trim()));
        Picasso.with(getContext()).load(this.mRecipeData.getImageurl())
                .fit().placeholder(R.drawable.placeholder).into(recipeHeaderImage);
        setCopyRightLayout();
        setAuthor();
    }

    /**
     * The text comes through a chain of getters. Any exception along the way leaves the title text
     * unchanged.
     */
    private void setCopyRightLayout() {
        try {
            mByCopyRightTitle.setText(mRecipeData.getCopyright().getDiv().getText().trim());
        } catch (Exception ex) {
            //do nothing
        }
        // A tap hides a visible title. Otherwise it makes the title VISIBLE first, because a GONE
        // view is not drawn and its slide-in would not show. Every tap, hiding ones included, also
        // schedules a check 2000 ms later that hides the title if it is still visible.
        mCopyRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mByCopyRightTitle.getVisibility() == View.VISIBLE) {
                    hideLayout(mByCopyRightTitle);
                } else {
                    mByCopyRightTitle.setVisibility(View.VISIBLE);
                    displayLayout(mByCopyRightTitle);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mByCopyRightTitle.getVisibility() == View.VISIBLE)
                            hideLayout(mByCopyRightTitle);
                    }
                }, HIDE_COPY_RIGHT_TIME);
            }
        });
    }

    /**
     * The view is set GONE only in onAnimationEnd, so it stays on screen while it slides out.
     * clearAnimation drops any animation still running, so the new one replaces it.
     */
    private void hideLayout(final View myView) {
        Animation animFadeOut = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.slide_out_right);
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        myView.clearAnimation();
        myView.setAnimation(animFadeOut);
        myView.startAnimation(animFadeOut);
    }

    /**
     * Mirrors hideLayout with the app's slide-in animation. The caller has already made the view
     * visible, so it is drawn during the slide.
     */
    private void displayLayout(final View myView) {
        Animation animFadeIn = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_in_right);
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        myView.clearAnimation();
        myView.setAnimation(animFadeIn);
        myView.startAnimation(animFadeIn);

    }

    private void setAuthor() {
        tvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user profile opens only when there is an ssoid and a credit other than the
                // literal "TNN". Otherwise an author name other than "TNN" opens the chef profile,
                // with an Item whose URL queries by the URI-encoded name. If neither test passes,
                // the tap does nothing.
                if (mRecipeData.getCredit() != null && !(mRecipeData.getCredit().equals("TNN")) && mRecipeData.getSsoid() != null) {
                    DiscoverDataModel discoverDataModel ;
                    discoverDataModel=new DiscoverDataModel();
                    discoverDataModel.setA_D_N(mRecipeData.getCredit());
                    discoverDataModel.setSsoid(mRecipeData.getSsoid());
                    Intent intent = new Intent(getContext(), ProfileActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("DiscoverModel",discoverDataModel);
                    intent.putExtra(CommonUtils.SOURCE,CommonUtils.OTHER_PROFILE);
                    intent.putExtra(CommonUtils.UPLOADEDRECIPE,"UploadedRecipe");
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else if (mRecipeData.getAuthorname() != null && !(mRecipeData.getAuthorname().equals("TNN"))) {
                    Intent authorIntent = new Intent(getContext(), ChefProfileActivity.class);
                    String url = "http://recipes.example/recipes/chefdata.cms?query=" + Uri.encode(mRecipeData.getAuthorname()) + "&feedtype=sjson";
                    Item sectionItem = new Item();
                    sectionItem.setFullurl(url);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(ChefProfileActivity.KEY_PARAM, sectionItem);
                    authorIntent.putExtras(mBundle);
                    getContext().startActivity(authorIntent);
                }
            }
        });
        // The label prefers the author name, then a credit that is not "TNN" in any letter case.
        // Either one is underlined. Failing both, the credit is shown plain, even when it is null
        // or empty.
        if (!TextUtils.isEmpty(mRecipeData.getAuthorname())) {
            String commentString = mRecipeData.getAuthorname();
            SpannableString spanString = new SpannableString(commentString);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            tvAuthor.setText(spanString);
        } else if (!TextUtils.isEmpty(mRecipeData.getCredit()) && !"TNN".equalsIgnoreCase(mRecipeData.getCredit())) {
            String commentString = mRecipeData.getCredit();
            SpannableString spanString = new SpannableString(commentString);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            tvAuthor.setText(spanString);
        } else
            tvAuthor.setText(mRecipeData.getCredit());
    }


    /**
     * The untyped callback result is turned back into JSON with Gson and parsed again as a
     * JSONObject to read two string fields. For example, "3.5" and "12" set the stars to 3.5 and
     * the text to "12 Ratings". A missing field is caught and printed. If only the average fails
     * to parse, the layout is already visible but the stars and count stay unset.
     */
    public void gettingAverageUserRating(String msid) {
        HashMap<String, String> inputParams = new HashMap<>();
        inputParams.put("msid", msid);
        inputParams.put("getuserrating", "1");
        inputParams.put("feedtype", "json");
        AppLib.getAppLib().getNetworkClient().postCommentsRating(inputParams, new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object userData) {
                try {
                    Gson gson = new Gson();
                    String jsonUserRatingDetails = gson.toJson(userData);
                    JSONObject userRatingDetails = new JSONObject(jsonUserRatingDetails);
                    String avgratng = userRatingDetails.getString("avguserrating");
                    String totalusers = userRatingDetails.getString("totalusers");
                    if (!totalusers.equals("")) {
                        mRatingLayout.setVisibility(View.VISIBLE);
                        float ratingNumber = Float.parseFloat(avgratng);
                        mRecipeRatingStar.setRating(ratingNumber);
                        mRecipeRatingStarCount.setText(totalusers + " " + "Ratings");
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error, ErrorCode mErrorCode) {
                super.onError(error, mErrorCode);
            }
        });
    }

    /**
     * Like taps are tracked before the login check, so logged-out taps are counted too. A
     * logged-out user is sent to SSO login, and the cast needs the host context to be a
     * PerpetualActivity. A rate tap passes the recipe to FoodUtils.addComment with "rate".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like_relative_layout:
                trackLikeAnalytics();
                if(!TimesObjectStore.isLoggedIn() ) {
                    CommonUtils.initSSOLogin((PerpetualActivity)getContext());
                    return;
                }
                populateLike();
                break;
            case R.id.rate_relative_layout:
                FoodUtils.addComment(getContext(), "rate", mRecipeData);
                break;
        }
    }

    /**
     * Does nothing for logged-out users. The URL template is passed through getUrl twice: once
     * with the "<uniqueAppKey>" token and the msid, then with the "<uuId>" token and the ssoid.
     * The ssoid stays null when no user details are stored.
     */
    public void callAllReadyRated(String msid) {
        if (!TimesObjectStore.isLoggedIn()) {
            return;
        }
        String API_url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ALREADY_RATED, "<uniqueAppKey>", msid);
        String uuid = null;
        if (TimesObjectStore.getUserDetails() != null) {
            uuid = TimesObjectStore.getUserDetails().getSsoid();
        }
        API_url = MasterFeedConstants.getUrl(API_url, "<uuId>", uuid);
        AppLib.getAppLib().getNetworkClient().getAlreadyRated(API_url, new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if(t == null) return;
                // the server rating is on a 10-point scale, shown out of 5
                int rating=Math.round(Float.parseFloat(t.toString())/2);
                if(rating > 0) {
                    String textHeader=String.valueOf(rating)+"/5";
                    SpannableString spannableString=new SpannableString(textHeader);
                    // Both spans cover only index 0 to 1, the single digit before "/5", so only
                    // that digit is bold and 1.2 times larger.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new RelativeSizeSpan((float) 1.2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView)mRateLayout.findViewById(R.id.tv_rate_header)).setText(spannableString);
                    mRateLayout.findViewById(R.id.tv_rate_Desc).setVisibility(VISIBLE);
                    ((ImageView)mRateLayout.findViewById(R.id.iv_rate_icon)).setImageResource(R.drawable.rate_it_active);

                }
            }

            @Override
            public void onError(String message, ErrorCode mErrorCode) {

            }
        });
    }

    /**
     * The recipe type is compared without regard to case. "Food" sends the recipe event,
     * "Beverage" or "Beverages" sends the beverage event, and any other type sends nothing.
     */
    void trackLikeAnalytics() {
        if ("Food".equalsIgnoreCase(mRecipeData.getRecipe().getRecipetype()))
            GATracker.trackEvents(getContext().getApplicationContext(), "",
                    getContext().getResources().getString(R.string.category_Recipe), getResources().getString(R.string.action_like),
                    getResources().getString(R.string.like_food_label));
        else if ("Beverage".equalsIgnoreCase(mRecipeData.getRecipe().getRecipetype()) || "Beverages".equalsIgnoreCase(mRecipeData.getRecipe().getRecipetype()))
            GATracker.trackEvents(getContext().getApplicationContext(), "",
                    getContext().getResources().getString(R.string.category_Beverage), getResources().getString(R.string.action_like),
                    getResources().getString(R.string.like_beverage_label));
    }

    private void populateLike() {
        // The server call gets the like state from before the toggle below, so it must stay ahead
        // of setIsLike. The count and heart change at once; a failed request undoes the toggle.
        fetchLikeData(mRecipeData.getId(), mRecipeData.getRecipe().getRecipetype(), mRecipeData.isLike());
        // Example: a liked recipe with a count of 5 becomes unliked, showing "Like (4)" and a
        // hollow heart. A second tap brings back "Like (5)" and a pink heart. The new count is
        // saved in mRecipeData, so later toggles and updatingUI start from it.
        int count = mRecipeData.getFavouriteCount();
        if (mRecipeData.isLike()) {
            mRecipeData.setIsLike(false);
            mLikeCount.setText("Like" + " (" + String.valueOf(--count) + ")");
            heart_white_icon.setImageDrawable(getResources().getDrawable(R.drawable.heart_white_hollow));
            mRecipeData.setFavouriteCount(count);
        } else {
            mRecipeData.setIsLike(true);
            mLikeCount.setText("Like" + " (" + String.valueOf(++count) + ")");
            heart_white_icon.setImageDrawable(getResources().getDrawable(R.drawable.heart_pink));
            mRecipeData.setFavouriteCount(count);
        }

    }

    /**
     * Redraws the label and heart only from mRecipeData, so it shows whatever the model holds,
     * such as the state restored after a failed like request.
     */
    public void updatingUI() {
        mLikeCount.setText("Like" + " (" + mRecipeData.getFavouriteCount() + ")");
        if (mRecipeData.isLike()) {
            heart_white_icon.setImageDrawable(getResources().getDrawable(R.drawable.heart_pink));
        } else {
            heart_white_icon.setImageDrawable(getResources().getDrawable(R.drawable.heart_white_hollow));
        }
    }


    /**
     * isLike is the state before the toggle, and success leaves the toggled state alone. On error
     * the flag returns to isLike and the count steps back. A liked recipe at 5 was toggled to 4,
     * and the error adds 1 to get 5 again. An unliked one gets the 1 added by the toggle taken
     * away.
     */
    private void fetchLikeData(String msid, String type, final boolean isLike) {
        AppLib.getAppLib().getNetworkClient().getLikeResponse(msid, type, isLike, new UiCallBack<List<CreateShoppingList>>() {
            @Override
            public void onSuccess(List<CreateShoppingList> shoppingListResponse) {
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                mRecipeData.setIsLike(isLike);
                mRecipeData.setFavouriteCount(mRecipeData.getFavouriteCount() + (isLike ? 1 : -1));
                updatingUI();
            }
        });
    }
}
