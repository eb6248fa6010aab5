/*
 * Shows the comments for the item named by the "msid" intent extra, lets the user re-sort them,
 * and lets a signed-in user post a comment, a star rating, or both. onCreate reads the extras and
 * calls initView, which binds views and listeners. It then loads the list through hitCommentsAPI
 * and, for a logged-in user, calls callAllReadyRated, which can lock the rating bar. Text edits
 * and rating changes both run checkSubmitClickable, which attaches the submit listener. That
 * listener either starts sign-in, recording the trigger in methodToCall, or calls postComment,
 * whose success path reports the rating through addActivityForRating.
 */
package com.calriro.timesrecipes.comments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.comments.adapter.CommentsAdapter;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.calriro.timesrecipes.views.ButtonLayoutView;
import com.sybezo.imageloader.imageview.customviews.CircularImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity {

    private TextView tvCommentCount;
    private EditText etvCommentContent;
    private TextView tvCountLeft;
    private CircularImageView ivuserProfileImage;
    private TextView tvCommentsOrder;
    private LinearLayout llComments;
    private LinearLayout rateLLlayout;
    private TextView tvFirstComment;
    private FloatingActionButton btnAddComment;
    private Dialog cOrderDialog;
    private TextView tvRateRecipeReview;
    private RatingBar ratingBar;
    /**
     * Whole stars from the latest rating-bar change, truncated from the bar's float value; the
     * post paths send it doubled.
     */
    private int ratingCount;
    private TextView tvRateThisRecipe;
    private TextView tvCommentCountTitle;
    private View firstCommentDiv;
    private LinearLayout llProgress, llRateThisLayout;
    ButtonLayoutView btnSubmit;
    private String mWebUrl;
    private LinearLayoutManager llm;
    private RecyclerView rvComments;
    private String title;
    private String msid;
    private String mPageSection;
    /**
     * Enforced by the LengthFilter in initView and used for the remaining-characters text; the
     * initial label in initView spells out 3000 separately, so both must change together.
     */
    private int maxCount = 3000;
    /**
     * Current sort label. showOrderLayout maps it to a radio button and sortBy passes it to the
     * API; its start value matches the first load in onCreate.
     */
    private String order = "Up Voted";
    /**
     * Set only by callAllReadyRated when the server reports a positive earlier rating; postComment
     * then refuses a rating-only post.
     */
    boolean isYourAlradyRate = false;
    /**
     * Records what started a sign-in ("rating" or "comment"); onResume acts only on "rating".
     */
    private String methodToCall = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        title = getIntent().getStringExtra("title");
        msid = getIntent().getStringExtra("msid");
        // Must be read before initView, because the comment hint and showUserProfile both branch
        // on the value "1".
        this.mPageSection = getIntent().getStringExtra("pageSection");
        mWebUrl = getIntent().getStringExtra("url");
        String btn_visibility = getIntent().getStringExtra("btnText");
        methodToCall = "";
        initView();
        // Only "show_comment" hides the rating layout and shows the add-comment button; any other
        // value, including a missing extra, does the opposite.
        if (null != btn_visibility && btn_visibility.equals("show_comment")) {
            rateLLlayout.setVisibility(View.GONE);
            btnAddComment.setVisibility(View.VISIBLE);
        } else {
            rateLLlayout.setVisibility(View.VISIBLE);
            btnAddComment.setVisibility(View.GONE);
        }
        // First load uses the same label the order field starts with, so the dialog's checked
        // option matches the list shown.
        hitCommentsAPI("Up Voted");
        // The earlier-rating lookup is skipped for signed-out users, so their rating bar stays
        // editable.
        if (TimesObjectStore.isLoggedIn())
            callAllReadyRated();


    }

    @Override
    protected void showProgressDialog() {
        // Progress is an inline layout, so llProgress must be bound in initView before any network
        // call runs.
        llProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void dismissProgressDialog() {
        llProgress.setVisibility(View.GONE);
    }

    @Override
    protected boolean doRefreshOnLoad() {
        return false;
    }


    /**
     * Each call replaces the adapter with a new one built from the response, so re-sorting
     * discards the old list. A null list only hides progress. The msid is read again from the
     * intent, the same value onCreate stored in the field.
     */
    private void hitCommentsAPI(String order) {
        showProgressDialog();
        AppLib.getAppLib().getNetworkClient().getComments(FoodUtils.getCommentParams(getIntent().getStringExtra("msid"), order), new UiCallBack<List<Comments>>() {
            @Override
            public void onSuccess(List<Comments> comments) {
                dismissProgressDialog();
                if (comments != null) {
                    if (comments.size() > 0) {
                        // The first element's total count drives the header, singular only for
                        // exactly 1: a count of 3 gives "3 Comments", a count of 1 gives "1
                        // Comment".
                        if (1 != comments.get(0).getTotalcount()) {
                            tvCommentCount.setText(Html.fromHtml("<b>" + comments.get(0).getTotalcount() + "</b> Comments for <b><font color=\"#000000\">" + title + "</font></b>"));
                        } else {
                            tvCommentCount.setText(Html.fromHtml("<b>" + comments.get(0).getTotalcount() + "</b> Comment for <b><font color=\"#000000\">" + title + "</font></b>"));
                        }
                        llComments.setVisibility(View.VISIBLE);
                        tvFirstComment.setVisibility(View.GONE);
                        firstCommentDiv.setVisibility(View.GONE);
                        // The first element is used only for its total count and is removed before
                        // the adapter sees the list; a response of 4 elements whose first reports
                        // 3 shows 3 rows.
                        comments.remove(0);
                    } else {
                        // An empty list swaps the comment block for the first-comment prompt and
                        // writes a zero-count header.
                        llComments.setVisibility(View.GONE);
                        tvFirstComment.setVisibility(View.VISIBLE);
                        firstCommentDiv.setVisibility(View.VISIBLE);
                        tvCommentCount.setText(Html.fromHtml("<b>0 Comments for <b><font color=\"#000000\">" + title + "</font></b>"));
                        tvCommentCountTitle.setText(title);
                    }
                    // Turning off nested scrolling and enabling auto-measure makes the
                    // RecyclerView size itself to its content rather than scroll on its own.
                    rvComments.setNestedScrollingEnabled(false);
                    llm.setAutoMeasureEnabled(true);
                    CommentsAdapter adapter = new CommentsAdapter(CommentActivity.this, comments);
                    rvComments.setAdapter(adapter);
                    // Repeats the earlier dismissal; both only set the layout to GONE, so the
                    // second has no further effect.
                    dismissProgressDialog();
                }

            }

            @Override
            public void onError(String errorMsg, ErrorCode errorStatus) {
                dismissProgressDialog();
                // The list keeps whatever it showed before; only the error dialog reports the
                // failure.
                showErrorDialog(errorMsg, errorStatus);
            }
        });
    }

    /**
     * Builds the lookup URL by replacing placeholders in a template: "<uniqueAppKey>" becomes the
     * msid and "<uuId>" becomes the user's ssoid, or null when no user details are stored.
     */
    private void callAllReadyRated() {
        showProgressDialog();

        String ALL_READY_RATED = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ALREADY_RATED, "<uniqueAppKey>", getIntent().getStringExtra("msid"));
        if (null != TimesObjectStore.getUserDetails()) {
            ALL_READY_RATED = MasterFeedConstants.getUrl(ALL_READY_RATED, "<uuId>", TimesObjectStore.getUserDetails().getSsoid());
        } else {
            ALL_READY_RATED = MasterFeedConstants.getUrl(ALL_READY_RATED, "<uuId>", null);
        }

        AppLib.getAppLib().getNetworkClient().getAlreadyRated(ALL_READY_RATED, new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object rating) {
                // On section "1" the rating row is hidden whenever the lookup succeeds, whatever
                // the response holds.
                if ("1".equalsIgnoreCase(mPageSection)) {
                    tvRateThisRecipe.setVisibility(View.GONE);
                    llRateThisLayout.setVisibility(View.GONE);
                }
                dismissProgressDialog();
                if (rating == null)
                    return;
                // The response's string form must parse as a number. It is halved into stars, the
                // reverse of the doubling used when posting: 7 becomes 3.5, which Math.round turns
                // into 4.
                float value = (Float.parseFloat(rating.toString()));
                value = value / 2;
                // Only a positive earlier rating locks the bar; zero leaves it editable and the
                // flag false.
                if (value > 0) {
                    isYourAlradyRate = true;
                    // setRating also fires the rating listener with fromUser false, which shows
                    // the matching review hint and can enable the submit button.
                    ratingBar.setRating(Math.round(value));
                    tvRateThisRecipe.setText(getString(R.string.hint_your_rating));
                    ratingBar.setIsIndicator(true);
                    ratingBar.setClickable(false);
                }

            }

            @Override
            public void onError(String errorMsg, ErrorCode errorStatus) {
                // A failed lookup only hides progress, leaving the bar editable.
                dismissProgressDialog();


            }
        });
    }

    @Override
    protected void initView() {
        llProgress = (LinearLayout) findViewById(R.id.ll_progress);

        etvCommentContent = (EditText) findViewById(R.id.etvCommentContent);
        // Depends on mPageSection, which onCreate sets before calling initView.
        if ("1".equalsIgnoreCase(mPageSection)) {

            etvCommentContent.setHint(R.string.comment_hint_optional);
        } else {
            etvCommentContent.setHint(R.string.comment_hint);
        }
        rateLLlayout = (LinearLayout) findViewById(R.id.rate_ll_layout);
        btnAddComment = (FloatingActionButton) findViewById(R.id.fab_add_comment);
        btnSubmit = (ButtonLayoutView) findViewById(R.id.btn_submit);
        btnSubmit.setTvButtonText("Post");
        // Posting stays disabled until checkSubmitClickable finds a rating or non-blank text.
        btnSubmit.disable();

        tvCountLeft = (TextView) findViewById(R.id.tvCountLeft);
        tvCommentCount = (TextView) findViewById(R.id.tvCommentCount);
        tvCommentCountTitle = (TextView) findViewById(R.id.tvCommentCountTitle);
        this.tvFirstComment = (TextView) findViewById(R.id.tvFirstComment);
        this.firstCommentDiv = findViewById(R.id.firstCommentDiv);
        rvComments = (RecyclerView) findViewById(R.id.rvComments);
        tvCommentsOrder = (TextView) findViewById(R.id.tvCommentsOrder);
        llm = new LinearLayoutManager(this);
        rvComments.setLayoutManager(llm);
        llComments = (LinearLayout) findViewById(R.id.llComments);
        // Spells out 3000 rather than reading maxCount, so it must track that field.
        tvCountLeft.setText("Characters Remaining: 3000");
        ivuserProfileImage = (CircularImageView) findViewById(R.id.ivuserProfileImage);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);
        tvRateRecipeReview = (TextView) findViewById(R.id.tv_rate_recipe_review);
        tvRateThisRecipe = (TextView) findViewById(R.id.tv_rate_this_recipe);
        llRateThisLayout = (LinearLayout) findViewById(R.id.rate_this_layout);
        // Must run after the rating views above are bound, because it may hide them for section
        // "1".
        showUserProfile();

        etvCommentContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etvCommentContent) {
                    // While a finger is down, the parent is kept from taking the gesture so the
                    // field can scroll its own text; ACTION_UP hands control back.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false leaves the touch for the EditText's own handling of focus and
                // cursor.
                return false;
            }
        });
        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses this activity's intent, overwriting its extras so the new instance opens
                // with section "0" and "fab_btn". That shows the rating layout and hides this
                // button. finish then removes the current screen.
                Intent intent = getIntent();
                intent.putExtra("msid", msid);
                intent.putExtra("title", title);
                intent.putExtra("url", mWebUrl);
                intent.putExtra("pageSection", "0");
                intent.putExtra("btnText", "fab_btn");
                CommentActivity.this.startActivity(intent);
                finish();

            }
        });
        etvCommentContent.getBackground().clearColorFilter();

        // The LengthFilter caps input at maxCount, so the remaining count stays at zero or above.
        etvCommentContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        etvCommentContent.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // For example, 120 characters gives 3000 - 120, shown as "Characters Remaining:
                // 2880".
                int textLength = etvCommentContent.getText().toString().length();
                String countRemained = String.valueOf(maxCount - textLength);
                if (Integer.parseInt(countRemained) >= 0) {
                    tvCountLeft.setText("Characters Remaining: " + countRemained);
                }
                // Each edit re-checks whether posting is allowed, since clearing the text may
                // leave nothing to submit.
                checkSubmitClickable();
            }
        });
        tvCommentsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrderLayout();
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A signed-out user is sent to login, and methodToCall records that a rating
                // started it. onResume then clears the rating bar. Only a change made by the user
                // opens login; programmatic setRating changes still run the rest of this body.
                if (fromUser && !TimesObjectStore.isLoggedIn()) {
                    methodToCall = "rating";
                    CommonUtils.initSSOLogin(CommentActivity.this);
                }

                // Tracking is sent only for section "0", and for programmatic rating changes as
                // well.
                if ("0".equalsIgnoreCase(mPageSection)) {
                    GATracker.trackEvents(getApplicationContext(), "", getResources().getString(R.string.category_Recipe), getResources().getString(R.string.action_rating), getResources().getString(R.string.rating_label));
                }

                // The cast drops any fraction, so a bar value of 3.5 becomes 3. Zero, as set by
                // onResume, falls to the default case and hides the hint.
                ratingCount = (int) rating;
                switch (ratingCount) {
                    case 1:
                        tvRateRecipeReview.setText(getString(R.string.hint_rating_no_1));
                        tvRateRecipeReview.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvRateRecipeReview.setText(getString(R.string.hint_rating_no_2));
                        tvRateRecipeReview.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvRateRecipeReview.setText(getString(R.string.hint_rating_no_3));
                        tvRateRecipeReview.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvRateRecipeReview.setText(getString(R.string.hint_rating_no_4));
                        tvRateRecipeReview.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tvRateRecipeReview.setText(getString(R.string.hint_rating_no_5));
                        tvRateRecipeReview.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvRateRecipeReview.setVisibility(View.GONE);
                        break;
                }
                checkSubmitClickable();

            }
        });
    }

    /**
     * Returns a fresh listener on each enable. A signed-out user is sent to sign-in with
     * methodToCall set to "comment", and nothing posts; onResume does not resume the post, so the
     * user taps again after returning.
     */
    private View.OnClickListener submitClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimesObjectStore.isLoggedIn()) {
                    methodToCall = "comment";
                    CommonUtils.initSSOLogin(CommentActivity.this);
                } else {
                    postComment();
                }
            }
        };
    }

    private void checkSubmitClickable() {
        boolean enableButton = true;

        // A rating above zero or any non-blank text enables posting, so text of only spaces with
        // no rating keeps the button disabled.
        if ((ratingBar.getRating() > 0) || (etvCommentContent.getText().toString().trim().length() > 0)) {
            enableButton = true;
        } else {
            enableButton = false;
        }

        if (enableButton) {
            btnSubmit.enable(submitClickListener());
        } else {
            btnSubmit.disable();
        }
    }


    private void showUserProfile() {
        // The placeholder is bound first, so it stays when the user is signed out or has no stored
        // details.
        Utils.bindPlaceHolder(this, ivuserProfileImage, R.drawable.profile_place_holder);

        if ("1".equalsIgnoreCase(mPageSection)) {
            tvRateThisRecipe.setVisibility(View.GONE);
            llRateThisLayout.setVisibility(View.GONE);

        }

        if (TimesObjectStore.isLoggedIn()) {
            if (TimesObjectStore.getUserDetails() != null) {
                ivuserProfileImage.bindImageURL(TimesObjectStore.getUserDetails().getImgUrl());
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a sign-in started from the rating bar, the bar is reset to 0. This fires the
        // rating listener with fromUser false, which hides the review hint and can disable
        // posting.
        if ("rating".equals(methodToCall)) {
            ratingBar.setRating(0);
            methodToCall = "";
        }
    }

    /**
     * Assumes a signed-in user with stored details, because those details are read without a null
     * check. Text in the field sends a comment with the rating attached; an empty field sends the
     * rating alone, unless an earlier rating exists or the section is "1".
     */
    private void postComment() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("msid", getIntent().getStringExtra("msid"));
        params.put("fromname", TimesObjectStore.getUserDetails().getFirstName() + " " + TimesObjectStore.getUserDetails().getLastName());
        if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getEmailId())) {
            params.put("fromaddress", TimesObjectStore.getUserDetails().getEmailId());
        }
        params.put("location", "");

        // Captured in a final local so the callbacks below use the rating as it was when the post
        // began.
        final int ratingValueCount = Integer.parseInt(String.valueOf(ratingCount));
        // Text made only of spaces passes this check but fails the trimmed one below, which shows
        // a toast and refocuses the field.
        if (!TextUtils.isEmpty(etvCommentContent.getText().toString())) {
            if (!"1".equalsIgnoreCase(mPageSection)) {
                if (!TextUtils.isEmpty(etvCommentContent.getText().toString().trim())) {
                    params.put("message", etvCommentContent.getText().toString().trim());
                } else {
                    Toast.makeText(this, "Enter valid Comment", Toast.LENGTH_SHORT).show();
                    etvCommentContent.requestFocus();
                    return;
                }
            } else {
                if (!TextUtils.isEmpty(etvCommentContent.getText().toString().trim())) {
                    params.put("message", etvCommentContent.getText().toString().trim());
                } else {
                    Toast.makeText(this, "Enter valid Comment", Toast.LENGTH_SHORT).show();
                    etvCommentContent.requestFocus();
                    return;
                }
            }
            // Shadows the field and doubles the stars for the server: 3 stars are sent as "6", and
            // no rating as "0".
            int ratingCount = (ratingValueCount * 2);
            if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getUserId()))
                params.put("uuId", TimesObjectStore.getUserDetails().getUserId());
            params.put("parentid", "0");
            params.put("rootid", "0");
            params.put("rotype", "0");
            params.put("app", "food");
            params.put("roaldetails", "1");
            params.put("urs", String.valueOf(ratingCount));
            params.put("feedtype", "json");
            showProgressDialog();
            AppLib.getAppLib().getNetworkClient().postComments(params, new UiCallBack<Object>() {
                @Override
                public void onSuccess(Object response) {
                    dismissProgressDialog();
                    // Square brackets are stripped from the reply, so "[success]" becomes
                    // "success"; any other reply only hides progress.
                    String reply = response.toString().replace("[", "").replace("]", "");
                    if ("success".equals(reply)) {
                        // Must run before the field is cleared, because it reads the text to
                        // choose between the "rated" and "posted" message.
                        ratedOrCommented();
                        hideKeyboard();
                        etvCommentContent.setText("");
                        // A zero rating is skipped inside addActivityForRating, so a comment
                        // without stars reports no rating.
                        addActivityForRating(ratingValueCount);
                    }
                }

                @Override
                public void onError(String errorMsg, ErrorCode errorStatus) {
                    super.onError(errorMsg, errorStatus);
                    dismissProgressDialog();
                }
            });
            // Stops the comment path from also taking the rating-only branch below.
            return;
        }

        // No comment text: post the rating alone
        if (!"1".equalsIgnoreCase(mPageSection)) {
            if (!isYourAlradyRate)
                postRatingWithOutComment(ratingValueCount);
            else
                Toast.makeText(this, getString(R.string.msg_post_this_review), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.msg_post_this_review), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the message by whether the comment field is empty, then closes the screen 300 ms later
     * on the thread that called it.
     */
    private void ratedOrCommented() {
        if (TextUtils.isEmpty(etvCommentContent.getText().toString())) {
            Toast.makeText(CommentActivity.this, R.string.message_rated, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(CommentActivity.this, R.string.message_posted, Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    private void postRatingWithOutComment(final int ratingValue) {
        // The vote is sent doubled, like the "urs" value in postComment: 4 stars become "8".
        HashMap<String, String> paramsForComments = new HashMap<>();
        paramsForComments.put("msid", getIntent().getStringExtra("msid"));
        paramsForComments.put("vote", String.valueOf(ratingValue * 2));
        paramsForComments.put("feedtype", "json");
        // Hides progress before the request, so nothing is shown while the vote is sent.
        dismissProgressDialog();
        AppLib.getAppLib().getNetworkClient().postCommentsRating(paramsForComments, new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object ratingResponse) {
                String ratingResponseJSON = null;
                String ratingVote = null;
                try {
                    // The response is serialized back to JSON with Gson so its "votestatus" key
                    // can be read. A missing key throws JSONException, which is only printed, so
                    // no message appears.
                    ratingResponseJSON = new Gson().toJson(ratingResponse);
                    JSONObject json = new JSONObject(ratingResponseJSON);
                    ratingVote = json.getString("votestatus");
                    // Accepts either spelling of the success status, ignoring case.
                    if ("success".equalsIgnoreCase(ratingVote) || "Sucess".equalsIgnoreCase(ratingVote)) {
                        ratedOrCommented();
                        hideKeyboard();
                        tvRateThisRecipe.setText(getString(R.string.hint_your_rating));
                        addActivityForRating(ratingValue);
                    } else {
                        Toast.makeText(CommentActivity.this, "Failed to post", Toast.LENGTH_SHORT).show();
                        // On a refused vote the label returns to the plain "rate this recipe"
                        // text.
                        tvRateThisRecipe.setText(getString(R.string.hint_rate_this_recipe));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg, ErrorCode errorStatus) {
                // Failures get only the callback's default handling.
                super.onError(errorMsg, errorStatus);

            }

        });
    }

    private void addActivityForRating(int ratingValue) {
        // Zero means no stars were chosen, so no rating is reported.
        if (ratingValue == 0)
            return;
        // Fills the URL template in turn: msid, page URL, doubled rating (4 stars become "8"),
        // then the user's ssoid or null.
        String ADD_ACTIVITY_FOR_RATING = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ADD_ACTIVITY_FOR_RATING, "<uniqueAppID>", getIntent().getStringExtra("msid"));
        ADD_ACTIVITY_FOR_RATING = MasterFeedConstants.getUrl(ADD_ACTIVITY_FOR_RATING, "<url>", mWebUrl);
        ADD_ACTIVITY_FOR_RATING = MasterFeedConstants.getUrl(ADD_ACTIVITY_FOR_RATING, "<userrating>", String.valueOf((ratingValue * 2)));
        if (null != TimesObjectStore.getUserDetails()) {
            ADD_ACTIVITY_FOR_RATING = MasterFeedConstants.getUrl(ADD_ACTIVITY_FOR_RATING, "<uuId>", TimesObjectStore.getUserDetails().getSsoid());
        } else {
            ADD_ACTIVITY_FOR_RATING = MasterFeedConstants.getUrl(ADD_ACTIVITY_FOR_RATING, "<uuId>", null);
        }
        AppLib.getAppLib().getNetworkClient().addActivityForRating(ADD_ACTIVITY_FOR_RATING, new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Success runs the earlier-rating lookup again, which can lock the bar and set
                // isYourAlradyRate.
                callAllReadyRated();
            }

            @Override
            public void onError(String errorMsg, ErrorCode errorStatus) {
                super.onError(errorMsg, errorStatus);
                dismissProgressDialog();
            }
        });
    }


    public void showOrderLayout() {

        // A new dialog is built on every call, so the listeners below capture this dialog's radio
        // buttons.
        cOrderDialog = new Dialog(this);
        cOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cOrderDialog.setContentView(R.layout.comments_order);
        cOrderDialog.setCancelable(true);

        RelativeLayout llrbUpVoted = (RelativeLayout) cOrderDialog.findViewById(R.id.llrbUpVoted);
        RelativeLayout llrbNewest = (RelativeLayout) cOrderDialog.findViewById(R.id.llrbNewest);
        RelativeLayout llrbOldest = (RelativeLayout) cOrderDialog.findViewById(R.id.llrbOldest);
        RelativeLayout llrbDiscussed = (RelativeLayout) cOrderDialog.findViewById(R.id.llrbDiscussed);
        RelativeLayout llrbDownVoted = (RelativeLayout) cOrderDialog.findViewById(R.id.llrbDownVoted);
        Window cOrderDialogWindow = cOrderDialog.getWindow();

        final RadioButton rbUpVoted = (RadioButton) cOrderDialog.findViewById(R.id.rbUpVoted);
        final RadioButton rbNewest = (RadioButton) cOrderDialog.findViewById(R.id.rbNewest);
        final RadioButton rbOldest = (RadioButton) cOrderDialog.findViewById(R.id.rbOldest);
        final RadioButton rbDiscussed = (RadioButton) cOrderDialog.findViewById(R.id.rbDiscussed);
        final RadioButton rbDownVoted = (RadioButton) cOrderDialog.findViewById(R.id.rbDownVoted);


        int selectedSort;
        // The order label maps to an index and the index to a radio button; an unknown label falls
        // back to checking "Up Voted".
        switch (order) {
            case "Up Voted":
                selectedSort = 0;
                break;
            case "Newest":
                selectedSort = 1;
                break;
            case "Oldest":
                selectedSort = 2;
                break;
            case "Discussed":
                selectedSort = 3;
                break;
            case "Down Voted":
                selectedSort = 4;
                break;
            default:
                selectedSort = -1;
                break;
        }

        switch (selectedSort) {
            case 0:
                rbUpVoted.setChecked(true);
                break;
            case 1:
                rbNewest.setChecked(true);
                break;
            case 2:
                rbOldest.setChecked(true);
                break;
            case 3:
                rbDiscussed.setChecked(true);
                break;
            case 4:
                rbDownVoted.setChecked(true);
                break;
            default:
                rbUpVoted.setChecked(true);
                break;
        }

        WindowManager.LayoutParams wmlp = cOrderDialogWindow.getAttributes();
        wmlp.gravity = Gravity.CENTER;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog sized to its
        // content.
        wmlp.width = -1;
        wmlp.height = -2;
        cOrderDialogWindow.setAttributes(wmlp);

        // Each option has listeners on both its row and its radio button. A row tap checks the
        // radio itself; a radio tap is already checked. Both set order before calling sortBy.
        llrbUpVoted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Up Voted";
                rbUpVoted.setChecked(true);
                sortBy();
            }
        });

        rbUpVoted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "Up Voted";
                sortBy();
            }
        });

        llrbNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Newest";
                rbNewest.setChecked(true);
                sortBy();
            }
        });

        rbNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "Newest";
                sortBy();
            }
        });
        llrbOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Oldest";
                rbOldest.setChecked(true);
                sortBy();
            }
        });
        rbOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "Oldest";
                sortBy();
            }
        });

        llrbDiscussed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Discussed";
                rbDiscussed.setChecked(true);
                sortBy();
            }
        });
        rbDiscussed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "Discussed";
                sortBy();
            }
        });
        llrbDownVoted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Down Voted";
                rbDownVoted.setChecked(true);
                sortBy();
            }
        });
        rbDownVoted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "Down Voted";
                sortBy();
            }
        });


        cOrderDialog.show();
    }

    /**
     * Relies on cOrderDialog having been created by showOrderLayout; the label and the reload both
     * use the order just chosen.
     */
    private void sortBy() {
        tvCommentsOrder.setText(order);
        hitCommentsAPI(order);
        cOrderDialog.dismiss();
    }

    @Override
    public Toolbar getToolbar() {
        // Makes the layout's toolbar the action bar with an up arrow and the title "Comments".
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolbar.setTitle("Comments");
        return mToolbar;
    }


    @Override
    public void onBackPressed() {
        // Both exits, back and the up arrow, set result code 7, so the caller receives the same
        // code either way.
        setResult(7);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same result code as onBackPressed, set before finish so it reaches the caller.
                setResult(7);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
