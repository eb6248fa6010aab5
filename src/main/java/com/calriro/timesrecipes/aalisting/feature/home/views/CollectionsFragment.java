/*
 * Shows one collection's recipe list, with sort, filter and grid or list controls. The collection
 * item arrives in the arguments under KEY_ITEM, and its full URL is the first source fetched. Each
 * fetch through hitApi builds a new DefaultListView for mUrl plus the current sort and swaps it
 * into llMaster. queryFetched takes the query string from a loaded result, and the sort menu and
 * filter screen stay off until that query is known. The filter screen returns through
 * onActivityResult, which rebuilds mUrl as a filter URL when there are filters and otherwise falls
 * back to the full URL.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.list.controls.data.interfaces.Listable;
import com.list.controls.data.requests.PageQueryListener;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseFragment;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.analytics.GAScreens;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.SortBy;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.entites.Pg;
import com.calriro.timesrecipes.filter.AdaptiveFilterActivity;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionsFragment extends BaseFragment implements View.OnClickListener, PageQueryListener {
    public static final String TAG = "collection_listing_fragment";
    /**
     * Argument key under which the collection Item must be passed; initExtras reads it and later
     * code uses the item without a null check.
     */
    public static final String KEY_ITEM = "key_item";
    private LinearLayout llMaster;

    //region variables
    private DefaultListView mDefaultListView;
    private View llFilterView, llSortMenu, llGridView;
    private TextView tvFilterCount;
    private TextView tvSortBy;
    /**
     * Starts in grid mode; toggled by the grid control and reapplied to the list after results
     * load.
     */
    private boolean isGrid = true;
    private ImageView ivGridView;
    private AlertDialog mAlertDialog;
    /**
     * Current sort order; its name is both the label text and the sort value sent to the server.
     */
    private SortBy mSortBy = SortBy.latest;
    /**
     * Query string taken from the last result's Pg; while empty, filters cannot be opened and the
     * sort menu is hidden.
     */
    private String mQuery;
    /**
     * Selected filter values; only their count is shown here, and they are passed back to the
     * filter screen when it opens.
     */
    private List<String> filters = new ArrayList<>();
    private Item mItem;

    /**
     * Base URL of the next fetch, without the sort parameter, which hitApi appends.
     */
    private String mUrl;
    //endregion variables

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_see_all, container, false);
        setHasOptionsMenu(true);
        // Arguments are read before initViews, which needs mItem to decide whether to fetch.
        initExtras();
        initViews(v);
        return v;
    }



    /**
     * getArguments must be non-null and hold the Item under KEY_ITEM.
     */
    private void initExtras() {
        mItem = (Item) getArguments().getSerializable(KEY_ITEM);
    }

    @Override
    protected void setActionBar() {
        // The host activity must be a ToolBarActivity; the title comes from the item's headline.
        setHomeAsUpEnabled(true);
        super.setActionBar();
        ((ToolBarActivity) getActivity()).setToolbarTitle(mItem.getHeadline());
    }

    @Override
    protected String getScreenName() {
        // The analytics screen name is derived from the collection headline.
        return GAScreens.getScreenName(mItem.getHeadline());
    }

    private void initViews(View v) {
        llMaster = v.findViewById(R.id.ll_master);

        llSortMenu = v.findViewById(R.id.ll_sort_menu);
        llFilterView = v.findViewById(R.id.ll_filter);
        llGridView = v.findViewById(R.id.ll_grid);
        ivGridView = v.findViewById(R.id.iv_viewtype);
        tvSortBy = v.findViewById(R.id.tv_sort_by);
        tvFilterCount = v.findViewById(R.id.filter_count);

        v.findViewById(R.id.rl_sort).setOnClickListener(this);

        // The icon and sort label are set from the defaults before any fetch, so they match isGrid
        // and mSortBy from the start.
        setDrawableState();
        updateSortLayout();

        llFilterView.setOnClickListener(this);
        llGridView.setOnClickListener(this);


        // The query is cleared so filters stay unavailable until the first result supplies one;
        // without a full URL nothing is fetched at all.
        mQuery = null;
        if (mItem != null && !TextUtils.isEmpty(mItem.getFullurl())) {
            mUrl = mItem.getFullurl();
            hitApi();
        }
    }

    /**
     * Shows the enum constant's name as it stands, for example "latest".
     */
    private void updateSortLayout() {
        tvSortBy.setText(mSortBy.name());
    }

    @Override
    public void onClick(View v) {

        // Sort, filter and grid controls share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.rl_sort:
                showSortDialog();
                break;
            case R.id.ll_filter:
                openFiltersActivity();
                break;
            case R.id.ll_grid:
                // The list view may not exist yet if nothing has been fetched; the flag and icon
                // still change and apply to the next list.
                isGrid = !isGrid;

                if (mDefaultListView != null) {
                    mDefaultListView.setGridView(isGrid, true);
                }
                setDrawableState();
                break;
        }

    }
    /**
     * Picks the icon from the current mode: comp while in grid mode, grid otherwise.
     */
    private void setDrawableState() {
        if (isGrid) {
            ivGridView.setImageResource(R.drawable.comp);
        } else {
            ivGridView.setImageResource(R.drawable.grid);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the one used in openFiltersActivity; a cancelled screen with no
        // data leaves the list as it is.
        if (requestCode == 3 && data != null) {
            List<FilterEntity> items = (List<FilterEntity>) data.getExtras().getSerializable(CommonUtils.ITEM_LIST);
            int count = data.getExtras().getInt(CommonUtils.COUNT);
            int source = data.getExtras().getInt(CommonUtils.SOURCE);
            List<String> list = (List<String>) data.getExtras().getSerializable("FILTER");
            // The returned list replaces the current filters, even when it is null, which hides
            // the count badge on the next fetch.
            filters = list;
            // A filter URL is built only when the list is non-empty, the query is known and the
            // filter entities came back; in every other case the collection's plain full URL is
            // fetched again.
            if (list != null && list.size() > 0 && !TextUtils.isEmpty(mQuery) && items != null) {
                mUrl = getFilterUrl(mQuery, items, null);
            } else {
                mUrl = mItem.getFullurl();
            }
            hitApi();
        }
    }
    /**
     * Every call discards the current list view and builds a new one, so sort or filter changes
     * reload from the first request.
     */
    private void hitApi() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // The badge shows the number of selected filter values, for example 3 for three values,
        // and is hidden when there are none.
        if (filters != null && filters.size() > 0) {
            tvFilterCount.setText(String.valueOf(filters.size()));
            tvFilterCount.setVisibility(View.VISIBLE);
        } else {
            tvFilterCount.setVisibility(View.GONE);
        }

        // The sort is appended with '&', so mUrl is expected to carry a query string already; for
        // example "...?feedtype=json" with popularity sorting becomes
        // "...?feedtype=json&sort=popularity".
        String apiUrl = mUrl + "&sort=" + mSortBy.name();
        Log.d("CollectionsFragment", "API hit: " + apiUrl);

        // The fragment itself is handed to MadeCountProcessor, and the result class is
        // ItemListResult, which queryFetched checks for.
        mDefaultListView = new DefaultListView.DefaultListViewBuilder(getContext(), apiUrl, ItemListResult.class)
                .setDataProcessor(new MadeCountProcessor(this))
                .build();
        // Any earlier list is removed before the new one is added, so llMaster holds at most one
        // list.
        llMaster.removeAllViews();
        llMaster.addView(mDefaultListView);
    }

    public void openFiltersActivity() {
        // Without a query from a loaded result, the tap does nothing and no analytics event is
        // sent.
        if (TextUtils.isEmpty(mQuery)) return;
        GATracker.trackEvents(mContext.getApplicationContext(), "", mContext.getResources().getString(R.string.category_listing_page),
                mContext.getResources().getString(R.string.action_filter), mContext.getResources().getString(R.string.listing_filter_label));

        Intent intent = new Intent(mContext, AdaptiveFilterActivity.class);
        intent.putExtra(CommonUtils.QUERY, mQuery);
        // The current selections are sent so the filter screen can show them; the result comes
        // back with request code 3.
        intent.putStringArrayListExtra("FILTER", (ArrayList<String>) filters);
        intent.putExtra(CommonUtils.SOURCE, 0);
        startActivityForResult(intent, 3);
    }

    /**
     * Builds a filter-results URL. Each map key becomes a unit name joined by "~~~", and each
     * key's values are joined by " OR ". Values are wrapped in parentheses except for the "Cooking
     * time" key. For example, Cuisine=[Indian, Thai] then Cooking time=[x] gives values "(Indian
     * OR Thai)~~~x".
     */
    private String getFilterUrl(String query, List<FilterEntity> filters, Map<String, String> extras) {

        String queryParam;
        // The only caller passes null extras, so queryParam is the query; DataValue and mData from
        // extras are read but not used.
        if (extras != null) {
            String DataValue, mData;

            DataValue = extras.get("DataValue");
            mData = extras.get("mData");
            queryParam = extras.get("query");
        } else {
            queryParam = query;
        }

        // The filters are grouped per key by CommonUtils, and keys are walked in the map's own key
        // order.
        Map<String, List<String>> finalMap = CommonUtils.appendingQuery(query, filters, 0);
        List<String> keyList = new ArrayList<>(finalMap.keySet());
        String mDataKey = "";
        String mDataValue = "";
        for (int i = 0; i < keyList.size(); i++) {
            // The separator is added after every key except the last, so the keys string has no
            // trailing "~~~".
            if (i == keyList.size() - 1) {
                mDataKey = mDataKey + CommonUtils.returnUnit(keyList.get(i), 0);
            } else {
                mDataKey = mDataKey + CommonUtils.returnUnit(keyList.get(i), 0) + "~~~";
            }

            String internalValue = "";
            // Values within one key are joined with " OR ", with none after the last value.
            for (int j = 0; j < finalMap.get(keyList.get(i)).size(); j++) {
                String value = finalMap.get(keyList.get(i)).get(j);
                Log.e("FILTER DATA VALUE", value);
                if (j == finalMap.get(keyList.get(i)).size() - 1) {
                    internalValue = internalValue + value;
                } else {
                    internalValue = internalValue + value + " OR ";
                }
            }
            if (i == keyList.size() - 1) {
                // The key is compared ignoring case; "Cooking time" values are never wrapped in
                // parentheses.
                if (keyList.get(i).equalsIgnoreCase("Cooking time")) {
                    mDataValue = mDataValue + internalValue;
                } else {
                    mDataValue = mDataValue + "(" + internalValue + ")";
                }
            } else {
                if (keyList.get(i).equalsIgnoreCase("Cooking time")) {
                    mDataValue = mDataValue + internalValue + "~~~";
                } else {
                    mDataValue = mDataValue + "(" + internalValue + ")~~~";
                }
            }
        }
        Log.e("KEYS", mDataKey + " and " + mDataValue);

        // The query, keys and values are each URL-encoded before being put into the fixed filter
        // endpoint.
        return "https://recipes.example/collectionsfilterresultweb.cms?feedtype=json&andver=145&query=" + Uri.encode(queryParam) + "&fq_mdata=" + Uri.encode(mDataKey) + "&datavalue=" + Uri.encode(mDataValue);
    }


    @Override
    public void queryFetched(Listable listable) {
        // Results of other types skip the update, but the sort menu's visibility is still
        // recomputed from the current query.
        if (listable instanceof ItemListResult) {
            ItemListResult result = (ItemListResult) listable;
            // The list's grid or list mode is reapplied only when the result's parsed int is 1.
            if (result.getParsedInt() == 1) {
                if (mDefaultListView!=null) {
                    mDefaultListView.setGridView(isGrid, false);
                }
            }
            // A result without a Pg leaves the previous query in place.
            Pg pg = result.getPg();
            if (pg != null) {
                this.mQuery = pg.getQuery();
            }
        }
        if (!TextUtils.isEmpty(mQuery)) {
            llSortMenu.setVisibility(View.VISIBLE);
        } else {
            llSortMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the sort dialog once; showSortDialog reuses it afterwards.
     */
    private void initDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_sort_dialog_layout, null);
        dialogBuilder.setView(dialogView);
        mAlertDialog = dialogBuilder.create();
        LinearLayout llLatest = dialogView.findViewById(R.id.llRbLatest);
        LinearLayout llPopular = dialogView.findViewById(R.id.llRbPopular);
        RadioButton rb_latest = (RadioButton) dialogView.findViewById(R.id.rb_latest);
        RadioButton rb_popular = (RadioButton) dialogView.findViewById(R.id.rb_popular);
        final TextView tvRbLatest = (TextView) dialogView.findViewById(R.id.tvRbLatest);
        final TextView tvRbPopular = (TextView) dialogView.findViewById(R.id.tvRbPopular);
        // The radios and label colours are set from the sort order at creation time; later changes
        // come from the click handlers, so the reused dialog stays in step.
        switch (mSortBy) {
            case latest:
                rb_popular.setChecked(false);
                rb_latest.setChecked(true);
                tvRbLatest.setTextColor(getResources().getColor(R.color.text));
                tvRbPopular.setTextColor(getResources().getColor(R.color.colorLightGrey));
                break;
            case popularity:
                rb_latest.setChecked(false);
                rb_popular.setChecked(true);
                tvRbPopular.setTextColor(getResources().getColor(R.color.text));
                tvRbLatest.setTextColor(getResources().getColor(R.color.colorLightGrey));
                break;
        }
        // Choosing an option sets the sort, closes the dialog, relabels the menu and fetches
        // again, even when the choice is the one already active.
        llLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortBy = SortBy.latest;
                tvRbLatest.setTextColor(getResources().getColor(R.color.text));
                tvRbPopular.setTextColor(getResources().getColor(R.color.colorLightGrey));
                rb_popular.setChecked(false);
                rb_latest.setChecked(true);
                mAlertDialog.cancel();

                updateSortLayout();
                hitApi();
            }
        });

        llPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortBy = SortBy.popularity;
                tvRbPopular.setTextColor(getResources().getColor(R.color.text));
                tvRbLatest.setTextColor(getResources().getColor(R.color.colorLightGrey));
                rb_latest.setChecked(false);
                rb_popular.setChecked(true);
                mAlertDialog.cancel();

                updateSortLayout();
                hitApi();
            }
        });
    }

    /**
     * Creates the dialog on first use and shows the same instance each time after that.
     */
    private void showSortDialog() {
        if (mAlertDialog == null) {
            initDialog();
        }
        mAlertDialog.show();
    }


}
