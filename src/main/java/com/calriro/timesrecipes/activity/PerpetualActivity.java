/*
 * Shows a vertically swiped pager of detail pages (recipes, news, photo stories and HTML) for a
 * list passed in the launching intent as PerpetualObjectData. init runs from both onCreate and
 * onNewIntent. It reads the intent and filters the list down to the templates the detail views
 * support. It then either builds the pager, or shows an error toast and backs out. Each page view
 * is tagged with its index, so onResumeVirtualViews can find the current page and its two
 * neighbours and call OnResumeVirtual on them after a page change or on return from a pause.
 */
package com.calriro.timesrecipes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.KeyConstants;
import com.calriro.timesrecipes.databinding.ActivityPerpetualBinding;
import com.calriro.timesrecipes.model.PerpetualObjectData;
import com.calriro.timesrecipes.perpetual.controls.CustomVerticalViewPager;
import com.calriro.timesrecipes.views.ArticleNewsDetailView;
import com.calriro.timesrecipes.views.ArticlesPhotoStoryView;
import com.calriro.timesrecipes.views.BaseDetailView;
import com.calriro.timesrecipes.views.HtmlView;
import com.calriro.timesrecipes.views.recipeshow.RecipeDetailView;

import java.util.ArrayList;

public class PerpetualActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Set in onPause and cleared in onResume, so onResume notifies the detail views only after a
     * real pause.
     */
    private boolean isPaused = false;
    private CustomVerticalViewPager mViewPager;
    PerpetualObjectData mPerpetualObjectData; // List + Additional Information
    ArrayList<? extends MasterFoodObject> mMasterObjectsList;

    /**
     * Index of the page to show. It starts from the intent, may be replaced by the clicked item's
     * index, and is then updated on every page change.
     */
    private int pagerPosition;
    private final String PAGER_ITEM_TAG = "DETAIL_PAGER";
    /**
     * Only page selections increase this count; resuming after a pause does not.
     */
    private int mPerpetualScrollCount; // Number of page swipes
    private String mTemplateName; // For handling list of news, photo and general

    private ActivityPerpetualBinding binding;
    private boolean isFromDeeplink;
    private String clickedNewsId;
    private String mGAScreenSource;

    /**
     * Returns the page index last recorded by init, createPagerViews or onResumeVirtualViews.
     */
    public int getPagerPosition() {
        return pagerPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * setIntent makes the new intent the one that init reads, so the layout and pager are rebuilt
     * from its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    @Override
    protected void initView() {
    }

    private void init() {
        // The content view is set here rather than once in onCreate, so a new intent replaces the
        // previous binding and pager.
        binding = (ActivityPerpetualBinding) DataBindingUtil.setContentView(this, R.layout.activity_perpetual);
        pagerPosition = getIntent().getIntExtra("EXTRA_POSITION", 0); // 0 is default selected page
        mGAScreenSource = getIntent().getStringExtra(KeyConstants.GA_SCREEN_SOURCE);

        // When no supported list is found, a toast is shown and the activity backs out through the
        // deeplink-aware onBackPressed instead of building the pager.
        if (!onCreateTask()) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            onBackPressed();
        } else
            createPagerViews();
    }

    /**
     * onCreate Processing - Get Perpetual Object Data and filter its list by template
     *
     * @return true if the list can be shown
     */
    private Boolean onCreateTask() {
        // Stays false unless the intent's template is one of the four story names or a template
        // that FoodUtils accepts for recipe detail; both checks are run.
        boolean isSupported = false;

        isFromDeeplink = getIntent().getBooleanExtra("IS_FROM_DEEPLINK", false);

        mPerpetualObjectData = (PerpetualObjectData) getIntent().getSerializableExtra("extra_perpetual_object");
        mMasterObjectsList = mPerpetualObjectData.getMasterObjectsList();
        // The list must be non-empty, its first entry must be non-null, and the template must be
        // non-empty; otherwise the result is false.
        if (mMasterObjectsList != null && mMasterObjectsList.size() > 0 && mMasterObjectsList.get(0) != null && !TextUtils.isEmpty(mPerpetualObjectData.getTemplate())) {
            mTemplateName = mPerpetualObjectData.getTemplate();

            // For News, Photo, HTML and Selective Articles Template Name
            if (mTemplateName.equalsIgnoreCase("news") || mTemplateName.equalsIgnoreCase("photo") || mTemplateName.equalsIgnoreCase("article_fav") || mTemplateName.equalsIgnoreCase("html")) {
                // Filters in place. For a "news" intent whose items have the templates news, video
                // and photo, the video item is removed and two items remain.
                mMasterObjectsList = getFilteredStoryList(mMasterObjectsList);
                isSupported = true;
            }

            if(FoodUtils.isRecipeDetailViewSupported(mTemplateName)) {
                mMasterObjectsList = getFilteredRecipesList(mMasterObjectsList);
                isSupported = true;
            }
        }
        return isSupported;
    }

    private ArrayList<? extends MasterFoodObject> getFilteredStoryList(ArrayList<? extends MasterFoodObject> masterObjectsList) {

        // Walks backwards, so removing an item never shifts an index that is still to be visited;
        // items with an empty template are dropped too.
        for (int i = (masterObjectsList.size() - 1); i >= 0; i--) {
            MasterFoodObject masterObject = masterObjectsList.get(i);
            String templateName = masterObject.getTemplateName();
            if (!TextUtils.isEmpty(templateName) && (templateName.equalsIgnoreCase("news") || templateName.equalsIgnoreCase("photo") || templateName.equalsIgnoreCase("article_fav")
                    || templateName.equalsIgnoreCase("html")))
                continue;

            masterObjectsList.remove(masterObject);
        }

        return masterObjectsList;
    }

    private ArrayList<? extends MasterFoodObject> getFilteredRecipesList(ArrayList<? extends MasterFoodObject> masterObjectsList) {

        for (int i = (masterObjectsList.size() - 1); i >= 0; i--) {
            MasterFoodObject masterObject = masterObjectsList.get(i);
            String templateName = masterObject.getTemplateName();
            // Keeps only the items whose template FoodUtils accepts for recipe detail; the list
            // passed in is changed and returned.
            if (FoodUtils.isRecipeDetailViewSupported(templateName))
                continue;
            masterObjectsList.remove(masterObject);
        }

        return masterObjectsList;
    }

    private void createPagerViews() {

        // The clicked item's id is used only when the intent gave position 0; an explicit non-zero
        // position takes priority.
        clickedNewsId = mPerpetualObjectData.getId(); // Id of initial Clicked Story
        if (0 != pagerPosition)
            clickedNewsId = null;

        mViewPager = binding.viewPager;

        // If filtering has emptied the list, none of the pager setup below runs.
        if (mMasterObjectsList != null && mMasterObjectsList.size() > 0) {
            mViewPager.setVisibility(View.VISIBLE);
            binding.activityProgressBar.setVisibility(View.GONE);
            mViewPager.setOnPageChangeListener(this);

            // Open the page of the clicked item
            if (!TextUtils.isEmpty(clickedNewsId)) {
                // Linear search with a case-insensitive id match; if no item matches,
                // pagerPosition stays 0.
                for (int i = 0; i < mMasterObjectsList.size(); i++) {
                    if (clickedNewsId.equalsIgnoreCase(mMasterObjectsList.get(i).getId())) {
                        pagerPosition = i;
                        break;
                    }
                }
            }
            // The pager asks for views by position, and each call builds a new detail view for
            // that item.
            mViewPager.setAdapterParams(mMasterObjectsList.size(), new CustomVerticalViewPager.OnGetViewCalledListner() {
                @Override
                public View onGetViewCalled(int position, ViewGroup container) {
                    MasterFoodObject mfoNews = mMasterObjectsList.get(position);
                    // For example, with 5 items only position 4 is marked as last.
                    boolean isLastItemInList = ((mMasterObjectsList.size() - 1) == position);
                    BaseDetailView.BaseDetailViewBuilder builder = new BaseDetailView.BaseDetailViewBuilder(PerpetualActivity.this, mfoNews)
                            .setIsLastItem(isLastItemInList)
                            .setIsClicked(pagerPosition == position)
                            .setPosition(position)
                            .setGaScreenSource(mGAScreenSource);
                    View baseDetailView = null;

                    // Each template check sets its own next-story label and view type; a template
                    // that matches none of the checks leaves the view null.
                    if(FoodUtils.isRecipeDetailViewSupported(mfoNews.getTemplateName())){
                        builder.setNextStoryLabel("Next recipe");
                        baseDetailView = new RecipeDetailView(builder);
                    }

                    if (mfoNews.getTemplateName().equalsIgnoreCase("photo")) {
                        builder.setNextStoryLabel("Next story");
                        baseDetailView = new ArticlesPhotoStoryView(builder);
                    }

                    if (mfoNews.getTemplateName().equalsIgnoreCase("news") || mfoNews.getTemplateName().equalsIgnoreCase("article_fav")) {
                        builder.setNextStoryLabel("Next story");
                        baseDetailView = new ArticleNewsDetailView(builder);
                    }

                    if(mfoNews.getTemplateName().equalsIgnoreCase("html")) {
                        builder.setNextStoryLabel("Next story");
                        baseDetailView = new HtmlView(builder);
                    }

                    if (null != baseDetailView) {
                        // The tag, for example "DETAIL_PAGER3" for position 3, is how
                        // onResumeVirtualViews finds this view later.
                        baseDetailView.setTag(PAGER_ITEM_TAG + position);
                    }
                    return baseDetailView;


                }
            });
            // The start page is selected after the adapter has been set.
            mViewPager.setCurrentItem(pagerPosition);
        }
    }


    /**
     * Moves forward one page from the current one; does nothing before the pager exists.
     */
    public void moveToNextPage() {
        if (mViewPager != null)
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // false marks this as a resume rather than a swipe, so the scroll count is not increased.
        if (isPaused) {
            onResumeVirtualViews(mViewPager.getCurrentItem(), false);
            isPaused = false;
        }
    }

    @Override
    public void onBackPressed() {
        // When the activity was opened from a deeplink, HomeActivity is started with CLEAR_TOP
        // before this activity handles back.
        if (isFromDeeplink) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selected page counts as one scroll and refreshes the current page and its
        // neighbours.
        onResumeVirtualViews(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Calls OnResumeVirtual on the current, previous and next detail views.
     *
     * @param position
     * @param isPageSelected
     */

    private void onResumeVirtualViews(int position, boolean isPageSelected) {
        // Keeps pagerPosition in step with the visible page, which also feeds getPagerPosition and
        // the isClicked check for views built later.
        pagerPosition = position;
        if (isPageSelected)
            mPerpetualScrollCount++;
        // For position 3, the tags DETAIL_PAGER3, DETAIL_PAGER2 and DETAIL_PAGER4 are looked up;
        // views not yet created, or views that are not BaseDetailView, are skipped.
        View currentSelectedView = mViewPager.findViewWithTag(PAGER_ITEM_TAG + position);
        if (null != currentSelectedView && currentSelectedView instanceof BaseDetailView) {
            BaseDetailView baseDetailView = (BaseDetailView) currentSelectedView;
            // Only the current page gets true as its second argument, while the neighbours get
            // false.
            baseDetailView.OnResumeVirtual(mPerpetualScrollCount, true, isPageSelected);
        }

        View previousView = mViewPager.findViewWithTag(PAGER_ITEM_TAG + (position - 1));
        if (null != previousView && previousView instanceof BaseDetailView) {
            ((BaseDetailView) previousView).OnResumeVirtual(mPerpetualScrollCount, false, isPageSelected);
        }

        View nextView = mViewPager.findViewWithTag(PAGER_ITEM_TAG + (position + 1));
        if (null != nextView && nextView instanceof BaseDetailView) {
            ((BaseDetailView) nextView).OnResumeVirtual(mPerpetualScrollCount, false, isPageSelected);
        }
    }
}
