/*
 * Shows one article's detail page: it fetches the article, fills in the headline, byline, banner
 * image and HTML story, then loads like and made-it counts and lets a logged-in user toggle a
 * like. loadData works as a small state machine keyed by mTrackApi: 0 fetches the article, 1
 * fetches counts and 2 sends a like. A successful article fetch moves the state to 1 and calls
 * loadData again itself. A like click moves it to 2, and LikeSuccess or a like failure puts it
 * back to 0. The app bar listener swaps the toolbar between a transparent, untitled look and a
 * white bar showing the headline.
 */
package com.calriro.timesrecipes.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.comments.CommentActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.likeRecipe.LikeContract;
import com.calriro.timesrecipes.common.likeRecipe.LikePresenter;
import com.calriro.timesrecipes.home.articles.entites.ArticlesDetailData;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.MadeItCountContract;
import com.calriro.timesrecipes.madeIt.MadeItCountPresenter;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.calriro.timesrecipes.viewhelpers.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleNewsDetailView extends BaseDetailView implements LikeContract.LikeView, MadeItCountContract.MadeItCountView {
    private Toolbar toolbar;
    private TextView mTitle;
    private TextView mAuthor;
    private WebView mStory;
    private ImageView ivBanner;
    private LinearLayout mLikeLayout;
    private TextView mLikeText;
    WebView mWebView;
    private Item item;
    /**
     * Byline built by displayData from the author, credit and dl fields. It starts empty so that
     * the first part is appended to nothing.
     */
    private String desc = "";
    /**
     * Article web link taken from getWu in setLinkData. Sharing does nothing while this is empty.
     */
    String mWebUrl;

    /**
     * Set only when the article fetch succeeds with a non-null It. Every later step (counts, like,
     * comment click, share tracking, screen tracking) reads it.
     */
    private ArticlesDetailData mDetailData;
    /**
     * Request mode for loadData: 0 means fetch the article, 1 means fetch the made-it and like
     * counts, and 2 means send a like toggle.
     */
    private int mTrackApi = 0;

    public ArticleNewsDetailView(BaseDetailViewBuilder builder) {
        super(builder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_article_detail;
    }

    @Override
    protected void initUI() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar starts transparent so the banner shows through it. The app bar listener
        // turns it white when the bar collapses.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_back_black));

        ImageView share_icon = (ImageView) findViewById(R.id.iv_share);
        share_icon.setImageDrawable(getResources().getDrawable(R.drawable.share_black));
        share_icon.setOnClickListener(this);

        findViewById(R.id.addtoCollection).setVisibility(View.GONE);
        findViewById(R.id.iv_search).setVisibility(View.GONE);

        // Reset to 0 so that the first loadData call fetches the article.
        mTrackApi = 0;
        mTitle = (TextView) findViewById(R.id.tv_title);
        mAuthor = (TextView) findViewById(R.id.tv_author);
        mStory = (WebView) findViewById(R.id.tv_story);
        RelativeLayout llLikeLayout = (RelativeLayout) findViewById(R.id.like_relative_layout1);

        ivBanner = (ImageView) findViewById(R.id.iv_banner);
        mLikeLayout = (LinearLayout) findViewById(R.id.like_layout);

        mLikeText = (TextView) findViewById(R.id.like_text);
        // Kept hidden until MadeItSuccess delivers the counts.
        mLikeLayout.setVisibility(View.GONE);
        RelativeLayout commentLayout = (RelativeLayout) findViewById(R.id.like_relative_layout2);
        commentLayout.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.main_web_view);
        llLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the template names "news" and "photostory" (case-insensitive) send an
                // analytics event. Any other template still goes on to pingLikeApi.
                if ("news".equalsIgnoreCase(mDetailData.getIt().getTemplateName()))
                    GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_Article), getResources().getString(R.string.action_like),
                            getResources().getString(R.string.like_article_label));
                else if ("photostory".equalsIgnoreCase(mDetailData.getIt().getTemplateName()))
                    GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_photostory), getResources().getString(R.string.action_like),
                            getResources().getString(R.string.like_photo_label));
                pingLikeApi();
            }
        });

        final TextView toolbarTitleText = (TextView) findViewById(R.id.tv_tb_title);
        toolbarTitleText.setTypeface(null, Typeface.BOLD);
        AppBarLayout appBar = (AppBarLayout) findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // A single space clears the toolbar title in every state except collapsed. It also
                // stays when no headline is loaded.
                String title = " ";

                // Only the fully collapsed state gets the white background and the headline.
                // Expanded and in-between states go transparent.
                if (state == State.COLLAPSED) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    if (mDetailData != null && !TextUtils.isEmpty(mDetailData.getIt().getHeadline())) {
                        title = mDetailData.getIt().getHeadline();
                    }
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                toolbarTitleText.setText(title);
            }
        });


        // Only an Item master object starts a load. Otherwise item stays null and nothing is
        // fetched.
        if (mMasterObject instanceof Item) {
            item = (Item) mMasterObject;
            loadData();
        }
    }

    @Override
    protected String getGAEventAction() {
        return GAConstants.EVENT_ACTION_PERPETUAL_SCROLL_STORY;
    }

    @Override
    protected void sendGAScreen() {
        // Called from displayData, so the first screen view is sent once data is loaded. Example:
        // template "news", sec "food", headline "Tea", id "12", source "home" and position 0 give
        // "newsfood/Tea/12/home/pos1". sec is appended with no slash.
        if (isFront && isDataLoaded && mDetailData != null) {
            ArticlesDetailData.It it = mDetailData.getIt();
            String screenName = mMasterObject.getTemplateName();

            if (!TextUtils.isEmpty(it.getSec()))
                screenName += it.getSec();

            if (!TextUtils.isEmpty(it.getHeadline()))
                screenName += "/" + it.getHeadline();

            if (!TextUtils.isEmpty(it.getId()))
                screenName += "/" + it.getId();

            if (!TextUtils.isEmpty(mGAScreenSource))
                screenName += "/" + mGAScreenSource;

            if (mPosition != -1)
                screenName += "/pos" + String.valueOf(mPosition + 1);

            GATracker.trackScreen(mContext.getApplicationContext(), screenName);
        }
    }


    //Like Api Call
    void pingLikeApi() {
        // A logged-out user is sent to the login flow, and no like request is made.
        if (!TimesObjectStore.isLoggedIn()) {
            CommonUtils.initSSOLogin((PerpetualActivity) mContext);
        } else {
            // Mode 2 makes loadData send the like toggle through LikePresenter.
            mTrackApi = 2;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        switch (mTrackApi) {
            case 0:
                showProgressBar();
                // The URL is built only once. Its template placeholders are filled with the tag
                // "news", the item id, a random number and the current token. The result is stored
                // back on the item, so later loads reuse the same URL, random value and token.
                if (TextUtils.isEmpty(item.getFullurl())) {
                    String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_DETAIL_DATA, "<tag>", "news");
                    url = MasterFeedConstants.getUrl(url, "<msid>", item.getId());
                    url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
                    url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());
                    item.setFullurl(url);
                }


                AppLib.getAppLib().getNetworkClient().getArticleDetailDataWithUrl(item.getFullurl(), new UiCallBack<ArticlesDetailData>() {
                    @Override
                    public void onSuccess(ArticlesDetailData articlesDetailData) {
                        hideProgressBar();

                        // A null response or missing It hides the progress bar but shows nothing
                        // and reports no error, and mTrackApi stays 0.
                        if (articlesDetailData != null && articlesDetailData.getIt() != null) {
                            // mDetailData must be assigned first because setLinkData and
                            // displayData both read it. Then mode 1 chains the counts request.
                            mDetailData = articlesDetailData;
                            setLinkData();
                            displayData(articlesDetailData);
                            mTrackApi = 1;
                            loadData();
                        }

                    }

                    @Override
                    public void onError(String errorMessage, ErrorCode errorCode) {
                        // On error the mode stays 0, so the next loadData call retries the article
                        // fetch.
                        showFeedError(errorCode);
                    }
                });

                break;

            case 1:

                // The result comes back through MadeItSuccess or onFailure on this view.
                MadeItCountPresenter madeItPresenter = new MadeItCountPresenter(this);
                List<String> msidList = new ArrayList<>();
                // The list is freshly created, so it ends up holding exactly the one article id.
                if (!msidList.contains(mDetailData.getIt().getId())) {
                    msidList.add(mDetailData.getIt().getId());
                }
                madeItPresenter.getMadeItData(msidList);

                break;

            case 2:
                LikePresenter likePresenter = new LikePresenter(this);
                // Sends the id, the type "article" and the current like flag. LikeSuccess then
                // flips that flag locally.
                likePresenter.getLikeData(mDetailData.getIt().getId(), "article", mDetailData.getIt().isLike());
                break;

            default:
                break;

        }
    }

    @Override
    public void onFailure(String msg, ErrorCode errorCode) {
        // Only a failure during a like request resets the mode and shows its message. Failures in
        // other modes are ignored.
        if (mTrackApi == 2) {
            mTrackApi = 0;
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void LikeSuccess(List<CreateShoppingList> shoppingList) {

        // Toggles the like locally. Example: a liked article with count 5 becomes unliked with 4,
        // and an unliked one with 5 becomes liked with 6. A count of 0 is never decremented, so it
        // cannot go negative.
        int favouriteCount = mDetailData.getIt().getFavouriteCount();
        if (mDetailData.getIt().isLike()) {
            mDetailData.getIt().setIsLike(false);
            if (favouriteCount != 0) {
                mDetailData.getIt().setFavouriteCount(favouriteCount - 1);
            }
            mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.heart_grey_hollo), null, null, null);
            mLikeText.setText("Like" + " (" + String.valueOf(mDetailData.getIt().getFavouriteCount()) + ")");

        } else {
            mDetailData.getIt().setIsLike(true);
            mDetailData.getIt().setFavouriteCount(favouriteCount + 1);
            mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.heart_pink), null, null, null);
            mLikeText.setText("Like" + " (" + String.valueOf(favouriteCount + 1) + ")");

        }
        // After this, a later loadData call fetches the article again rather than repeating the
        // like.
        mTrackApi = 0;
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void MadeItSuccess(List<MadeItCount> madeItCounts) {
        // The like row appears only once counts arrive, even if the list is empty.
        mLikeLayout.setVisibility(View.VISIBLE);
        updatingUI(madeItCounts);
    }

    @Override
    public void onNoItem() {

    }


    private void updatingUI(List<MadeItCount> madeItDt) {
        // Only the first entry is read, because one id was requested. A null or empty list keeps
        // the article's own values and only refreshes the icon and label.
        if (madeItDt != null && madeItDt.size() != 0) {
            mDetailData.getIt().setFavouriteCount(madeItDt.get(0).getLikeCount());
            mDetailData.getIt().setMadeItCount(madeItDt.get(0).getMadeItCount());
            mDetailData.getIt().setIsLike(madeItDt.get(0).isIsLike());
            mDetailData.getIt().setIsMadeIt(madeItDt.get(0).isIsMadeIt());
            mLikeText.setText("Like" + " (" + String.valueOf(madeItDt.get(0).getLikeCount()) + ")");

        }
        settingLikeUi();
    }

    /**
     * The pink or grey heart follows isLike. The label shows favouriteCount, e.g. "Like (6)".
     */
    private void settingLikeUi() {
        if (mDetailData.getIt().isLike()) {
            mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.heart_pink), null, null, null);
            mLikeText.setText("Like" + " (" + String.valueOf(mDetailData.getIt().getFavouriteCount()) + ")");
        } else {
            mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.heart_grey_hollo), null, null, null);
            mLikeText.setText("Like" + " (" + String.valueOf(mDetailData.getIt().getFavouriteCount()) + ")");
        }
    }

    private void displayData(ArticlesDetailData data) {
        // isDataLoaded must be true before sendGAScreen, which checks it.
        papaLayout.setVisibility(View.VISIBLE);
        isDataLoaded = true;
        ivBanner.setVisibility(View.VISIBLE);
        sendGAScreen();
        setNextStoryLayout();
        mTitle.setText(data.getIt().getHeadline());

        // Example: author "A", credit "C" and dl "D" give "By A | C | D". With only an author it
        // is "By A | ", and with none of the three the author view is left unchanged.
        if (!TextUtils.isEmpty(data.getIt().getAuthorName())) {
            desc = "By " + data.getIt().getAuthorName() + " | ";
        }
        if (!TextUtils.isEmpty(data.getIt().getCredit())) {
            desc = desc + data.getIt().getCredit() + " | ";
        }
        if (!TextUtils.isEmpty(data.getIt().getDl())) {
            desc = desc + data.getIt().getDl();
        }
        if (!TextUtils.isEmpty(desc)) {
            mAuthor.setText(desc);
        }
        // Posted so that it runs after layout, when the banner has measured width and height to
        // size the image request.
        ivBanner.post(new Runnable() {
            @Override
            public void run() {
                int height = ivBanner.getMeasuredHeight();
                int width = ivBanner.getMeasuredWidth();

                // getImageUrl builds the thumbnail URL, which FoodUtils resizes to the view size.
                // Picasso shows the placeholder until it loads and fits the image to the view.
                Picasso.with(mContext).load(FoodUtils.getResizedImage(getImageUrl(), width, height)).fit().placeholder(R.drawable.placeholder).into(ivBanner);
            }
        });

        String story = data.getIt().getStory();
        if (!TextUtils.isEmpty(story)) {
            // The story is treated as HTML, so plain newlines are turned into <br /> tags to keep
            // the line breaks visible.
            String newline = story.replaceAll("\n", "<br />\n");
            mStory.loadDataWithBaseURL(null, newline, "text/html", "UTF-8", null);
        }
        mStory.setFocusable(false);
    }

    public void setLinkData() {
        mWebUrl = mDetailData.getIt().getWu();
    }

    private String getImageUrl() {
        // dimens[0] is used as the width and dimens[1] as the height. Example: id 12 with dimens
        // {300, 200} gives ".../thumb/12.cms?height=200&width=300".
        int[] dimens = FoodUtils.getThummImageSize((PerpetualActivity) mContext);
        StringBuilder url = new StringBuilder();
        url.append("https://recipes.example/thumb/");
        url.append(item.getId());
        url.append(".cms?height=");
        url.append(dimens[1]);
        url.append("&width=");
        url.append(dimens[0]);

        return url.toString();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.iv_share:
                // Sharing happens only after setLinkData has stored a link. It passes an empty
                // description.
                if (!TextUtils.isEmpty(mWebUrl)) {
                    trackArticleShare();
                    ((PerpetualActivity) mContext).shareVaiSocialNetwork(mWebUrl, "");
                }
                break;
            // The comment row sends the same template-based event as likes, then opens
            // CommentActivity with the article id, headline, web link and pageSection "1".
            case R.id.like_relative_layout2:
                if ("news".equalsIgnoreCase(mDetailData.getIt().getTemplateName()))
                    GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_Article), getResources().getString(R.string.action_comment),

                            getResources().getString(R.string.comment_article_label));
                else if ("photostory".equalsIgnoreCase(mDetailData.getIt().getTemplateName()))
                    GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_photostory), getResources().getString(R.string.action_comment),
                            getResources().getString(R.string.comment_photo_label));
                intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("msid", String.valueOf(mDetailData.getIt().getId()));
                intent.putExtra("title", mDetailData.getIt().getHeadline());
                intent.putExtra("url", mDetailData.getIt().getWu());
                intent.putExtra("pageSection", "1");
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Picks the share event by template name. Templates other than "news" and "photostory" send
     * nothing.
     */
    void trackArticleShare() {

        if ("news".equalsIgnoreCase(mDetailData.getIt().getTemplateName()))
            GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_Article), getResources().getString(R.string.action_share),
                    getResources().getString(R.string.share_article_label));
        else if ("photostory".equalsIgnoreCase(mDetailData.getIt().getTemplateName()))
            GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_photostory), getResources().getString(R.string.action_share),
                    getResources().getString(R.string.share_photo_label));

    }
}
