/*
 * Appends a "more" button item to the end of a page whose total page count the parent has set to
 * 1, then emits the page. The button carries the title and URL given at construction.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article.processor;

import com.list.controls.data.page.Page;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.ArrayList;

public class AddMoreButtonProcessor extends DisablePaginationProcessor {

    private String mMoreUrl;
    private String mTitle;

    public AddMoreButtonProcessor(String title, String moreUrl) {
        this.mTitle = title;
        this.mMoreUrl = moreUrl;
    }

    @Override
    public void processPage(Page page, int categoryIndex, PageProcessCallback pageProcessCallback) {
        super.processPage(page, categoryIndex, pageProcessCallback);
        ArrayList<Item> items = page.getListable().getList();
        int count = items.size();
        // An empty list gets no button. If the last item already uses the more_button template it
        // is left alone, so processing the same page again does not add a second button.
        if (count > 0) {
            if (!items.get(count - 1).getTemplateName().equalsIgnoreCase("more_button")) {
                Item item = new Item("more", mTitle, mMoreUrl);
                item.setTemplatename("more_button");
                page.getListable().getList().add(item);
            }
        }
        emitPage(page, categoryIndex);
    }

    @Override
    protected void onDestroy() {

    }
}
