package com.calriro.timesrecipes.addRecipeBeverage;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.IngredientEntity;

import java.util.List;

/**
 * Edits the ingredient rows of the given entity. Its context must be an IngredientsStepsActivity,
 * because the row listeners cast it to request draft saves and deletes.
 */
public class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.SimpleViewHolder> {

    private final List<IngredientEntity> data;
    private final DrinkOrRecipeEntity mAddDrinkOrRecipeEntity;
    private Context mContext;

    public IngredientAdapter(Context context, DrinkOrRecipeEntity addDrinkOrRecipeEntity) {
        mContext = context;
        this.mAddDrinkOrRecipeEntity = addDrinkOrRecipeEntity;
        data = mAddDrinkOrRecipeEntity.getIngredients();
    }

    @NonNull
    @Override
    public IngredientAdapter.SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.add_ingredient_item_layout, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IngredientAdapter.SimpleViewHolder holder, final int position) {
        final IngredientEntity ingredientEntity = data.get(position);
        // The watchers of the row's previous ingredient go first, so the texts set below stay
        // out of it.
        holder.mIngredientName.removeTextChangedListener(holder.mNameWatcher);
        holder.mQuantity.removeTextChangedListener(holder.mQuantityWatcher);
        if (ingredientEntity != null) {
            // Empty values clear the fields.
            if (!TextUtils.isEmpty(ingredientEntity.getIngredientName())) {
                holder.mIngredientName.setText(ingredientEntity.getIngredientName());
            } else {
                holder.mIngredientName.setText("");
            }
            if (!TextUtils.isEmpty(ingredientEntity.getQuantity())) {
                holder.mQuantity.setText(ingredientEntity.getQuantity());
            } else {
                holder.mQuantity.setText("");
            }
        }
        // Losing focus commits the trimmed name, closes the keyboard and sends the whole entity as
        // a draft save.
        holder.mIngredientName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ingredientEntity.setIngredientName(holder.mIngredientName.getText().toString().trim());

                    onClickHideKeyboard(holder.mIngredientName);

                    ((IngredientsStepsActivity) mContext).hitDraftSavePostAPI(mAddDrinkOrRecipeEntity);
                }
            }
        });

        // Losing focus on the quantity commits it and saves a draft, but leaves the keyboard open.
        holder.mQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ingredientEntity.setQuantity(holder.mQuantity.getText().toString().trim());
                    ((IngredientsStepsActivity) mContext).hitDraftSavePostAPI(mAddDrinkOrRecipeEntity);
                }
            }
        });

        // Keeps the entity current on every keystroke. This way the activity's save check sees
        // typed values even if no field has lost focus yet.
        holder.mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ingredientEntity.setIngredientName(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mIngredientName.addTextChangedListener(holder.mNameWatcher);


        holder.mQuantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ingredientEntity.setQuantity(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mQuantity.addTextChangedListener(holder.mQuantityWatcher);

        // Deletion is handed to the activity, which refuses to remove the last remaining
        // ingredient.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((IngredientsStepsActivity) mContext).deleteItem(mAddDrinkOrRecipeEntity, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private EditText mQuantity;
        private EditText mIngredientName;
        private ImageView mDelete;
        private TextWatcher mNameWatcher;
        private TextWatcher mQuantityWatcher;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            mQuantity = itemView.findViewById(R.id.quantity);
            mIngredientName = itemView.findViewById(R.id.ingredient_name);
            mDelete = itemView.findViewById(R.id.delete);
        }
    }

    public DrinkOrRecipeEntity getAddDrinkOrRecipeEntity() {
        return mAddDrinkOrRecipeEntity;
    }


    /**
     * Hide Keyboard
     *
     * @param view View
     */
    public void onClickHideKeyboard(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
