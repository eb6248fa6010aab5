/*
 * Abstract base for pager detail pages. The constructor copies the builder's settings, finds the
 * shared toolbar, progress, error and next-story views, and then hands off to the subclass's
 * initUI. Subclasses supply the loading, refreshing and analytics hooks, which OnResumeVirtual
 * drives when a page becomes current. showFeedError clears isDataLoaded so that the next resume
 * reloads. setNextStoryLayout wires both the inline next-story row and a floating bar that appears
 * once the reader has scrolled far enough.
 */
package com.calriro.timesrecipes.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.utils.CommonUtils;

public abstract class BaseDetailView extends BaseView {

    public View layoutNextStory, papaLayout;
    public TextView tvNextStory;
    public NestedScrollView nsv;

    /**
     * Starts true and is set false only by showFeedError, which makes OnResumeVirtual call
     * loadData instead of refreshData.
     */
    public boolean isDataLoaded = true;
    /**
     * -1 means no position, the same default the builder uses.
     */
    public int mPosition = -1;
    public String nextStoryLabel;
    public boolean isFront = false;
    public boolean isLastItem;
    private ImageView ivError;
    private ProgressBar mProgressBar;
    private RelativeLayout rlError;
    private TextView tvError, tvTryAgain, tvNextStoryFloating;
    private LinearLayout llNextStoryFloating;
    public MasterFoodObject mMasterObject;
    public String mGAScreenSource;

    public BaseDetailView(BaseDetailViewBuilder baseDetailViewBuilder) {
        super(baseDetailViewBuilder.mContext);
        this.isLastItem = baseDetailViewBuilder.isLastItem;
        this.nextStoryLabel = baseDetailViewBuilder.nextStoryLabel;
        this.mPosition = baseDetailViewBuilder.mPosition;
        this.mGAScreenSource = baseDetailViewBuilder.mGAScreenSource;
        this.isFront = baseDetailViewBuilder.isFront;
        this.mMasterObject = baseDetailViewBuilder.mMasterObject;
        // Builder values are copied before these calls because a subclass's initUI may read them
        // straight away, as HtmlView does when it sends its screen name.
        initUIMaster();
        initUI();
    }

    private void setErrorLayout() {
        mProgressBar = findViewById(R.id.progress_bar);
        rlError = findViewById(R.id.rl_error);
        ivError = findViewById(R.id.iv_error);
        tvError = findViewById(R.id.tv_error);
        tvTryAgain = findViewById(R.id.tv_try_again);
    }

    private void initUIMaster() {
        setToolBarLayout();
        setErrorLayout();
        papaLayout = findViewById(R.id.papa_layout);
        nsv = findViewById(R.id.nsv);
        tvNextStoryFloating = findViewById(R.id.tv_next_story_floating);
        llNextStoryFloating = findViewById(R.id.ll_next_story_floating);
        layoutNextStory = findViewById(R.id.layout_next_story);
        tvNextStory = findViewById(R.id.tv_next_story);
    }

    private void setToolBarLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (null != toolbar) {
            toolbar.setNavigationIcon(R.drawable.ic_menu_back);
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The back arrow acts only when the context is a PerpetualActivity; otherwise
                    // the tap does nothing.
                    if (mContext instanceof PerpetualActivity) {
                        ((PerpetualActivity) mContext).onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Labels the bar with nextStoryLabel, or with "Next story" when that label is null or empty.
     */
    public void showFloatingView() {
        if (llNextStoryFloating != null)
            llNextStoryFloating.setVisibility(VISIBLE);
        if (!(tvNextStoryFloating == null)) {
            if (!(TextUtils.isEmpty(nextStoryLabel)))
                tvNextStoryFloating.setText(nextStoryLabel);
            else
                tvNextStoryFloating.setText("Next story");
        }
    }

    public void hideFloatingView() {
        if (llNextStoryFloating != null)
            llNextStoryFloating.setVisibility(GONE);
    }

    /**
     * Makes the floating label bold and sends its taps to the activity's next page, then starts
     * the bar hidden. Scroll-driven toggling is attached only inside a PerpetualActivity when a
     * next-story label is set.
     */
    private void setScrollListener() {
        if (!(tvNextStoryFloating == null)) {
            tvNextStoryFloating.setTypeface(null, Typeface.BOLD);
            llNextStoryFloating.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PerpetualActivity) mContext).moveToNextPage();
                }
            });
        }
        hideFloatingView();
        if (!(nsv == null) && mContext instanceof PerpetualActivity && !TextUtils.isEmpty(nextStoryLabel))
            nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // This is the share of the scrollable range already passed. With a 2000px
                    // child, a 1000px viewport and no padding, the range is 1000, so scrollY 700
                    // gives 70 and shows the bar while 699 hides it. The last item never shows it.
                    float scrollPercentage = (float) scrollY
                            / Math.max(0, (v.getChildAt(0).getHeight() - (v.getHeight()
                            - v.getPaddingBottom() - v.getPaddingTop())))
                            * 100;
                    // show the floating "next story" bar once 70% of the content has been scrolled
                    if ((scrollPercentage >= 70) && !isLastItem) {
                        showFloatingView();
                    } else {
                        hideFloatingView();
                    }
                }
            });
    }

    protected abstract void initUI();

    protected abstract void loadData();

    protected abstract void refreshData();

    protected abstract void sendGAScreen();

    protected abstract String getGAEventAction();

    /**
     * Marks the data as not loaded and clears the progress and error views. A login-required code
     * starts SSO login and returns without showing any error layout.
     */
    public void showFeedError(final ErrorCode code) {
        this.isDataLoaded = false;
        hideProgressBar();
        if (code == ErrorCode.USER_LOGIN_REQ) {
            CommonUtils.initSSOLogin((PerpetualActivity) mContext);
            return;
        }
        // NO_NETWORK gets the no-internet image and text, and every other code gets the
        // server-error pair.
        if (code == ErrorCode.NO_NETWORK) {
            ivError.setImageResource(R.drawable.ic_no_internet);
            tvError.setText(mContext.getResources().getString(R.string.msg_no_internet));
        } else {
            ivError.setImageResource(R.drawable.ic_server_down);
            tvError.setText(mContext.getResources().getString(R.string.msg_server_error));
        }
        rlError.setVisibility(VISIBLE);

        tvTryAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry re-selects the activity's current pager page so that it loads again. While
                // offline, it re-runs this method with the same code, which shows the error again
                // and re-attaches this listener.
                if (hasInternetAccess(mContext)) {
                    ((PerpetualActivity) mContext).onPageSelected(((PerpetualActivity) mContext).getPagerPosition());
                } else {
                    showFeedError(code);
                }
            }
        });
    }

    /**
     * Shows the inline next-story row only when it exists, a label is set and this is not the last
     * item, and otherwise hides it. The floating bar's scroll handling is set up afterwards in
     * both cases.
     */
    public void setNextStoryLayout() {
        if (!(this.layoutNextStory == null) && !(TextUtils.isEmpty(nextStoryLabel)) && !isLastItem) {
            this.layoutNextStory.setVisibility(VISIBLE);
            this.layoutNextStory.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof PerpetualActivity) {
                        ((PerpetualActivity) mContext).moveToNextPage();
                    }
                }
            });
            tvNextStory.setText(nextStoryLabel);
            tvNextStory.setTypeface(null, Typeface.BOLD);
        } else if (!(this.layoutNextStory == null)) {
            this.layoutNextStory.setVisibility(GONE);
        }
        setScrollListener();
    }

    /**
     * Both progress helpers also hide the error layout; they differ only in whether the spinner
     * shows.
     */
    public void hideProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(GONE);
        if (rlError != null)
            rlError.setVisibility(GONE);
    }

    public void showProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(VISIBLE);
        if (rlError != null)
            rlError.setVisibility(GONE);
    }

    /**
     * isClicked becomes the new isFront. The scroll analytics event fires only when the page is
     * both in front and reached by scrolling.
     */
    public final void OnResumeVirtual(int position, boolean isClicked, boolean isScrolled) {
        this.isFront = isClicked;
        if (isFront && isScrolled) {
            GAConstants.sendGAPerpetualScroll(mContext, getGAEventAction(), position);
        }
        // A page whose load failed reloads. A loaded page refreshes and reports its screen only
        // when clicked.
        if (!isDataLoaded) {
            loadData();
        } else {
            if (isClicked) {
                refreshData();
                sendGAScreen();
            }
        }
    }

    /**
     * Collects the values that BaseDetailView copies in its constructor. Context and master object
     * are required, isLastItem and isFront default to false, and position defaults to -1.
     */
    public static class BaseDetailViewBuilder {
        private boolean isLastItem;
        private int mPosition = -1;
        private String nextStoryLabel;
        private String mGAScreenSource;
        private boolean isFront = false;
        private MasterFoodObject mMasterObject;
        private Context mContext;

        public BaseDetailViewBuilder(Context context, MasterFoodObject mMasterObject) {
            mContext = context;
            this.mMasterObject = mMasterObject;
        }

        public BaseDetailViewBuilder setIsLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
            return this;
        }

        public BaseDetailViewBuilder setPosition(int mPosition) {
            this.mPosition = mPosition;
            return this;
        }

        /**
         * The clicked flag is stored as isFront.
         */
        public BaseDetailViewBuilder setIsClicked(boolean isClicked) {
            this.isFront = isClicked;
            return this;
        }

        public BaseDetailViewBuilder setNextStoryLabel(String nextStoryLabel) {
            this.nextStoryLabel = nextStoryLabel;
            return this;
        }

        public BaseDetailViewBuilder setGaScreenSource(String gaScreenSource) {
            this.mGAScreenSource = gaScreenSource;
            return this;
        }
    }
}
