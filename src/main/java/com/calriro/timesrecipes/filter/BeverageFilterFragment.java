/*
 * Two-pane filter screen: the left list holds categories through an AdvancedFilterCategoryAdapter,
 * and the right list is rebuilt with a new AdvancedFilterSubCategoryAdapter each time a category
 * is shown, both with type 1. Data comes from the hosting AdvancedFilterActivity's filter listing.
 * The category adapter doubles as the sub adapter's UpdateParentFilter, so settingRecipeList must
 * run before settingRecipeDetailsListItem or null is passed. update() re-reads the listing and
 * rebuilds both panes.
 */
package com.calriro.timesrecipes.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.filter.entites.FilterEntity;

import java.util.List;

public class BeverageFilterFragment  extends BaseFragment implements IUpdateFilter{
    private RecyclerView mFilterCategoryList;
    private RecyclerView mFilterSubCategoryList;
    private List<FilterEntity>mFilterListingEntity;
    AdvancedFilterCategoryAdapter categoryAdapter;
    private int position=-1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.filter_listing, container, false);
        mFilterListingEntity= ((AdvancedFilterActivity)getActivity()).getFilterListingEntity();
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        mFilterCategoryList=(RecyclerView)view.findViewById(R.id.recipe_detail_list);
        mFilterSubCategoryList=(RecyclerView)view.findViewById(R.id.recipe_detail_item_list);
        settingRecipeList();
        // Opens index 0 titled "Type", which with type 1 puts the sub adapter into radio mode.
        settingRecipeDetailsListItem(mFilterListingEntity,0,"Type");
    }

    public void settingRecipeDetailsListItem(List<FilterEntity>entity,int newPosition,String title) {
        // Maps -1 to 0 so the sub adapter always gets a valid index into the subcategory list.
        position=newPosition;
        if(position==-1){
            position=0;
        }
        // Flags top-level entity 0 as selected on every call, whatever newPosition is.
        entity.get(0).setIsSelected(true);
        // Type 1 makes the adapter read entity 1's subcategories, so position indexes that list.
        AdvancedFilterSubCategoryAdapter subCategoryAdapter = new AdvancedFilterSubCategoryAdapter(getActivity(),entity,position,1, categoryAdapter,title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mFilterSubCategoryList.setLayoutManager(layoutManager);
        mFilterSubCategoryList.setNestedScrollingEnabled(false);
        mFilterSubCategoryList.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();
    }
    public void settingRecipeList(){
        categoryAdapter = new AdvancedFilterCategoryAdapter(getActivity(),mFilterListingEntity,1,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mFilterCategoryList.setLayoutManager(layoutManager);
        mFilterSubCategoryList.setNestedScrollingEnabled(false);
        mFilterCategoryList.setAdapter(categoryAdapter);
    }

    /**
     * IUpdateFilter callback: re-fetches the listing, which may be a new list instance, and
     * rebuilds both adapters from it.
     */
    @Override
    public void update() {
        mFilterListingEntity= ((AdvancedFilterActivity)getActivity()).getFilterListingEntity();
        settingRecipeList();
        settingRecipeDetailsListItem(mFilterListingEntity,0,"Type");
    }
}
