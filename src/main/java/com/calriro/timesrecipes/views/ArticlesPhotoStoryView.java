/*
 * Shows a photo story for an Item. It fetches the story feed once from the item's URL or a URL
 * built from its id, then shows the title, the dl line and a non-scrolling list of the story's
 * entries. initUI resolves the URL and calls loadData, whose success callback stores the model in
 * mPhotoStroyItem. Screen tracking, share tracking and the share action all read that model and do
 * nothing until it holds a non-null It.
 */
package com.calriro.timesrecipes.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.articles.ArticlesPhotostoryAdapter;
import com.calriro.timesrecipes.home.articles.PhotoStoryModel;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class ArticlesPhotoStoryView extends BaseDetailView {

    private RecyclerView mArticlePhotostoryRecycler;
    private PhotoStoryModel mPhotoStroyItem;
    private TextView tvPhotoStoryTitle, tvAuthor;
    /**
     * The item's full URL, or, when that is empty, a feed URL built from the master object's id.
     */
    private String mAPIURL;

    public ArticlesPhotoStoryView(BaseDetailViewBuilder builder) {
        super(builder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_article_photo_story;
    }

    @Override
    protected void initUI() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar stays white. No app bar listener changes it.
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_back_black));

        ImageView share_icon = (ImageView) findViewById(R.id.iv_share);
        share_icon.setImageDrawable(getResources().getDrawable(R.drawable.share_black));
        share_icon.setOnClickListener(this);

        findViewById(R.id.addtoCollection).setVisibility(View.GONE);
        findViewById(R.id.iv_search).setVisibility(View.GONE);

        mArticlePhotostoryRecycler = (RecyclerView) findViewById(R.id.rv_view_photostrory);
        tvPhotoStoryTitle = (TextView) findViewById(R.id.tvPhotoStoryTitle);
        tvAuthor = (TextView) findViewById(R.id.tv_author);
        // Only an Item master object starts a load. Otherwise the view is left empty.
        if (mMasterObject instanceof Item) {
            mAPIURL = ((Item) mMasterObject).getFullurl();
            if (TextUtils.isEmpty(mAPIURL))
                mAPIURL = "https://recipes.example/feed/showfeed.cms?feedtype=sjson&version=v4&tag=pssl&msid=" + mMasterObject.getId();

            loadData();
        }
    }

    @Override
    protected String getGAEventAction() {
        return GAConstants.EVENT_ACTION_PERPETUAL_SCROLL_STORY;
    }

    @Override
    protected void sendGAScreen() {
        // This also guards a null model or It, because loadData marks the data loaded before
        // checking the response.
        if (isFront && isDataLoaded && mPhotoStroyItem!=null && mPhotoStroyItem.getIt() != null) {
            PhotoStoryModel.ItBean it = mPhotoStroyItem.getIt();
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

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {
        showProgressBar();
        AppLib.getAppLib().getNetworkClient().getViewPhotoStroy(mAPIURL, new UiCallBack<PhotoStoryModel>() {
            @Override
            public void onSuccess(PhotoStoryModel photoStoryModel) {
                // The layout is made visible and isDataLoaded is set before the null check. A
                // response without It therefore shows the page frame and then reports
                // INTERNAL_SERVER_ERROR.
                setNextStoryLayout();
                mPhotoStroyItem = photoStoryModel;
                hideProgressBar();
                papaLayout.setVisibility(View.VISIBLE);
                isDataLoaded = true;
                if (mPhotoStroyItem != null && mPhotoStroyItem.getIt() != null) {
                    // Sent before the list is built. isDataLoaded is already true here, so the
                    // screen view is not skipped.
                    sendGAScreen();
                    settingRecipeList(mPhotoStroyItem);
                } else {
                    showFeedError(ErrorCode.INTERNAL_SERVER_ERROR);
                }
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                // Errors leave mPhotoStroyItem unchanged and show the feed error.
                showFeedError(errorCode);
            }
        });
    }

    void trackArticleShare() {
        if (mPhotoStroyItem != null && mPhotoStroyItem.getIt() != null) {
            // Only the template names "news" and "photostory" send a share event. Any other name
            // sends nothing.
            if ("news".equalsIgnoreCase(mPhotoStroyItem.getIt().getTemplateName()))
                GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_Article), getResources().getString(R.string.action_share),
                        getResources().getString(R.string.share_article_label));
            else if ("photostory".equalsIgnoreCase(mPhotoStroyItem.getIt().getTemplateName()))
                GATracker.trackEvents(mContext, "", getResources().getString(R.string.category_photostory), getResources().getString(R.string.action_share),
                        getResources().getString(R.string.share_photo_label));
        }
    }

    /**
     * Expects a model whose It is non-null, which loadData checks before calling this.
     */
    public void settingRecipeList(PhotoStoryModel phoyoStoryItem) {
        PhotoStoryModel.ItBean aboutStory = phoyoStoryItem.getIt();
        tvPhotoStoryTitle.setText(aboutStory.getTitle());
        // The author line comes only from dl. When that is empty, the text view keeps its layout
        // content.
        String desc = "";
        if (!TextUtils.isEmpty(aboutStory.getDl())) {
            desc += aboutStory.getDl();
        }

        if (!TextUtils.isEmpty(desc) && tvAuthor != null)
            tvAuthor.setText(desc);
        ArticlesPhotostoryAdapter photoStroyAdapter = new ArticlesPhotostoryAdapter(mContext, phoyoStoryItem);
        // With vertical scrolling off and nested scrolling disabled, the list does not scroll by
        // itself, and scrolling is left to the enclosing layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mArticlePhotostoryRecycler.setLayoutManager(linearLayoutManager);
        mArticlePhotostoryRecycler.setNestedScrollingEnabled(false);
        mArticlePhotostoryRecycler.setAdapter(photoStroyAdapter);
        mArticlePhotostoryRecycler.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_share:
                // Share is ignored until the story has loaded. It passes the web link with the
                // headline as the description.
                if (mPhotoStroyItem != null && mPhotoStroyItem.getIt() != null) {
                    trackArticleShare();
                    String wuUrl = mPhotoStroyItem.getIt().getWu();
                    String desc = mPhotoStroyItem.getIt().getHeadline();
                    ((PerpetualActivity) mContext).shareVaiSocialNetwork(wuUrl, desc);
                }
                break;
        }
    }
}
