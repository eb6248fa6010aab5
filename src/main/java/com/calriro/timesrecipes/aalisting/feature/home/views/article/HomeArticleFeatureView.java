/*
 * Paged article list for the first home tab: a custom data processor shapes items, and the view
 * supplies each page's URL itself. Page n uses the n-th section id, so successive pages walk
 * through the sections in order.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article;

import com.list.controls.data.requests.PaginationUrlListener;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.processor.ArticleFeatureProcessor;
import com.calriro.timesrecipes.utils.MasterFeedConstants;

public class HomeArticleFeatureView extends DefaultListView implements PaginationUrlListener {

    /**
     * Same ids, in the same order, as HomeArticlesView.ID_VALUES; five entries allow page numbers
     * 1 through 5 only.
     */
    private String[] ID_VALUES = {"53265004", "53265016", "53653392", "53653404", "53265028"};

    public HomeArticleFeatureView(DefaultListViewBuilder builder) {
        super(builder);
    }

    @Override
    protected void initObjects(DefaultListViewBuilder builder) {
        super.initObjects(builder);
        // The processor receives this view, so it can call back into the list.
        setDataProcessor(new ArticleFeatureProcessor(this));
    }

    @Override
    protected void initFeedRequest() {
        super.initFeedRequest();
        // Runs after super so that mDataRequestBuilder already exists when the listener is
        // attached.
        mDataRequestBuilder.setPaginationUrlListener(this);
    }

    @Override
    public String getPageUrl(int pageNumber) {
        // Example: pageNumber 2 selects ID_VALUES[1], "53265016", which fills the "<msid>"
        // placeholder after "<type>" is set to "alrt".
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_DATA, "<type>", "alrt");
        url = MasterFeedConstants.getUrl(url, "<msid>", ID_VALUES[pageNumber - 1]);
        return url;
    }
}
