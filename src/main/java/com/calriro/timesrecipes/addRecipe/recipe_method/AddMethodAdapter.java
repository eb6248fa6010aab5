/*
 * Lists a recipe's method steps as editable rows, each with a remaining-character count, a step
 * label and a horizontal strip of attached images. The rows edit the method list of the
 * DrinkOrRecipeEntity directly, so typed text and new image lists land in that entity. The hosting
 * StepsActivity then saves the entity as a draft. Saves are triggered when a description loses
 * focus, and on every text change once the text is longer than 100 characters. Both mContext and
 * mFragmentContext are cast to StepsActivity, so the adapter only works inside that activity.
 */
package com.calriro.timesrecipes.addRecipe.recipe_method;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.ImageListingAdapter;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipeBeverage.StepsActivity;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AddMethodAdapter extends RecyclerView.Adapter<AddMethodAdapter.SimpleViewHolder> {
    ImageListingAdapter typeAdapter;
    /**
     * Used only to work out the "Characters left" label; nothing shown here stops typing past it.
     */
    int maxCount = 550;
    Context mContext;
    List<MethodEntity> data;
    Activity mFragmentContext;
    DrinkOrRecipeEntity mAddDrinkOrRecipeEntity;

    public AddMethodAdapter(Activity fragmentContext, DrinkOrRecipeEntity mAddDrinkOrRecipeEntity, Context context) {
        mContext = context;
        // This keeps a reference to the entity's own list, not a copy, so edits made through the
        // rows change the entity that the draft save sends.
        data = mAddDrinkOrRecipeEntity.getMethod();
        mFragmentContext = fragmentContext;
        this.mAddDrinkOrRecipeEntity = mAddDrinkOrRecipeEntity;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_recipe_method_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final MethodEntity currentData = data.get(position);

        // The tag holds the entity for the current row and is set before setText. Any earlier
        // watcher fired by that setText therefore writes into the newly bound step, not the one
        // this recycled holder showed before.
        holder.mIndex.setTag(data.get(position));
        if (currentData != null) {
            if (data.get(position).getMethodSteps() != null) {
                holder.mMethodDescription.setText(currentData.getMethodSteps());
            } else {
                holder.mMethodDescription.setText("");
            }
            holder.mIndex.setText("Step " + String.valueOf(position + 1));
            holder.mMethodDescription.setHint("Describe Step " + String.valueOf(position + 1));
            // Example: a 120-character description gives 550 - 120 = 430, so the label reads "430
            // Characters left".
            int characterCount = holder.mMethodDescription.length();
            String countTxt = String.valueOf(maxCount - characterCount);
            holder.mCharactersCount.setText(countTxt + " Characters left");
        }

        // Returning true consumes every touch on the image strip, so it neither scrolls nor
        // handles taps itself.
        holder.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;

            }
        });
        setAdapter(holder, currentData, position);

        holder.mMethodDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) ((StepsActivity) mContext).hitDraftSavePostAPI(mAddDrinkOrRecipeEntity);
            }
        });
        // Recycled holders still carry the watcher from their last bind. Removing it stops one
        // holder from stacking several watchers that would each write and save on every keystroke.
        if (holder.mWatcher != null) {
            holder.mMethodDescription.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((MethodEntity) holder.mIndex.getTag()).setMethodSteps(holder.mMethodDescription.getText().toString().trim());
                int characterCount = holder.mMethodDescription.length();
                String countTxt = String.valueOf(maxCount - characterCount);
                holder.mCharactersCount.setText(countTxt + " Characters left");
                // The length check uses the untrimmed text. Once it exceeds 100 characters, every
                // further change triggers a draft save.
                if (s.toString().length() > 100) {
                    ((StepsActivity) mContext).hitDraftSavePostAPI(mAddDrinkOrRecipeEntity);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        };
        holder.mMethodDescription.addTextChangedListener(holder.mWatcher);

        holder.mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StepsActivity) mFragmentContext).hideKeyboard();

                // The image list is created on first upload so the size check below can run and
                // the capture screen gets a list to add to.
                if (currentData.getImageid() == null) {
                    currentData.setImageid(new ArrayList<>());
                }

                // Example: a step with 2 images can capture one more, while a step with 3 shows
                // the toast instead.
                if (currentData.getImageid().size() < 3) {
                    CommonUtils.requestingPermission(mFragmentContext);
                    // The capture layout opens only if the shared flag already shows permission as
                    // granted after the request call.
                    if (CommonUtils.isPermissionGranted) {
                        ((StepsActivity) mContext).showCaptureLayout(currentData, position);
                    }
                } else {
                    Toast.makeText(mContext, "Three images per step!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebuilds the image strip for this row on every bind. A step without images gets a null
     * adapter, which clears any images the recycled holder showed for an earlier step.
     */
    private void setAdapter(SimpleViewHolder holder, MethodEntity currentData, int position) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.mRecyclerView.setLayoutManager(layoutManager);
        holder.mRecyclerView.setNestedScrollingEnabled(false);
        // This field is overwritten on every bind, so it only holds the adapter of the most
        // recently bound row.
        typeAdapter = new ImageListingAdapter(mContext, currentData, position);
        holder.mRecyclerView.setNestedScrollingEnabled(false);
        if (currentData.getImageid() != null && currentData.getImageid().size() != 0)
            holder.mRecyclerView.setAdapter(typeAdapter);
        else
            holder.mRecyclerView.setAdapter(null);
        holder.mRecyclerView.setFocusable(false);
    }

    /**
     * Returns the entity whose method steps these rows have been editing.
     */
    public DrinkOrRecipeEntity getAddDrinkOrRecipeEntity() {
        return mAddDrinkOrRecipeEntity;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private EditText mMethodDescription;
        private TextView mCharactersCount, mIndex, mUpload;
        private RecyclerView mRecyclerView;
        /**
         * Stored per holder so the next bind of this holder can detach it.
         */
        private TextWatcher mWatcher;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            mMethodDescription = (EditText) itemView.findViewById(R.id.step_description);
            mCharactersCount = (TextView) itemView.findViewById(R.id.characters_count);
            mIndex = (TextView) itemView.findViewById(R.id.step);
            mUpload = (TextView) itemView.findViewById(R.id.upload_photo_or_video);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.image_video_list);

        }
    }

}
