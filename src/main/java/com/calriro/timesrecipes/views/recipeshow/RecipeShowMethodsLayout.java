/*
 * Fills the method section of a recipe screen: a heading built from the recipe headline, and a
 * list of preparation steps. onFinishInflate binds the views and sets up the list, so
 * populateLayout must be called after inflation.
 */
package com.calriro.timesrecipes.views.recipeshow;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.home.fooddetails.PreparationStepsAdapter;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;

public class RecipeShowMethodsLayout extends LinearLayout {

    private TextView tvMethod;
    private RecyclerView mMethodRecyclerView;

    public RecipeShowMethodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvMethod = findViewById(R.id.tv_method);
        mMethodRecyclerView = findViewById(R.id.rv_method);
        mMethodRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMethodRecyclerView.setNestedScrollingEnabled(false);
        mMethodRecyclerView.setFocusable(false);
    }

    public void populateLayout(RecipeData recipeData) {
        // The headline is parsed as HTML and trimmed; when it is empty, the heading keeps its
        // earlier text.
        if (!TextUtils.isEmpty(recipeData.getHeadline()))
            tvMethod.setText("How to make "+ Html.fromHtml(recipeData.getHeadline()).toString().trim());
        tvMethod.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        // A new adapter on every call, so repeated calls replace the whole steps list.
        PreparationStepsAdapter adapter = new PreparationStepsAdapter(getContext(), recipeData.getPreparationsteps());
        mMethodRecyclerView.setAdapter(adapter);
    }
}
