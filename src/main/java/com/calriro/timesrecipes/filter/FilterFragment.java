/*
 * Drives the filter screen, which has a list of subcategory headers, a pane with the options of
 * the chosen header, and two tabs labelled with the first two top-level category names. refresh
 * starts a FilterPresenter load, and onSuccess stores the GrandParentEntity and calls displayData,
 * which labels the tabs and applies the tab passed to newInstance. Tab actions refill the shared
 * header list for FilterParentListAdapter, whose binding of the selected header calls back into
 * replaceChildFragment to swap the options pane. isDataAvail and clearData later walk the same
 * entity tree to show or reset selections.
 */
package com.calriro.timesrecipes.filter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.common.GridSpacingItemDecoration;
import com.calriro.timesrecipes.filter.entites.ChildEntity;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.GrandParentEntity;
import com.calriro.timesrecipes.filter.entites.ParentEntity;
import com.calriro.timesrecipes.filter.filters.AdvancedFilterContract;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterFragment extends BaseFragment implements FilterContract.FilterView,AdvancedFilterContract.AdvancedFilterView {

    private RecyclerView parentRecyclerView;
    private TextView foodTextView, beveragesTextView,tvClear;
    /**
     * A single list instance handed to FilterParentListAdapter; reCreateParentList refills it in
     * place, so the adapter sees new headers without being rebuilt.
     */
    private ArrayList<ChildEntity> parentRVList;
    private FilterParentListAdapter parentListAdapter;
    private FilterPresenter mFilterPresenter;
    public static final String TAB = "tab";
    /**
     * The tab requested through newInstance; it is read in onCreate and applied once data arrives.
     */
    private TabSelect selectedTab;
    private GrandParentEntity grandParentEntity;
    /**
     * The name of the top-level category currently shown, used as the key into the
     * GrandParentEntity map.
     */
    private String selectedGrandTab;
    /**
     * The last radio-list and check-list option panes, kept so clearData can refresh their
     * adapters after resetting selections.
     */
    private Fragment listFragment;
    private Fragment listFragment1;

    /**
     * Stores the tab in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static FilterFragment newInstance(TabSelect tab) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           selectedTab = (TabSelect) getArguments().getSerializable(TAB);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        initView(view);
        return view;
    }

    /**
     * The adapter is created on the first call only. Later calls reuse it and call
     * customNotifySetDataChange, so its remembered selection index is recomputed from the new
     * headers.
     */
    private void reCreateParentList(List<ChildEntity> listItem) {
        if (parentRVList == null) {
            parentRVList = new ArrayList<>();
        }
        // Cleared before copying so headers from the previous category do not remain.
        parentRVList.clear();

        for (ChildEntity item : listItem) {
            parentRVList.add(item);
        }
            if (parentRecyclerView.getAdapter() == null) {
                parentListAdapter = new FilterParentListAdapter(getActivity(), parentRVList, FilterFragment.this);
                parentRecyclerView.setAdapter(parentListAdapter);
            } else {
                parentListAdapter.customNotifySetDataChange();
            }

    }

    @Override
    protected void initView(View view) {

        parentRecyclerView = (RecyclerView) view.findViewById(R.id.rv_parent);
        beveragesTextView = (TextView) view.findViewById(R.id.tv_beverages_tab);
        foodTextView = (TextView) view.findViewById(R.id.tv_food_tab);
        ImageView backFilter = (ImageView) view.findViewById(R.id.back_filter);
        Button apply = (Button) view.findViewById(R.id.apply);
        tvClear = (TextView) view.findViewById(R.id.tv_clear);

        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        parentRecyclerView.setHasFixedSize(true);
        int spacing = 1;
        boolean includeEdge = false;
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1, spacing, includeEdge);
        parentRecyclerView.addItemDecoration(itemDecoration);

        foodTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAction(TabSelect.food);
            }
        });

        beveragesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAction(TabSelect.beverages);
            }
        });

        backFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof FilterActivity) {
                    ((FilterActivity)getActivity()).goBackClick();
                }
            }
        });

        // Apply only finishes the host activity; the selections already sit in the shared entity
        // objects.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear hides itself straight away because clearData leaves no option selected.
                clearData();
                tvClear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each refresh builds a new presenter and shows the progress dialog, which onSuccess dismisses
     * after the tabs are filled.
     */
    @Override
    protected void refresh() {
        showProgressDialog();
        mFilterPresenter = new FilterPresenter(this);
        mFilterPresenter.getFilterData();
    }

    /**
     * Chooses the options pane by comparing the header's name case-insensitively with string
     * resources: ingredients gets an include/exclude pane, cuisine and cooking time get a radio
     * pane, and any other header gets a checkbox pane. The header object itself is the key into
     * the category's header-to-options map, and nothing happens until a tab action has chosen a
     * category.
     */
    public void replaceChildFragment(ChildEntity item) {
        if (selectedGrandTab != null && !selectedGrandTab.isEmpty()) {
            ParentEntity entity = grandParentEntity.getGrandParentMap().get(selectedGrandTab);
            ArrayList<ChildEntity> child = (ArrayList<ChildEntity>) entity.getParentChieldMap().get(item);
            if (item.getFilterName().equalsIgnoreCase(getActivity().getString(R.string.ingredients))) {
                Fragment listFragment = IncludeExcludeFilterFragment.newInstance(child);
                getChildFragmentManager().beginTransaction().replace(R.id.filter_chield_content, listFragment).commit();
            }else if (item.getFilterName().equalsIgnoreCase(getActivity().getString(R.string.cuisine)) || item.getFilterName().equalsIgnoreCase(getActivity().getString(R.string.cooking_time))) {
                listFragment = FilterRadioListFragment.newInstance(child);
                getChildFragmentManager().beginTransaction().replace(R.id.filter_chield_content, listFragment).commit();
            } else {
                listFragment1 = FilterCheckListFragment.newInstance(child);
                getChildFragmentManager().beginTransaction().replace(R.id.filter_chield_content, listFragment1).commit();
            }

        }
    }


    /**
     * Records the category even before data arrives. Once data exists, the header list is rebuilt
     * only when the category has headers; otherwise the previous headers stay shown.
     */
    private void tabClicked(String tab) {
        selectedGrandTab = tab;
        if (grandParentEntity != null && grandParentEntity.getStringList().size() > 0) {
            ParentEntity parentEntity = grandParentEntity.getGrandParentMap().get(selectedGrandTab);
            if (parentEntity.getChildList().size() > 0) {
                reCreateParentList(parentEntity.getChildList());
            }
        }
    }


    /**
     * Used when no tab was requested. It shows the first category, puts a BlankFragment in the
     * options pane, and marks the first header selected, so binding that header in the list
     * replaces the blank pane with its options.
     */
    private void addChildFragment() {
        String selectedTabStr;
        if (grandParentEntity != null && grandParentEntity.getStringList().size() > 0) {
            selectedTabStr =  grandParentEntity.getStringList().get(0);
            selectedGrandTab = selectedTabStr;
                ParentEntity parentEntity = grandParentEntity.getGrandParentMap().get(selectedGrandTab);
                if (parentEntity.getChildList().size() > 0) {
                    Fragment listFragment = BlankFragment.newInstance();
                    getChildFragmentManager().beginTransaction().add(R.id.filter_chield_content, listFragment).commit();
                    parentEntity.getChildList().get(0).setSelected(true);

                    reCreateParentList(parentEntity.getChildList());
                }
            }
    }

    private void displayData() {
        // Needs at least two categories, since both tab labels come from the first two names. The
        // label then doubles as the map key in tabClicked, so labels must match category names
        // exactly.
        if(grandParentEntity != null && grandParentEntity.getStringList().size() > 1) {
            foodTextView.setText(grandParentEntity.getStringList().get(0));
            beveragesTextView.setText(grandParentEntity.getStringList().get(1));
            // Relies on selectedTab having been set from the arguments given to newInstance.
            selectTabAction(selectedTab);
        }
    }

    @Override
    public void onSuccess(GrandParentEntity grandParentEntity) {
        this.grandParentEntity = grandParentEntity;
        displayData();
        Log.i("json","");
        dismissProgressDialog();
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        showErrorDialog(message, errorCode);
    }

    @Override
    public void onNoItem() {
        noItem();
    }

    /**
     * This is the result path of the advanced filter view, and it only dismisses the progress
     * dialog.
     */
    @Override
    public void onSuccess(List<FilterEntity> filterEntities) {
        dismissProgressDialog();
    }

    @Override
    public void noInterNet() {

    }


    /**
     * The chosen tab's label is read back from its TextView, so displayData must run first; the
     * chosen tab turns black and the other turns gray.
     */
    private void selectTabAction(TabSelect tab) {
        String tabStr;
        switch (tab) {
            case food:
                tabStr = foodTextView.getText().toString();
                foodTextView.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                beveragesTextView.setTextColor(getActivity().getResources().getColor(R.color.colorGray));
                tabClicked(tabStr);
                break;
            case beverages:
                tabStr = beveragesTextView.getText().toString();
                foodTextView.setTextColor(getActivity().getResources().getColor(R.color.colorGray));
                beveragesTextView.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                tabClicked(tabStr);
                break;
            // non, like any other value, shows the first category without recoloring the tabs.
            case non:
            default:
                addChildFragment();
        }
    }

    /**
     * Walks every category and every header's option list and stops at the first selected option,
     * showing Clear and returning true; headers are map keys and are not counted. One selected
     * cuisine option in any category is enough, and with none selected anywhere Clear is hidden
     * and false is returned.
     */
    public boolean isDataAvail() {
        for (ParentEntity parentEntity : grandParentEntity.getGrandParentMap().values()) {
            Collection<List<ChildEntity>> collection = parentEntity.getParentChieldMap().values();
            for (List<ChildEntity> list : collection) {
                for (int i =0; i<list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        tvClear.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        tvClear.setVisibility(View.GONE);
        return false;
    }

    /**
     * Resets every option in every category, not only the one shown, by writing false into the
     * shared ChildEntity objects.
     */
    public void clearData() {
        for (ParentEntity parentEntity : grandParentEntity.getGrandParentMap().values()) {
            Collection<List<ChildEntity>> collection = parentEntity.getParentChieldMap().values();
            for (List<ChildEntity> list : collection) {
                for (int i =0; i<list.size(); i++) {
                  list.get(i).setSelected(false);
                }
            }
        }
        // The visible panes use those same objects, so notifying their adapters redraws the
        // cleared checkboxes; the casts match what replaceChildFragment stores in each field.
        if (listFragment1 != null && ((FilterCheckListFragment) listFragment1).listAdapter!= null) {
            ((FilterCheckListFragment) listFragment1).listAdapter.notifyDataSetChanged();
        }
        if (listFragment != null && ((FilterRadioListFragment) listFragment).listAdapter != null) {
            ((FilterRadioListFragment) listFragment).listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * non means no tab was requested, and it selects the first category through addChildFragment.
     */
    public enum TabSelect {
        food,
        beverages,
        non,
    }
}
