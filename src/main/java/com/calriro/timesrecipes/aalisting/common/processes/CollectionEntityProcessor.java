/*
 * Page processor that links each collection entity on a page to the discover data model given at
 * construction, then emits the page. With a null model, the entities are emitted untouched.
 */
package com.calriro.timesrecipes.aalisting.common.processes;

import com.library.network.feed.FeedManager;
import com.list.controls.data.page.Page;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;

import java.util.ArrayList;

public class CollectionEntityProcessor extends GAProcessor<Page<CollectionEntity>> {

    private DiscoverDataModel mDiscoverDataModel;

    public CollectionEntityProcessor(DiscoverDataModel discoverDataModel){
        mDiscoverDataModel = discoverDataModel;
    }

    @Override
    public void processPage(Page page, int id, PageProcessCallback pageProcessCallBacks) {
        // The parent call stamps the GA screen source on each entity first.
        super.processPage(page, id, pageProcessCallBacks);
        if (mDiscoverDataModel != null){
            ArrayList<CollectionEntity> collectionEntities = page.getListable().getList();
            for (CollectionEntity collectionEntity : collectionEntities){
                collectionEntity.setDiscoverDataModel(mDiscoverDataModel);
            }
        }
        emitPage(page, id);
    }

    @Override
    protected void onDestroy() {
        // Drops feed callbacks registered under this processor's hashCode.
        FeedManager.getInstance().removeCallBacks(hashCode());
    }
}
