package com.calriro.timesrecipes.aalisting.feature.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseFragment;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.analytics.GAScreens;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;

/**
 * Shows a full listing for one food category, received as a serialized FoodEntity in the
 * arguments. onCreateView reads the entity before building views, because initViews, the toolbar
 * title, the bottom navigation and the screen name all read it. initViews picks the feed URL, the
 * result class and whether to attach a MadeCountProcessor from the category id, then builds a
 * DefaultListView and adds it to the master layout. Clicks on the grid toggle switch between grid
 * and list modes and update both the icon and the list.
 */
public class SeeAllFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "see_all_fragment";
    /**
     * Argument key under which the caller must store the FoodEntity.
     */
    public static final String FOOD_ENTITY = "food_entity";
    private DefaultListView mDefaultListView;
    private LinearLayout llMaster;
    private ImageView mGridView;
    private View llSortMenu, llGridView;
    private FoodEntity foodEntity;
    /**
     * Starts false, so the list is built in non-grid mode and the first click switches it to grid.
     */
    private boolean isGrid = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_all, container, false);
        setHasOptionsMenu(true);
        // Must run before initViews, which reads foodEntity.
        initExtras();
        initViews(view);
        return view;
    }

    /**
     * The arguments bundle must be set. If the FOOD_ENTITY entry is missing, getSerializable
     * returns null, and initViews then stops before building the list.
     */
    private void initExtras() {
        Bundle bundle = getArguments();
        foodEntity = (FoodEntity) bundle.getSerializable(FOOD_ENTITY);
    }

    @Override
    protected void setActionBar() {
        setHomeAsUpEnabled(true);
        super.setActionBar();
        ((ToolBarActivity) getActivity()).setToolbarTitle(foodEntity.getCategoryName());
    }

    /**
     * The index argument is not used. Only the category id "Video-01", matched without regard to
     * case, selects the videos tab, and other categories never call the superclass here.
     */
    @Override
    protected void setBottomNavigation(int index) {
        if (foodEntity.getCategoryId().equalsIgnoreCase("Video-01")) {
            super.setBottomNavigation(HomeActivity.BOTTOM_VIDEOS);
        }
    }

    @Override
    protected String getScreenName() {
        return GAScreens.getScreenName(foodEntity.getCategoryName());
    }

    private void initViews(View view) {
        llMaster = (LinearLayout) view.findViewById(R.id.ll_master);
        llSortMenu = view.findViewById(R.id.ll_sort_menu);
        llGridView = view.findViewById(R.id.ll_grid);
        mGridView = (ImageView) view.findViewById(R.id.iv_viewtype);
        // The listener is attached before the null check, so the toggle can be clicked even when
        // no list is built, and onClick checks for a null list.
        llGridView.setOnClickListener(this);
        if (foodEntity == null) {
            return;
        }
        setGridSupport(foodEntity.getCategoryId());
        String url = foodEntity.getFullUrl();
        boolean isSetCountProcessor = false;
        Class clazz = ItemListResult.class;
        // The switch matches ids exactly, case included. Any other id keeps the entity's URL,
        // ItemListResult as the result class, and no count processor.
        switch (foodEntity.getCategoryId()) {
            case "Video-01":
                clazz = ItemListResult.class;
                // Video listing falls back to the default video feed when no URL is given
                if(TextUtils.isEmpty(url)) { url = "https://feeds.example/feeds/newslistingfeed/tag-vdo,msid-52254947,feedtype-sjson.cms?";}
                isSetCountProcessor = true;
                break;
            case "MustTry-01":
                isSetCountProcessor = true;
                break;
            // Only this category parses its results as FoodEntity instead of ItemListResult.
            case "ChefCorner-01":
                clazz = FoodEntity.class;
                break;
            case "AllRecipes-01":
                isSetCountProcessor = true;
                break;
        }
        DefaultListView.DefaultListViewBuilder builder = new DefaultListView.DefaultListViewBuilder(getContext(), url, clazz);
        // Set for "Video-01", "MustTry-01" and "AllRecipes-01".
        if (isSetCountProcessor) {
            builder.setDataProcessor(new MadeCountProcessor());
        }
        builder.setScreenName(getScreenName());
        builder.setParentScreenName(foodEntity.getGaScreenSource());
        mDefaultListView = builder.build();
        // Starts in the mode held by isGrid, which is false at this point.
        mDefaultListView.setGridView(isGrid, false);
        llMaster.addView(mDefaultListView);
    }

    /**
     * Both branches hide the sort menu. For "Video-01", matched without regard to case, the
     * rl_sort view inside it is hidden as well.
     */
    private void setGridSupport(String categoryId) {
        if ("Video-01".equalsIgnoreCase(categoryId)) {
            llSortMenu.setVisibility(View.GONE);
            llSortMenu.findViewById(R.id.rl_sort).setVisibility(View.GONE);
        } else {
            llSortMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click flips the mode. Since isGrid starts false, the first click shows the grid
        // drawable and the next one shows the comp drawable; the list follows the mode.
        isGrid = !isGrid;
        setDrawableState();
        if (mDefaultListView != null) {
            mDefaultListView.setGridView(isGrid, true);
        }
    }

    /**
     * The icon is set here only, after a click, so before the first click it shows whatever the
     * layout declares.
     */
    private void setDrawableState() {
        if (isGrid) {
            mGridView.setImageResource(R.drawable.grid);
        } else {
            mGridView.setImageResource(R.drawable.comp);
        }
    }
}
