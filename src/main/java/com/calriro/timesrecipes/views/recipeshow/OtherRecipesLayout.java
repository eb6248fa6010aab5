/*
 * Lays out the recipe's embedded articles as rows of two cards. populateLayout stores the recipe
 * and screen source, then builds the rows. addLayouts is public so the grid can be rebuilt after
 * article data changes, and it empties the container first so a rebuild never stacks copies.
 * getView picks a card type from each article's template name and drops any article it cannot
 * render.
 */
package com.calriro.timesrecipes.views.recipeshow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.views.RecipeBeverageItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.VideoCollectionItemView;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;

public class OtherRecipesLayout extends LinearLayout {
    private LinearLayout llDataVertical;
    private RecipeData mRecipeData;
    private String mGAScreenSource;

    public OtherRecipesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llDataVertical = (LinearLayout) findViewById(R.id.ll_data);
    }
    public void populateLayout(RecipeData recipeData, String gaSourcefrom) {
        mRecipeData = recipeData;
        mGAScreenSource = gaSourcefrom;
        addLayouts();
    }


    public void addLayouts() {
        llDataVertical.removeAllViews();
        LinearLayout questionAnswerView = new LinearLayout(getContext());
        questionAnswerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        questionAnswerView.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1 on every card makes two cards in a row split its width equally, while a lone
        // card in a row takes the full width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // k counts every article, rendered or not, so a row closes after each second article by
        // position. Example: a video, then an unknown template, then a recipe gives a first row
        // holding only the video and a trailing row holding the recipe.
        int k = 0;
        boolean isShow = false;
        for (Item item : mRecipeData.getEmbedarticles()) {
            View view = getView(item, questionAnswerView);
            if (view != null) {
                view.setLayoutParams(lp);
                questionAnswerView.addView(view);
                isShow = true;
            }
            k = k + 1;
            if (k % 2 == 0) {
                llDataVertical.addView(questionAnswerView);
                questionAnswerView = new LinearLayout(getContext());
                questionAnswerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                questionAnswerView.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
        // Flushes a half-filled last row, as with an odd number of articles. An empty trailing row
        // is not added.
        if (questionAnswerView.getChildCount() > 0) {
            llDataVertical.addView(questionAnswerView);
        }
        // Show the section only when at least one item could be rendered
        if (isShow) {
            // RecipeDetailView finds this layout by this id, and a view's findViewById matches the
            // view itself first, so this shows or hides the whole section.
            findViewById(R.id.others_who_made_it).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.others_who_made_it).setVisibility(View.GONE);
        }
    }

    /**
     * Returns a bound card view for a "video", "recipe" or "beverages" template, matched ignoring
     * case. Returns null for a missing or any other template, so those articles take no place in a
     * row.
     */
    private View getView(Item item, ViewGroup questionAnswerView) {
        if (!TextUtils.isEmpty(item.getTemplateName()) && item.getTemplateName().equalsIgnoreCase("video")) {
            // Normalises the stored template name to lower case before binding, so "VIDEO" becomes
            // "video".
            item.setTemplatename("video");
            VideoCollectionItemView videoCollectionItemView = new VideoCollectionItemView(getContext());
            VideoCollectionItemView.CustomViewHolder customViewHolder = videoCollectionItemView.onCreateHolder(questionAnswerView, 0);
            videoCollectionItemView.onBindViewHolder(customViewHolder, item, false);
            return customViewHolder.itemView;
        } else if (!TextUtils.isEmpty(item.getTemplateName()) && (item.getTemplateName().equalsIgnoreCase("recipe") || item.getTemplateName().equalsIgnoreCase("beverages"))) {
            RecipeBeverageItemView videoCollectionItemView = new RecipeBeverageItemView(getContext());
            RecipeBeverageItemView.CustomViewHolder customViewHolder = videoCollectionItemView.onCreateHolder(questionAnswerView, 0);
            videoCollectionItemView.onBindViewHolder(customViewHolder, item, false);
            return customViewHolder.itemView;
        }
        return null;
    }
}
