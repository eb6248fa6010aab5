/*
 * Shows the advanced recipe filter screen: it loads a filter tree from a presenter, marks as
 * selected each leaf whose value is already in the incoming filter list, builds the tabs, and
 * returns the chosen values to the caller. onCreate reads the extras, and initView binds the views
 * and calls refresh. The presenter's onSuccess callback then feeds setDefault and setupViewPager,
 * so the tree and the tabs exist only after that callback. The static filtersText list holds the
 * selected leaf values, and updateList rebuilds it from the tree's selection flags. applyFilter
 * ends the session with those values, and clearFilter resets it.
 */
package com.calriro.timesrecipes.filter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;
import com.calriro.timesrecipes.filter.filters.AdvancedFilterContract;
import com.calriro.timesrecipes.filter.filters.AdvancedFilterPresenter;
import com.calriro.timesrecipes.filter.filters.FilterContract;
import com.calriro.timesrecipes.filter.filters.FilterPresenter;
import com.calriro.timesrecipes.home.PagerAdapter;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedFilterActivity extends BaseActivity implements AdvancedFilterContract.AdvancedFilterView, FilterContract.FilterContractView {

    private int count;
    private List<FilterEntity> mFilterListingEntity;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BeverageFilterFragment mBeverageFilterFragment;
    private FoodFilterFragment mFoodFilterFragment;
    private TextView clearTextView;
    private FragmentTransaction transaction;
    /**
     * Holds the selected leaf values and is static, so other classes can reach it through the
     * class. Each onCreate replaces it with the list passed under the "FILTER" extra, or with a
     * new empty list when none was passed.
     */
    public static List<String> filtersText;
    private int mFilterCount=0;
    private PagerAdapter mAdapter;
    /**
     * setDefault sets these four flags while it marks preselected leaves. The two alcohol flags
     * decide which beverage subcategory updateFilterData forces to selected, and clearFilter
     * resets only those two.
     */
    private boolean isNonAlcoholicSelected = false;
    private boolean isAlcoholicSelected=false;
    private boolean isFoodFilterApplied=false;
    private boolean isBeverageFilterApplied=false;
    /**
     * Query passed under CommonUtils.QUERY; when it is non-empty, refresh switches to
     * FilterPresenter.
     */
    private String chefName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_filter_layout);
        // getExtras() must be non-null here, so the activity has to be started with an extras
        // bundle; the "FILTER" entry itself may be absent.
        filtersText= (List<String>) getIntent().getExtras().getSerializable("FILTER");
        chefName=getIntent().getExtras().getString(CommonUtils.QUERY);
        if(filtersText==null)
        {
            filtersText=new ArrayList<>();
        }
        initView();

    }

    /**
     * Shows the progress dialog and asks one of two presenters for the filter tree; the answer
     * comes back through onSuccess or onFailure. Each call creates a new presenter, which lets
     * clearFilter reuse this method to reload the tree.
     */
    @Override
    protected void refresh() {
        showProgressDialog();
        if(TextUtils.isEmpty(chefName)) {
            new AdvancedFilterPresenter(this).getAddCollectionData();
        }else {
            new FilterPresenter(this).getAddCollectionData(3,chefName,null);
        }
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.filter_tabs);
        mViewPager = (ViewPager) findViewById(R.id.filter_frame_layout);
        clearTextView = (TextView) findViewById(R.id.clear_button);
        refresh();
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolBar.setTitle(R.string.filter);
        return mToolBar;
    }

    /**
     * Applies filtersText to the stored tree before building the tabs, so the fragments start from
     * a tree that already carries the preselected flags.
     */
    @Override
    public void onSuccess(List<FilterEntity> response) {
        dismissProgressDialog();
        mFilterListingEntity=response;
        setDefault();
        setupViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * Looks at the leaves below each subcategory and below each nested subcategory, and marks
     * every leaf whose value is in filtersText, together with its parent entry. For example, if
     * filtersText holds "x" and a leaf under the "Food" category has the value "x", that leaf and
     * its subcategory become selected, isFoodFilterApplied becomes true and the clear button takes
     * its white style. With no match, the button keeps the grey style.
     */
    private void setDefault() {
        if(mFilterListingEntity==null)return;
        boolean isSelectedList=false;
        for (FilterEntity mFilterEntity:mFilterListingEntity){
            for(FilterEntity mFilterEntity1:mFilterEntity.getSubcategory()) {
                if (mFilterEntity1.getFilters()!=null) {
                    for (FiltersSubEntity mFiltersSubEntity:mFilterEntity1.getFilters()){
                        if(filtersText.contains(mFiltersSubEntity.getValue())) {
                            mFiltersSubEntity.setIsSelected(true);
                            if("Food".equalsIgnoreCase(mFilterEntity.getCategory())){
                                isFoodFilterApplied=true;
                            }else if("Beverages".equalsIgnoreCase(mFilterEntity.getCategory())){
                                isBeverageFilterApplied =true;
                            }
                            mFilterEntity1.setIsSelected(true);
                            // The alcohol flags are evaluated only after some leaf matches. When
                            // both alcohol values are present, the non-alcoholic one wins because
                            // of the else-if.
                            if(filtersText.contains(CommonUtils.mNonAlcoholic)){
                                isNonAlcoholicSelected =true;
                            }else if(filtersText.contains(CommonUtils.mAlcoholic)){
                                isAlcoholicSelected =true;
                            }
                            isSelectedList=true;
                        }
                    }
                }
                if (mFilterEntity1.getSubcategory() != null) {
                    for (FilterEntity mFilterEntity2:mFilterEntity1.getSubcategory()){
                        for (FiltersSubEntity mFiltersSubEntity:mFilterEntity2.getFilters()){
                            if(filtersText.contains(mFiltersSubEntity.getValue())) {
                                mFiltersSubEntity.setIsSelected(true);
                                if("Food".equalsIgnoreCase(mFilterEntity.getCategory())){
                                    isFoodFilterApplied=true;
                                }else if("Beverages".equalsIgnoreCase(mFilterEntity.getCategory())){
                                    isBeverageFilterApplied =true;
                                }
                                mFilterEntity2.setIsSelected(true);
                                if(filtersText.contains(CommonUtils.mNonAlcoholic)){
                                    isNonAlcoholicSelected =true;
                                }else if(filtersText.contains(CommonUtils.mAlcoholic)){
                                    isAlcoholicSelected =true;
                                }
                                isSelectedList=true;
                            }
                        }
                    }
                }
            }
        }
        // Runs after the walk because it reads the alcohol flags that the walk just set.
        updateFilterData();
        if(isSelectedList){
            clearTextView.setBackground(getResources().getDrawable(R.drawable.button_white_borde));
            clearTextView.setTextColor(getResources().getColor(R.color.white));
        }else{
            clearTextView.setTextColor(getResources().getColor(R.color.colorBlackTransparent));
            clearTextView.setBackground(getResources().getDrawable(R.drawable.button_grey_bg));
            float padding_left=getResources().getDimension(R.dimen.fifteen_dp);
            float padding_right=getResources().getDimension(R.dimen.fifteen_dp);
            float padding_top=getResources().getDimension(R.dimen.ten_dp);
            float padding_bottom=getResources().getDimension(R.dimen.five_dp);
            clearTextView.setPadding((int) padding_left, (int) padding_top, (int) padding_right, (int) padding_bottom);
        }
    }
    /**
     * Forces the subcategory titled "Category" to selected when non-alcoholic is chosen, otherwise
     * the one titled "Base Alcohol" when alcoholic is chosen. AdvancedFilterCategoryAdapter keeps
     * those two titles in its beverage list only when they are selected, so this decides which of
     * them is shown.
     */
    private void updateFilterData(){
        for (FilterEntity mFilterEntity:mFilterListingEntity){
            for(FilterEntity mFilterEntity1:mFilterEntity.getSubcategory()) {
                if(isNonAlcoholicSelected) {
                    if ("Category".equals(mFilterEntity1.getTitle())) {
                        mFilterEntity1.setIsSelected(true);
                    }
                }
                else if(isAlcoholicSelected){
                    if ("Base Alcohol".equals(mFilterEntity1.getTitle())) {
                        mFilterEntity1.setIsSelected(true);
                    }
                }
            }
        }
    }
    @Override
    public void onFailure(String msg, ErrorCode errorCode) {
        showErrorDialog(msg, errorCode);
    }

    public List<FilterEntity> getFilterListingEntity() {
        return mFilterListingEntity;
    }

    /**
     * Rebuilds filtersText from the selection flags in the given tree: each selected leaf value is
     * added once, each unselected leaf value is removed, and values with no leaf in the tree stay.
     * For example, if filtersText is ["a","b"] and the tree now has leaf "a" unselected and leaf
     * "c" selected, the result is ["b","c"]. The method then restyles the clear button by whether
     * any leaf is selected, and adopts the given tree as the current one.
     */
    public void updateList(List<FilterEntity> mFilterListingEntity,boolean isSelectedList) {
        if(mFilterListingEntity==null)return;
        boolean isSelectedListItem=false;
        for (FilterEntity mFilterEntity:mFilterListingEntity){
            if(mFilterEntity.getSubcategory()==null)continue;
            for(FilterEntity mFilterEntity1:mFilterEntity.getSubcategory()) {
                if (mFilterEntity1.getFilters()!=null) {
                    for (FiltersSubEntity mFiltersSubEntity:mFilterEntity1.getFilters()){
                        if(mFiltersSubEntity.isSelected()){
                            if(!filtersText.contains(mFiltersSubEntity.getValue())){
                                filtersText.add(mFiltersSubEntity.getValue());
                                mFilterCount++;
                            }
                            isSelectedListItem=true;
                        }else {
                            if(filtersText.contains(mFiltersSubEntity.getValue())){
                                filtersText.remove(mFiltersSubEntity.getValue());
                            }
                        }

                    }
                }
                if (mFilterEntity1.getSubcategory() != null) {
                    for (FilterEntity mFilterEntity2:mFilterEntity1.getSubcategory()){
                        for (FiltersSubEntity mFiltersSubEntity:mFilterEntity2.getFilters()){
                            if(mFiltersSubEntity.isSelected()){
                                if(!filtersText.contains(mFiltersSubEntity.getValue())){
                                    filtersText.add(mFiltersSubEntity.getValue());
                                    mFilterCount++;
                                }
                                isSelectedListItem=true;
                            }else {
                                if(filtersText.contains(mFiltersSubEntity.getValue())){
                                    filtersText.remove(mFiltersSubEntity.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        if(isSelectedListItem){
            clearTextView.setBackgroundResource(R.drawable.button_white_borde);
            clearTextView.setTextColor(getResources().getColor(R.color.white));
        }else {
            clearTextView.setTextColor(getResources().getColor(R.color.colorBlackTransparent));
            clearTextView.setBackgroundResource(R.drawable.button_grey_bg);
            float padding_left=getResources().getDimension(R.dimen.fifteen_dp);
            float padding_right=getResources().getDimension(R.dimen.fifteen_dp);
            float padding_top=getResources().getDimension(R.dimen.ten_dp);
            float padding_bottom=getResources().getDimension(R.dimen.five_dp);
            clearTextView.setPadding((int) padding_left, (int) padding_top, (int) padding_right, (int) padding_bottom);
        }
        this.mFilterListingEntity=mFilterListingEntity;
    }

    /**
     * A tree with two or more top-level entries gets a Food tab and a Beverages tab, a tree with
     * one entry gets only Food, and a null tree gives an adapter with no pages.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new PagerAdapter(getSupportFragmentManager());
        if(mFilterListingEntity!=null) {
            if (mFilterListingEntity.size() >= 2) {
                mAdapter.addFragment(new FoodFilterFragment(), "Food");
                mAdapter.addFragment(new BeverageFilterFragment(), "Beverages");
            } else {
                mAdapter.addFragment(new FoodFilterFragment(), "Food");
            }
        }

        viewPager.setAdapter(mAdapter);
    }

    /**
     * Takes a View so it can serve as a click handler. It does nothing until the tree has loaded.
     */
    public void applyFilter(View view) {
        if(mFilterListingEntity==null)return;
        sendingData();
    }

    /**
     * Hands back the tree, the number of selected values and the values themselves under result
     * code 2, then closes the screen.
     */
    void sendingData() {

        Intent intent = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(CommonUtils.ITEM_LIST, (ArrayList) getFilterListingEntity());
        bundle.putInt(CommonUtils.COUNT, filtersText.size());
        bundle.putStringArrayList("FILTER", (ArrayList<String>) filtersText);
        intent.putExtras(bundle);
        setResult(2, intent);
        finish();
    }

    /**
     * Deselects the leaves directly below each subcategory, empties filtersText and clears the two
     * alcohol flags. It then reloads through refresh, whose onSuccess rebuilds the tabs against
     * the now empty list. The clear button turns to its grey style at once, without waiting for
     * the reload.
     */
    public void clearFilter(View view) {
        if(mFilterListingEntity==null)return;
        for (FilterEntity mFilterEntity:getFilterListingEntity()){
            if(mFilterEntity.getSubcategory()==null)continue;
            for(FilterEntity mFilterEntity1:mFilterEntity.getSubcategory()) {
                if (mFilterEntity1.getFilters()==null)continue;
                for (FiltersSubEntity mFiltersSubEntity:mFilterEntity1.getFilters()){
                  mFiltersSubEntity.setIsSelected(false);
                }
            }
        }
         filtersText.clear();
        isNonAlcoholicSelected=false;
        isAlcoholicSelected=false;
        refresh();
        clearTextView.setTextColor(getResources().getColor(R.color.colorBlackTransparent));
        clearTextView.setBackgroundResource(R.drawable.button_grey_bg);
        float padding_left=getResources().getDimension(R.dimen.fifteen_dp);
        float padding_right=getResources().getDimension(R.dimen.fifteen_dp);
        float padding_top=getResources().getDimension(R.dimen.ten_dp);
        float padding_bottom=getResources().getDimension(R.dimen.five_dp);
        clearTextView.setPadding((int) padding_left, (int) padding_top, (int) padding_right, (int) padding_bottom);
    }

    /**
     * The load is started from initView, which calls refresh directly.
     */
    @Override
    protected boolean doRefreshOnLoad() {
        return false;
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }


}
