/*
 * Shows a recipe's ingredients as a RecyclerView list of checkboxes grouped under type headers.
 * The constructor reorders the ingredients: untyped or "Main ingredient" rows come first, then one
 * synthetic header entity per other type, each followed by that type's ingredients, and it records
 * each header's position. Because getItemViewType returns the position itself, onCreateViewHolder
 * checks those recorded positions to choose a header or checkbox layout. Binding builds each row's
 * quantity text and restores its checked state. When a row is toggled, binding updates a running
 * count and reports it to the listener.
 */
package com.calriro.timesrecipes.home.fooddetails;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.shoppingList.entity.IngredientListEntity;
import com.calriro.timesrecipes.views.recipeshow.RecipeShowIngredientsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to display the ingredient list in list
 */

public class IngredientsCheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context mContext;
  private final List<IngredientListEntity> mIngredientsList;
  /**
   * Default checked state for any row that has no entry in mRowCheckedStates.
   */
  private boolean mIsChecked;
  /**
   * Checked states the user set, keyed by adapter position; the sorted list never changes after
   * construction, so positions stay stable.
   */
  private final SparseBooleanArray mRowCheckedStates = new SparseBooleanArray();
  /**
   * Running number of checked rows; it starts at 0 whatever mIsChecked is, moves by one per toggle
   * and can be overwritten through setCheckCount.
   */
  private int checkCount = 0;
  private OnCountClicked onCountClicked;
  private RecipeData mRecipeData;
  /**
   * Positions of header entities in the sorted list; filled by getSortedIngredientsList and read
   * by onCreateViewHolder.
   */
  ArrayList<Integer> mItemViewTypeList = new ArrayList<Integer>();

  public IngredientsCheckListAdapter(Context context, RecipeData recipeData, boolean isChecked,
                                     RecipeShowIngredientsLayout listener) {
    mContext = context;
    mRecipeData = recipeData;
    // Sorting also fills mItemViewTypeList, which the field initializer has already created, so
    // header positions are known before any holder is created.
    mIngredientsList = getSortedIngredientsList(recipeData.getIngredient());
    mIsChecked = isChecked;
    onCountClicked = listener;
  }

  /**
   * Example: [A(no type), B("Sauce"), C("Main ingredient"), D("Sauce")] gives [A, C, header
   * "Sauce", B, D], and mItemViewTypeList becomes [2].
   */
  private List<IngredientListEntity> getSortedIngredientsList(List<IngredientListEntity> list) {

    List<String> typeList = new ArrayList<String>();
    List<IngredientListEntity> itemList = new ArrayList<IngredientListEntity>();
    for (int i = 0; i < list.size(); i++) {
      String ingredienttype = list.get(i).getIngredienttype();
      // Null, empty or "Main ingredient" types (any case) are kept in input order at the front;
      // other types are only collected, in first-seen order, for the header pass.
      if (TextUtils.isEmpty(ingredienttype) || ingredienttype.equalsIgnoreCase("Main ingredient")) {
        itemList.add(list.get(i));
      } else {
        if (!typeList.contains(ingredienttype)) {
          typeList.add(ingredienttype);
        }
      }
    }
    for (int i = 0; i < typeList.size(); i++) {
      String type = typeList.get(i);
      // The current size is the index the header is about to occupy.
      mItemViewTypeList.add(itemList.size());
      itemList.add(new IngredientListEntity(type));
      // Rescans the whole input for each type, so ingredients within a type keep their original
      // relative order.
      for (int j = 0; j < list.size(); j++) {
        String ingredientType = list.get(j).getIngredienttype();
        if (!TextUtils.isEmpty(ingredientType) && ingredientType.equalsIgnoreCase(type)) {
          itemList.add(list.get(j));
        }
      }
    }
    return itemList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType equals the position, so this tells whether the row is a header.
    if (mItemViewTypeList.contains(viewType)) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.ingredient_item_header, parent, false);
      return new SimpleHeaderHolder(view);
    } else {
      View view = LayoutInflater.from(mContext).inflate(R.layout.ingredient_item_check, parent, false);
      return new SimpleViewHolder(view);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so a holder is only reused for the same position. That
    // lets onCreateViewHolder identify headers by position.
    return position;
  }

  public int getCheckedCount() {
    return checkCount;
  }

  public void setCheckCount(int checkCount) {
    this.checkCount = checkCount;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final IngredientListEntity ingredientListEntity = mIngredientsList.get(position);
    if (holder instanceof SimpleHeaderHolder) {
      ((SimpleHeaderHolder) holder).tvHeader.setText(ingredientListEntity.getIngredienttype());
    }
    if (holder instanceof SimpleViewHolder) {
      SimpleViewHolder tholder = (SimpleViewHolder) holder;
      String s = "";
      StringBuilder stringBuilder = new StringBuilder();
      // Four text shapes are possible. With both its own quantity and a nested ingredient, they
      // join with "and": "1"/"cup", nested "2"/"tbsp", suffix "chopped", name "onion" gives "1 cup
      // and 2 tbsp chopped onion". The others are own quantity only, nested quantity only, or the
      // bare name.
      if (!TextUtils.isEmpty(ingredientListEntity.getMixedFraction())) {
        if (ingredientListEntity.getIngredient() != null) {
          stringBuilder.append(ingredientListEntity.getMixedFraction()).append(" ").
                  append(ingredientListEntity.getUnit()).append(" and ");
          IngredientListEntity ingredient = ingredientListEntity.getIngredient();
          stringBuilder.append(ingredient.getMixedFraction()).append(" ").append(ingredient.getUnit());
          stringBuilder.append(" ").append(ingredientListEntity.getSuffix()).append(" ").append(ingredientListEntity.getDisplayname());
          s = stringBuilder.toString();
        } else {
          s = ingredientListEntity.getMixedFraction() + " "
                  + ingredientListEntity.getUnit() + " "
                  + ingredientListEntity.getSuffix() + " " + ingredientListEntity.getDisplayname();
        }
      } else {
        if (ingredientListEntity.getIngredient() != null) {
          IngredientListEntity ingredient = ingredientListEntity.getIngredient();
          s = ingredient.getMixedFraction() + " " + ingredient.getUnit() + " "
                  + ingredientListEntity.getSuffix();
          s = s + " " + ingredientListEntity.getDisplayname();
        } else {
          s = ingredientListEntity.getDisplayname();
          // Appends "as required" only when the name lacks it, so the phrase is not doubled.
          if (!s.contains("as required")) {
            s = s + " as required";
          }
        }
      }
      // Empty parts leave stray spaces; this trims the ends and collapses each run of spaces to
      // one.
      s = s.trim().replaceAll(" +", " ");
      tholder.checkBox.setText(s);

      // Every row starts from the single mIsChecked flag until the user toggles it, not from the
      // entity's own checked state.
      tholder.checkBox.setOnCheckedChangeListener(null);
      // The old listener was detached just before this, so this programmatic setChecked cannot
      // fire it and change checkCount.
      tholder.checkBox.setChecked(mRowCheckedStates.get(position, mIsChecked));
      tholder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // The listener captures this bind's position and entity; the state stored here is what
          // the next bind of this row restores.
          mRowCheckedStates.put(position, isChecked);

          // Each toggle moves checkCount by one, mirrors the state onto the entity, then reports
          // the new count.
          if (isChecked) {
            checkCount = checkCount + 1;
            ingredientListEntity.setIsChecked(true);
          } else {
            checkCount = checkCount - 1;
            ingredientListEntity.setIsChecked(false);
          }
          if (onCountClicked != null) {
            onCountClicked.setShoppingCount(checkCount);
          }
        }
      });

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (mContext instanceof SearchActivity) {

          }
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return mIngredientsList.size();
  }

  /**
   * Returns the same RecipeData instance passed to the constructor; the adapter never replaces it.
   */
  public RecipeData getUpdatedRecipeData() {
    return mRecipeData;
  }

  /**
   * Receives the running checked count after every toggle.
   */
  public interface OnCountClicked {
    void setShoppingCount(int count);
  }

  public static class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;

    public SimpleViewHolder(View itemView) {
      super(itemView);
      checkBox = (CheckBox) itemView.findViewById(R.id.cb_radio_button);
      // The row layout must contain temp_view; it is always hidden for ingredient rows.
      View tempView = itemView.findViewById(R.id.temp_view);
      tempView.setVisibility(View.GONE);
    }
  }

  public static class SimpleHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView tvHeader;

    public SimpleHeaderHolder(View itemView) {
      super(itemView);
      tvHeader = (TextView) itemView.findViewById(R.id.tv_header);
    }
  }
}
