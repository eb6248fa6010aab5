/*
 * Shows a read-only review of a recipe or drink and sends it when the user confirms. The entity,
 * source, flavour and item list travel in the arguments Bundle built by newInstance and are
 * unpacked in onCreate. That has to happen before onCreateView, because initView builds two
 * ReviewPageAdapter lists (ingredients and method steps) from the entity, and setData fills the
 * header from it. Submitting goes through refresh to a SubmitRecipeOrDrinkPresenter that is given
 * this fragment as its view. onSuccess closes the progress dialog and shows a success popup whose
 * button finishes the activity with result code 8, while onFailure shows an error dialog.
 */
package com.calriro.timesrecipes.addRecipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink.SubmitRecipeOrDrinkContract;
import com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink.SubmitRecipeOrDrinkPresenter;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class ReviewPageFragment extends BaseFragment implements View.OnClickListener, SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkView {
    /**
     * Bundle key for the recipe or drink entity; the other three arguments use keys from
     * CommonUtils.
     */
    private static final String ARG_PARAM1 = "param1";

    private RecyclerView mIngredientRecyclerView;
    private RecyclerView mMethodRecyclerView;
    private TextView tvServings;
    private TextView tv_method;
    private Button mEdit;
    private Button mSubmit;
    private LinearLayout mAddtoShopping;
    private DrinkOrRecipeEntity mAddDrinkOrRecipeEntity;
    private String mSource;
    private FlavourEntity mFlavourEntity;
    private List<Items> mItemsList;
    private RelativeLayout rvHeader;


    public ReviewPageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ReviewPageFragment.
     */
    public static ReviewPageFragment newInstance(DrinkOrRecipeEntity param1, String source,FlavourEntity flavourEntity, List<Items> items) {
        ReviewPageFragment fragment = new ReviewPageFragment();
        Bundle args = new Bundle();

        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(CommonUtils.FLAVOUR_OBJ, flavourEntity);
        // The items list is cast to Serializable, so the list passed in must be a Serializable
        // implementation at runtime or this throws ClassCastException.
        args.putSerializable(CommonUtils.ITEM_LIST,(Serializable)items);
        args.putSerializable(CommonUtils.SOURCE, source);

        // All four values sit in the arguments Bundle, which the framework keeps when it recreates
        // the fragment, so onCreate can always unpack them again.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field stays null, and the later adapter construction and setData
        // then dereference the null entity.
        if (getArguments() != null) {
            mAddDrinkOrRecipeEntity = (DrinkOrRecipeEntity) getArguments().getSerializable(ARG_PARAM1);
            mSource = (String) getArguments().getSerializable(CommonUtils.SOURCE);
            mFlavourEntity = (FlavourEntity) getArguments().getSerializable(CommonUtils.FLAVOUR_OBJ);
            mItemsList = (List<Items>) getArguments().getSerializable(CommonUtils.ITEM_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.recipe_drink_review_fragment, container, false);
        // initView must run before setData, which writes into the views that initView looks up.
        initView(v);
        setData();
        return v;
    }

    private void setData() {
        // The match ignores case. For "AddRecipe" with 4 servings of Pancakes, this shows the
        // header with "4 Servings" and "How To make Pancakes". Any other source, including null,
        // hides the header and uses the drink name.
        if ("AddRecipe".equalsIgnoreCase(mSource)) {
            rvHeader.setVisibility(View.VISIBLE);
            tvServings.setText(mAddDrinkOrRecipeEntity.getServingCount() + " Servings");
            tv_method.setText("How To make" + ' ' + mAddDrinkOrRecipeEntity.getRecipeName());

        } else {
            rvHeader.setVisibility(View.GONE);

            tv_method.setText("How To make" + ' ' + mAddDrinkOrRecipeEntity.getDrinkName());
        }

    }

    @Override
    protected void initView(View v) {
        tv_method = v.findViewById(R.id.tv_method);
        tvServings = v.findViewById(R.id.tv_servings);
        tvServings.setBackground(null);
        rvHeader = v.findViewById(R.id.rv_header);

        mIngredientRecyclerView = v.findViewById(R.id.rv_ingredient);
        mMethodRecyclerView = v.findViewById(R.id.rv_method);
        // Both lists are built from the same entity; the source string each adapter gets decides
        // which of the entity's lists it shows.
        settingIngredientAdapter();
        settingMethodAdapter();
    }

    @Override
    protected void refresh() {
        // The progress dialog opens before the request so it covers the wait; onSuccess dismisses
        // it.
        showProgressDialog();
        // A new presenter is created on every submit, with this fragment as its view; mSource is
        // passed along so the presenter receives the same source used for the header.
        new SubmitRecipeOrDrinkPresenter(this).getSubmitRecipeOrDrinkData(mSource,mAddDrinkOrRecipeEntity, mFlavourEntity,mItemsList);
    }
    @Override
    protected boolean doRefreshOnLoad() {
        // Answers false because refresh here submits the entity rather than loading data.
        return false;
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onClick(View v) {
        // Submit sends the entity; Edit only finishes the activity, without setting a result code.
        switch (v.getId()) {
            case R.id.submit_button:
                refresh();
                break;
            case R.id.mEdit:
                getActivity().finish();
                break;

        }
    }

    void settingIngredientAdapter() {

        ReviewPageAdapter adapter = new ReviewPageAdapter(getActivity(), mAddDrinkOrRecipeEntity,"Ingredient");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mIngredientRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mIngredientRecyclerView.setItemAnimator(itemAnimator);
        // Auto-measure lets the list size itself to its rows, and nested scrolling is turned off
        // for this list.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mIngredientRecyclerView.setNestedScrollingEnabled(false);
        mIngredientRecyclerView.setAdapter(adapter);
    }
    /**
     * Same setup as settingIngredientAdapter, differing only in the target RecyclerView and the
     * "Method" source, which the adapter treats as a request for the method-step list.
     */
    void settingMethodAdapter() {

        ReviewPageAdapter adapter = new ReviewPageAdapter(getActivity(), mAddDrinkOrRecipeEntity,"Method");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMethodRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mMethodRecyclerView.setItemAnimator(itemAnimator);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mMethodRecyclerView.setNestedScrollingEnabled(false);
        mMethodRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(CreateShoppingList createShoppingList) {
        dismissProgressDialog();
        // The dialog is built with the activity as its context, which shoPopUp also uses for its
        // inflater.
        shoPopUp(getActivity());
    }

    @Override
    public void onFailure(String errorMsg, ErrorCode errorCode) {
        showErrorDialog(errorMsg,errorCode);
    }
    public void shoPopUp(Context context) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because AlertDialog supplies the container once the view is
        // set on the builder.
        View dialogView = inflater.inflate(R.layout.success_popup,null);
        TextView ok = dialogView.findViewById(R.id.ok_button);
        builder1.setView(dialogView);
        builder1.setCancelable(true);
        // The dialog is cancelable, so dismissing it with back closes only the popup and leaves
        // the activity running with no result set. The OK listener is attached after show(), which
        // works because ok belongs to the view that the dialog displays.
        builder1.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 8 is set before finishing, so the activity that started this one
                // receives it in its result callback.
                getActivity().setResult(8);
                getActivity().finish();
            }
        });

    }

}
