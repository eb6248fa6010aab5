/*
 * Shows a two-pane filter picker, with categories in one list and the chosen category's filter
 * values in the other, and hands the chosen values back to the caller as an activity result.
 * onCreate reads the query, request map, source track, earlier chosen values and tab flag from the
 * intent. refresh asks FilterPresenter for the filter tree, and onSuccess stores it and calls
 * updateUI. updateUI re-marks earlier values, rebuilds both adapters and restyles the toolbar
 * clear button. The apply button syncs filtersText with the selected flags at both nesting levels,
 * then setFilter finishes with a result code picked by the track. updateUI dereferences
 * clearTextView, which only getToolbar assigns, so getToolbar must run before any data arrives.
 */
package com.calriro.timesrecipes.filter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;
import com.calriro.timesrecipes.filter.filters.FilterContract;
import com.calriro.timesrecipes.filter.filters.FilterPresenter;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives the presenter callbacks and handles clicks on the apply button and the clear view.
 */
public class AdaptiveFilterActivity extends BaseActivity
        implements FilterContract.FilterContractView, View.OnClickListener {

    /**
     * Holds the list shown in the category pane. onSuccess and updateList replace it, while
     * updateUITabs clears and refills it in place. The constructor starts it empty, so the null
     * checks below pass before data arrives.
     */
    private List<FilterEntity> mFilterListingEntity;
    private RecyclerView mRecipeDetailRecycler;
    private RecyclerView mRecipeItemDetailRecycler;
    private FilterSubCategoryAdapter subCategoryAdapter;
    /**
     * Stays -1 until settingRecipeDetailsListItem runs, which turns -1 into 0.
     */
    private int position = -1;
    /**
     * Comes from the SOURCE extra, or is -1 when that extra is absent. It is passed to the
     * presenter and the sub-category adapter, and setFilter uses it to pick the result code.
     */
    private int mTrack;
    /**
     * refresh only calls the presenter while this value is 0.
     */
    private int mTrackApi = 0;
    private Button mButton;
    /**
     * Rises by one for each selected value on every apply, so three selected values add 3. Only
     * clearAdaptiveFilter resets it to 0.
     */
    private int mFilterCount = 0;
    private String query;
    private Map<String, String> mMap;
    private TextView mClearButton;
    private ItemListResult mItemListResult;
    /**
     * Values of the chosen filters. It starts from the "FILTER" extra and becomes an empty list
     * when that extra is missing.
     */
    private List<String> filtersText = new ArrayList<>();
    private TextView clearTextView;
    /**
     * Decides in updateUI whether the clear view gets the active or the grey style.
     */
    private boolean isFilterSelected = false;
    /**
     * Intent extra key for a boolean saying whether the second header tab starts selected.
     */
    public static String IS_SECOND_TAB_SELECTED = "is_second_tab_selected";
    private boolean isSecondTabSelected;

    public AdaptiveFilterActivity() {
        mFilterListingEntity = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_recipe_info_layout);

        query = getIntent().getStringExtra(CommonUtils.QUERY);
        // Intent.getExtras returns null when the intent has no extras, so this line and the next
        // need the caller to attach a bundle.
        mMap = (Map<String, String>) this.getIntent().getExtras().getSerializable(CommonUtils.MAP);
        mTrack = getIntent().getIntExtra(CommonUtils.SOURCE,-1);
        filtersText = (List<String>) this.getIntent().getExtras().getSerializable("FILTER");
        isSecondTabSelected = getIntent().getBooleanExtra(IS_SECOND_TAB_SELECTED, false);

        // Keeps filtersText non-null so the add, remove and clear calls below cannot hit null.
        if (filtersText == null) {
            filtersText = new ArrayList<String>();
        }
        initView();
    }

    @Override
    protected void refresh() {
        if (mTrackApi == 0) {
            // The progress dialog is shown before the request; onSuccess, onNoItem and noInterNet
            // dismiss it.
            showProgressDialog();
            FilterPresenter mFilterPresenter = new FilterPresenter(this);
            mFilterPresenter.getAddCollectionData(mTrack, query, mMap);
        }
    }


    @Override
    protected void initView() {
        mRecipeDetailRecycler = (RecyclerView) findViewById(R.id.recipe_detail_list);
        mRecipeItemDetailRecycler = (RecyclerView) findViewById(R.id.recipe_detail_item_list);
        mButton = findViewById(R.id.applyBt);
        mButton.setOnClickListener(this);
        mClearButton = (TextView) findViewById(R.id.clear_button);
        // The apply button and this clear view share this activity as their click listener;
        // onClick tells them apart by view id.
        mClearButton.setOnClickListener(this);
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.adaptive_toolbar);
        // This is the clear view inside the toolbar. updateUI styles it, and it is handed to the
        // sub-category adapter.
        clearTextView = (TextView) toolbar.findViewById(R.id.clear_button);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    @Override
    public void onSuccess(List<FilterEntity> mFilterListingEntity) {
        dismissProgressDialog();
        // The new tree replaces the old one before updateUI rebuilds both panes from it.
        this.mFilterListingEntity = mFilterListingEntity;
        updateUI();
    }

    /**
     * With more than one top-level entry, the first two category names become tabs that swap the
     * category pane. The header and divider are shown even with one entry, but then the tabs stay
     * unset.
     */
    private void handleVideoListingCase(List<FilterEntity> filterListingEntity) {
        View headerLayout = findViewById(R.id.top_header);
        if(filterListingEntity.size() > 1) {
            final TextView tvFood = headerLayout.findViewById(R.id.tv_food);
            tvFood.setText(filterListingEntity.get(0).getCategory());
            tvFood.setVisibility(View.VISIBLE);
            final TextView tvBeverages = headerLayout.findViewById(R.id.tv_beverages);
            tvBeverages.setText(filterListingEntity.get(1).getCategory());
            tvBeverages.setVisibility(View.VISIBLE);

            tvFood.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUITabs(false, tvFood, tvBeverages, filterListingEntity);
                }
            });

            tvBeverages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUITabs(true, tvFood, tvBeverages, filterListingEntity);
                }
            });
            // Applies the starting tab from the intent, which also fills the panes for that tab.
            updateUITabs(isSecondTabSelected, tvFood, tvBeverages, filterListingEntity);
        }

        headerLayout.setVisibility(View.VISIBLE);
        View div = findViewById(R.id.top_header_divider);
        div.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the category pane to the subcategories of the first or second top-level entry and
     * bolds the chosen tab. filterListingEntity must be a different object from
     * mFilterListingEntity, because the clear below would otherwise empty it before get(0) or
     * get(1) reads it.
     */
    private void updateUITabs(boolean selectSecond, TextView tvFilter, TextView tvSub,
                              List<FilterEntity> filterListingEntity) {
        mFilterListingEntity.clear();
        isSecondTabSelected = selectSecond;
        // Restore the filters passed in only when returning to the tab that was originally selected
        if (isSecondTabSelected == getIntent().getBooleanExtra(AdaptiveFilterActivity.IS_SECOND_TAB_SELECTED, false)) {
            filtersText = (List<String>) this.getIntent().getExtras().getSerializable("FILTER");
        } else {
            // Leaving the starting tab drops the chosen values, so setDefault marks nothing on the
            // other tab.
            filtersText.clear();
        }

        if (selectSecond) {
            tvFilter.setTypeface(null, Typeface.NORMAL);
            tvFilter.setTextColor(getResources().getColor(R.color.white_grey));
            tvSub.setTypeface(null, Typeface.BOLD);
            tvSub.setTextColor(getResources().getColor(R.color.colorBlack));
            mFilterListingEntity.addAll(filterListingEntity.get(1).getSubcategory());
        } else {
            tvFilter.setTypeface(null, Typeface.BOLD);
            tvFilter.setTextColor(getResources().getColor(R.color.colorBlack));
            tvSub.setTypeface(null, Typeface.NORMAL);
            tvSub.setTextColor(getResources().getColor(R.color.white_grey));
            mFilterListingEntity.addAll(filterListingEntity.get(0).getSubcategory());
        }

        // Rebuilds both panes from the swapped list and the restored or emptied values.
        updateUI();
    }

    @Override
    public void onFailure(String message, ErrorCode code) {
        // Shows the error dialog and returns without dismissing the progress dialog.
        showErrorDialog(message, code);
    }

    @Override
    public void onNoItem() {
        dismissProgressDialog();

    }

    @Override
    public void noInterNet() {
        dismissProgressDialog();

    }

    /**
     * Builds a new sub-category adapter on each call rather than updating the old one. updateUI
     * calls it with position 0 and the title "Type".
     */
    public void settingRecipeDetailsListItem(List<FilterEntity> list, int positionList, String title) {
        position = positionList;
        {
            if(position == -1)
                position = 0;
            // The adapter receives the toolbar clear view and the source track along with the list
            // and position.
            subCategoryAdapter = new FilterSubCategoryAdapter(clearTextView,this, list, position, title, mTrack);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecipeItemDetailRecycler.setLayoutManager(layoutManager);
            mRecipeItemDetailRecycler.setAdapter(subCategoryAdapter);
            subCategoryAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clears every category's selected flag and then marks only the first, so the first category
     * is always highlighted after a rebuild. A non-null empty list throws at get(0).
     */
    public void settingRecipeList() {
        if (mFilterListingEntity == null) {
            return;
        }
        for (FilterEntity filterEntity : mFilterListingEntity) {
            filterEntity.setIsSelected(false);
        }
        mFilterListingEntity.get(0).setIsSelected(true);
        FilterCategoryAdapter categoryAdapter = new FilterCategoryAdapter(this,
                mFilterListingEntity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecipeDetailRecycler.setLayoutManager(layoutManager);
        mRecipeDetailRecycler.setAdapter(categoryAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.applyBt) {
            // Rebuilds the isFilterSelected flag from scratch from the current selection state.
            if (mFilterListingEntity == null) return;
            isFilterSelected = false;
            for (FilterEntity pModel : mFilterListingEntity) {
                if (pModel.getFilters() != null) {
                    for (FiltersSubEntity ent : pModel.getFilters()) {
                        if (ent.isSelected()) {
                            // The contains check keeps duplicates out. Values missing from the
                            // current tree survive: with filtersText [B, C], A selected and B
                            // unselected, the list becomes [C, A].
                            if (!filtersText.contains(ent.getValue()))
                                filtersText.add(ent.getValue());
                            isFilterSelected = true;
                            mFilterCount++;
                        } else {
                            if (filtersText.contains(ent.getValue()))
                                filtersText.remove(ent.getValue());
                        }
                    }
                }
                // Subcategory filters are scanned exactly one level deep, with the same
                // add-or-remove rule as the top level.
                if (pModel.getSubcategory() == null) continue;
                for (FilterEntity model : pModel.getSubcategory()) {
                    if (model.getFilters() == null) continue;
                    for (FiltersSubEntity ent : model.getFilters()) {
                        if (ent.isSelected()) {
                            if (!filtersText.contains(ent.getValue()))
                                filtersText.add(ent.getValue());
                            isFilterSelected = true;
                            mFilterCount++;
                        } else {
                            if (filtersText.contains(ent.getValue()))
                                filtersText.remove(ent.getValue());
                        }
                    }
                }
            }
            // setFilter finishes the activity, so nothing after this runs for the apply click.
            setFilter();
        } else if (id == R.id.clear_button) {
            clearAdaptiveFilter();
        }
    }

    // Returns the selected filters to the caller; the result code depends on the source track
    private void setFilter() {
        // Track 1 returns code 8, track 2 returns 9 and track 3 returns 3. Any other track,
        // including -1 when SOURCE was missing, returns 2. Every branch packs the same four
        // extras.
        switch (mTrack) {
            case 1: {
                Intent returnIntent = new Intent(this, HomeActivity.class);
                final Bundle mBundle = new Bundle();
                mBundle.putStringArrayList(CommonUtils.ITEM_LIST, (ArrayList) getFilterListingEntity());
                mBundle.putInt(CommonUtils.SOURCE, mTrack);
                mBundle.putInt(CommonUtils.COUNT, mFilterCount);
                mBundle.putStringArrayList("FILTER", (ArrayList<String>) filtersText);
                returnIntent.putExtras(mBundle);
                setResult(8, returnIntent);
                finish();
            }
            break;
            case 2:{
                Intent returnIntent = new Intent(this, HomeActivity.class);
                final Bundle mBundle = new Bundle();
                mBundle.putStringArrayList(CommonUtils.ITEM_LIST, (ArrayList) getFilterListingEntity());
                mBundle.putInt(CommonUtils.SOURCE, mTrack);
                mBundle.putInt(CommonUtils.COUNT, mFilterCount);
                mBundle.putStringArrayList("FILTER", (ArrayList<String>) filtersText);
                returnIntent.putExtras(mBundle);
                setResult(9, returnIntent);
                finish();
            }
            break;
            case 3:{
                Intent returnIntent = new Intent(this, ChefProfileActivity.class);
                final Bundle mBundle = new Bundle();
                // This reads the field directly, while the other branches use
                // getFilterListingEntity; both give the same list object.
                mBundle.putStringArrayList(CommonUtils.ITEM_LIST, (ArrayList) mFilterListingEntity);
                mBundle.putInt(CommonUtils.SOURCE, mTrack);
                mBundle.putInt(CommonUtils.COUNT, mFilterCount);
                mBundle.putStringArrayList("FILTER", (ArrayList<String>) filtersText);
                returnIntent.putExtras(mBundle);
                setResult(3, returnIntent);
                finish();
            }
            break;

            default: {
                Intent returnIntent = new Intent();
                final Bundle mBundle = new Bundle();
                mBundle.putStringArrayList(CommonUtils.ITEM_LIST, (ArrayList) getFilterListingEntity());
                mBundle.putInt(CommonUtils.SOURCE, mTrack);
                mBundle.putInt(CommonUtils.COUNT, mFilterCount);
                mBundle.putStringArrayList("FILTER", (ArrayList<String>) filtersText);
                returnIntent.putExtras(mBundle);
                setResult(2, returnIntent);
                finish();
            }
            break;
        }
    }

    public List<FilterEntity> getFilterListingEntity() {
        return mFilterListingEntity;
    }

    /**
     * Unselects every value at both levels, resets the count and the value list, and redraws.
     * Because filtersText is then empty, setDefault marks nothing again. isFilterSelected is only
     * reset inside the loops, so a tree with no filter values keeps its earlier flag.
     */
    public void clearAdaptiveFilter() {
        if (mFilterListingEntity == null) return;
        for (FilterEntity pModel : mFilterListingEntity) {
            if (pModel.getFilters() != null) {
                for (FiltersSubEntity ent : pModel.getFilters()) {
                    ent.setIsSelected(false);
                    isFilterSelected = false;
                }
            }
            if (pModel.getSubcategory() == null) continue;
            for (FilterEntity model : pModel.getSubcategory()) {
                if (model.getFilters() == null) continue;
                for (FiltersSubEntity ent : model.getFilters()) {
                    ent.setIsSelected(false);
                    isFilterSelected = false;
                }
            }
        }
        mFilterCount = 0;
        filtersText.clear();
        updateList(mFilterListingEntity);
        updateUI();
    }

    /**
     * setDefault must run before the adapters are built so the rebuilt panes show the restored
     * selections.
     */
    private void updateUI() {
        setDefault();
        settingRecipeList();
        settingRecipeDetailsListItem(mFilterListingEntity, 0, "Type");
        if (isFilterSelected) {
            clearTextView.setBackgroundResource(R.drawable.button_white_borde);
            clearTextView.setTextColor(getResources().getColor(R.color.white));
        } else {
            clearTextView.setTextColor(getResources().getColor(R.color.colorBlackTransparent));
            clearTextView.setBackgroundResource(R.drawable.button_grey_bg);
            // Padding is only set for the grey style; the active style keeps whatever padding the
            // view already has.
            float left = getResources().getDimension(R.dimen.fifteen_dp);
            float right = getResources().getDimension(R.dimen.fifteen_dp);
            float top = getResources().getDimension(R.dimen.ten_dp);
            float bottom = getResources().getDimension(R.dimen.five_dp);
            clearTextView.setPadding((int) left, (int) top, (int) right, (int) bottom);
        }
    }

    // Marks the previously chosen filters as selected
    private void setDefault() {
        if (mFilterListingEntity == null) return;
        if (filtersText == null) return;
        // Only sets flags, never clears them. A null entry in filtersText would throw on equals,
        // while a null value on an entity just fails to match.
        if (filtersText.size() > 0 && mFilterListingEntity != null) {
            for (FilterEntity pModel : mFilterListingEntity) {
                if (pModel.getFilters() != null) {
                    for (FiltersSubEntity ent : pModel.getFilters()) {
                        for (String selectedFilter : filtersText) {
                            if (selectedFilter.equals(ent.getValue())) {
                                ent.setIsSelected(true);
                                isFilterSelected = true;
                            }
                        }
                    }
                }
                if (pModel.getSubcategory() != null) {
                    for (FilterEntity model : pModel.getSubcategory()) {
                        if (model.getFilters() != null) {
                            for (FiltersSubEntity ent : model.getFilters()) {
                                for (String selectedFilter : filtersText) {
                                    if (selectedFilter.equals(ent.getValue())) {
                                        ent.setIsSelected(true);
                                        isFilterSelected = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the list reference without redrawing; callers follow it with updateUI when the
     * panes must change.
     */
    public void updateList(List<FilterEntity> list) {
        this.mFilterListingEntity = list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs at error level on each resume and destroy, tagged "Filter".
        Log.e("Filter", "Filter onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Filter", "Filter onDestroy");
    }
}
