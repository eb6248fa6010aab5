/*
 * Declares the data operations that screens call. Callers pass ids, models or urls instead of
 * building request addresses as ApiCall requires. Most methods return void and deliver their
 * result later through a UiCallBack whose type argument usually matches the response type of the
 * like-named ApiCall method. getAddRecipeOrDrinkResponse and getAutoSuggestList also return the
 * Retrofit Call, getLocation returns a Single, and isLoggedIn answers directly. Several methods
 * take a raw UiCallBack, so their onSuccess receives a plain Object and the compiler checks
 * nothing about it.
 */
package com.calriro.timesrecipes.network.callback;

import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.addRecipe.entity.SubCategoryEntity;
import com.calriro.timesrecipes.collections.CollectionListEntity;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.comments.entity.FlagData;
import com.calriro.timesrecipes.comments.entity.FlagReport;
import com.calriro.timesrecipes.common.SortBy;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.entites.OtherRecipeEntity;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.home.articles.PhotoStoryModel;
import com.calriro.timesrecipes.home.articles.entites.ArticlesDetailData;
import com.calriro.timesrecipes.home.articles.photostory.PhotoStoryEntity;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.home.fooddetails.entities.FoodDetailData;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.OtherUserListEntity;
import com.calriro.timesrecipes.measurementConverter.ConverterUnitModel;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterEntity;
import com.calriro.timesrecipes.measurementConverter.MeasurementEntity;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.CheatSheetEntity;
import com.calriro.timesrecipes.model.MasterFeedItems;
import com.calriro.timesrecipes.model.RootFeedItems;
import com.calriro.timesrecipes.mybar.entity.AlcoholPreference;
import com.calriro.timesrecipes.mybar.entity.LiquorMixerDataList;
import com.calriro.timesrecipes.mybar.entity.MixitUpChangedResponse;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftListData;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;
import com.calriro.timesrecipes.profile.userProfile.profileFavourite.FavouriteRecipeEntity;
import com.calriro.timesrecipes.search.entites.ItemPopular;
import com.calriro.timesrecipes.search.entites.SearchListResult;
import com.calriro.timesrecipes.search.entites.SearchResultItem;
import com.calriro.timesrecipes.search.entites.autosuggest.AutoSuggestData;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.shoppingList.entity.ServingEntity;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public interface INetwork {



    /**
     * Takes separate channel and recipe ids rather than a url. Its callback type matches
     * ApiCall.getRecipeDetailData.
     */
    void getRecipeDetailData(String channelId, String recipeId, UiCallBack<FoodDetailData> callBack);


    /**
     * Raw UiCallBack: the result reaches onSuccess as Object and has to be cast by the caller.
     */
    void addCollectionResponse(CollectionListEntity entity, UiCallBack uiCallBack);


    void createCollection(String collectionName, String des, UiCallBack<List<CollectionEntity>> callBack);

    void getProfileCollectionData(DiscoverDataModel model, UiCallBack<List<CollectionEntity>> callBack);

    void getProfileCollectionListing(String url, UiCallBack<ArrayList<Item>> callBack);


    /**
     * Takes a list of ids, the same shape ApiCall.getMadeItCountList sends as repeated entityid
     * parameters.
     */
    void getMadeItCount(  List<String> entityid,UiCallBack<List<MadeItCount>> callBack);

    void getMadeItUserData(List<String> entityid, UiCallBack<List<FavouriteRecipeEntity>> callBack);


    /**
     * Overloaded with the single-id getOtherUserList below. This four-string form delivers an
     * OtherRecipeEntity, while the one-string form delivers an OtherUserListEntity.
     */
    void getOtherUserList(String channelName, String entityId, String activityType, String pageNum, UiCallBack<OtherRecipeEntity> callBack);

    void addActivityForRating(String body, UiCallBack<Object> Called);

    void getAlreadyRated(String entityId, UiCallBack<Object> Called);

    void getFilterData( UiCallBack<Object> Called);

    /**
     * The only method that answers synchronously and takes no callback.
     */
    boolean isLoggedIn();

    void getCheatSheet(UiCallBack<CheatSheetEntity> Called);

    void getCocktails(String entityId, UiCallBack<MixitUpChangedResponse> Called);

    void getOtherUserList(String entityId, UiCallBack<OtherUserListEntity> Called);


    void getLiquorMixerData(String pageno, UiCallBack<LiquorMixerDataList> Called);


    void getFoodData(UiCallBack<List<FoodEntity>> Called);

    void getMeasurementList(ConverterUnitModel unit, UiCallBack<MeasurementConverterEntity> Called);


    void getGlassList(UiCallBack<MethodEntity> Called);

    void getSearchItemRecipeList(String url, String channel, String pagNo , UiCallBack<ItemListResult> Called);


    void getArticleDetailData(String channel, String articleID, UiCallBack<ArticlesDetailData> Called);

    void getArticleDetailDataWithUrl(String url, UiCallBack<ArticlesDetailData> callBack);
    /**
     * The callback arrives third, after the isOverride flag and the channel.
     */
    void getArticleData(boolean isOverride,String channel, UiCallBack<ItemListResult> Called);

    /**
     * Unlike most methods here, the callback comes first and the collection list id second.
     */
    void getCollectionData(UiCallBack<ItemListResult> Called, String collectionListId);


    void getArticleMoreData(String msid, String pageCount, UiCallBack<ItemListResult> Called);

    void getViewPhotoStroy(String url, UiCallBack<PhotoStoryModel> Call);

    void getBloggersListingData(String channelName,String token, UiCallBack<ItemListResult> Call);

    void getVideoDetails(String channel, UiCallBack<ItemListResult> Called);

    void getVideoFoodData( String channelId, UiCallBack<FoodEntity> Called);
    void getCuisinesRecepiesData( String channelId, UiCallBack<FoodEntity> Called);

    void getPreWorkData(UiCallBack<SubCategoryEntity> Called);

    /**
     * Takes a whole RecipeData model instead of an id or url.
     */
    void getServingData(RecipeData recipe, UiCallBack<ServingEntity> Called);

    void getUnitList(UiCallBack<MeasurementEntity> Called);

    void getRecipeInfoList(UiCallBack<RecipeInfo> Called);

    void getFlavourData(UiCallBack<FlavourEntity> Called);

    void getOccasionsPaginationData(String channelName, UiCallBack<FoodEntity> uiCallBack);
    void getCollectionsData(String channelId, UiCallBack<FoodEntity> uiCallBack);
    void getCoursesMealsData(String channelName, UiCallBack<FoodEntity> uiCallBack);

    void getPopularSearchList(UiCallBack<List<ItemPopular>> Called);

    void getPopularFoodData(String channelName, UiCallBack<FoodEntity> uiCallBack);



    void getHealthyMealsData(String channelName, UiCallBack<FoodEntity> uiCallBack);
    void getChefORBloggersList(String channelId, UiCallBack<FoodEntity> uiCallBack);


    void getDiscoverData(String channelId, UiCallBack<List<DiscoverDataModel>> callBack);

    void getMyRecipeData(DiscoverDataModel model, UiCallBack<Object> callBack);


    void getMasterFeedData(String ServerUrl,UiCallBack<MasterFeedItems> callBack);


    void getSearchSpecificResult(String channel, UiCallBack<SearchResultItem> callBack);

    /**
     * Takes a local file path rather than a request body. The callback type matches ApiCall.upload
     * and uploadVideo.
     */
    void getUploadId(String filePath, String surveyVid, boolean isimage, UiCallBack<ShoppingListDataEntity> Called);

    /**
     * Raw callback, so the token arrives in onSuccess as an unchecked Object.
     */
    void getTokenId(UiCallBack Called);

    void getUserPreferences(String type, UiCallBack<AlcoholPreference> Called);
    /**
     * Takes a list of preferences, while editUserPreferences below takes a single String.
     */
    void setUserPreferences(String type, List<String> list, UiCallBack Called);
    void editUserPreferences(String type, String preference, UiCallBack Called);


    void deleteCollectionItem(String collectionId, String entityId, UiCallBack Call);
    void deleteDraft(String entityId,String tokenId, UiCallBack<CreateShoppingList> Called);

    /**
     * The comment comes last here, after the channel id, whereas ApiCall.madeIt sends the comment
     * part second.
     */
    void madeIt(String entityId, String tokenId, String type, String channelId,String comment, UiCallBack Called);

    /**
     * Typed as HashMap rather than Map, so callers must pass a HashMap or a subclass of it.
     */
    void postComments(HashMap<String,String> mapData, UiCallBack<Object> Called);

    /**
     * isFirstPage is the only paging hint given to this method.
     */
    void getFavouriteRecipeData(String url, DiscoverDataModel recipe, boolean isFirstPage, UiCallBack<List<FavouriteRecipeEntity>> searchListResultCallback);

    void getSearchResult(String query,UiCallBack<SearchListResult> Called);




    void getShoppingListData(UiCallBack<ArrayList<ShoppingListDataEntity>> Called);

    void createShoppingList(RecipeData recipe, UiCallBack<List<CreateShoppingList>> Called);


    void addToShoppingList(RecipeData recipe, UiCallBack Called);


    /**
     * Returns the Retrofit Call as well as taking a callback, so the caller can keep the Call, for
     * example to cancel it.
     */
    Call<CreateShoppingList> getAddRecipeOrDrinkResponse(String vid, DrinkOrRecipeEntity entity, UiCallBack<CreateShoppingList> Called);


    /**
     * Like getAddRecipeOrDrinkResponse, returns the Call alongside the callback.
     */
    Call<AutoSuggestData> getAutoSuggestList(String entityId, UiCallBack<AutoSuggestData> Called ) ;

    /**
     * Emits a String, whereas ApiCall.getLocation emits a Location.
     */
    Single<String> getLocation(String entityId);
    /**
     * The filter type is an int while the level is a String. In setAdaptiveFilter below, the level
     * is an int.
     */
    void getAdaptiveFilter(int Type, String level, Map<String, String> header, UiCallBack<List<FilterEntity>> Call);
    void setAdaptiveFilter(int Type, String tagList, List<FilterEntity> filterEntityList, int Level, String Cond, Map<String, String> header, UiCallBack<Object> Called);

    void getAdvancedFilterData(UiCallBack<List<FilterEntity>> Called);

    void getMustTryRecipesData(String channelId, UiCallBack<FoodEntity> Called);

    /**
     * The callback sits third and the SortBy last, unlike most signatures here.
     */
    void getBeverageData(String filterType, String category, UiCallBack<ItemListResult> Called, SortBy sortBy);

    void deleteData(ShoppingListDataEntity entity, UiCallBack<Object> Called);

    void getPhotoStoryList(String videoId, UiCallBack<PhotoStoryEntity> Called);



    void getDraftList(UiCallBack<DraftListData> callback);

    void getShoppingListByRecipe(UiCallBack<Object> Called);

    void getFlagData(UiCallBack<FlagData> Called);

    void getComments(HashMap<String, String> mapData, UiCallBack<List<Comments>> Called);

    /**
     * The vote is passed as a String, not as a number or a boolean.
     */
    void voteUpDownComment(String commentRevId, String vote,UiCallBack<Object> Called);

    void postCommentsRating(HashMap<String, String> mapData, UiCallBack<Object> Called);

    void reportComment(HashMap<String, String> mapData, UiCallBack<FlagReport> Called);

    /**
     * isLike is a boolean, separate from method; both arrive together with the id vid.
     */
    void getLikeResponse(String vid, String method,boolean isLike, UiCallBack<List<CreateShoppingList>> Called);

    /**
     * Takes no arguments and no callback, so callers get no result back.
     */
    void OnLogOut();

    /**
     * Its callback type matches ApiCall.getRoodFeedData.
     */
    void getRootFeedData(String channelId, UiCallBack<RootFeedItems> callBack);


}
