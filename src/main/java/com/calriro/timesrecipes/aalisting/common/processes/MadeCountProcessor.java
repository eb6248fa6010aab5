/*
 * Page processor for items that, after the inherited GA tagging, may hand the page's listable to a
 * query listener, may rewrite each item's template name, and then emits the page. It then asks the
 * feed for the made-it counts of the items on the page. On success, it writes the counts and flags
 * into those same item objects and emits the page a second time with id 5. Consumers therefore
 * receive the page first without counts and later again with them.
 */
package com.calriro.timesrecipes.aalisting.common.processes;

import android.text.TextUtils;

import com.library.basemodels.Response;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.list.controls.data.page.Page;
import com.list.controls.data.requests.PageQueryListener;
import com.list.controls.processors.PageProcessCallback;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.MadeItCountData;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;

public class MadeCountProcessor extends GAProcessor<Page<Item>> {

    /**
     * Set only by the listener constructor; the other constructors leave it null, so queryFetched
     * is skipped.
     */
    private PageQueryListener mPageQueryListener;
    private boolean isTemplateManipulated = false;
    /**
     * source picks between listing and favourite templates; relatedSSoid and relatedCollectionId
     * matter only when deciding on and filling the delete templates of a collection listing.
     */
    private String source;
    private String relatedSSoid;
    private String relatedCollectionId;

    public MadeCountProcessor(boolean _isTemplateManipulated){
        isTemplateManipulated = _isTemplateManipulated;
    }

    public MadeCountProcessor(PageQueryListener pageQueryListener){
        mPageQueryListener = pageQueryListener;
    }

    public MadeCountProcessor(){}

    public MadeCountProcessor(boolean _isTemplateManipulated, String source, String relatedSSoid,
                              String relatedCollectionId){
        isTemplateManipulated = _isTemplateManipulated;
        this.source = source;
        this.relatedSSoid = relatedSSoid;
        this.relatedCollectionId = relatedCollectionId;
    }

    @Override
    public void processPage(Page page, int id, PageProcessCallback pageProcessCallBacks) {
        super.processPage(page, id, pageProcessCallBacks);

        if (mPageQueryListener != null){
            mPageQueryListener.queryFetched(page.getListable());
        }

        // Recipe type is compared ignoring case. Food gives recipe_fav when source is empty,
        // recipe_del on a collection listing, and otherwise recipe. Beverage gives beverage_fav,
        // beverage_del or beverages in the same way. Any other type gives video when seolocation
        // contains "videos", and otherwise article_fav.
        if (isTemplateManipulated) {
            ArrayList<Item> items = page.getListable().getList();
            for (Item item : items) {
                if (!TextUtils.isEmpty(item.getRecipeType()) && item.getRecipeType().equalsIgnoreCase("Food")) {
                    if (!TextUtils.isEmpty(source)){
                        if (isCollectionListingProfile()) {
                            item.setTemplatename("recipe_del");
                            item.setRelatedCollectionId(relatedCollectionId);
                        } else {
                            item.setTemplatename("recipe");
                        }
                    }else {
                        item.setTemplatename("recipe_fav");
                    }
                } else if (!TextUtils.isEmpty(item.getRecipeType()) && item.getRecipeType().equalsIgnoreCase("Beverage")) {
                    if (!TextUtils.isEmpty(source)){
                        if (isCollectionListingProfile()){
                            item.setTemplatename("beverage_del");
                            item.setRelatedCollectionId(relatedCollectionId);
                        } else {
                            item.setTemplatename("beverages");
                        }
                    }else {
                        item.setTemplatename("beverage_fav");
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getSeolocation()) && item.getSeolocation().contains("videos")) {
                        item.setTemplatename("video");
                    } else {
                        item.setTemplatename("article_fav");
                    }
                }
            }
        }
        // The page is emitted before the count request, which later mutates the same item objects
        // and emits again.
        emitPage(page, id);
        manipulateData(page);
    }

    private boolean isCollectionListingProfile(){
        // Because && binds tighter than ||, source "collection" alone is enough. "discover" also
        // needs a non-empty relatedSSoid that equals, ignoring case, the logged-in user's ssoid.
        // Callers reach this only with a non-empty source.
        return  source.equalsIgnoreCase("collection") ||
        source.equalsIgnoreCase("discover") &&
        !TextUtils.isEmpty(relatedSSoid) &&
        TimesObjectStore.getUserDetails() != null &&
                !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()) &&
        relatedSSoid.equalsIgnoreCase(TimesObjectStore.getUserDetails().getSsoid());
    }

    /**
     * manipulate the made it count and update the item according
     */
    private void manipulateData(final Page<Item> page) {
        ArrayList<String> itemIdList = new ArrayList<>();
        StringBuilder entityIds = new StringBuilder();
        final ArrayList<Item> listable = page.getListable().getList();
        // A null list ends here with no request; an empty list ends at the empty-id check below.
        if (listable == null){
            return;
        }
        for (Item item : listable) {
            //for remove duplicate id from list
            if (!itemIdList.contains(String.valueOf(item.getId()))){
                itemIdList.add(String.valueOf(item.getId()));
            }
            // Every id is appended, so items 11 and 12 yield "&entityid=11&entityid=12" on the
            // request URL.
            entityIds.append("&entityid=").append(String.valueOf(item.getId()));
        }

        if (TextUtils.isEmpty(entityIds.toString())){
            return;
        }
        // The URL is built by passing the made-it-count endpoint through getUrl with the <random>
        // placeholder and a random float, then with <tokenid> and the user token, before the id
        // list is appended.
        String availabilityUrl = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_MADE_IT_COUNT_LIST,"<random>", CommonUtils.genRandomFloatNumber());
        availabilityUrl = MasterFeedConstants.getUrl(availabilityUrl,"<tokenid>", TimesObjectStore.getToken());
        availabilityUrl += entityIds.toString();

        // The task id is this processor's hashCode, the same key that onDestroy passes to
        // removeCallBacks.
        FeedParams.FeedParamBuilder getAvailability = new FeedParams.GetParamBuilder(availabilityUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response object) {
                FeedResponse response = (FeedResponse) object;
                // On failure the items keep their old values and no second page is emitted.
                if (response.hasSucceeded()){
                    ArrayList<MadeItCount> madeItCountList = ((MadeItCountData)response.getBusinessObj()).getList();
                    for (int i = 0; i < listable.size(); i++) {
                        for (int j = 0; j < madeItCountList.size(); j++) {
                            // Each item is checked against every count entry by id, ignoring case,
                            // so an item with no entry keeps its previous counts.
                            if (madeItCountList.get(j).getId().equalsIgnoreCase(listable.get(i).getId())) {
                                listable.get(i).setFavouriteCount(madeItCountList.get(j).getLikeCount());
                                listable.get(i).setMadeItCount(madeItCountList.get(j).getMadeItCount());
                                listable.get(i).setIsLike(madeItCountList.get(j).isIsLike());
                                listable.get(i).setIsMadeIt(madeItCountList.get(j).isIsMadeIt());
                            }
                        }
                    }
                    emitPage(page, 5);
                }
            }
        }).setModelClassForJson(MadeItCountData.class).setActivityTaskId(this.hashCode()).isToBeRefreshed(true);
        FeedManager.getInstance().executeRequest(getAvailability.build());

    }


    @Override
    protected void onDestroy() {
        FeedManager.getInstance().removeCallBacks(hashCode());
    }
}
