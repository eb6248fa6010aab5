/*
 * Renders one shopping-list entry in a paged list: its recipe title, an image sized to half the
 * screen width and a nested RecyclerView of its ingredients. The entity is tagged on the row, the
 * delete icon and the view-recipe link, so one click handler in CustomViewHolder can read it back.
 * Delete opens a confirmation dialog. After the network delete succeeds, the entity is removed
 * from the page's list and the page goes to the GAProcessor supplied by the list owner.
 * View-recipe opens the recipe by its msId.
 */
package com.calriro.timesrecipes.aalisting.feature.shopping;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.IngredientAdapter;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;
import com.sybezo.imageloader.imageview.TOIImageView;

public class ShoppingItemView extends BaseItemView<ShoppingItemView.CustomViewHolder, ShoppingListDataEntity> {

    /**
     * Page whose list holds this entry; removeAndNotify edits that list in place.
     */
    private Page page;
    private String gaScreenSource = "";
    /**
     * Shared with the owning list; it receives the page after a removal.
     */
    private GAProcessor mDeleteProcessor;

    public ShoppingItemView(Context context,Page page,GAProcessor deleteProcessor) {
        super(context);
        this.page = page;
        this.mDeleteProcessor =  deleteProcessor;
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_item_ingredient, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final ShoppingListDataEntity entity, boolean isScrolling) {
        // Tags are reset on every bind, so a recycled holder's click handler reads the entity now
        // shown rather than an earlier one.
        holder.itemView.setTag(entity);
        holder.ivDelete.setTag(entity);
        holder.tvViewRecipes.setTag(entity);

        holder.tvRecipeName.setText(entity.getTitle());
        // Width is set on the existing layout params: a 1080 px wide screen gives 540 px.
        holder.ivIngredient.getLayoutParams().width = FoodUtils.getScreenWidth(mContext) / 2;
        holder.ivIngredient.bindImageURL(FoodUtils.getImageUrlSmallSize(FoodUtils.getImageUrl(entity.getMsId())));
        // A new IngredientAdapter and layout manager are installed on every bind.
        setAdapter(holder,entity);
    }
    private void setAdapter(CustomViewHolder customViewHolder, ShoppingListDataEntity shoppingListByRecipe) {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        IngredientAdapter ingredientAdapter = new IngredientAdapter(mContext, shoppingListByRecipe);
        customViewHolder.childRecycler.setLayoutManager(mLayoutManager);
        customViewHolder.childRecycler.setAdapter(ingredientAdapter);
    }

    /**
     * Looks up the row's views once and listens for clicks only on the delete icon and the
     * view-recipe link.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvRecipeName;
        TextView tvViewRecipes;
        ImageView ivDelete;
        TOIImageView ivIngredient;
        RecyclerView childRecycler;
        public CustomViewHolder(View itemView) {
            super(itemView);
            childRecycler = (RecyclerView) itemView.findViewById(R.id.parentRecycler);
            ivIngredient = itemView.findViewById(R.id.iv_ingredient);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvRecipeName = itemView.findViewById(R.id.recipe_title);
            tvViewRecipes = itemView.findViewById(R.id.view_recipe);
            ivDelete.setOnClickListener(this);
            tvViewRecipes.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Null when the view has not been bound yet, in which case the click is ignored.
            final ShoppingListDataEntity entity = (ShoppingListDataEntity) view.getTag();
            if (entity == null) return;
            switch (view.getId()) {
                case R.id.iv_delete:
                    showRemoveWarning(entity);
                    break;
                case R.id.view_recipe:
                    // A null or empty msId skips navigation.
                    if (!TextUtils.isEmpty(entity.getMsId())) {
                        FoodUtils.startPerpetualActivity(mContext, null, entity.getMsId(), "recipe","shoppinglist");
                    }
                    break;
            }
        }
    }
    private void showRemoveWarning(final ShoppingListDataEntity shoppingListDataEntity) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window attributes set below override this size: full width, content height, centred.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.remove_beverage_warning);
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        mParams.copyFrom(dialog.getWindow().getAttributes());
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(mParams);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(R.string.remove_from_list);

        TextView tvRemove = dialog.findViewById(R.id.tvRemove);
        tvRemove.setAllCaps(true);
        tvRemove.setText(R.string.ua_notification_button_yes);
        tvRemove.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes before the request; onError does nothing, so on failure the
                // item stays listed.
                dialog.dismiss();
                AppLib.getAppLib().getNetworkClient().deleteData(shoppingListDataEntity, new UiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        removeAndNotify(shoppingListDataEntity);
                    }

                    @Override
                    public void onError(String errMsg, ErrorCode errorCode) {
                    }
                });
            }
        });

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCancel.setText(R.string.ua_notification_button_no);
        tvCancel.setAllCaps(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        FoodUtils.showDialog(mContext, dialog);
    }

    private void removeAndNotify(ShoppingListDataEntity shoppingListDataEntity) {
        // List.remove matches by equals. If the entity is no longer in the list, nothing is
        // removed, but the page is still passed on.
        page.getListable().getList().remove(shoppingListDataEntity);
        mDeleteProcessor.setPageChange(page);
    }
}
