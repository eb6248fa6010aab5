/*
 * Renders each ingredient of one ShoppingListDataEntity as a line of text in a RecyclerView. The
 * entity is kept from construction, and getItemCount and onBindViewHolder both walk the same
 * getShoppingList().getIngredient() chain, so the row count and the position index refer to the
 * same list as long as it is not replaced between calls. Each row inflates rv_item_ingredient_list
 * and fills its single TextView with a quantity phrase built from the item's mixed fraction, unit,
 * suffix and display name, plus a nested item's quantity when one is present.
 */
package com.calriro.timesrecipes.shoppingList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.shoppingList.entity.IngredientListItems;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;

public class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.ViewHolder> {
    private final Context mContext;
    private ShoppingListDataEntity mShoppingListEntity;

    public IngredientAdapter(Context pContext, ShoppingListDataEntity pShoppingListEntity) {
        this.mContext = pContext;
        this.mShoppingListEntity = pShoppingListEntity;

    }

    @NonNull
    @Override
    public IngredientAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rv_item_ingredient_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientAdapter.ViewHolder holder, int position) {
        // The position indexes straight into the ingredient list, and getItemCount bounds it to
        // that list's size.
        IngredientListItems items = mShoppingListEntity.getShoppingList().getIngredient().get(position);
        String htmlOutput = null;

        // A non-empty mixed fraction leads the phrase, and a nested ingredient adds a second
        // quantity joined by " and ". For example, 1 cup with nested 2 tbsp, suffix "of" and name
        // "sugar" gives "1 cup and 2 tbsp of sugar".
        if (!TextUtils.isEmpty(items.getMixedFraction())) {
            if (items.getIngredient() != null) {
                String combinedQty = items.getMixedFraction() + " " + items.getUnit();
                IngredientListItems groceryStore = items.getIngredient();
                String subQT = groceryStore.getMixedFraction() + " " + groceryStore.getUnit();
                combinedQty += " and " + subQT;
                combinedQty += " " + items.getSuffix();
                combinedQty += " " + items.getDisplayName();
                htmlOutput = combinedQty;
            } else {
                htmlOutput = items.getMixedFraction() + " " + items.getUnit() + " " + items.getSuffix() + " " + items.getDisplayName();
            }

        } else if (TextUtils.isEmpty(items.getMixedFraction())) {
            if (items.getIngredient() != null) {
                IngredientListItems groceryStore = items.getIngredient();
                String subQT = groceryStore.getMixedFraction() + " " + groceryStore.getUnit();
                subQT += " " + items.getSuffix();
                subQT += " " + items.getDisplayName();

                htmlOutput = subQT;
            } else if (TextUtils.isEmpty(items.getMixedFraction())) {
                // Only unit, suffix and name remain here. For example, an empty unit and suffix
                // with the name "salt" give "  salt", which is shown trimmed as "salt".
                htmlOutput = items.getUnit() + " " + items.getSuffix() + " " + items.getDisplayName();
            } else {
                htmlOutput = items.getMixedFraction() + " " + items.getUnit() + " " + items.getSuffix() + " " + items.getDisplayName();
            }

        }
        // One of the two outer branches always runs because their conditions are exact opposites,
        // so htmlOutput is assigned by this point. A blank result leaves whatever text the
        // recycled row already showed.
        if (!TextUtils.isEmpty(htmlOutput.trim())) {
            holder.mIngredientName.setText(htmlOutput.trim());
        }
    }


    @Override
    public int getItemCount() {
        return mShoppingListEntity.getShoppingList().getIngredient().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mIngredientName;

        public ViewHolder(View view) {
            super(view);
            mIngredientName = view.findViewById(R.id.ingredient);
        }
    }
}
