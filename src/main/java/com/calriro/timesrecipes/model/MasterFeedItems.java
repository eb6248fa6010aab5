/*
 * Holds the app's master feed after Gson parses it. The top-level "switch" object becomes a
 * SwitchItems flag holder, and the "urls" object becomes a UrlItems table of endpoint strings.
 * Callers reach an endpoint in two steps, getUrlItems() and then the getter for that key, so both
 * the outer field and the endpoint string can be null when the feed leaves them out. There are no
 * setters and no defaults. After deserialization, values change only if code in the same package
 * writes the package-private UrlItems fields directly.
 */
package com.calriro.timesrecipes.model;

import com.google.gson.annotations.SerializedName;

public class MasterFeedItems {

    /**
     * The JSON key "switch" is a Java keyword and can't be a field name, so SerializedName binds
     * it to switchItems; the field is null if the feed has no such object.
     */
    @SerializedName("switch")
    private SwitchItems switchItems;

    /**
     * Bound to the "urls" object. It is null when that object is missing, so every endpoint lookup
     * through getUrlItems() has to be guarded.
     */
    @SerializedName("urls")
    private UrlItems urlItems;

    /**
     * Returns the parsed table itself, not a copy, so every holder of this feed sees any field
     * writes made by same-package code.
     */
    public UrlItems getUrlItems() {
        return urlItems;
    }

    public SwitchItems getSwitchItems() {
        return switchItems;
    }
    /**
     * Non-static inner class with one instance per parsed "urls" object, each tied to its
     * enclosing MasterFeedItems. Every endpoint is kept as an unparsed string under its upper-case
     * JSON name.
     */
    public class UrlItems{
        private static final long serialVersionUID = 1L;

        /**
         * BASE_URL is read as text only; this class never joins it with the other values, so any
         * combining happens in callers.
         */
        @SerializedName("BASE_URL")
        String baseUrl;

        /**
         * Filled from API_GET_ARTICLE_DATA and returned by getApiGetArticleData; the field and
         * getter names differ, so trace by key or getter when renaming.
         */
        @SerializedName("API_GET_ARTICLE_DATA")
        String getApiArticleData;

        @SerializedName("API_GET_FOOD")
        String apiGetFood;

        @SerializedName("API_GET_RECIPE_DATA")
        String apiGetRecipeData;

        /**
         * Filled from API_GET_ARTICLE_MORE_DATA and returned by getApiArticleMoreDate. The key,
         * field and getter names all differ, so treat the annotation string as the fixed point
         * when renaming.
         */
        @SerializedName("API_GET_ARTICLE_MORE_DATA")
        String apiGetArticleMoreDate;

        @SerializedName("API_GET_SEARCH_RECIPE_LIST")
        String apiGetSearchRecipeList;

        @SerializedName("API_GET_BLOGGERS_LISTING_DATA")
        String apiGetBloggersListingData;

        @SerializedName("API_GET_ARTICLE_DETAIL_DATA")
        String apiGetArticleDetailData;

        @SerializedName("API_GET_BEVERAGE_DATA")
        String apiGetBeverageData;

        @SerializedName("API_GET_FAVORITE_RECIPES_DATA")
        String apiGetFavoriteRecipesData;

        /**
         * One of several made-it keys: list, count list, data, post and the image URL for made-it.
         * Each is a separate string and none is derived from another.
         */
        @SerializedName("API_GET_MADE_IT_LIST")
        String apiGetMadeItList;

        @SerializedName("API_GET_FLAVOUR_DATA")
        String apiGetFlavourData;

        @SerializedName("API_GET_SHOPPING_LIST_DATA")
        String apiGetShoppingListData;

        @SerializedName("API_GET_PROFILE_COLLECTION_DATA")
        String apiGetProfileCollectionData;

        @SerializedName("API_GET_PROFILE_COLLECTION_LISTING")
        String apiGetProfileCollectionListing;

        /**
         * Shopping-list keys are spread through the field list rather than grouped: by-recipe data
         * here, and list data, create, add and delete elsewhere. Each has its own getter.
         */
        @SerializedName("API_GET_SHOPPING_LIST_BY_RECIPE_DATA")
        String apiGetShoppingListByRecipeData;

        @SerializedName("API_GET_CHEAT_SHEET")
        String apiGetCheatSheet;

        @SerializedName("API_GET_SERVING_LIST")
        String apiGetServingList;

        @SerializedName("API_GET_MEASUREMENT_LIST")
        String apiGetMeasurementList;

        @SerializedName("API_GET_GLASS_LIST")
        String apiGetGlassList;

        @SerializedName("API_GET_LIKE_RECIPE_DRINK")
        String apiGetLikeRecipeDrink;

        @SerializedName("API_GET_MY_UPLOADED_RECIPES")
        String apiGetMyUploadedRecipes;

        /**
         * App-uploaded recipes and videos sit beside API_GET_MY_UPLOADED_RECIPES as three
         * independent keys; any one may be null while the others are set.
         */
        @SerializedName("API_GET_APP_UPLOADED_RECIPES")
        String apiGetAppUploadedRecipes;

        @SerializedName("API_GET_APP_UPLOADED_VIDEOS")
        String apiGetAppUploadedVideos;

        @SerializedName("API_GET_PRE_WORK_DATA")
        String apiGetPreWorkData;

        @SerializedName("API_GET_DISCOVER_DATA_LIST")
        String apiGetDiscoverDataList;
        @SerializedName("API_GET_LIQUOR_DATA")
        String apiGetLiquorData;
        @SerializedName("API_GET_MIXER_DATA")
        String apiGetMixerData;

        @SerializedName("API_GET_OTHER_USER_LIST")
        String apiGetOtherUserList;

        /**
         * Food-based and beverage-based similar-recipe endpoints are two independent keys; one may
         * be present while the other is null, and neither falls back to the other.
         */
        @SerializedName("API_GET_SIMILAR_RECIPES_FOOD_BASED")
        String apiGetSimilarRecipesFoodBased;
        @SerializedName("API_GET_SIMILAR_RECIPES_BEVERAGE_BASED")
        String apiGetSimilarRecipesBeverageBased;
        @SerializedName("API_POST_MADE_IT")
        String apiPostMadeIt;
        @SerializedName("API_GET_RECIPE_INFO_DATA")
        String apiGetRecipeInfoData;
        @SerializedName("API_GET_MADE_IT_COUNT_LIST")
        String apiGetMadeItCountList;
        @SerializedName("API_GET_AUTO_SUGGEST_LIST")
        String apiGetAutoSuggestList;
        @SerializedName("API_GET_SEARCH_AUTO_SUGGEST_LIST")
        String apiGetSearchAutoSuggestList;
        @SerializedName("API_GET_SEARCH_RESULT")
        String apiGetSearchResult;

        @SerializedName("API_GET_POPULAR_SEARCH_LIST")
        String apiGetPopularSearchList;

        /**
         * Five adaptive-filter keys follow, one each for recipes, non-alcoholic, alcoholic, chef
         * and video content. Two of the fields and their getters use the spelling Filrer, which
         * callers must match exactly.
         */
        @SerializedName("API_GET_ADAPTIVE_FILTER_RECIPE")
        String apiGetAdaptiveFilterRecipe;
        @SerializedName("API_GET_ADAPTIVE_FILTER_NON_ALCOHOLIC")
        String apiGetAdaptiveFilrerNonAlcoholic;
        @SerializedName("API_GET_ADAPTIVE_FILTER_ALCOHOLIC")
        String apiGetAdaptiveFilrerAlcoholic;
        @SerializedName("API_GET_ADAPTIVE_FILTER_CHEF")
        String apiGetAdaptiveFilterChef;
        @SerializedName("API_GET_ADAPTIVE_FILTER_VIDEOS")
        String apiGetAdaptiveFilterVideos;


        /**
         * Read from API_GET_ADVANCED_FILTER_DATA; it is separate from the adaptive-filter keys
         * above and kept as its own string.
         */
        @SerializedName("API_GET_ADVANCED_FILTER_DATA")
        String apiGetAdvancedFilterDAta;
        /**
         * Comment endpoints: posting a comment, its rating and its data, plus flag lookup and
         * reporting further down, each under its own key.
         */
        @SerializedName("API_POST_COMMENT")
        String apiPostComment;
        @SerializedName("API_POST_COMMENTS_RATING")
        String apiPostCommentsRating;
        @SerializedName("API_POST_COMMENTS_DATA")
        String apiPostCommentsData;
        @SerializedName("API_GET_VIDEO_DETAIL")
        String apiGetVideoDetail;
        @SerializedName("API_GET_COMMENT_FLAG_DATA")
        String apiGetCommentFlagData;
        @SerializedName("API_GET_COCKTAILS")
        String apiGetCocktails;
        @SerializedName("API_POST_REPORT_COMMENT")
        String apiPostReportComment;

        @SerializedName("API_GET_EDIT_PROFILE")
        String apiGetEditProfile;
        @SerializedName("API_GET_ALREADY_RATED")
        String apiGetAlreadyRated;
        @SerializedName("API_POST_VOTE_UP_DOWN")
        String apiPostVoteUpDown;
        @SerializedName("API_GET_VIDEO_FOOD_DATA")
        String apiGetVideoFoodData;

        /**
         * Browse sections such as popular, occasions, healthy meals, collections, courses,
         * cuisines and must-try each get one key. Adding a section means adding a field, a getter
         * and the matching feed key together.
         */
        @SerializedName("API_GET_POPULAR_RECIPES_DATA")
        String apiGetPopularRecipesData;

        @SerializedName("API_GET_OCCASIONS_PAGINATION_DATA")
        String apiGetOccasionsPaginationData;

        @SerializedName("API_GET_HEALTHY_MEALS_DATA")
        String apiGetHealthyMealsData;

        @SerializedName("API_GET_COLLECTIONS_DATA")
        String apiGetCollectionData;

        @SerializedName("API_GET_COURSES_MEALS_DATA")
        String apiGetCoursesMealsData;

        @SerializedName("API_GET_CUISINES_RECIPES_DATA")
        String apiGetCuisinesRecipesData;

        @SerializedName("API_GET_MUST_TRY_RECIPES_DATA")
        String apiGetMustTryRecipesData;

        @SerializedName("API_POST_DELETE_COLLECTION_ITEM")
        String apiPostDeleteCollectionItem;

        @SerializedName("API_GET_CHEF_BLOGGERS_LIST")
        String apiGetChefBloggersList;

        @SerializedName("API_GET_FILTER_DATA")
        String apiGetFilterData;

        @SerializedName("API_GET_ADD_ACTIVITY_FOR_RATING")
        String apiGetAddActivityForRating;

        @SerializedName("API_GET_MADE_IT_DATA")
        String apiGetMadeItData;

        @SerializedName("API_POST_SHOPPING_LIST_DELETE")
        String apiPostShoppingListDelete;

        /**
         * Collection create, add, delete-item and profile-collection keys are separate; a missing
         * one gives null from its getter without affecting the others.
         */
        @SerializedName("API_POST_CREATE_COLLECTION_DATA")
        String apiPostCreateCollectionData;

        @SerializedName("API_POST_IMAGE_VIDEO_UPLOAD")
        String apiPostImageVideoUpload;

        @SerializedName("API_GET_DRAFT_LIST")
        String apiGetDraftList;

        @SerializedName("API_GET_IMAGE_URL")
        String apiGetImageUrl;

        @SerializedName("API_GET_IMAGE_URL_FOR_MADE_IT")
        String apiGetImageUrlForMadeIt;

        @SerializedName("API_GET_DRAFT_IMAGE")
        String apiGetDraftImage;

        @SerializedName("API_POST_UPLOAD_RECIPE_DRINK_DELETE")
        String apiPostUploadRecipeDrinkDelete;

        @SerializedName("API_POST_ADD_COLLECTION")
        String apiPostAddCollection;

        @SerializedName("API_POST_CREATE_SHOPPING_LIST")
        String apiPostCreateShoppingList;

        @SerializedName("API_POST_ADD_TO_SHOPPING_LIST")
        String apiPostAddToShoppingList;

        @SerializedName("API_GET_UNIT_LIST")
        String apiGetUnitList;

        @SerializedName("API_GET_NEWS_LISTING_FEED")
        String apiGetNewsListingFeed;
        /**
         * The three preference keys are named API_POST_ in the feed, including the one whose
         * getter reads preferences.
         */
        @SerializedName("API_POST_DELETE_USER_PREFERENCE")
        String apiPostDeleteUserPreference;
        @SerializedName("API_POST_GET_USER_PREFERENCE")
        String apiPostGetUserPreference;
        @SerializedName("API_POST_SET_USER_PREFERENCE")
        String apiPostSetUserPreference;


        /**
         * Getters are listed in a different order from the fields and only return the stored
         * string; each returns null if its key was missing from the feed.
         */
        public String getApiPostSetUserPreference() {
            return apiPostSetUserPreference;
        }
        public String getApiPostDeleteUserPreference() {
            return apiPostDeleteUserPreference;
        }
        public String getApiPostGetUserPreference(){
            return apiPostGetUserPreference;
        }
        public String getApiGetNewsListingFeed() {
            return apiGetNewsListingFeed;
        }

        /**
         * Returns API_GET_SHOPPING_LIST_BY_RECIPE_DATA, which is different from
         * getApiGetShoppingListData, the getter for the general list key.
         */
        public String getApiGetShoppingListByRecipeData() {
            return apiGetShoppingListByRecipeData;
        }

        public String getApiGetUnitList() {
            return apiGetUnitList;
        }

        public String getApiPostUploadRecipeDrinkDelete() {
            return apiPostUploadRecipeDrinkDelete;
        }

        public String getApiGetDraftImage() {
            return apiGetDraftImage;
        }

        public String getApiGetImageUrl() {
            return apiGetImageUrl;
        }

        public String getApiGetImageUrlForMadeIt() {
            return apiGetImageUrlForMadeIt;
        }

        public String getApiGetDraftList() {
            return apiGetDraftList;
        }

        public String getApiPostImageVideoUpload() {
            return apiPostImageVideoUpload;
        }

        public String getApiGetMadeItData() {
            return apiGetMadeItData;
        }

        public String getApiGetAddActivityForRating() {
            return apiGetAddActivityForRating;
        }

        public String getApiGetFilterData() {
            return apiGetFilterData;
        }

        public String getApiGetChefBloggersList() {
            return apiGetChefBloggersList;
        }

        public String getApiPostDeleteCollectionItem() {
            return apiPostDeleteCollectionItem;
        }

        public String getApiGetMustTryRecipesData() {
            return apiGetMustTryRecipesData;
        }

        public String getApiGetCuisinesRecipesData() {
            return apiGetCuisinesRecipesData;
        }

        public String getApiGetCoursesMealsData() {
            return apiGetCoursesMealsData;
        }

        public String getApiGetCollectionData() {
            return apiGetCollectionData;
        }

        public String getApiGetHealthyMealsData() {
            return apiGetHealthyMealsData;
        }

        public String getApiGetOccasionsPaginationData() {
            return apiGetOccasionsPaginationData;
        }

        public String getApiGetPopularRecipesData() {
            return apiGetPopularRecipesData;
        }

        public String getApiGetVideoFoodData() {
            return apiGetVideoFoodData;
        }

        public String getApiPostVoteUpDown() {
            return apiPostVoteUpDown;
        }

        public String getApiGetAlreadyRated() {
            return apiGetAlreadyRated;
        }

        public String getApiGetEditProfile() {
            return apiGetEditProfile;
        }

        public String getApiPostReportComment() {
            return apiPostReportComment;
        }

        public String getApiGetCocktails() {
            return apiGetCocktails;
        }

        public String getApiGetCommentFlagData() {
            return apiGetCommentFlagData;
        }

        public String getApiGetVideoDetail() {
            return apiGetVideoDetail;
        }

        public String getApiPostCommentsData() {
            return apiPostCommentsData;
        }

        public String getApiPostCommentsRating() {
            return apiPostCommentsRating;
        }

        public String getApiPostComment() {
            return apiPostComment;
        }

        public String getApiGetAdvancedFilterDAta() {
            return apiGetAdvancedFilterDAta;
        }

        public String getApiGetAdaptiveFilterVideos() {
            return apiGetAdaptiveFilterVideos;
        }

        public String getApiGetAdaptiveFilterChef() {
            return apiGetAdaptiveFilterChef;
        }

        public String getApiGetAdaptiveFilrerAlcoholic() {
            return apiGetAdaptiveFilrerAlcoholic;
        }

        public String getApiGetAdaptiveFilrerNonAlcoholic() {
            return apiGetAdaptiveFilrerNonAlcoholic;
        }

        public String getApiGetAdaptiveFilterRecipe() {
            return apiGetAdaptiveFilterRecipe;
        }

        public String getApiGetPopularSearchList() {
            return apiGetPopularSearchList;
        }

        public String getApiGetSearchResult() {
            return apiGetSearchResult;
        }

        public String getApiGetSearchAutoSuggestList() {
            return apiGetSearchAutoSuggestList;
        }

        public String getApiGetAutoSuggestList() {
            return apiGetAutoSuggestList;
        }

        public String getApiGetMadeItCountList() {
            return apiGetMadeItCountList;
        }

        public String getApiGetRecipeInfoData() {
            return apiGetRecipeInfoData;
        }

        public String getApiGetSimilarRecipesBeverageBased() {
            return apiGetSimilarRecipesBeverageBased;
        }

        public String getApiGetSimilarRecipesFoodBased() {
            return apiGetSimilarRecipesFoodBased;
        }

        public String getApiGetOtherUserList() {
            return apiGetOtherUserList;
        }

        public String getApiGetMixerData() {
            return apiGetMixerData;
        }

        public String getApiGetLiquorData() {
            return apiGetLiquorData;
        }

        public String getApiPostMadeIt() {
            return apiPostMadeIt;
        }

        public String getApiGetDiscoverDataList() {
            return apiGetDiscoverDataList;
        }

        public String getApiGetPreWorkData() {
            return apiGetPreWorkData;
        }

        public String getApiGetAppUploadedVideos() {
            return apiGetAppUploadedVideos;
        }

        public String getApiGetAppUploadedRecipes() {
            return apiGetAppUploadedRecipes;
        }

        public String getApiGetMyUploadedRecipes() {
            return apiGetMyUploadedRecipes;
        }

        public String getApiGetLikeRecipeDrink() {
            return apiGetLikeRecipeDrink;
        }

        public String getApiGetGlassList() {
            return apiGetGlassList;
        }

        public String getApiGetMeasurementList() {
            return apiGetMeasurementList;
        }

        public String getApiGetServingList() {
            return apiGetServingList;
        }

        public String getApiGetCheatSheet() {
            return apiGetCheatSheet;
        }

        public String getApiPostAddToShoppingList() {
            return apiPostAddToShoppingList;
        }

        public String getApiPostCreateShoppingList() {
            return apiPostCreateShoppingList;
        }

        public String getApiPostAddCollection() {
            return apiPostAddCollection;
        }

        public String getApiGetProfileCollectionData() {
            return apiGetProfileCollectionData;
        }

        public String getApiGetProfileCollectionListing() {
            return apiGetProfileCollectionListing;
        }

        public String getApiPostCreateCollectionData() {
            return apiPostCreateCollectionData;
        }

        public String getApiPostShoppingListDelete() {
            return apiPostShoppingListDelete;
        }

        public String getApiGetShoppingListData() {
            return apiGetShoppingListData;
        }

        public String getApiGetFlavourData() {
            return apiGetFlavourData;
        }

        public String getApiGetMadeItList() {
            return apiGetMadeItList;
        }

        public String getApiGetFavoriteRecipesData() {
            return apiGetFavoriteRecipesData;
        }

        public String getApiGetBeverageData() {
            return apiGetBeverageData;
        }

        public String getApiGetArticleDetailData() {
            return apiGetArticleDetailData;
        }

        public String getApiGetBloggersListingData() {
            return apiGetBloggersListingData;
        }

        /**
         * Returns BASE_URL exactly as parsed, with no trailing slash added or removed.
         */
        public String getBaseUrl() {
            return baseUrl;
        }

        public String getApiGetFood() {
            return apiGetFood;
        }

        /**
         * Returns the field named getApiArticleData; despite its get prefix, that name is a String
         * field, not a method.
         */
        public String getApiGetArticleData() {
            return getApiArticleData;
        }

        /**
         * Callers must use this exact name, which lacks the Get that most getters here carry after
         * Api.
         */
        public String getApiArticleMoreDate() {
            return apiGetArticleMoreDate;
        }

        public String getApiGetSearchRecipeList() {
            return apiGetSearchRecipeList;
        }

        public String getApiGetRecipeData() {
            return apiGetRecipeData;
        }
    }

    /**
     * Holds feature switches from the "switch" object. Only one flag is mapped, so Gson ignores
     * any other keys in that object.
     */
    public class SwitchItems {
        /**
         * A primitive boolean, so it stays false rather than null when the key is missing.
         */
        @SerializedName("isUADevelopmentActive")
        boolean isUADevelopmentActive;

        /**
         * Shares its name with the field, which Java allows because fields and methods are looked
         * up separately. Calling it needs a non-null getSwitchItems() first.
         */
        public boolean isUADevelopmentActive() {
            return isUADevelopmentActive;
        }
    }

}
