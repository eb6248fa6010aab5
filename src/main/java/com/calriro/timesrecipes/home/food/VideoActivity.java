/*
 * Plays one recipe video from a detail feed and shows its title, description, author, like and
 * comment counts, a "more videos" playlist and a "latest videos" grid. refresh reads the "url" and
 * "isNotify" intent extras, builds the request URL and asks VideoDetailPresenter for data.
 * onSuccess releases any earlier player, then starts the YouTube player when the item has a
 * YouTube id and the ExoPlayer-based ad player otherwise, before settingData fills the screen and
 * fires the like and comment requests. When either player ends, playNextVideoIfAny picks the next
 * playlist index and moreVideosClicked rewrites the intent extras and calls refresh again, so one
 * activity instance cycles through the list. Orientation is driven by the fullscreen controls,
 * OrientationManager and onConfigurationChanged, which swap between the landscape and portrait
 * layouts.
 */
package com.calriro.timesrecipes.home.food;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.comments.CommentActivity;
import com.calriro.timesrecipes.comments.adapter.CommentsAdapter;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.GridSpacingItemDecoration;
import com.calriro.timesrecipes.common.SpacesItemDecoration;
import com.calriro.timesrecipes.common.adapter.LatestVideosAdapter;
import com.calriro.timesrecipes.common.adapter.MoreVideosAdapter;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.entites.VideosItem;
import com.calriro.timesrecipes.common.likeRecipe.LikeContract;
import com.calriro.timesrecipes.common.likeRecipe.LikePresenter;
import com.calriro.timesrecipes.exoplayer.SimpleVideoPlayer;
import com.calriro.timesrecipes.exoplayer.VideoPlayer;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.login.TOIGoogleUtils;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.MadeItCountContract;
import com.calriro.timesrecipes.madeIt.MadeItCountPresenter;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.toi_player.CustomPlaybackControlView;
import com.calriro.timesrecipes.toi_player.HorizontalPlaceHolderControlView;
import com.calriro.timesrecipes.toi_player.OrientationManager;
import com.calriro.timesrecipes.toi_player.PlaceHolderControlView;
import com.calriro.timesrecipes.toi_player.VideoPlayerController;
import com.calriro.timesrecipes.toi_player.VideoPlayerWithAdPlayback;
import com.calriro.timesrecipes.toi_player.onVideoLoaderCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * required params -- url</>
 */
public class VideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,
        VideoDetailsContract.VideoDetailsDataView, YouTubePlayer.OnFullscreenListener, LikeContract.LikeView,
        MadeItCountContract.MadeItCountView, MoreVideosAdapter.MoreVideosClicked, YouTubePlayer.PlayerStateChangeListener, View.OnClickListener, OrientationManager.OrientationChangeListener {

    /**
     * Request code handed to the YouTube recovery dialog; onActivityResult matches it to retry
     * player initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    /**
     * Set only in onInitializationSuccess, so it stays null for items played through ExoPlayer and
     * before the YouTube player is ready; it is released on every new detail load and in
     * onDestroy.
     */
    YouTubePlayer mYouTubePlayer;
    private TextView mTitle;
    private TextView mDescription;
    private NestedScrollView layoutRecipeDetail;
    private ImageView ivDescArrow;
    private TextView mAuthor;
    /**
     * Open/closed state of the description panel, flipped by clickCallBack.
     */
    private boolean isExpandable = false;
    /**
     * Id of the item on screen, set in settingData; the like, made-it count, comment and share
     * paths all return early while it is empty.
     */
    private String mVideoId;
    private String url;
    private int position = 0;
    /**
     * True until the first settingData run. The first load builds the playlist and grid, and later
     * loads only move the playing highlight. The network dialog's dismiss button finishes the
     * activity only while it is still true.
     */
    private boolean isFirstPing = true;
    /**
     * Written by playYoutubeVideo before initialize is called and read later in
     * onInitializationSuccess, which runs asynchronously.
     */
    private String youtubeId;
    private FrameLayout playerErrorContainer;
    private TextView mErrorMessage;
    private LayoutInflater mInflater;
    private FrameLayout mContainerVideoPlayers;
    private String webUrl;
    private VideoDetailPresenter videoDetailsDataPresent;
    private LinearLayout llProgress;
    /**
     * Set to false right after the fullscreen control forces an orientation, so the next
     * OrientationManager callback is swallowed instead of unlocking rotation.
     */
    private boolean isOrientationUser = true;
    private ItemListResult mItemListResult;
    /**
     * After the first load this is the feed's more-videos list with the current video inserted at
     * index 0, so indices from adapter clicks and from next-video logic both refer to this list.
     */
    private ArrayList<VideosItem> mMoreVideosList = new ArrayList<>();
    private MoreVideosAdapter mMoreVideosAdapter;
    private LatestVideosAdapter mLatestVideosAdapter;
    private int currentClickedPosition;
    /**
     * Reused for every comments request; getCommentsAPI clears it before filling it, so no
     * parameters carry over between calls.
     */
    private HashMap<String, String> commentPrams = new HashMap<>();
    private CommentsAdapter commentsAdapter = new CommentsAdapter();
    /**
     * Given to FoodUtils.updateCommentsUI so taps in the comment preview open the comment screen.
     */
    private View.OnClickListener commentsViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addComment();
        }
    };
    /**
     * isLiked and mLikeCounts come from MadeItSuccess; isLiked is sent back with the next like
     * request.
     */
    private boolean isLiked = false;
    private int mLikeCounts = 0;
    /**
     * Attached to the ExoPlayer in initializeExoPlayerView; only the end-of-playback state is
     * acted on, and every other event is ignored.
     */
    ExoPlayer.EventListener videoEventListener = new ExoPlayer.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Reaching the end advances the playlist, the same way onVideoEnded does for YouTube
            // items.
            if (playbackState == Player.STATE_ENDED) {
                playNextVideoIfAny();
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }
    };
    /**
     * Static, so it is shared across instances; showErrorDialog will not build a second one while
     * one is showing, and onDestroy dismisses it and clears it.
     */
    public static Dialog dialog;
    private OrientationManager mOrientationManager;
    private FrameLayout flVideoContainer, flAdUIContainer;
    private SimpleVideoPlayer mSampleVideoPlayer;
    private VideoPlayerWithAdPlayback mVideoPlayerWithAdPlayback;
    private ImageView mPlaceHolder;
    private ImageView mNext;
    private ImageView mPrevious;
    private ProgressBar mPlayerProgress;
    private PlaceHolderControlView mPlaceHOlderControlView;
    private HorizontalPlaceHolderControlView mHorizontalPlaybackControlView;
    private VideoPlayerController mVideoPlayerController;
    private boolean isActivityFinished;
    private boolean videoStateOnPauseActivity;

    /**
     * The sensor variants need API 9, so older devices fall back to fixed orientations; on API 21
     * this resolves to SCREEN_ORIENTATION_SENSOR_PORTRAIT, which also accepts upside-down
     * portrait.
     */
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    private static final int LANDSCAPE_ORIENTATION = Build.VERSION.SDK_INT < 9
            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    /**
     * The loader callback changes the spinner and placeholder only while this is true; it starts
     * true and changes only through setListViewEnable.
     */
    private boolean isListEnable = true;
    /**
     * Shared by both control views in initializeExoPlayerView; they report spinner and placeholder
     * visibility and playback errors through it.
     */
    private onVideoLoaderCallBack mOnLoaderCallBack = new onVideoLoaderCallBack() {
        @Override
        public void setLoaderVisibility(int visibility) {
            if (isListEnable()) {
                mPlayerProgress.setVisibility(visibility);
            }
        }

        @Override
        public void setPlaceHolderVisibility(int visibility) {
            if (isListEnable()) {
                mPlaceHolder.setVisibility(visibility);
            }
        }

        @Override
        public void onResetClick() {

        }

        // Hides both control bars and the spinner, then shows the error container with the fixed
        // video_play_error text; the message argument is not displayed.
        @Override
        public void onErrorOccur(String message) {
            if (mHorizontalPlaybackControlView != null) {
                mHorizontalPlaybackControlView.setControlerVisibility(View.GONE);
            }
            if (mPlaceHOlderControlView != null) {
                mPlaceHOlderControlView.setControlerVisibility(View.GONE);
            }
            mPlayerProgress.setVisibility(View.GONE);
            playerErrorContainer.setVisibility(View.VISIBLE);
            mErrorMessage.setText(getResources().getString(R.string.video_play_error));
            if (mVideoPlayerWithAdPlayback != null)
                mVideoPlayerWithAdPlayback.savePosition(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_detail_video);

        mInflater = LayoutInflater.from(this);

        mTitle = findViewById(R.id.recipeName);
        mDescription = findViewById(R.id.recipeDetail);
        layoutRecipeDetail = findViewById(R.id.layout_recipeDetail);
        ivDescArrow = findViewById(R.id.iv_desc_arrow);
        mAuthor = findViewById(R.id.recipeAuthor);
        mContainerVideoPlayers = findViewById(R.id.containerVideoPlayers);
        // A singleton sensor watcher; this activity registers as its listener here, but it is
        // enabled only when the fullscreen control is tapped.
        mOrientationManager = OrientationManager.getInstance(this);
        mOrientationManager.setOrientationChangedListener(this);
        llProgress = findViewById(R.id.ll_progress);
        // AppLib is obtained with the application context here; getCommentsAPI later calls
        // getAppLib() with no context.
        AppLib.getAppLib(getApplicationContext()).getNetworkClient();
        addToolbar();
        // refresh reads the launching intent's extras directly, so the activity must be started
        // with extras that include "url".
        refresh();
    }

    private void addToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Times Food");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_actions, menu);
        return true;
    }

    /**
     * Sends the id, the type "video" and the current liked flag; the reply arrives in LikeSuccess,
     * which refetches the counts through getLikeAPI instead of updating them locally.
     */
    private void hitLikeAPI() {
        if (TextUtils.isEmpty(mVideoId)) {
            return;
        }
        new LikePresenter(this).getLikeData(mVideoId, "video", isLiked);
    }

    /**
     * Despite its name, this asks MadeItCountPresenter for a one-element list holding the current
     * id; the reply in MadeItSuccess supplies both the like count and the liked flag.
     */
    private void getLikeAPI() {
        if (TextUtils.isEmpty(mVideoId)) {
            return;
        }
        MadeItCountPresenter madeItPresenter = new MadeItCountPresenter(this);
        List<String> madeItRequests = new ArrayList<>();
        madeItRequests.add(mVideoId);
        madeItPresenter.getMadeItData(madeItRequests);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow goes back, and search logs an analytics event and opens SearchActivity
        // through the overridden startActivity, which adds the slide transition.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                GATracker.trackEvents(getApplicationContext(), "", getResources().getString(R.string.category_search), getResources().getString(R.string.action_search), getResources().getString(R.string.search_label));
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player restored its own state, the video is not loaded again, so playback
        // continues rather than restarting.
        if (!wasRestored) {
            String id = extractYTId("https://www.youtube.com/watch?v=" + youtubeId);
            player.loadVideo(id);
        }
        mYouTubePlayer = player;
        mYouTubePlayer.setPlayerStateChangeListener(this);
        mYouTubePlayer.setOnFullscreenListener(this);
        // Fullscreen starts out matching the current orientation, so an item opened in landscape
        // starts in fullscreen.
        player.setFullscreen(isFullscreen());

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The library's recovery dialog is shown only for user-recoverable errors while the
        // activity is live; any other failure gets a long toast with the result text.
        if (result.isUserRecoverableError() && FoodUtils.isActivityLive(this)) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(this, String.format("error: %s", result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Not a BaseActivity, so the Google sign-in result of its login-gated taps is passed on
        // here. The comments request code 200 falls through.
        TOIGoogleUtils.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization after returning from the recovery dialog
            getYouTubePlayerProvider().initialize(getString(R.string.youtube_api_key), this);
        }
    }

    /**
     * Returns the view inflated by the most recent playYoutubeVideo call; it is null before any
     * YouTube item has been shown.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubePlayerView;
    }

    public static String extractYTId(String ytUrl) {
        String vId = null;
        Pattern pattern = Pattern.compile(
                "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()) {
            vId = matcher.group();
        }
        return vId;
    }

    /**
     * Reassigned each time the YouTube layout is inflated into the player container.
     */
    private YouTubePlayerView youTubePlayerView;

    @Override
    public void noInterNet() {

    }

    @Override
    public void onLoading() {

    }

    /**
     * A failed detail load hides the overlay and lets showErrorDialog choose between login, a
     * toast and the network retry dialog.
     */
    @Override
    public void onError(String errorMessage, ErrorCode error) {
        dismissProgressDialog();
        showErrorDialog(errorMessage, error);
    }

    /**
     * Only the first item of the result is used, and the code assumes the item list is not empty.
     * The screen name has no slash between "videos" and the headline: headline "Paneer Tikka" with
     * id "42" gives "videoshow/videosPaneer Tikka/42".
     */
    @Override
    public void onSuccess(ItemListResult itemListResult) {
        mItemListResult = itemListResult;
        String screenName = "videoshow/videos" + ((Item) mItemListResult.getItems().get(0)).getHeadline() + "/" + ((Item) mItemListResult.getItems().get(0)).getId();
        GATracker.trackScreen(getApplicationContext(), screenName);
        GATracker.trackEvents(getApplicationContext(), screenName, GAConstants.CATEGORY_VIDEO_VIEW, ((Item) mItemListResult.getItems().get(0)).getHeadline(), screenName);

        // Both players are released before the new item starts, so switching between a YouTube
        // item and an HLS item leaves only the new player running.
        if (mYouTubePlayer != null)
            mYouTubePlayer.release();
        if (mVideoPlayerController != null)
            mVideoPlayerController.releasePlayer();
        Item videoData = (Item) itemListResult.getItems().get(0);
        webUrl = videoData.getWu();
        // A non-empty YouTube field selects the YouTube player; otherwise the item is played
        // through ExoPlayer from its pu URL.
        if (!TextUtils.isEmpty(videoData.getYoutube())) {
            playYoutubeVideo(videoData.getYoutube());
        } else {
            initializeExoPlayerView(videoData);
        }
        settingData(itemListResult);
    }

    private void settingData(ItemListResult itemListResult) {
        Item videoData = (Item) itemListResult.getItems().get(0);
        mVideoId = videoData.getId();
        mTitle.setText(videoData.getHeadline());
        if (!TextUtils.isEmpty(videoData.getStory())) {
            // The story is trimmed and rendered as HTML; an empty story leaves the previous item's
            // text in place.
            mDescription.setText(Html.fromHtml(videoData.getStory().trim()));
        }
        // Each load collapses the description and points the arrow at 90 degrees, the collapsed
        // position used by clickCallBack.
        layoutRecipeDetail.setVisibility(View.GONE);
        ivDescArrow.setRotation(90);

        if (!TextUtils.isEmpty(videoData.getCredit())) {
            mAuthor.setText("by " + videoData.getCredit());
        } else {
            mAuthor.setVisibility(View.GONE);
        }
        dismissProgressDialog();
        findViewById(R.id.ll_cta_layout).setVisibility(View.VISIBLE);
        // The like and comment requests depend on mVideoId, which is set at the top of this
        // method.
        getLikeAPI();
        getCommentsAPI();
        // Shows "Comments (0)" and an empty preview until the asynchronous comments reply replaces
        // them.
        updateCommentsUI(0);
        FoodUtils.updateCommentsUI(null, commentsAdapter, commentsViewClickListener, this, findViewById(R.id.layout_comment));

        // set more list
        if (isFirstPing) {
            isFirstPing = false;
            // The playlist becomes the feed's list with the current video first; a feed list [B,
            // C] loaded with video A gives [A, B, C].
            mMoreVideosList = itemListResult.getMoreVideosList();
            VideosItem currentVideo = new VideosItem(videoData.getId(), videoData.getHeadline(), videoData.getDu(), videoData.getCredit());
            mMoreVideosList.add(0, currentVideo);
            populateMoreVideosLayout(mMoreVideosList);
            populateLatestVideosLayout(itemListResult.getLatestVideosList());
        } else {
            // On later loads the existing adapter only moves its highlight to the row that was
            // clicked or auto-advanced to.
            if (mMoreVideosAdapter != null) {
                mMoreVideosAdapter.setCurrentPlayingPosition(currentClickedPosition);
                mMoreVideosAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests the first page of 25 comments in ascending creation order using fixed parameters.
     * It runs from settingData and again from onResume, so the count updates after returning from
     * CommentActivity.
     */
    private void getCommentsAPI() {
        if (TextUtils.isEmpty(mVideoId)) {
            return;
        }
        commentPrams.clear();
        commentPrams.put("msid", mVideoId);
        commentPrams.put("curpg", "1");
        commentPrams.put("pcode", "TOI");
        commentPrams.put("appkey", "TFOOD");
        commentPrams.put("sortcriteria", "CreationDate");
        commentPrams.put("order", "asc");
        commentPrams.put("size", "25");
        commentPrams.put("lastdeenid", "123");
        commentPrams.put("after", "true");
        commentPrams.put("withReward", "true");
        commentPrams.put("pagenum", "1");
        AppLib.getAppLib().getNetworkClient().getComments(commentPrams, new UiCallBack<List<Comments>>() {
            @Override
            public void onSuccess(List<Comments> success) {
                // The total comes from the first comment's totalcount; an empty or null reply
                // leaves the label as it was and only refreshes the preview.
                if (success != null && success.size() != 0) {
                    updateCommentsUI(success.get(0).getTotalcount());
                }
                FoodUtils.updateCommentsUI(success, commentsAdapter, commentsViewClickListener, VideoActivity.this, findViewById(R.id.layout_comment));
            }

            @Override
            public void onError(String errorMessage, ErrorCode error) {
                // A failed request resets the label to zero and clears the preview.
                updateCommentsUI(0);
                FoodUtils.updateCommentsUI(null, commentsAdapter, commentsViewClickListener, VideoActivity.this, findViewById(R.id.layout_comment));
            }
        });
    }

    /**
     * Rewrites the count label and rebinds the click handler on each call; the handler opens the
     * comment screen.
     */
    private void updateCommentsUI(int commentsCount) {
        TextView textView = findViewById(R.id.tv_comments);
        textView.setText("Comments (" + commentsCount + ")");
        View commentRelativeLayout = findViewById(R.id.comments_relative_layout);
        commentRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addComment();
            }
        });
    }

    /**
     * The title and web URL come from the first result item. The comment screen is opened with
     * request code 200, and the count on returning is refreshed by onResume.
     */
    private void addComment() {
        if (TextUtils.isEmpty(mVideoId)) {
            return;
        }
        Intent commentsIntent = new Intent(this, CommentActivity.class);
        commentsIntent.putExtra("msid", String.valueOf(mVideoId));
        commentsIntent.putExtra("title", ((Item) mItemListResult.getItems().get(0)).getHeadline());
        commentsIntent.putExtra("url", ((Item) mItemListResult.getItems().get(0)).getWu());
        commentsIntent.putExtra("pageSection", "1");
        startActivityForResult(commentsIntent, 200);
    }

    /**
     * Vertical scrolling and nested scrolling are turned off so the surrounding scroll view moves
     * the list; a null or empty list leaves the section hidden.
     */
    private void populateMoreVideosLayout(ArrayList<VideosItem> videosList) {
        if (videosList != null && videosList.size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            RecyclerView moreVideos = findViewById(R.id.rv_more_videos);
            moreVideos.setLayoutManager(layoutManager);
            moreVideos.setNestedScrollingEnabled(false);
            mMoreVideosAdapter = new MoreVideosAdapter(this, videosList);
            moreVideos.setAdapter(mMoreVideosAdapter);
            moreVideos.setHasFixedSize(true);
            findViewById(R.id.ll_more_videos).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a two-column staggered grid that does not scroll on its own, with 40 spacing between
     * items; a null or empty list keeps the section hidden.
     */
    private void populateLatestVideosLayout(ArrayList<VideosItem> videosList) {
        if (videosList != null && videosList.size() > 0) {

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setAutoMeasureEnabled(true);
            RecyclerView latestVideos = findViewById(R.id.rv_latest_videos);
            final SpacesItemDecoration itemDecoration = new SpacesItemDecoration(40);
            final GridSpacingItemDecoration gridItemDecoration = new GridSpacingItemDecoration(1, 20, true);
            latestVideos.removeItemDecoration(itemDecoration);
            latestVideos.removeItemDecoration(gridItemDecoration);
            latestVideos.addItemDecoration(itemDecoration);
            latestVideos.setLayoutManager(layoutManager);
            latestVideos.setNestedScrollingEnabled(false);
            mLatestVideosAdapter = new LatestVideosAdapter(this, videosList);
            latestVideos.setAdapter(mLatestVideosAdapter);
            latestVideos.setHasFixedSize(true);

            TextView tvSeeAll = findViewById(R.id.tv_seeAll);
            tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "See all" opens the category listing with the fixed name "Videos" and id
                    // "Video-01".
                    FoodEntity foodEntity = new FoodEntity();
                    foodEntity.setCategoryName("Videos");
                    foodEntity.setCategoryId("Video-01");
                    FoodUtils.showSeeAll(VideoActivity.this, foodEntity, false);

                }
            });

            findViewById(R.id.ll_latest_videos).setVisibility(View.VISIBLE);

        }
    }

    /**
     * Toggles the description panel; the arrow at 270 degrees means expanded, and scrolling to the
     * top makes a reopened panel start at its first line.
     */
    public void clickCallBack(View view) {
        if (isExpandable) {
            ivDescArrow.setRotation(90);
            layoutRecipeDetail.setVisibility(View.GONE);
            isExpandable = false;
        } else {
            ivDescArrow.setRotation(270);
            layoutRecipeDetail.setVisibility(View.VISIBLE);
            layoutRecipeDetail.scrollTo(0, 0);
            isExpandable = true;
        }
    }

    /**
     * Like-request failures are only logged; the like label keeps its last values.
     */
    @Override
    public void onFailure(String failure, ErrorCode error) {
        Log.e("onFailure", failure);
    }

    /**
     * Checks run in order: a finished activity shows nothing, a login error starts SSO login, any
     * other error except no-network shows a toast when it has text, and no-network shows the
     * full-screen retry dialog.
     */
    private void showErrorDialog(String message, ErrorCode errorCode) {
        if (isActivityFinished)
            return;

        dismissProgressDialog();
        if (errorCode == ErrorCode.USER_LOGIN_REQ) {
            CommonUtils.initSSOLogin(this);
            return;
        }
        if (errorCode != ErrorCode.NO_NETWORK) {
            if (!TextUtils.isEmpty(message))
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }
        if (dialog != null && dialog.isShowing())
            return;
        // Built only when no dialog is already showing, so repeated network failures do not stack
        // dialogs.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);// Cannot be dismissed with the back button.
        dialog.setContentView(R.layout.dialog_network_retry);
        // show the dialog at center of the screen
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // isActivityFinished is checked again before showing, because showing a dialog on a
        // destroyed activity fails.
        if (!isActivityFinished)
            FoodUtils.showDialog(this, dialog);
        // define the retry button
        Button retry = dialog
                .findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A retry re-reads the same intent extras, so it reloads whichever item was
                // requested last, including one chosen from the playlist.
                dialog.dismiss();
                showProgressDialog();
                refresh();
            }
        });

        // define the cancel button
        Button dismiss = dialog
                .findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishes only when nothing has loaded yet; otherwise the last loaded video stays
                // on screen.
                if (isFirstPing)
                    finish();
            }
        });
    }

    @Override
    public void onNoItem() {

    }

    /**
     * In notify mode the "url" extra holds a bare id that is placed into the video-detail template
     * at "<msid>". Otherwise it holds a full URL and "&v=101" is appended, so a value such as
     * "…/detail?msid=9" becomes "…/detail?msid=9&v=101". A missing "isNotify" key reads as false.
     */
    private void refresh() {
        /*
         * here we take url from intent and pass it to the presenter to get data from server
         */
        if (getIntent().getExtras().getBoolean("isNotify")) {
            url = getIntent().getExtras().getString("url");
            url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_VIDEO_DETAIL, "<msid>", url);
        } else {
            url = getIntent().getExtras().getString("url");
            url += "&v=101";
        }
        // A new presenter is created for each refresh; its reply arrives in onSuccess or onError.
        videoDetailsDataPresent = new VideoDetailPresenter(this);
        videoDetailsDataPresent.getVideoDetailData(url);
        showProgressDialog();
    }

    /**
     * Replaces the player container's content with the YouTube layout and stores the id;
     * initialization is asynchronous and ends in onInitializationSuccess or
     * onInitializationFailure.
     */
    private void playYoutubeVideo(String id) {
        mContainerVideoPlayers.removeAllViews();
        mInflater.inflate(R.layout.player_youtube_layout, mContainerVideoPlayers, true);
        youTubePlayerView = findViewById(R.id.youtube_view);
        youtubeId = id;
        youTubePlayerView.initialize(getString(R.string.youtube_api_key), this);
    }


    /**
     * Needs both the id and the web URL; it shares the web URL as text with the headline as
     * subject through a chooser.
     */
    public void shareVideoVaiNetwork(View view) {
        if (TextUtils.isEmpty(mVideoId) || TextUtils.isEmpty(webUrl)) {
            return;
        }
        GATracker.trackEvents(getApplicationContext(), "", getResources().getString(R.string.category_Video_), getResources().getString(R.string.action_share), getResources().getString(R.string.share_video_label));
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, webUrl);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ((Item) mItemListResult.getItems().get(0)).getHeadline());
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    /*
     * set activity transition
     */
    @Override
    public void onBackPressed() {
        // The exit slide is applied after the back action, which is the point where
        // overridePendingTransition affects the closing transition.
        super.onBackPressed();
        setExitTransition();

    }

    /**
     * Every call made through startActivity(Intent) in this activity, such as search, share and
     * "see all", gets the forward slide animation.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        setActivityTransition();
    }

    protected void setActivityTransition() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    protected void setExitTransition() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }


    /**
     * The YouTube player's fullscreen toggle is turned into a requested orientation, which then
     * reaches onConfigurationChanged.
     */
    @Override
    public void onFullscreen(boolean b) {
        if (b) {
            setRequestedOrientation(LANDSCAPE_ORIENTATION);
        } else {
            setRequestedOrientation(PORTRAIT_ORIENTATION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        position = savedInstanceState.getInt("Position");
    }

    /**
     * A like or unlike does not update the UI directly; the counts are fetched again.
     */
    @Override
    public void LikeSuccess(List<CreateShoppingList> shoppingLists) {
        getLikeAPI();
    }

    /**
     * The "dialog" is an overlay layout in this screen that is shown or hidden, not a separate
     * window.
     */
    protected void showProgressDialog() {
        llProgress.setVisibility(View.VISIBLE);
    }

    protected void dismissProgressDialog() {
        llProgress.setVisibility(View.GONE);
    }

    /**
     * Scans for the entry whose id matches mVideoId, ignoring case; the last match wins, and with
     * no match the previous count and flag are kept.
     */
    @Override
    public void MadeItSuccess(List<MadeItCount> shoppingLists) {
        for (int i = 0; i < shoppingLists.size(); i++) {
            if (shoppingLists.get(i).getId().equalsIgnoreCase(mVideoId)) {
                mLikeCounts = shoppingLists.get(i).getLikeCount();
                isLiked = shoppingLists.get(i).isIsLike();
            }
        }
        updateLikeUI();
    }

    /**
     * Shows the count and the active or inactive icon, then rebinds the click handler. A tap
     * starts SSO login when the user is not signed in, and sends the like request otherwise.
     */
    private void updateLikeUI() {
        dismissProgressDialog();
        TextView likesLabel = findViewById(R.id.tv_like);
        likesLabel.setText("Like (" + mLikeCounts + ")");
        if (isLiked) {
            likesLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.video_detail_like_active), null, null, null);
        } else {
            likesLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.video_detail_like), null, null, null);
        }

        RelativeLayout likeRelative = findViewById(R.id.like_relative_layout);
        likeRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimesObjectStore.isLoggedIn()) {
                    CommonUtils.initSSOLogin(VideoActivity.this);
                    return;
                }
                hitLikeAPI();
            }
        });
    }

    /**
     * Turns the intent into notify mode carrying the clicked item's id, then reloads in place.
     * With playlist [A, B, C], position 2 loads C by id. putExtras merges keys, so later retries
     * reload this item too.
     */
    @Override
    public void moreVideosClicked(int clickedPosition) {
        currentClickedPosition = clickedPosition;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNotify", true);
        bundle.putString("url", mMoreVideosList.get(currentClickedPosition).getId());
        getIntent().putExtras(bundle);
        refresh();
    }

    /**
     * The next index comes from the adapter's playing position and wraps around: in a three-item
     * list, position 2 gives 3, which is at least the size, so it goes back to 0.
     */
    private void playNextVideoIfAny() {
        if (mMoreVideosAdapter != null && mMoreVideosList.size() > 0) {
            int currentVideoPosition = mMoreVideosAdapter.getCurrentPlayingPosition();
            int nextPosition = currentVideoPosition + 1;
            if (nextPosition >= mMoreVideosList.size()) {
                nextPosition = 0;
            }
            moreVideosClicked(nextPosition);
        }
    }

    /**
     * YouTube's end-of-video callback returns to portrait before advancing to the next playlist
     * item.
     */
    @Override
    public void onVideoEnded() {
        setRequestedOrientation(PORTRAIT_ORIENTATION);
        playNextVideoIfAny();
    }

    /**
     * Fullscreen here means the current configuration is landscape, regardless of the player's own
     * state.
     */
    private boolean isFullscreen() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Hides the status bar and toolbar and stretches the player container over its parent. YouTube
     * items stop there; for ExoPlayer items the player views get zero margins, the landscape
     * controls appear and the portrait controls are hidden.
     */
    private void landscapeUIChange() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        findViewById(R.id.toolbar).setVisibility(View.GONE);

        mContainerVideoPlayers.setLayoutParams(FoodUtils.getLayoutParamsBasedOnParent(mContainerVideoPlayers, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isYoutubeItem()) {
            return;
        }
        // flVideoContainer is null until an ExoPlayer layout has been inflated, so this returns
        // early before any non-YouTube item has been shown.
        if (flVideoContainer == null)
            return;
        // One params object is assigned to all four player views, so they share the same margins.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) flVideoContainer.getLayoutParams();
        marginParams.setMargins(0, 0, 0, 0);
        flVideoContainer.setLayoutParams(marginParams);
        flAdUIContainer.setLayoutParams(marginParams);
        mPlaceHolder.setLayoutParams(marginParams);
        playerErrorContainer.setLayoutParams(marginParams);
        if (mHorizontalPlaybackControlView != null) {
            mHorizontalPlaybackControlView.setControlerVisibility(View.VISIBLE);
        }

        if (mPlaceHOlderControlView != null) {
            mPlaceHOlderControlView.setControlerVisibility(View.GONE);
        }
    }

    /**
     * Any exception, such as no result yet or an empty item list, counts as "not a YouTube item".
     */
    private boolean isYoutubeItem() {
        boolean isFlag = false;
        try {
            isFlag = !TextUtils.isEmpty(((Item) mItemListResult.getItems().get(0)).getYoutube());
        } catch (Exception e) {

        }
        return isFlag;
    }

    /**
     * Restores the status bar and toolbar and sets the container back to a height of 200 dp; for
     * ExoPlayer items it shows the portrait controls and hides the landscape ones.
     */
    private void portraitUIChange() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mContainerVideoPlayers.getLayoutParams();
        layoutParams.height = FoodUtils.convertDPToPixelsInt(200, this);
        mContainerVideoPlayers.setLayoutParams(layoutParams);

        if (isYoutubeItem()) {
            return;
        }
        if (flVideoContainer == null)
            return;
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) flVideoContainer.getLayoutParams();
        flVideoContainer.setLayoutParams(marginParams);
        flAdUIContainer.setLayoutParams(marginParams);
        mPlaceHolder.setLayoutParams(marginParams);
        playerErrorContainer.setLayoutParams(marginParams);

        if (mHorizontalPlaybackControlView != null) {
            mHorizontalPlaybackControlView.setControlerVisibility(View.GONE);
        }

        if (mPlaceHOlderControlView != null) {
            mPlaceHOlderControlView.setControlerVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps run in this order: inflate the player layout, bind its views, reset the placeholder,
     * apply the layout for the current orientation, wire both control views, then dim next and
     * previous. Without a stream URL it shows the error view and stops; otherwise it attaches the
     * end listener, sets the HLS source and requests ads, then plays.
     */
    private void initializeExoPlayerView(Item item) {
        mContainerVideoPlayers.removeAllViews();
        mInflater.inflate(R.layout.player_layout, mContainerVideoPlayers, true);
        // This must run before bindPlaceHolder and the orientation helpers, because they use the
        // fields bound here.
        initPlayerLayoutViews();
        bindPlaceHolder(false);
        if (isFullscreen()) {
            landscapeUIChange();
        } else {
            portraitUIChange();
        }

        mHorizontalPlaybackControlView.setTitle(item.getHeadline());
        mHorizontalPlaybackControlView.setVideoPlayer(mSampleVideoPlayer);
        mHorizontalPlaybackControlView.setOnLoaderCallBack(mOnLoaderCallBack);

        mPlaceHOlderControlView.setVideoPlayer(mSampleVideoPlayer);
        mPlaceHOlderControlView.setOnLoaderCallBack(mOnLoaderCallBack);

        updateNextPrivious();

        String url = item.getPu();
        if (TextUtils.isEmpty(url)) {
            mOnLoaderCallBack.onErrorOccur(getResources().getString(R.string.livetv_play_error));
            return;
        }
        // A new controller is created for each ExoPlayer item, using the ad playback view and the
        // language tag "eng".
        mVideoPlayerController = new VideoPlayerController(this, mVideoPlayerWithAdPlayback, "eng");
        mSampleVideoPlayer.adEventListener(videoEventListener);
        mVideoPlayerController.setContentVideo(url, VideoPlayer.VIDEO_TYPE.HLS);
        mVideoPlayerController.requestAndPlayAds();
    }

    /**
     * Next and previous are dimmed to 30% opacity and disabled; onClick has no case for them
     * either.
     */
    private void updateNextPrivious() {
        mNext.setAlpha(.3f);
        mPrevious.setAlpha(.3f);
        mNext.setEnabled(false);
        mPrevious.setEnabled(false);
    }

    private void setListViewEnable(boolean isListEnable) {
        this.isListEnable = isListEnable;
    }

    public boolean isListEnable() {
        return isListEnable;
    }

    /**
     * Clears the placeholder image, sets the spinner from the flag and hides both control views
     * completely through setVisibility, separately from their setControlerVisibility.
     */
    private void bindPlaceHolder(boolean isVisible) {
        mPlaceHolder.setImageDrawable(null);
        if (isVisible) {
            mPlayerProgress.setVisibility(View.VISIBLE);
        } else {
            mPlayerProgress.setVisibility(View.GONE);
        }
        if (mPlaceHOlderControlView != null) {
            mPlaceHOlderControlView.setVisibility(View.GONE);
        }
        if (mHorizontalPlaybackControlView != null) {
            mHorizontalPlaybackControlView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds views from the newly inflated player layout through the activity's findViewById, so it
     * must run after that inflate. Share, settings, next, previous, back and retry all route to
     * onClick.
     */
    private void initPlayerLayoutViews() {
        playerErrorContainer = findViewById(R.id.errorContainer);
        mErrorMessage = findViewById(R.id.errorMessage);
        flVideoContainer = findViewById(R.id.flVideoContainer);
        flAdUIContainer = findViewById(R.id.adUiContainer);
        mVideoPlayerWithAdPlayback = findViewById(R.id.videoPlayerWithAdPlayback);
        ImageView ivBack = findViewById(R.id.backArrow);
        ImageView ivRetry = findViewById(R.id.retry);
        mNext = findViewById(R.id.next1);
        ImageView mNext_land = findViewById(R.id.next1_land);
        mPrevious = findViewById(R.id.prev1);
        ImageView mPrevious_land = findViewById(R.id.prev1_land);
        mSampleVideoPlayer = findViewById(R.id.videoPlayer);
        mPlaceHOlderControlView = findViewById(R.id.playbackControlView);
        mPlaceHOlderControlView.setSeekChangeListener(mSeekChangeListener);
        mHorizontalPlaybackControlView = findViewById(R.id.horizontalPlaybackControlView);
        mHorizontalPlaybackControlView.setSeekChangeListener(mSeekChangeListener);
        mPlaceHolder = findViewById(R.id.placeHolder);
        mPlayerProgress = findViewById(R.id.progressPlayer);

        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.fullscreen).setOnClickListener(this);
        findViewById(R.id.share_land).setOnClickListener(this);
        findViewById(R.id.settings_land).setOnClickListener(this);
        findViewById(R.id.fullscreen_land).setOnClickListener(this);

        mNext.setOnClickListener(this);
        mNext_land.setOnClickListener(this);
        mPrevious.setOnClickListener(this);
        mPrevious_land.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        ivRetry.setOnClickListener(this);
    }


    /**
     * The fullscreen buttons in both orientations toggle orientation, back leaves the screen, and
     * retry hides the error view and requests ads and playback again; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullscreen:
            case R.id.fullscreen_land:
                fullScreenButtonClicked();
                break;
            case R.id.backArrow:
                onBackPressed();
                break;
            case R.id.retry:
                playerErrorContainer.setVisibility(View.GONE);
                if (mVideoPlayerController != null) {
                    mVideoPlayerController.requestAndPlayAds();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables the sensor watcher and marks the next orientation callback as caused by this tap.
     * The callback after that one unlocks rotation and disables the watcher again.
     */
    private void fullScreenButtonClicked() {
        mOrientationManager.enable();
        isOrientationUser = false;
        if (isFullscreen()) {
            setRequestedOrientation(PORTRAIT_ORIENTATION);
        } else {
            setRequestedOrientation(LANDSCAPE_ORIENTATION);
        }
    }

    /**
     * YouTube items only toggle the player's fullscreen; other items swap the landscape or
     * portrait layout. Other orientation values are ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isYoutubeItem()) {
                if (mYouTubePlayer != null)
                    mYouTubePlayer.setFullscreen(true);
            } else
                landscapeUIChange();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isYoutubeItem()) {
                if (mYouTubePlayer != null)
                    mYouTubePlayer.setFullscreen(false);
            } else
                portraitUIChange();
        }
    }


    /**
     * The first callback after a fullscreen tap only re-arms the flag. The next one disables the
     * watcher and hands orientation back to the user's rotation setting.
     */
    @Override
    public void onOrientationChanged(int userOrientation) {
        if (!isOrientationUser) {
            isOrientationUser = true;
            return;
        }
        if (mOrientationManager != null)
            mOrientationManager.disable();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Clears keep-screen-on and pauses YouTube, ignoring any exception. For ExoPlayer it records
     * whether playback was set to play before pausing, so onResume resumes only what was playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (mYouTubePlayer != null && mYouTubePlayer.isPlaying())
                mYouTubePlayer.pause();
        } catch (Exception e) {

        }
        try {
            if (mVideoPlayerController != null) {
                // For example, a video the user had paused records false here, so returning to the
                // screen leaves it paused.
                videoStateOnPauseActivity = mSampleVideoPlayer != null && mSampleVideoPlayer.getSimpleExoPlayer() != null ?
                        mSampleVideoPlayer.getSimpleExoPlayer().getPlayWhenReady() : false;
                mVideoPlayerController.pause();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Refreshes the comment count, keeps the screen on and resumes ExoPlayer only if it was
     * playing at pause time, then records the current play-when-ready value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCommentsAPI();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mVideoPlayerController != null && videoStateOnPauseActivity) {
            mVideoPlayerController.resume();
        }
        videoStateOnPauseActivity = mSampleVideoPlayer != null && mSampleVideoPlayer.getSimpleExoPlayer() != null ?
                mSampleVideoPlayer.getSimpleExoPlayer().getPlayWhenReady() : false;
    }

    /**
     * The finished flag is set first so that late error callbacks reaching showErrorDialog do
     * nothing. Then the shared dialog and overlay are closed, both players are released and the
     * orientation watcher is disabled.
     */
    @Override
    protected void onDestroy() {
        isActivityFinished = true;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dismissProgressDialog();
        super.onDestroy();
        if (mYouTubePlayer != null)
            mYouTubePlayer.release();
        if (mVideoPlayerController != null)
            mVideoPlayerController.releasePlayer();

        if (mOrientationManager != null) {
            mOrientationManager.disable();
            mOrientationManager = null;
        }
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onAdStarted() {

    }

    /**
     * YouTube playback errors are ignored; only initialization failures produce a dialog or toast.
     */
    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
    }

    @Override
    public void onVideoStarted() {
    }

    /**
     * Adds before minus after for each seek from either control view; a forward seek from 10000 to
     * 40000 adds -30000.
     */
    private long seekOffset = 0L;
    private CustomPlaybackControlView.SeekChangeListener mSeekChangeListener = new CustomPlaybackControlView.SeekChangeListener() {
        @Override
        public void onSeekChanged(long beforeSeekPos, long postSeekPos) {
            Log.d("SEEK_CHANGED", "onSeekChanged beforeSeekPos= " + beforeSeekPos + " postSeekPos= " + postSeekPos);
            seekOffset += (beforeSeekPos - postSeekPos);
        }
    };
}
