/*
 * Shows a recipe's ingredient checklist under a two-tab header, lets the user pick a serving
 * count, and sends the checked ingredients to a shopping list. populateLayout stores the recipe
 * and builds the list adapter, which reports check counts back through setShoppingCount to update
 * the counter and the add button. The select-all row rebuilds the adapter with every ingredient
 * checked or unchecked. Changing servings clears the selection, requests scaled ingredients from
 * the network client and rebuilds the list. Adding to the shopping list first creates a list,
 * stores its id on the recipe data, then posts the adapter's updated recipe data; onFinishInflate
 * must have run before populateLayout, since it binds every view used later.
 */
package com.calriro.timesrecipes.views.recipeshow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.home.fooddetails.IngredientsCheckListAdapter;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.shoppingList.entity.IngredientListEntity;
import com.calriro.timesrecipes.shoppingList.entity.ServingEntity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.calriro.timesrecipes.views.ButtonLayoutView;

import java.util.List;

/**
 * Acts as its own tab listener, as the click listener for the add-all row and the servings label,
 * and as the adapter's count callback.
 */
public class RecipeShowIngredientsLayout extends LinearLayout implements TabLayout.OnTabSelectedListener, View.OnClickListener, IngredientsCheckListAdapter.OnCountClicked {

    /**
     * Passed by reference to each new adapter; check flags, serving count and shopping list id are
     * all written straight into this object.
     */
    private RecipeData mRecipeData;
    public TextView tvShopCount;
    private TextView tvServings;
    private RecyclerView mIngredientRecyclerView;
    private ButtonLayoutView btnAddShoppingList;
    private IngredientsCheckListAdapter ingredientsCheckListAdapter;
    private View llIngredients;
    private CheckBox tvAddAll;
    private TextView tv_ingredient;
    /**
     * Last ingredient list returned by the serving request.
     */
    private List<IngredientListEntity> mIngredientList;
    /**
     * Select-all toggle state: flipped on each tap of the add-all row, and forced to false when a
     * new serving count is confirmed.
     */
    private boolean isAllChecked=false;
    /**
     * Serving count from before the latest picker confirmation, written back if the serving
     * request fails.
     */
    private String mPreviousServingCount;

    public RecipeShowIngredientsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvShopCount = findViewById(R.id.tv_shop_count);
        tvServings = findViewById(R.id.tv_servings);
        tv_ingredient=findViewById(R.id.tv_ingredient);
        tvAddAll=findViewById(R.id.tv_addall);
        LinearLayout ll_add_all = findViewById(R.id.ll_add_all);
        ll_add_all.setOnClickListener(this);
        tvAddAll.setTypeface(null, Typeface.BOLD);
        tvServings.setOnClickListener(this);
        mIngredientRecyclerView = findViewById(R.id.rv_ingredient);
        mIngredientRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        mIngredientRecyclerView.setNestedScrollingEnabled(false);
        mIngredientRecyclerView.setFocusable(false);

        btnAddShoppingList = findViewById(R.id.btn_add_shopping_list);
        btnAddShoppingList.setTvButtonText("Add to Shopping List");
        llIngredients = findViewById(R.id.ll_ingredients);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Registered before the tabs are added, so selecting the first tab as it is added can
        // already reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        // Clears any tabs already present, so only the two added below remain.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.ingredients)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.method)));

        // Stays disabled until setShoppingCount receives a positive count.
        btnAddShoppingList.disable();
    }

    /**
     * Stores the recipe before calling setData, because setData builds its adapter from
     * mRecipeData rather than from its argument.
     */
    public void populateLayout(RecipeData recipeData) {
        mRecipeData = recipeData;
        setData(recipeData);

    }

    /**
     * Resets the counter label to "0" and installs a fresh adapter built with the false flag; runs
     * on first fill and after every serving response.
     */
    private void setData(RecipeData recipeData) {
        tvShopCount.setText("0");
        String servings = "0";
        // A null or empty serving count keeps "0", so the label reads "0 Servings ".
        if (!TextUtils.isEmpty(recipeData.getRecipe().getRecipeinfo().getServingCount())) {

            servings = recipeData.getRecipe().getRecipeinfo().getServingCount();
        }
        // For beverages the servings label is hidden and made unclickable, so the serving picker
        // cannot be opened; its text is not updated in this branch.
        if (FoodUtils.isBeverage(recipeData)){
            tvServings.setVisibility(INVISIBLE);
            tvServings.setClickable(false);
            tv_ingredient.setText("Ingredients for glass");
        }else {
            tvServings.setClickable(true);
            tvServings.setText(servings + " Servings ");
            tvServings.setVisibility(VISIBLE);
            tvServings.setTypeface(null,Typeface.BOLD);

        }
        ingredientsCheckListAdapter = new IngredientsCheckListAdapter(getContext(), mRecipeData,false, this);
        mIngredientRecyclerView.setAdapter(ingredientsCheckListAdapter);

    }

    /**
     * Checks login first: a signed-out user gets the SSO login flow and no request is sent, and
     * the context must be a PerpetualActivity or the cast fails. Otherwise at least one checked
     * ingredient starts the create-then-add chain, and zero shows a toast.
     */
    private void addToShoppingListClicked() {
        if (!TimesObjectStore.isLoggedIn()) {
            CommonUtils.initSSOLogin((PerpetualActivity) getContext());
            return;
        }
        if (ingredientsCheckListAdapter.getCheckedCount() > 0) {
            createShoppingListId();
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.msg_one_ingredient), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Creates the list first, then adds ingredients to it. An empty result or an error stops the
     * chain and shows a message.
     */
    private void createShoppingListId() {
        AppLib.getAppLib().getNetworkClient().createShoppingList(mRecipeData, new UiCallBack<List<CreateShoppingList>>() {
            @Override
            public void onSuccess(List<CreateShoppingList> result) {

                if (result == null || result.size() == 0) {
                    Toast.makeText(getContext(), "Could not add ingredients to shopping list", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first entry's id is kept; it is written onto mRecipeData before the add
                // request is sent.
                mRecipeData.setCreateShoppingListId(String.valueOf(result.get(0).getId()));
                addToShoppingList();
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                Toast.makeText(getContext(), "Could not add ingredients to shopping list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the adapter's updated recipe data, not mRecipeData itself; success and failure each
     * only show a toast and leave the checked state unchanged.
     */
    private void addToShoppingList() {
        AppLib.getAppLib().getNetworkClient().addToShoppingList(ingredientsCheckListAdapter.getUpdatedRecipeData(), new UiCallBack() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.msg_add_ingredient), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                Toast.makeText(getContext(), "Could not add ingredients to shopping list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Position 0 shows the ingredients block and position 1 hides it; any other position
        // changes nothing.
        switch (tab.getPosition()) {
            case 0:
                llIngredients.setVisibility(VISIBLE);
                break;
            case 1:
                llIngredients.setVisibility(GONE);

                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {

        // Each tap on the add-all row flips isAllChecked, then applies the new state to the whole
        // list.
        switch (v.getId()) {
            case R.id.ll_add_all:
                isAllChecked= !isAllChecked;
                handelAddAll();
                break;

            case R.id.tv_servings:
                showServing();
                break;
        }
    }

    /**
     * Writes isAllChecked into every ingredient, replaces the adapter (passing the flag to its
     * constructor), then forces the adapter's count to the full size or zero and pushes it to the
     * counter and button. Example: with 7 ingredients, checking gives count 7 and enables the
     * button; unchecking gives 0 and disables it.
     */
    void handelAddAll(){

        if (isAllChecked){
            tvAddAll.setText("Unselect all ingredients");
            tvAddAll.setChecked(true);
            for (int i=0;i<mRecipeData.getIngredient().size();i++){
                mRecipeData.getIngredient().get(i).setIsChecked(true);
            }
            ingredientsCheckListAdapter = new IngredientsCheckListAdapter(getContext(), mRecipeData,true, this);
            mIngredientRecyclerView.setAdapter(ingredientsCheckListAdapter);
            ingredientsCheckListAdapter.setCheckCount(mRecipeData.getIngredient().size());
            setShoppingCount(ingredientsCheckListAdapter.getCheckedCount());

        }
        else {
            tvAddAll.setText("Select all ingredients");
            tvAddAll.setChecked(false);
            for (int i=0;i<mRecipeData.getIngredient().size();i++){
                mRecipeData.getIngredient().get(i).setIsChecked(false);
            }
            ingredientsCheckListAdapter = new IngredientsCheckListAdapter(getContext(), mRecipeData,false, this);
            mIngredientRecyclerView.setAdapter(ingredientsCheckListAdapter);
            ingredientsCheckListAdapter.setCheckCount(0);
            setShoppingCount(ingredientsCheckListAdapter.getCheckedCount());
        }

    }

    /**
     * Opens a 1 to 10 picker starting from getServingCountInt. Confirming clears every check,
     * updates the label and the recipe's serving count, keeps the old count, requests scaled
     * ingredients and closes; Cancel only closes.
     */
    private void showServing() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // The context must be a PerpetualActivity, or this cast fails.
        LayoutInflater inflater = ((PerpetualActivity) getContext()).getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_serving, null);
        alertDialog.setView(dialogView);

        final NumberPicker numberPicker = (NumberPicker) dialogView.findViewById(R.id.numberPicker);
        TextView add = (TextView) dialogView.findViewById(R.id.add);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);

        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(10);
        numberPicker.setValue(getServingCountInt(mRecipeData));
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        FoodUtils.setDividerColor(numberPicker, Color.parseColor("#D3D3D3"));
        final AlertDialog alertDialogd = alertDialog.create();
        // Taps outside the dialog do not close it, so only Add or Cancel ends it.
        alertDialogd.setCanceledOnTouchOutside(false);
        alertDialogd.show();


        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every check before the request, so the counter and button drop to zero
                // straight away.
                isAllChecked=false;
                handelAddAll();
                tvServings.setText(numberPicker.getValue() + " Servings");
                tvServings.setTypeface(null,Typeface.BOLD);
                // The old value is saved before it is overwritten, so the error path of
                // fetchServingData can restore it.
                mPreviousServingCount = mRecipeData.getRecipe().getRecipeinfo().getServingCount();
                mRecipeData.getRecipe().getRecipeinfo().setServingCount(String.valueOf(numberPicker.getValue()));
                // Passes mRecipeData, which already carries the newly picked count.
                fetchServingData();
                alertDialogd.dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogd.dismiss();
            }
        });

    }

    /**
     * Any exception, such as a null or non-numeric serving count, yields 0; for example "4" gives
     * 4 and "four" gives 0.
     */
    private int getServingCountInt(RecipeData mRecipeData) {
        try {
            return Integer.parseInt(mRecipeData.getRecipe().getRecipeinfo().getServingCount());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A non-null result replaces the ingredient list and reruns setData, which resets the shop
     * count label to "0". An error restores the previous serving count and shows a message.
     */
    private void fetchServingData() {

        AppLib.getAppLib().getNetworkClient().getServingData(mRecipeData, new UiCallBack<ServingEntity>() {
            @Override
            public void onSuccess(ServingEntity result) {
                if (result != null) {
                    mIngredientList = result.getResult().getIngredient();
                    mRecipeData.setIngredient(mIngredientList);
                    setData(mRecipeData);
                }
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                mRecipeData.getRecipe().getRecipeinfo().setServingCount(mPreviousServingCount);
                setData(mRecipeData);
                Toast.makeText(getContext(), "Could not update servings", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setShoppingCount(int count) {
        tvShopCount.setText(String.valueOf(count));
        if (count>0){
            btnAddShoppingList.enable(addShoppingListClickListener());

        }else {
            btnAddShoppingList.disable();

        }
    }

    /**
     * A new listener on each call; it only forwards to addToShoppingListClicked, which checks
     * login and the checked count again.
     */
    private View.OnClickListener addShoppingListClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToShoppingListClicked();
            }
        };
    }

}
