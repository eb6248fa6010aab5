/*
 * Shows each saved bar ingredient as a row with an image, a capitalized name and a remove icon.
 * Tapping remove opens a confirmation dialog. Confirming sends an edit-preference request for
 * mType with the item's value. Only on success is the item removed from the shared Page list and
 * the page handed to the delete processor. The item travels from bind to click through the remove
 * icon's tag.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.mybar;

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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.mybar.entity.AlcoholPreferenceString;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.sybezo.imageloader.imageview.TOIImageView;

public class MyBarItemView extends BaseItemView<MyBarItemView.MixersViewHolder, AlcoholPreferenceString> {
    /**
     * Image used when CommonUtils.getUrl returns an empty or null URL for the name.
     */
    private static String mDefaultImg = "http://cdn.example/images/default-bottle.png";
    /**
     * The page whose list backs these rows; removals change its list directly.
     */
    private Page page;
    private GAProcessor mDeleteProcessor;
    /**
     * Preference type sent with the removal request.
     */
    private String mType;

    public MyBarItemView(Context context, Page page, GAProcessor deleteProcessor, String type) {
        super(context);
        this.page = page;
        this.mDeleteProcessor = deleteProcessor;
        this.mType = type;
    }

    @Override
    public MixersViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MixersViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.mybar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MixersViewHolder holder, AlcoholPreferenceString o, boolean isScrolling) {
        holder.ivRemove.setTag(o);

        String alcoholName = o.getValue();
        // Spaces become hyphens before the lookup, so "dark rum" is looked up as "dark-rum".
        String alcoholImg = CommonUtils.getUrl(alcoholName.replace(" ", "-"));
        if (TextUtils.isEmpty(alcoholImg)) {
            alcoholImg = mDefaultImg;
        }
        holder.ivProductImage.bindImageURL(alcoholImg);
        // Upper-cases only the first letter and keeps the rest, so "dark rum" shows as "Dark rum".
        holder.tvProductName.setText(alcoholName.substring(0, 1).toUpperCase() + alcoholName.substring(1));
    }


    public class MixersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvProductName;
        private TOIImageView ivProductImage;
        private ImageView ivRemove;

        MixersViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            ivRemove = itemView.findViewById(R.id.ivRemove);

            ivRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AlcoholPreferenceString item = (AlcoholPreferenceString) v.getTag();
            // A view without an item tag does nothing.
            if (item == null) {
                return;
            }

            switch (v.getId()) {
                case R.id.ivRemove:
                    showRemoveWarning(item);
                    break;
            }
        }
    }


    private void showRemoveWarning(AlcoholPreferenceString alcoholPreferenceString) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not cancelable, so back presses and outside taps do not close it; only Remove or Cancel
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.remove_beverage_warning);
        // The window attributes are copied and changed to full width, content height and centered,
        // which overrides the match-parent height set above.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.findViewById(R.id.tvRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, so it is gone before the network
                // result arrives.
                dialog.dismiss();
                removeBeverage(alcoholPreferenceString);
            }
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        FoodUtils.showDialog(mContext, dialog);
    }


    private void removeAndNotify(AlcoholPreferenceString alcoholPreferenceString) {
        // Removes the item by equality from the backing list, then passes the same page to
        // setPageChange on the delete processor.
        page.getListable().getList().remove(alcoholPreferenceString);
        mDeleteProcessor.setPageChange(page);
    }


    private void removeBeverage(final AlcoholPreferenceString alcoholPreferenceString) {
        // The local list changes only after the server confirms. On error the message is shown in
        // a toast and the row stays.
        AppLib.getAppLib().getNetworkClient().editUserPreferences(mType, alcoholPreferenceString.getValue(), new UiCallBack() {
            @Override
            public void onSuccess(Object successResponse) {
                Toast.makeText(mContext, "Successfully removed", Toast.LENGTH_SHORT).show();
                removeAndNotify(alcoholPreferenceString);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();

            }
        });
    }


}
