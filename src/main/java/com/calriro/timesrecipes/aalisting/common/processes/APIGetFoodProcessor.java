/*
 * Page processor for food entities that stores the popular recipe before emitting the page. After
 * the inherited GA tagging, it puts each entity whose category is "Popular-01" into preferences
 * under the same POPULAR_RECIPE key; if no match was found, it falls back to
 * FoodUtils.savePopular().
 */
package com.calriro.timesrecipes.aalisting.common.processes;

import com.library.network.feed.FeedManager;
import com.list.controls.data.page.Page;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;

public class APIGetFoodProcessor extends GAProcessor<Page<FoodEntity>> {

    /**
     * Once set, it stays true for later pages on this instance, so the fallback is then skipped.
     */
    private boolean isPopularComingFromFeed = false;

    @Override
    public void processPage(Page page, int id, PageProcessCallback pageProcessCallBacks) {
        super.processPage(page, id, pageProcessCallBacks);

        ArrayList<FoodEntity> foods = page.getListable().getList();
        for (FoodEntity foodEntity : foods) {
            if ("Popular-01".equals(foodEntity.getCategoryId())) {
                TimesRecipe.preferences.putObject(CommonUtils.POPULAR_RECIPE, foodEntity);
                isPopularComingFromFeed = true;
            }
        }
        if (!isPopularComingFromFeed) {
            FoodUtils.savePopular();
        }
        emitPage(page, id);

    }

    @Override
    protected void onDestroy() {
        FeedManager.getInstance().removeCallBacks(hashCode());
    }
}
