/*
 * Declares the Retrofit endpoints the app calls. Every method takes its full or relative address
 * as an @Url argument, so the caller builds the path and most of the query string itself. Almost
 * every method returns a Call that the caller must enqueue or execute; getLocation instead returns
 * an RxJava Single. Reads are GETs. Writes are POSTs that carry data as form fields, multipart
 * parts, query-string maps or one converter-serialised body, and a few send no data at all.
 * Responses are parsed by the converter on the Retrofit instance; methods typed Object leave the
 * parsed shape to that converter.
 */
package com.calriro.timesrecipes.network.callback;

import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.addRecipe.entity.SubCategoryEntity;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.comments.entity.FlagData;
import com.calriro.timesrecipes.comments.entity.FlagReport;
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
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.OtherUserListEntity;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterEntity;
import com.calriro.timesrecipes.measurementConverter.MeasurementEntity;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.CheatSheetEntity;
import com.calriro.timesrecipes.model.Location;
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
import com.calriro.timesrecipes.shoppingList.entity.IngredientListEntity;
import com.calriro.timesrecipes.shoppingList.entity.ServingEntity;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiCall
{

    @GET
    Call<ServingEntity> getServingList(@Url String url);

    /**
     * Form-encoded POST that sends title, desc and tokenid as form fields. A null argument is left
     * out of the body rather than sent empty, and the reply is read as a list of collections.
     */
    @FormUrlEncoded
    @POST

    Call<List<CollectionEntity>> createCollectionData(@Url String url,

                                                      @Field("title") String collectionName,

                                                      @Field("desc") String desc,

                                                      @Field("tokenid") String tokenid

    );

    @GET

    Call<List<CollectionEntity>> getProfileCollectionData(@Url String url

    );

    /**
     * The int type goes out as the entityids field. Each element of updatedlist becomes its own
     * collectionid field, so two ids give two collectionid pairs and an empty list gives none.
     */
    @FormUrlEncoded
    @POST
    Call<Object> addCollection(@Url String url,
                               @Field("tokenid") String tokenId,
                               @Field("entityids") int type,
                               @Field("collectionid") List<String> updatedlist
    );

    /**
     * Every map entry becomes a form field. Retrofit throws if the map is null or contains a null
     * key or value.
     */
    @FormUrlEncoded
    @POST
    Call<Object> deleteCollectionItem(@Url String url,
                                      @FieldMap Map<String,String> body
                                      );



    /**
     * The part name embeds escaped quotes, so the part header reads name="file";
     * filename="pp.jpg". Every upload is therefore labelled pp.jpg whatever the source file, and
     * its content type comes from the RequestBody.
     */
    @Multipart
    @POST
    Call<ShoppingListDataEntity> upload(
            @Url String url,
            @Part("tokenid") RequestBody id,
            @Part("surveyid") RequestBody surveyId,
            @Part("file\"; filename=\"pp.jpg\"") RequestBody file);

    /**
     * Same request shape as upload, but the file part is labelled pp.mp4. It returns the same
     * response type.
     */
    @Multipart
    @POST
    Call<ShoppingListDataEntity> uploadVideo(
            @Url String url,
            @Part("tokenid") RequestBody id,
            @Part("surveyid") RequestBody surveyId,
            @Part("file\"; filename=\"pp.mp4\"") RequestBody file);




    @GET
    Call<DraftListData> getDraftList(@Url String url
    );




    @GET


    Call<ItemListResult> getCollectionData(@Url String url
    );

    @GET


    Call<ArrayList<Item>> getProfileCollectionListing(@Url String url
    );

    /**
     * Five-part variant without an image; Java picks between the two madeIt overloads by argument
     * count.
     */
    @Multipart

    @POST
    Call<Object> madeIt(@Url String url,
                        @Part("entityid")  RequestBody entityid,
                              @Part("comment") RequestBody comment,
                              @Part("tokenid") RequestBody tokenid,
                              @Part("activitytype") RequestBody activitytype,
                              @Part("channelid") RequestBody channelId
            );

    /**
     * Same five text parts plus an image part labelled pp.jpg, just as upload labels its file.
     */
    @Multipart

    @POST
    Call<Object> madeIt(@Url String url,
                        @Part("entityid")  RequestBody entityid,
                        @Part("comment") RequestBody comment,
                        @Part("tokenid") RequestBody tokenid,
                        @Part("activitytype") RequestBody activitytype,
                        @Part("channelid") RequestBody channelId,
                        @Part("file\"; filename=\"pp.jpg\"")RequestBody file
    );

    /**
     * Each id in entityIds is added as its own entityid query parameter after any query already in
     * url. For example, [a, b] adds entityid=a&entityid=b.
     */
    @GET
    Call<List<MadeItCount>> getMadeItCountList(@Url String url,
                                               @Query("entityid") List<String> entityIds
    );


    /**
     * POST with no body: the map entries are URL-encoded into the query string, and a null key or
     * value makes Retrofit throw.
     */
    @POST
    Call<Object> postComment(@Url String url,
                             @QueryMap Map<String, String> body
    );

    /**
     * The map values are Object, so each one is turned into text by the converter's string
     * conversion, which by default is toString(). A nested collection therefore arrives as one
     * string, not as repeated fields.
     */
    @FormUrlEncoded
    @POST
    Call<CreateShoppingList> addRecipeResponse(@Url String url,
                                               @FieldMap Map<String, Object> body
    );

    /**
     * The only reactive method. It runs on subscription instead of enqueue, so the Retrofit
     * instance needs an RxJava call adapter.
     */
    @GET
    Single<Location> getLocation(@Url String ulr);

    /**
     * A GET that records an activity; everything it sends must already be encoded in url.
     */
    @GET
    Call<Object> addActivityForRating(@Url String ulr);

    @FormUrlEncoded
    @POST
    Call<CreateShoppingList> addDrinkResponse(@Url String url,
                                              @FieldMap Map<String, Object> body
    );

    @GET
    Call<Object> getFilterData(@Url String url);

    @GET
    Call<ArticlesDetailData> getArticleDetailData(@Url String url);

    @GET
    Call<PhotoStoryModel> getArticlePhotostroy(@Url String url);

    @GET
    Call<Object> editProfile(@Url String url);

    @GET
    Call<FoodDetailData> getRecipeDetailData(@Url String url);


    @GET
    Call<List<ItemPopular>> getPopularSearchList(@Url String url);

    @GET
    Call<SearchResultItem> getSearchSpecificResult(@Url String url);

    @GET
    Call<Object> getAlreadyRated(@Url String url);


    @GET
    Call<List<DiscoverDataModel>> getDiscoverDataList(@Url String url);

    @GET
    Call<MasterFeedItems> getMasterFeedData(@Url String url);

    @GET
    Call<SearchListResult> getSearchResult(@Url String url);

    @GET
    Call<List<FilterEntity>> getAdaptiveFilter(@Url String url);

    @GET
    Call<List<FilterEntity>> getAdvancedFilterData(@Url String url);

    @GET
    Call<LiquorMixerDataList> getLiquorMixerData(@Url String url);

    @GET
    Call<MixitUpChangedResponse> getCocktails(@Url String url);

    @GET
    Call<OtherRecipeEntity> getOtherRecipeList(@Url String url);

    @GET
    Call<OtherUserListEntity> getOtherUserList(@Url String url);


    @GET
    Call<FoodEntity> getVideoFoodData(@Url String url);

    /**
     * Like the other getters here that return FoodEntity, it takes only url, so whatever selects
     * the section or page must already be part of it.
     */
    @GET
    Call<FoodEntity> getCuisinesRecepiesData (@Url String url
    );
    @GET
    Call<FoodEntity> getChefORBloggersList (@Url String url
    );

    @GET
    Call<PhotoStoryEntity> getPhotoStoryList(@Url String url);
    @GET
    Call<ItemListResult> getArticleData(@Url String url
    );

    @GET
    Call<ItemListResult> getBloggersListingData(@Url String url
    );

    @GET
    Call<ItemListResult> getMoreArticleData(@Url String url
    );

    @GET
    Call<ItemListResult> getVideoDetail(@Url String url
    );


    @GET
    Call<FlavourEntity> getFlavourData(@Url String url);

    @GET
    Call<MethodEntity> getGlassList(@Url String url);

    @GET
    Call<FoodEntity> getOccasionsPaginationData (@Url String url
    );
    @GET
    Call<FoodEntity> getCollectionsData (@Url String url
    );


    /**
     * Unlike its FoodEntity siblings, which expect one object, this one expects a list of
     * FoodEntity.
     */
    @GET
    Call<List<FoodEntity>> getFoodData(@Url String url
    );

    @GET
    Call<FoodEntity> getCoursesMealsData (@Url String url

    );

    @GET
    Call<FoodEntity> getHealthyMealsData (@Url String url

    );


    @GET
    Call<FoodEntity> getMustTryRecipesData (@Url String url

    );


    @GET
    Call<FoodEntity> getPopularRecepiesData (@Url String url
    );
    @GET
    Call<Object> getMyRecipesData(@Url String url
    );

    @GET
    Call<ItemListResult> getSearchRecipeList(@Url String url);

    @GET
    Call<List<FavouriteRecipeEntity>> getFavouriteRecipesData (@Url String url

    );
    @GET
    Call<List<FavouriteRecipeEntity>> getMadeItData (@Url String url

    );

    @GET
    Call<MeasurementConverterEntity> getMeasurementList(@Url String url);

    @GET
    Call<MeasurementEntity> getUnitList(@Url String url);

    @GET
    Call<CheatSheetEntity> getCheatSheet(@Url String url);

    @GET
    Call<ItemListResult> getBeverageData(@Url String url);

    @GET
    Call<Object> getShoppingListByRecipeData (@Url String url
    );

    @GET
    Call<SubCategoryEntity> getPreWorkData(@Url String url);

    /**
     * Fetches comments with POST rather than GET. The map's entries go into the query string and
     * the request body is empty.
     */
    @POST
    Call<List<Comments>> getComment(@Url String url,
                                    @QueryMap Map<String, String> body
    );

    /**
     * POST with no parameters at all, so the comment id and the vote must already be in url.
     */
    @POST
    Call<Object> voteComment(@Url String url);

    @POST
    Call<Object> postCommentsRating(@Url String url, @QueryMap Map<String, String> body
    );



    /**
     * Sends the report fields in the query string, like postComment, and parses the reply as a
     * FlagReport.
     */
    @POST
    Call<FlagReport> reportComment(@Url String url, @QueryMap Map<String, String> body
    );

    @GET
    Call<Object> applyFilter(@Url String url);



    @GET
    Call<ArrayList<ShoppingListDataEntity>> getShoppingListdata(@Url String url);

    /**
     * Form POST in which each String entry becomes a field. A null key or value makes Retrofit
     * throw before the request is sent.
     */
    @FormUrlEncoded
    @POST
    Call<List<CreateShoppingList>> createShoppingList(@Url String url,
                                                      @FieldMap Map<String, String> body
    );

    /**
     * Although it is named as an action, this is a GET, and it parses a list of
     * CreateShoppingList.
     */
    @GET
    Call<List<CreateShoppingList>> likeRecipeOrDrink(@Url String url
    );

    @POST
    Call<Object> addToShoppingList(@Url String url,
                                   @Body List<IngredientListEntity> body
                                   );
    /**
     * id is a primitive int, so it is always sent, while a null token drops the tokenid field.
     */
    @FormUrlEncoded
    @POST
    Call<Object> deleteShoppingListItem(@Url String url,@Field("id")int id,@Field("tokenid")String token
    );

    /**
     * Reads preferences through a form POST rather than a GET, sending the token and type as
     * fields.
     */
    @FormUrlEncoded
    @POST
    Call<AlcoholPreference> getUserPreferences(@Url String url,
                              @Field("tokenid") String tokenid,
                              @Field("type") String type
    );

    /**
     * Each entry of preference becomes a repeated preference field, while deleteUserPreference
     * below sends a single one.
     */
    @FormUrlEncoded
    @POST
    Call<Object> setUserPreferences(@Url String url,
                                    @Field("tokenid") String tokenid,
                                    @Field("type") String type,
                                    @Field("preference") List<String> preference
    );

    @FormUrlEncoded
    @POST
    Call<Object> deleteUserPreference(@Url String url,
                                    @Field("tokenid") String tokenid,
                                    @Field("type") String type,
                                    @Field("preference") String preference
    );

    //getAutoSuggestList
    @GET
    Call<AutoSuggestData> getAutoSuggestList(@Url String url
    );

    @GET
    Call<RootFeedItems> getRoodFeedData(@Url String url);

    @GET
    Call<RecipeInfo> getRecipeInfoData(@Url String url
    );

    @GET
    Call<FlagData> getFlagData(@Url String url
    );

}
