/*
 * Fetches the shopping list grouped by recipe and shows it in a vertical RecyclerView through
 * ListByTypeAdapter. If there is nothing to show, it displays a no-data layout whose button opens
 * popular recipes. initUI binds the views and then calls fetchData, which shows the progress bar.
 * The success callback serialises the response with Gson, wraps it into a one-element JSONArray
 * and passes it to parseData. parseData hides the progress bar, then either hands the array to
 * callRecycler or switches to the no-data layout.
 */
package com.calriro.timesrecipes.aalisting.feature.shopping;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseView;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.ListByTypeAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ByTypeViewCloned extends  BaseView {
    private TextView mEmptyScreenText;
    private LinearLayout llProgress;
    private RecyclerView mParentRecycler;
    private List<FoodEntity> foodEntities;
    private View mView;
    private LinearLayout mNoContentLayout;
    private TextView button;
    protected ByTypeViewCloned(BaseViewBuilder builder) {
        super(builder);
    }

    public static class ByTypeViewClonedBuilder extends BaseViewBuilder {
        DiscoverDataModel mDiscoverDataModel;
        public ByTypeViewClonedBuilder(Context context) {
            super(context);
        }


        @Override
        public BaseView build() {
            return new ByTypeViewCloned(this);
        }
    }


    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void initObjects(BaseViewBuilder builder) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listing_page_new;
    }

    @Override
    protected void initUI() {
        llProgress = (LinearLayout) findViewById(R.id.ll_progress);
        mParentRecycler = (RecyclerView) findViewById(R.id.parentRecycler);
        mNoContentLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        // Starts with the list visible and the empty state hidden; the callbacks swap the two when
        // there is no content.
        mNoContentLayout.setVisibility(View.GONE);
        mParentRecycler.setVisibility(View.VISIBLE);
        TextView mShow = (TextView) findViewById(R.id.tv_message_show);
        // In the empty state only the CTA text and the button are shown.
        mShow.setVisibility(View.GONE);
        mEmptyScreenText = (TextView) findViewById(R.id.tv_message_cta);
        mEmptyScreenText.setText(getContext().getResources().getString(R.string.err_msg_by_list));
        button = (TextView) findViewById(R.id.tv_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FoodUtils.showPopularRecipes(getContext());
            }
        });
        // Runs last so every view field the callbacks touch is already bound.
        fetchData();

    }

    protected void showProgressDialog() {

        if (llProgress != null) llProgress.setVisibility(View.VISIBLE);
    }

    protected void dismissProgressDialog() {
        if (llProgress != null)
            llProgress.setVisibility(View.GONE);
    }


    private void fetchData() {
        showProgressDialog();
        AppLib.getAppLib().getNetworkClient().getShoppingListByRecipe(new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object shoppingListByRecipeObject) {
                try {
                    // A null response is routed to onError, which hides progress and shows the
                    // no-data layout.
                    if (shoppingListByRecipeObject == null) {
                        onError("", ErrorCode.INTERNAL_SERVER_ERROR);
                    } else {
                        // Wrap the response object in an array so it can be parsed as a JSONArray
                        String concatObject = "[" + new Gson().toJson(shoppingListByRecipeObject) + "]";
                        // A response serialised as {"k":1} becomes [{"k":1}], whose index 0 is a
                        // JSONObject. One serialised as [1,2] becomes [[1,2]], which fails the
                        // object check in parseData.
                        JSONArray getByTypeJSONArray = new JSONArray(concatObject);
                        parseData(getByTypeJSONArray);
                    }
                } catch (JSONException e) {
                    Log.e("Exception in parsing", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg, ErrorCode errorCode) {
                // Shows the no-data layout in place of the list.
                dismissProgressDialog();
                mNoContentLayout.setVisibility(View.VISIBLE);
                mParentRecycler.setVisibility(View.GONE);
            }
        });
    }

    private void parseData(JSONArray getByTypeJSONArray) {
        dismissProgressDialog();
        if (getByTypeJSONArray == null) {
            mNoContentLayout.setVisibility(View.VISIBLE);
            mParentRecycler.setVisibility(View.GONE);
        } else {
            try {
                // getJSONObject throws when index 0 is not an object, and the catch below turns
                // that into the no-data layout.
                if (getByTypeJSONArray.getJSONObject(0)== null) {
                    mNoContentLayout.setVisibility(View.VISIBLE);
                    mParentRecycler.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                mNoContentLayout.setVisibility(View.VISIBLE);
                mParentRecycler.setVisibility(View.GONE);
                return;
            }
            if (getByTypeJSONArray != null) {
                callRecycler(getByTypeJSONArray);
            }
        }
    }

    private void callRecycler(JSONArray shoppingListByTypeArray) {
        // A new layout manager and adapter are installed on each successful load; the adapter gets
        // the whole array and the "shoppingList" tag.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        ListByTypeAdapter listByTypeAdapter = new ListByTypeAdapter(getContext(), shoppingListByTypeArray, "shoppingList");
        mParentRecycler.setLayoutManager(mLayoutManager);
        mParentRecycler.setAdapter(listByTypeAdapter);
    }
}
