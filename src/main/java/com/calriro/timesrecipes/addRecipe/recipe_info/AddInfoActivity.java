/*
 * Lets the user pick additional recipe info: the info groups are listed on the left and the items
 * of the selected group on the right. refresh either asks RecipeInfoPresenter for the groups or
 * uses the RecipeInfo that was passed in. updateUI then installs the group list and the item list
 * for mPosition. Tapping a group sets a new item adapter. Clear unselects the items of the group
 * on screen by editing the shared RecipeInfo in place, and Apply returns that same object.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList.RecipeInfoContract;
import com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList.RecipeInfoPresenter;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.List;

/**
 * Additional recipe info: the info groups on the left, the items of the chosen group on the right.
 * The RecipeInfo comes under CommonUtils.STEP, or from the server when none is passed, and goes
 * back with result 300 under "StepsList" on Apply.
 */
public class AddInfoActivity extends BaseActivity implements RecipeInfoContract.RecipeInfoView, View.OnClickListener {

    private RecyclerView mRecipeDetailRecycler;
    private RecyclerView mRecipeItemDetailRecycler;
    private TextView mClearButton;
    /**
     * Null until it is passed in or loaded; updateUI and onClick both do nothing while it is null
     * or has no groups.
     */
    private RecipeInfo mRecipeInfo;
    /**
     * Index of the group on screen. GroupAdapter reads it to highlight a row, and Clear uses it to
     * pick the group to reset.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_recipe_info_layout);
        if (getIntent().getExtras() != null) {
            // getSerializable gives null when the extra is missing, which leaves mRecipeInfo null
            // so that refresh fetches the groups from the server.
            mRecipeInfo = (RecipeInfo) getIntent().getExtras().getSerializable(CommonUtils.STEP);
        }
        initView();
        getSupportActionBar().setTitle("Additional Info");
    }

    @Override
    protected void initView() {
        mRecipeDetailRecycler = findViewById(R.id.recipe_detail_list);
        mRecipeItemDetailRecycler = findViewById(R.id.recipe_detail_item_list);
        mRecipeDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecipeItemDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        Button applyButton = findViewById(R.id.applyBt);
        applyButton.setOnClickListener(this);
        mClearButton = findViewById(R.id.clear_button);
        mClearButton.setOnClickListener(this);
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.adaptive_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    @Override
    protected void refresh() {
        // The server list is fetched only when the caller had none; a passed one keeps its
        // selections.
        if (mRecipeInfo == null) {
            showProgressDialog();
            // The presenter reports back to this view through onSuccess or onFailure, which
            // dismiss or replace the progress dialog.
            new RecipeInfoPresenter(this).getRecipeInfoData();
        } else {
            updateUI();
        }
    }

    @Override
    public void onSuccess(RecipeInfo recipeInfo) {
        dismissProgressDialog();
        // A loaded list replaces the field, so later calls to refresh use it instead of fetching
        // again.
        mRecipeInfo = recipeInfo;
        updateUI();
    }

    private void updateUI() {
        // With nothing to show, neither list gets an adapter and both stay empty.
        if (mRecipeInfo == null || mRecipeInfo.getRecipeInfo() == null || mRecipeInfo.getRecipeInfo().isEmpty()) {
            return;
        }
        // Keeps get(mPosition) in range after a reload; for example, a stored position 3 with a
        // new list of two groups resets to 0.
        if (mPosition >= mRecipeInfo.getRecipeInfo().size()) {
            mPosition = 0;
        }
        // A fresh GroupAdapter is set on each call, so the highlight always follows the current
        // mPosition.
        mRecipeDetailRecycler.setAdapter(new GroupAdapter(mRecipeInfo.getRecipeInfo()));
        settingRecipeDetailsListItem(mPosition);
    }

    /**
     * A new adapter per group, so a radio group starts from its own selection.
     */
    private void settingRecipeDetailsListItem(int position) {
        mPosition = position;
        mRecipeItemDetailRecycler.setAdapter(new RecipeInfoDetailListAdapter(this, mRecipeInfo, position, mClearButton));
    }

    @Override
    public void onClick(View view) {
        // Both buttons do nothing until there is at least one group to apply or clear.
        if (mRecipeInfo == null || mRecipeInfo.getRecipeInfo() == null || mRecipeInfo.getRecipeInfo().isEmpty()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.applyBt) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("StepsList", mRecipeInfo);
            intent.putExtras(bundle);
            // The caller recognises the reply by result code 300, with the edited RecipeInfo under
            // the key "StepsList".
            setResult(300, intent);
            hideKeyboard();
            finish();
        } else if (id == R.id.clear_button) {
            // Clears the group on screen only.
            for (Item item : mRecipeInfo.getRecipeInfo().get(mPosition).getItems()) {
                item.setIsSelected(false);
            }
            // Setting a new item adapter redraws the cleared items; other groups keep their
            // selections.
            settingRecipeDetailsListItem(mPosition);
        }
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        showErrorDialog(message, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    /**
     * Group names with one highlighted row; a tap shows that group's items.
     */
    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
        private final List<RecipeInfo.RecipeInfoItem> mGroups;

        GroupAdapter(List<RecipeInfo.RecipeInfoItem> groups) {
            mGroups = groups;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(AddInfoActivity.this)
                    .inflate(R.layout.add_recipe_info_detail_list_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The highlight compares against the activity's mPosition, so only one row is white
            // and all other rows get the background colour.
            if (position == mPosition) {
                holder.linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                holder.textView.setTextColor(getResources().getColor(R.color.black_reg));
            } else {
                holder.linearLayout.setBackgroundColor(getResources().getColor(R.color.backGroundColor));
                holder.textView.setTextColor(getResources().getColor(R.color.colorTextGrey));
            }
            holder.textView.setText(mGroups.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at tap time, not the one it was
                    // bound at. notifyDataSetChanged then rebinds every row so the highlight moves
                    // to that row.
                    settingRecipeDetailsListItem(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the number of groups passed in.
            return mGroups.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView textView;
            final LinearLayout linearLayout;

            ViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.tv_parent_name);
                linearLayout = view.findViewById(R.id.layout);
            }
        }
    }
}
