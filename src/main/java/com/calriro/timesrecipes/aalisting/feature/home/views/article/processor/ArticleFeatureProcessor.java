/*
 * Turns each incoming page of home articles into one section and then emits it. It numbers pages
 * from its own counter, keeps the first four items, puts a label before them and a "more" button
 * after them. Both added items take the title HomeArticlesView.TITLES[page - 1] and the listener's
 * URL for that page, so page numbers start at 1.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article.processor;

import com.library.network.feed.FeedManager;
import com.list.controls.data.interfaces.PageNumber;
import com.list.controls.data.page.Page;
import com.list.controls.data.requests.PaginationUrlListener;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.HomeArticlesView;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.ArrayList;

public class ArticleFeatureProcessor extends GAProcessor {
    /**
     * Next page number to assign; it advances only for listables that implement PageNumber.
     */
    private int pageCounter = 1;
    private PaginationUrlListener mPaginationUrlListener;

    public ArticleFeatureProcessor(PaginationUrlListener paginationUrlListener) {
        this.mPaginationUrlListener = paginationUrlListener;
    }

    @Override
    public void processPage(Page page, int categoryIndex, PageProcessCallback pageProcessCallback) {
        super.processPage(page, categoryIndex, pageProcessCallback);
        // Total pages equals the number of section titles.
        page.getListable().setTotalPages(HomeArticlesView.TITLES.length);
        if (page.getListable() instanceof PageNumber) {
            ((PageNumber) page.getListable()).setPage(pageCounter);
            page.setPage(pageCounter);
            pageCounter++;
        }
        trimArrayWithMoreItem(page.getListable().getList(), page.getPage());
        // Clears FeedManager's cache for this page's URL.
        FeedManager.getInstance().clearCache(mPaginationUrlListener.getPageUrl(page.getPage()));
        emitPage(page, categoryIndex);
    }


    private void trimArrayWithMoreItem(ArrayList<Item> items, int page) {
        items = subList(items, 0, 4);
        addMoreItem(items, page);
    }

    private void addMoreItem(ArrayList<Item> items, int page) {
        // Pages past the last title keep only the trimmed items. Example: six items on page 2 of
        // three titles end as label, four items, button.
        if (page > HomeArticlesView.TITLES.length) return;
        Item item = new Item("more", HomeArticlesView.TITLES[page - 1], mPaginationUrlListener.getPageUrl(page));
        item.setTemplatename("more_button");
        items.add(item);
        addLable(items, page);
    }

    private void addLable(ArrayList<Item> items, int page) {
        Item lable = new Item("Lable", HomeArticlesView.TITLES[page - 1], mPaginationUrlListener.getPageUrl(page));
        lable.setTemplatename("article_lable");
        items.add(0, lable);
    }

    /**
     * Ignores from and to: removes every element at index 4 or above in place and returns the same
     * list.
     */
    private ArrayList<Item> subList(ArrayList<Item> items, int from, int to) {
        int index = 0;
        while (index != items.size()) {
            if (index >= 4) {
                items.remove(index);
            } else {
                index++;
            }
        }
        return items;
    }

    @Override
    protected void onDestroy() {

    }
}
