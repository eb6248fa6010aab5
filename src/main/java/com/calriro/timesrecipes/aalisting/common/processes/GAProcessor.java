/*
 * Base page processor that stamps its GA screen source on each object of a page, and on the items
 * inside each FoodEntity, before subclasses act on the page. processPage here does not emit;
 * subclasses call emitPage after their own work, while setPageChange emits a page at once with id
 * 0 and skips processing. Feed callbacks keyed by the processor's hashCode are removed in
 * onDestroy.
 */
package com.calriro.timesrecipes.aalisting.common.processes;

import com.library.network.feed.FeedManager;
import com.list.controls.data.page.Page;
import com.list.controls.processors.BasePageProcessor;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;

import java.util.ArrayList;

public class GAProcessor<PAGE extends Page> extends BasePageProcessor<Page> {

    private String mGaScreenSource;

    public void setGaScreenSource(String mGaScreenSource) {
        this.mGaScreenSource = mGaScreenSource;
    }

    @Override
    public void processPage(Page page, int id, PageProcessCallback pageProcessCallBacks) {
        super.processPage(page, id, pageProcessCallBacks);

        // set the GA screen source on every object and on the items of food entities
        ArrayList uiListables = page.getListable().getList();
        // A null or empty list returns early, but a subclass's processPage still carries on after
        // this call.
        if (uiListables == null || uiListables.size() == 0){
            return;
        }

        for (MasterFoodObject businessObj : (ArrayList<MasterFoodObject>)uiListables){
            if (businessObj instanceof FoodEntity) {
                FoodEntity foodEntity = (FoodEntity)businessObj;
                for (Item item : foodEntity.getItems()) {
                    ((Item)item).setGaScreenSource(mGaScreenSource);
                }
            }
            businessObj.setGaScreenSource(mGaScreenSource);
        }
    }

    public void setPageChange(Page page){
        emitPage(page, 0);
    }

    @Override
    protected void onDestroy() {
        FeedManager.getInstance().removeCallBacks(hashCode());
    }
}
