/*
 * Shows two vertical lists built from the filter list held by the host AdvancedFilterActivity: a
 * category list, and a sub-category list for one chosen index. onCreateView fetches that list
 * before calling initView, because both adapters are built over it. initView then fills the
 * category list and opens the sub-category list at index 0 with the title "Type". The fragment
 * passes itself to the category adapter as its IUpdateFilter, and update() re-reads the activity's
 * list and rebuilds both lists in the same order.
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
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.filter.entites.FilterEntity;

import java.util.List;

public class FoodFilterFragment extends BaseFragment implements IUpdateFilter {

    private static String PARAM1 = "clearFilter";
    private RecyclerView mFilterCategoryList, mFilterSubCategoryList;
    private List<FilterEntity> mFilterListingEntity;
    /**
     * Index of the category whose sub-items are shown; it starts at -1, and
     * settingRecipeDetailsListItem turns -1 into 0.
     */
    private int position = -1;
    private Item cat, baseAlcohol;

    AdvancedFilterCategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_listing, container, false);
        // The cast requires the host to be an AdvancedFilterActivity; any other host activity
        // throws ClassCastException here.
        mFilterListingEntity = ((AdvancedFilterActivity) getActivity()).getFilterListingEntity();
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        mFilterCategoryList = (RecyclerView) view.findViewById(R.id.recipe_detail_list);
        mFilterSubCategoryList = (RecyclerView) view.findViewById(R.id.recipe_detail_item_list);

        settingRecipeList();
        settingRecipeDetailsListItem(mFilterListingEntity, 0, "Type");
    }

    public void settingRecipeDetailsListItem(List<FilterEntity> mFilterListingEntity, int pText, String title) {
        // Only -1 is remapped: pText 3 shows index 3, and pText -1 shows index 0. Every call
        // builds a new adapter and a new layout manager instead of reusing the old ones.
        position = pText;
        if (position == -1) {
            position = 0;
        }
        AdvancedFilterSubCategoryAdapter advancedFilterSubCategoryAdapter = new AdvancedFilterSubCategoryAdapter(getActivity(), mFilterListingEntity, position, 0, null, title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mFilterSubCategoryList.setLayoutManager(linearLayoutManager);
        mFilterSubCategoryList.setAdapter(advancedFilterSubCategoryAdapter);
        advancedFilterSubCategoryAdapter.notifyDataSetChanged();
    }

    public void settingRecipeList() {
        categoryAdapter = new AdvancedFilterCategoryAdapter(getActivity(), mFilterListingEntity, 0, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mFilterCategoryList.setLayoutManager(linearLayoutManager);
        mFilterCategoryList.setAdapter(categoryAdapter);

    }

    @Override
    public void update() {
        mFilterListingEntity = ((AdvancedFilterActivity) getActivity()).getFilterListingEntity();
        settingRecipeList();
        settingRecipeDetailsListItem(mFilterListingEntity, 0, "Type");

    }

}
