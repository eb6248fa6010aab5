/*
 * Renders each saved draft as a list row, showing a drink or a recipe name and image depending on
 * the draft's survey id, and handles that row's edit and delete icons. Binding stores the
 * DraftData as the tag of the row and of both icons, and the click handler reads it back from
 * there. Editing opens AddRecipeBeverage with the draft attached. Deleting asks for confirmation
 * and calls the network delete; on success it removes the draft from the shared page and passes
 * that page to the delete processor.
 */
package com.calriro.timesrecipes.aalisting.feature.draft.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.addRecipeBeverage.AddRecipeBeverage;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftData;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.sybezo.imageloader.imageview.TOIImageView;

public class DraftItemView extends BaseItemView<DraftItemView.CustomViewHolder, DraftData> {
    /**
     * Receives the page through setPageChange after each successful delete.
     */
    private GAProcessor mDeleteProcessor;
    /**
     * Page whose listable list loses a draft when that draft's delete succeeds.
     */
    private Page page;

    public DraftItemView(Context context, Page page, GAProcessor deleteProcessor) {
        super(context);
        this.page = page;
        this.mDeleteProcessor = deleteProcessor;
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_draft, parent, false);
        return new CustomViewHolder(view);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TOIImageView ivBg;
        private ImageView ivDraftDelete;
        private ImageView ivDraftEdit;
        private TextView ivDraftName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            ivDraftDelete = itemView.findViewById(R.id.iv_draft_delete);
            ivDraftEdit = itemView.findViewById(R.id.iv_draft_edit);
            ivDraftName = itemView.findViewById(R.id.tv_draft_name);

            // The holder is the single listener for both icons and tells them apart by view id in
            // onClick.
            ivDraftEdit.setOnClickListener(this);
            ivDraftDelete.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The tag is the DraftData set in onBindViewHolder; an icon that was never bound has
            // no tag, so its click is ignored.
            DraftData draftData = (DraftData) view.getTag();
            if (draftData == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_draft_edit:
                    addRecipe(draftData);
                    break;

                case R.id.iv_draft_delete:
                    deleteDraft(draftData);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, DraftData data, boolean isScrolling) {
        // Every draft-specific value is written on each bind, since a holder is reused for other
        // drafts.
        viewHolder.itemView.setTag(data);
        viewHolder.ivDraftEdit.setTag(data);
        viewHolder.ivDraftDelete.setTag(data);

        String imgUrl;
        // survey id "17" marks a drink draft
        if (data.getSurveyId().equalsIgnoreCase("17")) {
            // An empty or missing name is written as empty text so that a reused row does not keep
            // the previous draft's name.
            if (!TextUtils.isEmpty(data.getBevname())) {
                viewHolder.ivDraftName.setText(data.getBevname());
            } else {
                viewHolder.ivDraftName.setText("");
            }
            // Drink drafts take their image id from the beverage image field, and recipe drafts
            // take it from the recipe image field.
            imgUrl = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DRAFT_IMAGE, "<imageid>", data.getBevimage());
        } else {
            if (!TextUtils.isEmpty(data.getRecipename())) {
                viewHolder.ivDraftName.setText(data.getRecipename());
            } else {
                viewHolder.ivDraftName.setText("");
            }
            imgUrl = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DRAFT_IMAGE, "<imageid>", data.getRecipeimage());
        }

        // The second getUrl call takes the first call's result as its template and supplies the
        // draft's survey id for the survey-id token.
        imgUrl = MasterFeedConstants.getUrl(imgUrl, "<surveyid>", data.getSurveyId());
        viewHolder.ivBg.bindImageURL(imgUrl);

    }

    private void addRecipe(DraftData draftData) {
        Intent intent = new Intent(mContext, AddRecipeBeverage.class);

        // Only the drink survey id gives the source AddDrink; any other draft opens as AddRecipe,
        // and so does a null draft, which gets no draft extras.
        if (draftData != null) {
            if (draftData.getSurveyId().equalsIgnoreCase("17")) {
                intent.putExtra("source", "AddDrink");
            } else {
                intent.putExtra("source", "AddRecipe");
            }
            // The editor receives both an object converted from the draft and the draft itself,
            // under separate keys.
            intent.putExtra(AddRecipeBeverage.KEY_RECIPE_DRINK_OBJECT, FoodUtils.getConverted(draftData));
            intent.putExtra(AddRecipeBeverage.KEY_DRAFT_DATA, draftData);
        } else {
            intent.putExtra("source", "AddRecipe");
        }

        mContext.startActivity(intent);
    }

    private void deleteDraft(final DraftData draftData) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_confirmation, null);
        dialogBuilder.setView(dialogView);

        // The buttons come from the custom confirmation layout rather than the builder's own
        // buttons, so each one must dismiss the dialog itself.
        TextView tvRemove = (TextView) dialogView.findViewById(R.id.tv_remove);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, but the row stays in the list until the server
                // confirms the delete.
                alertDialog.dismiss();
                AppLib.getAppLib().getNetworkClient().deleteDraft(draftData.getId(), draftData.getSurveyId(), new UiCallBack<CreateShoppingList>() {
                    @Override
                    public void onSuccess(CreateShoppingList createShoppingList) {
                        // Only success changes the list; an error goes to UiCallBack's own onError
                        // and leaves the draft in place.
                        removeAndNotify(draftData);
                    }

                    @Override
                    public void onError(String message, ErrorCode code) {
                        super.onError(message, code);
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void removeAndNotify(DraftData draftData) {
        // List.remove(Object) drops the first element equal to this draft; if none matches, the
        // list is unchanged but the processor still receives the page.
        page.getListable().getList().remove(draftData);
        mDeleteProcessor.setPageChange(page);
    }
}
