/*
 * Post-processes each page of the discover feed and supplies its page URLs. processPage numbers
 * PageNumber pages from 1 and records each page's last item _id before emitting it. getPageUrl
 * then puts the id recorded for the previous page into the next request as the last-seen cursor.
 */
package com.calriro.timesrecipes.aalisting.feature.discover;

import com.library.network.feed.FeedManager;
import com.list.controls.data.interfaces.PageNumber;
import com.list.controls.data.page.Page;
import com.list.controls.data.requests.PaginationUrlListener;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.HashMap;

public class DiscoverProcessor extends GAProcessor<Page<DiscoverDataModel>> implements PaginationUrlListener {

    /**
     * The next page number to assign. It rises only for PageNumber pages.
     */
    private int pageCounter = 1;

    HashMap<Integer, Integer> lastItemId = new HashMap<>();

    @Override
    public void processPage(Page page, int pageIndex, PageProcessCallback callback) {
        super.processPage(page, pageIndex, callback);
        if(page.getListable() instanceof PageNumber) {
            ((PageNumber)page.getListable()).setPage(pageCounter);
            page.setPage(pageCounter);
            pageCounter++;
        }
        // Recorded before emitPage, so the cursor exists when the following page URL is requested.
        // An empty page (the end of the feed) has no last item and records none.
        if (!page.getListable().getList().isEmpty()) {
            lastItemId.put(page.getPage(), ((DiscoverDataModel) page.getListable().getList().get(page.getListable().getList().size() - 1)).get_id());
        }
        emitPage(page, pageIndex);
    }

    @Override
    protected void onDestroy() {
        // Drops the feed callbacks registered under this object's hashCode.
        FeedManager.getInstance().removeCallBacks(hashCode());
    }

    @Override
    public String getPageUrl(int pageIndex) {
        // Fills three placeholders: the previous page's last id, a fresh random value and the
        // session token. When there is no entry for pageIndex - 1, as for page 1, the
        // concatenation inserts the text "null".
        return MasterFeedConstants.getUrl(MasterFeedConstants.getUrl(MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DISCOVER_DATA_LIST, "<lastSeenId>", "" + lastItemId.get(pageIndex - 1)), "<random>", CommonUtils.genRandomFloatNumber()), "<tokenid>", TimesObjectStore.getToken());
        }
}
