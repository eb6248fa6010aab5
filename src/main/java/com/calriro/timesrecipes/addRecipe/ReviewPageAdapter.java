/*
 * Feeds one of two vertical review lists from a single recipe or drink entity. The source string
 * given at construction picks whether rows come from the entity's ingredient list or its
 * method-step list, and the same test in getItemCount and onBindViewHolder keeps the count and the
 * binding on that list. Every row inflates the same item layout. Ingredient rows show only a
 * quantity-and-name line. Method rows show a numbered step text plus one of three things, chosen
 * by how many images the step has: a swipeable image pager with an indicator, a single image, or
 * nothing.
 */
package com.calriro.timesrecipes.addRecipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipe.entity.IngredientEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.common.ViewPagerIndicator;
import com.calriro.timesrecipes.common.ViewPagerSwitcher;

import java.io.File;
import java.util.List;

public class ReviewPageAdapter extends RecyclerView.Adapter<ReviewPageAdapter.SimpleViewHolder> {

    private Context mContext;
    private final DrinkOrRecipeEntity mAddDrinkOrRecipeEntity ;
    /**
     * Exactly "Ingredient" selects the ingredient list; any other value, including null, selects
     * the method list.
     */
    private final String mSource;

    /**
     * Only one of these two lists is assigned, chosen in the constructor by mSource; the other
     * stays null, so any code reading them must follow the same mSource test.
     */
    List<MethodEntity> mMethodList;
    private List<IngredientEntity> mIngredientList;

    public ReviewPageAdapter(Context context, DrinkOrRecipeEntity addDrinkOrRecipeEntity, String source ){

        this.mContext = context;
        this.mAddDrinkOrRecipeEntity = addDrinkOrRecipeEntity;
        this.mSource = source;
        if ("Ingredient".equals(source)){
            this.mIngredientList = addDrinkOrRecipeEntity.getIngredients();
        }
        else {
            this.mMethodList = addDrinkOrRecipeEntity.getMethod();
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ingredient_item_layout, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        ImageEntity imageEntity;
            // Holders are recycled with whatever visibility an earlier bind left, so each branch
            // sets the pager, indicator, title and step image explicitly.
            if ("Ingredient".equals(mSource)){
                IngredientEntity ingredientEntity = mIngredientList.get(position);
                holder.mViewPager.setVisibility(View.GONE);
                holder.mTitle.setVisibility(View.GONE);
                holder.indicatorSteps.setVisibility(View.GONE);
                holder.ivStep.setVisibility(View.GONE);

                // A row missing either its quantity or its name is hidden rather than showing half
                // a line; quantity "2" and name "eggs" gives "2 eggs".
                if(TextUtils.isEmpty(ingredientEntity.getQuantity()) || TextUtils.isEmpty(ingredientEntity.getIngredientName())){
                    holder.mIngredient.setVisibility(View.GONE);
                }else{
                    holder.mIngredient.setVisibility(View.VISIBLE);
                    holder.mIngredient.setText(ingredientEntity.getQuantity() + " "+ ingredientEntity.getIngredientName());
                }
            }
            else {
                MethodEntity methodEntity = mMethodList.get(position);
                // Image count picks the layout: two or more go into the pager with its indicator,
                // exactly one is loaded straight into ivStep, and none (or a null list) hides all
                // three image views.
                if (methodEntity.getImageid() != null && methodEntity.getImageid().size() > 0 ) {
                    final CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(mContext, methodEntity.getImageid());
                    holder.mViewPager.setAdapter(customPagerAdapter);
                    if (methodEntity.getImageid().size() > 1) {
                        holder.mViewPager.setVisibility(View.VISIBLE);
                        holder.indicatorSteps.setVisibility(View.VISIBLE);
                        holder.indicatorSteps.setPager(holder.mViewPager);
                        holder.ivStep.setVisibility(View.GONE);
                    }

                    else{
                        holder.mViewPager.setVisibility(View.GONE);
                        holder.indicatorSteps.setVisibility(View.GONE);
                        imageEntity = (ImageEntity) methodEntity.getImageid().get(0);
                        if (!TextUtils.isEmpty(imageEntity.getPath())) {

                            // Picasso loads the local file scaled to fit ivStep, showing the
                            // placeholder drawable until it arrives.
                            Picasso.with(mContext).load(new File(imageEntity.getPath())).fit().placeholder(R.drawable.placeholder).into(holder.ivStep);
                        }
                        holder.ivStep.setVisibility(View.VISIBLE);

                    }

                }
                else {
                    holder.mViewPager.setVisibility(View.GONE);
                    holder.indicatorSteps.setVisibility(View.GONE);
                    holder.ivStep.setVisibility(View.GONE);
                }

                // Step numbers are 1-based from the adapter position, so position 0 shows "STEP 1"
                // and position 2 shows "STEP 3"; a step with empty text gets no title and blank
                // text.
                if (!TextUtils.isEmpty(methodEntity.getMethodSteps())) {
                    holder.mTitle.setVisibility(View.VISIBLE);
                    holder.mTitle.setText("STEP " + (position+1));
                    holder.mIngredient.setText(methodEntity.getMethodSteps());
                } else {
                    holder.mTitle.setVisibility(View.GONE);
                    holder.mIngredient.setText("");
                }
            }
    }

    @Override
    public int getItemCount() {
        // Must match the constructor's choice of list, because the list that was not chosen is
        // null.
        if ("Ingredient".equals(mSource)){
            return mIngredientList.size();
        }
        else {
            return mMethodList.size();
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle, mIngredient;
        private ViewPagerSwitcher mPageSwitcher;
        private ViewPager mViewPager;
        private ImageView ivStep;
        private ViewPagerIndicator indicatorSteps;


        /**
         * Looks up the row's views once per holder so that each later bind only sets values and
         * visibility.
         */
        public SimpleViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.title);
            mIngredient = view.findViewById(R.id.desc);
            mViewPager = view.findViewById(R.id.images_pager);
            indicatorSteps = view.findViewById(R.id.indicatorSteps);
            ivStep = view.findViewById(R.id.ivStep);

        }
    }
}
