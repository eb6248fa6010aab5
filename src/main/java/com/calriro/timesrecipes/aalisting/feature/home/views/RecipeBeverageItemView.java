/*
 * Binds recipe and beverage Items into grid rows and handles the action icon on each row. The
 * template name decides which icons, time text or category text are shown. A tap on the icon goes
 * to handleLikeClick, which uses the template to do one of three things: toggle a like through the
 * network client (login required), open the collection list screen, or ask whether to remove the
 * item from a collection. A confirmed removal calls the delete endpoint. On success it drops the
 * item from the shared page array and hands each changed page to the MadeCountProcessor. The
 * holder's getList reads that same page array.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.home.viewholder.ItemViewHolder;
import com.calriro.timesrecipes.collections.CollectionListActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.Utils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;
import java.util.List;

public class RecipeBeverageItemView extends BaseItemView<RecipeBeverageItemView.CustomViewHolder, Item> {
    /**
     * Receives every page changed by a removal; only the three-argument constructor sets it.
     */
    private MadeCountProcessor madeCountProcessor;
    /**
     * Pages keyed in a SparseArray; this is the caller's own object, so removals made here change
     * the caller's data.
     */
    private SparseArray<Page<MasterFoodObject>> mPages;

    public RecipeBeverageItemView(Context context, SparseArray<Page<MasterFoodObject>> pages, MadeCountProcessor makeCountProcessor) {
        super(context);
        this.madeCountProcessor = makeCountProcessor;
        this.mPages = pages;
    }

    public RecipeBeverageItemView(Context context, SparseArray<Page<MasterFoodObject>> pages) {
        super(context);
        this.mPages = pages;
    }

    public RecipeBeverageItemView(Context context) {
        super(context);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_item_recipe_beverage, parent, false);
        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item item, boolean isScrolling) {
        // The item is stored on the action icon's tag because handleLikeClick reads it back from
        // the clicked view to know which row was tapped.
        holder.itemView.setTag(item);
        holder.mLikeRecipeOrDrink.setTag(item);
        // The headline is cleared when empty because holders are recycled, and the previous row's
        // text would otherwise stay.
        if (!TextUtils.isEmpty(item.getHeadline())) {
            holder.itemName.setText(Html.fromHtml(item.getHeadline()));
        } else {
            holder.itemName.setText("");
        }
        // The featured label shows only when the value is exactly "1"; null or any other value
        // hides it.
        if ((item.getFeatured() != null) && item.getFeatured().equals("1")) {
            holder.tvFeatured.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeatured.setVisibility(View.GONE);
        }
        holder.itemThumb.bindImageURL(FoodUtils.getImageUrlSmallSize(item.getImageurl()));
        // Sets the heart for the current like state first. The switch below may replace it with
        // the folder icon or the delete icon for _fav and _del templates.
        if (item.isLike()) {
            holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white);
        } else {
            holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white_hollow);
        }
        // Matches on the lowercased template name. A template outside these cases skips every
        // visibility and text change, so those views keep whatever the recycled holder showed
        // before.
        switch (item.getTemplateName().toLowerCase()) {
            case "recipe":
            case "recipe_fav":
            case "recipe_del":
                if (item.getTemplateName().equalsIgnoreCase("recipe_fav")) {
                    holder.mLikeRecipeOrDrink.setImageResource(R.drawable.folder);
                }
                if (item.getTemplateName().equalsIgnoreCase("recipe_del")) {
                    holder.mLikeRecipeOrDrink.setImageResource(R.drawable.delete_white);
                }
                holder.ivTimeIcon.setVisibility(View.VISIBLE);
                holder.foodType.setVisibility(View.VISIBLE);
                // Veg and vegan show the veg icon; non-veg and eggetarian show the non-veg icon.
                // Any other cuisine type leaves the icon as it was.
                if (("veg".equalsIgnoreCase(item.getCuisinetype())) || "vegan".equalsIgnoreCase(item.getCuisinetype())) {
                    holder.foodType.setImageResource(R.drawable.veg);
                } else if (("non-veg".equalsIgnoreCase(item.getCuisinetype())) || "eggetarian".equalsIgnoreCase(item.getCuisinetype())) {
                    holder.foodType.setImageResource(R.drawable.non_veg);
                }
                holder.category.setVisibility(View.GONE);
                holder.timeTextview.setVisibility(View.VISIBLE);
                // The total time is preferred. Otherwise preparation and cooking minutes are
                // added, for example "15" and "20" pass "35" to getTimeInHrMin. If either one is
                // empty the time text is blanked.
                if (!TextUtils.isEmpty(item.getTotaltime())) {
                    holder.timeTextview.setText(FoodUtils.getTimeInHrMin(item.getTotaltime()));
                } else if (!TextUtils.isEmpty(item.getPreparationtimeinminutes()) && !TextUtils.isEmpty(item.getCookingtimeinminutes())) {
                    holder.timeTextview.setText(FoodUtils.getTimeInHrMin(String.valueOf(FoodUtils.parseInt(item.getPreparationtimeinminutes()) + FoodUtils.parseInt(item.getCookingtimeinminutes()))));
                } else {
                    holder.timeTextview.setText("");
                }
                break;
            case "beverages":
            case "beverage":
            case "beverage_fav":
            case "beverage_del":
                if (item.getTemplateName().equalsIgnoreCase("beverage_fav")) {
                    holder.mLikeRecipeOrDrink.setImageResource(R.drawable.folder);
                }
                if (item.getTemplateName().equalsIgnoreCase("beverage_del")) {
                    holder.mLikeRecipeOrDrink.setImageResource(R.drawable.delete_white);
                }
                holder.foodType.setVisibility(View.GONE);
                holder.ivTimeIcon.setVisibility(View.GONE);
                // Beverages reuse the time text view to show the food category, with the time icon
                // hidden. The same value also goes into the category view, and both are hidden
                // when the category is empty.
                if (!TextUtils.isEmpty(item.getFoodcategory())) {
                    holder.timeTextview.setText(item.getFoodcategory());
                    holder.timeTextview.setVisibility(View.VISIBLE);
                } else {
                    holder.timeTextview.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getFoodcategory())) {
                    holder.category.setVisibility(View.VISIBLE);
                    holder.category.setText(item.getFoodcategory());
                } else {
                    holder.category.setVisibility(View.GONE);
                }
                break;
        }
        // The like count is set for every template, including ones that skip the switch.
        holder.likeCount.setText(String.valueOf(item.getFavouriteCount()));
    }

    /**
     * Shows a confirmation dialog for removing an item from a collection. The message uses the
     * recipe text only when the recipe type equals "Food" exactly, and the beverage text
     * otherwise. The yes button starts the delete; the no button or a back press just closes the
     * dialog.
     */
    private void showRemoveWarning(final Item item) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.remove_beverage_warning);
        // Copies the current window attributes so that only width, height and gravity change. The
        // WRAP_CONTENT height here replaces the MATCH_PARENT height set above.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        if (item.getRecipeType().equals("Food")) {
            tvMessage.setText(R.string.delete_recipe);
        } else {
            tvMessage.setText(R.string.delete_beverage);
        }
        TextView tvRemove = (TextView) dialog.findViewById(R.id.tvRemove);
        tvRemove.setAllCaps(true);
        tvRemove.setText(R.string.ua_notification_button_yes);
        tvRemove.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so it closes whatever the
                // network result turns out to be.
                dialog.dismiss();
                pingDeleteCollection(item);
            }
        });
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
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

    /**
     * Sends the item's related collection id as a string along with the item id. Only the success
     * callback shows a toast and changes the page data.
     */
    private void pingDeleteCollection(Item item) {
        AppLib.getAppLib().getNetworkClient().deleteCollectionItem(String.valueOf(item.getRelatedCollectionId()),
                item.getId(), new UiCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        Toast.makeText(mContext, R.string.success__delete_msg, Toast.LENGTH_SHORT).show();
                        removeAndNotify(item);
                    }

                    @Override
                    public void onError(String errMsg, ErrorCode errCode) {
                    }
                });
    }

    /**
     * SparseArray.get(i) looks up by key, so this loop reaches every page only when the keys run
     * from 0 to size-1. List.remove drops the first element equal to the item in each page that
     * contains it, and that page is then passed to madeCountProcessor.
     */
    private void removeAndNotify(Item item) {

        for (int i = 0; i < mPages.size(); i++) {
            Page<MasterFoodObject> pageToRemoveFrom = mPages.get(i);
            if(pageToRemoveFrom.getListable().getList().contains(item)) {
                pageToRemoveFrom.getListable().getList().remove(item);
                madeCountProcessor.setPageChange(pageToRemoveFrom);
            }
        }
    }

    /**
     * Caches the row's child views. Only the action icon is given this holder as its click
     * listener here; other view ids go to the base ItemViewHolder's handler.
     */
    public class CustomViewHolder extends ItemViewHolder {

        private TOIImageView itemThumb;
        private TextView itemName;
        private View like;
        private TextView category;
        private ImageView foodType;
        private TextView timeTextview;
        private ImageView ivTimeIcon;
        private TextView likeCount;
        private TextView tvFeatured;
        private ImageView mLikeRecipeOrDrink;

        public CustomViewHolder(View itemView) {
            super(itemView);
            itemThumb = (TOIImageView) itemView.findViewById(R.id.iv_popular_grid);
            itemName = (TextView) itemView.findViewById(R.id.tv_reciepe_name);
            like = itemView.findViewById(R.id.view_info);
            // The like count text is looked up inside the view_info container, not from the row
            // root.
            likeCount = (TextView) like.findViewById(R.id.tv_count_like);
            category = (TextView) itemView.findViewById(R.id.category);
            foodType = (ImageView) itemView.findViewById(R.id.food_type);
            tvFeatured = (TextView) itemView.findViewById(R.id.tv_featured);
            mLikeRecipeOrDrink = (ImageView) itemView.findViewById(R.id.fav_or_add_to_collection);
            ivTimeIcon = (ImageView) itemView.findViewById(R.id.iv_time_icon);
            timeTextview = (TextView) itemView.findViewById(R.id.tv_count_time);
            mLikeRecipeOrDrink.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fav_or_add_to_collection:
                    handleLikeClick(v, likeCount);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }

        @Override
        protected ArrayList getList() {
            // Gives the base holder the list built by Utils.getPagesList from the shared pages, so
            // it reflects any removals made by removeAndNotify.
            return Utils.getPagesList(mPages);
        }
    }


    /**
     * Unlike the switch in onBindViewHolder, this switch is case-sensitive. A template such as
     * "Recipe" binds as a recipe but matches no case here, so a click does nothing.
     */
    private void handleLikeClick(final View imageView, final TextView tvLikeCount) {
        final Item item = (Item) imageView.getTag();
        switch (item.getTemplateName()) {
            case "recipe":
            case "beverage":
            case "beverages":
                // Without a login only the SSO login is started and no like request is sent. The
                // context is cast to Activity, so it must be one.
                if (!TimesObjectStore.isLoggedIn()) {
                    CommonUtils.initSSOLogin((Activity) mContext);
                } else {
                    // The like state before the tap is sent with the request, and it is flipped
                    // locally only after success. For example, a liked item with count 10 becomes
                    // unliked with count 9 and shows the hollow heart.
                    final boolean isLike = item.isLike();
                    AppLib.getAppLib().getNetworkClient().getLikeResponse(item.getId(), item.getTemplateName(), isLike,
                            new UiCallBack<List<CreateShoppingList>>() {
                                @Override
                                public void onSuccess(List<CreateShoppingList> data) {
                                    item.setIsLike(!item.isLike());
                                    if (item.isLike()) {
                                        item.setFavouriteCount(item.getFavouriteCount() + 1);
                                        ((ImageView) imageView).setImageResource(R.drawable.heart_white);
                                    } else {
                                        ((ImageView) imageView).setImageResource(R.drawable.heart_white_hollow);
                                        item.setFavouriteCount(item.getFavouriteCount() - 1);
                                    }
                                    // The count text is guarded because the caller may pass no
                                    // TextView.
                                    if (tvLikeCount != null) {
                                        tvLikeCount.setText(String.valueOf(item.getFavouriteCount()));
                                    }
                                }

                                @Override
                                public void onError(String errMsg, ErrorCode errCode) {

                                }
                            });
                }
                break;
            case "recipe_fav":
            case "beverage_fav":
                // Favourite templates open CollectionListActivity with the whole Item stored as a
                // Serializable under FLAVOUR_OBJ.
                Intent intent = new Intent(mContext, CollectionListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(CommonUtils.FLAVOUR_OBJ, item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case "recipe_del":
            case "beverage_del":
                // Delete templates always ask for confirmation before any delete request is made.
                showRemoveWarning(item);
                break;
        }
    }
}
