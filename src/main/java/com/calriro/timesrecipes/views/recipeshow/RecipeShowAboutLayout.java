/*
 * Fills the recipe's about section: a time and calorie strip, and a synopsis shown either short or
 * in full. onFinishInflate caches the two synopsis views and the toggle. onClick swaps which
 * synopsis is visible.
 */
package com.calriro.timesrecipes.views.recipeshow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;

public class RecipeShowAboutLayout extends LinearLayout implements View.OnClickListener {
    private TextView fullDescTextView;
    private TextView descriptionTextView;
    private TextView readMore;

    public RecipeShowAboutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fullDescTextView = (TextView) findViewById(R.id.gtv_description);
        descriptionTextView = (TextView) findViewById(R.id.tv_description);
        readMore = (TextView) findViewById(R.id.tv_seemore);
        readMore.setOnClickListener(this);

    }

    /**
     * Beverages hide the strip entirely. Other recipes must carry recipe info, since the cooking,
     * preparation and calorie values are read without null checks.
     */
    public void populateLayout(RecipeData mRecipeData) {
        LinearLayout mLayout = (LinearLayout) findViewById(R.id.bottom);
        TextView total_time = (TextView) findViewById(R.id.tv_total_time);
        TextView prepare_time = (TextView) findViewById(R.id.tv_preparation_time_new);
        TextView calories_time = (TextView) findViewById(R.id.tv_calories_t);
        if (FoodUtils.isBeverage(mRecipeData)) {
            mLayout.setVisibility(View.GONE);
        } else {
            mLayout.setVisibility(View.VISIBLE);
            // Total is cooking plus preparation minutes after trimming, shown as a bare number;
            // for example "20 " and " 10" give "30". Preparation time alone is formatted through
            // getTimeInHrMinWS.
            total_time.setText(String.valueOf(FoodUtils.parseInt(mRecipeData.getRecipe().getRecipeinfo().getCookingtimeinminutes().trim()) +
                    FoodUtils.parseInt(mRecipeData.getRecipe().getRecipeinfo().getPreparationtimeinminutes().trim())));

            prepare_time.setText(FoodUtils.getTimeInHrMinWS(mRecipeData.getRecipe().getRecipeinfo().getPreparationtimeinminutes()));
            calories_time.setText(mRecipeData.getRecipe().getRecipeinfo().getCalories());
            total_time.setTypeface(null, Typeface.BOLD);
            calories_time.setTypeface(null, Typeface.BOLD);
            prepare_time.setTypeface(null, Typeface.BOLD);
        }


        // The same trimmed synopsis goes into both views as HTML, so the toggle only has to switch
        // visibility. An empty synopsis leaves any earlier text in place.
        if (!TextUtils.isEmpty(mRecipeData.getSyn())) {
            fullDescTextView.setText(Html.fromHtml(mRecipeData.getSyn().trim()));
            descriptionTextView.setText(Html.fromHtml(mRecipeData.getSyn().trim()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_seemore) {
            // The full view's visibility is the toggle state, and visible means expanded. A click
            // while expanded collapses to the short view with "See More" over a gradient.
            // Otherwise it expands, showing "See Less" on a transparent background.
            if (fullDescTextView.getVisibility() == View.VISIBLE) {
                fullDescTextView.setVisibility(View.GONE);
                descriptionTextView.setVisibility(View.VISIBLE);
                readMore.setText("See More");
                readMore.setBackgroundResource(R.drawable.bg_gradient);
            } else {
                fullDescTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setVisibility(View.GONE);
                readMore.setText("See Less");
                readMore.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
