/*
 * Shows the shopping list as a screen with two tabs. Tab 0 is a paged list loaded from a
 * shopping-list feed URL built from the stored token, and tab 1 is a ByTypeViewCloned view.
 * BaseTabFragment asks getCount, getTabTitle and onGetViewCalled for each tab position. One
 * GAProcessor is shared by the tab-0 list as its data processor and by every ShoppingItemView the
 * inner provider creates. shoppingListNoDataListener fills the empty-state layout for that list.
 */
package com.calriro.timesrecipes.aalisting.feature.shopping;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.list.controls.data.page.Page;
import com.list.controls.view.ListPageView;
import com.obbenor.recyclerview.MultiListInterfaces;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseTabFragment;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.list.LoadMoreView;
import com.calriro.timesrecipes.aalisting.common.views.list.OfflineItemView;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntityResponse;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class ShoppingListFragment extends BaseTabFragment {

    public static final String TAG = "shopping_list_fragment";
    /**
     * One instance, shared by the tab-0 list view and by every row that ShoppingItemViewProvider
     * creates.
     */
    private GAProcessor deleteProcessor = new GAProcessor<>();

    @Override
    protected void afterOnCreateView() { // initilise the tablayout and its mode
        setTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED); // fixed tabs

    }

    @Override
    protected void setActionBar() {
        setHomeAsUpEnabled(true);
        super.setActionBar();
        ((ToolBarActivity) getActivity()).setToolbarTitle("Shopping List");
    }

    /**
     * Builds the page for one tab index. Any index other than 0 or 1 falls to the default case, so
     * a null view is passed to getConveredView.
     */
    @Override
    public View onGetViewCalled(int pos, ViewGroup parent) {
        BaseView view = null;

        switch (pos) {
            case 0:
                // The feed URL's "<tokenid>" placeholder is replaced with the stored token, and
                // then "<random>" is replaced with a number from CommonUtils.genRandomFloatNumber.
                String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SHOPPING_LIST_DATA, "<tokenid>", TimesObjectStore.getToken());
                url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
                // The processor is recreated only if the field has been cleared; otherwise the
                // same instance stays shared with rows that were already built.
                if (null == deleteProcessor) {
                    deleteProcessor = new GAProcessor<>();
                }
                // Rows come from ShoppingItemViewProvider and the empty state from
                // shoppingListNoDataListener, with screen name "byrecipe" under the parent
                // "shoppinglist".
                view = new DefaultListView.DefaultListViewBuilder(getContext(), url, ShoppingListDataEntityResponse.class) // ensure data is fetched from url
                        .setDataProcessor(deleteProcessor)
                        .setItemViewProvider(new ShoppingItemViewProvider())
                        .setCustomErrorPresenterType(shoppingListNoDataListener)
                        .setRefreshOnResume(true)
                        .setScreenName("byrecipe")
                        .setParentScreenName(getScreenName())
                        .build();
                break;

            case 1:
                // Tab 1 passes mContext to its builder and uses screen name "bylist" under the
                // same parent.
                ByTypeViewCloned.ByTypeViewClonedBuilder clonedViewBuilder = new ByTypeViewCloned.ByTypeViewClonedBuilder(mContext);
                clonedViewBuilder.setParentScreenName(getScreenName());

                clonedViewBuilder.setScreenName("bylist");

                view = clonedViewBuilder.build();
                break;
            default:
                break;
        }

        return getConveredView(view, pos);
    }

    @Override
    public int getCount() {
        // Fixed at two; this count must match the cases handled in onGetViewCalled and
        // getTabTitle.
        return 2;
    }

    @Override
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return "BY RECIPE";

            case 1:
                return "BY LIST";
        }

        // Reached for any position other than 0 or 1.
        return null;
    }

    /**
     * Left empty: no tab position changes bottom navigation on this screen.
     */
    @Override
    protected void setBottomNavigation(int position) {

    }

    @Override
    protected String getScreenName() {
        return "shoppinglist";
    }

    /**
     * Supplies the row, load-more and offline views for the tab-0 list, and every item spans one
     * column.
     */
    class ShoppingItemViewProvider implements ListPageView.ItemViewProvider<MasterFoodObject> { // ShoppingItemViewProvider is the inner class of shopping fragment

        @Override
        public int getColumnSpan(int pos, MasterFoodObject data) {
            return 1;
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getItemView(SparseArray<Page<MasterFoodObject>> data, int pageIndex, MasterFoodObject itemOfCurrentPage) {
            // The whole page at pageIndex is passed, not just itemOfCurrentPage. Rows use the kept
            // context: a page can arrive after the fragment has been left (getContext() is null then).
            return new ShoppingItemView(mContext, data.get(pageIndex), deleteProcessor);
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getLoadMoreView() {
            // Load-more and offline rows are also built with the kept mContext, like the item
            // rows.
            return new LoadMoreView(mContext);
        }

        @Override
        public MultiListInterfaces.OnRecycleViewHolderListner getOfflineView() {
            return new OfflineItemView(mContext);
        }
    }

    /**
     * Binds layout_no_data: it hides the standard message, then shows the by-recipe call-to-action
     * text and a button labelled with the popular-recipe string.
     */
    private ErrorBindListener shoppingListNoDataListener = new ErrorBindListener() {
        @Override
        public void bindViewNoData(View view) {
            TextView messageView = (TextView) view.findViewById(R.id.tv_message_show);
            messageView.setVisibility(View.GONE);
            TextView ctaView = (TextView) view.findViewById(R.id.tv_message_cta);
            ctaView.setText(R.string.err_msg_by_recipe);
            ctaView.setVisibility(View.VISIBLE);
            TextView bt_explore_more = (TextView) view.findViewById(R.id.tv_button);
            bt_explore_more.setText(R.string.popular_recipe);
            bt_explore_more.setVisibility(View.VISIBLE);
            bt_explore_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads getContext() at click time, unlike the rows, which use the kept
                    // mContext.
                    FoodUtils.showPopularRecipes(getContext());
                }
            });
        }

        @Override
        public boolean isFeedFailEqualsNoData() {
            return false;
        }

        @Override
        public int getErrorLayoutNoData() {
            return R.layout.layout_no_data;
        }


    }; // shown when the shopping list has no data, with a link to popular recipes
}
