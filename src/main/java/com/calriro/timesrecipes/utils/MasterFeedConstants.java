/*
 * Builds the app's endpoint URLs once, when the class is first used, from the URL set that
 * TimesRecipe.getInstance().getUrls() returns, and fills placeholders in them through getUrl. The
 * static block stores that URL set in urlItems, and the field initializers below then run in
 * source order. Most of them join BASE_URL with a path getter's value; a block near the end takes
 * the getter values exactly as returned. Touching any static member, getUrl included, triggers
 * this initialization, so the URL set must be ready before that first access. The strings keep the
 * values read at that moment.
 */
package com.calriro.timesrecipes.utils;

import android.text.TextUtils;
import android.util.Log;

import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.model.MasterFeedItems;

public final class MasterFeedConstants {

    /**
     * Mutable public flag that starts false; nothing in this class reads or writes it again.
     */
    public static boolean isSSOSendOffer = false;

    public static final String PASSWORDHINTTEXT = "Password";

    /**
     * Set only by the static block that follows. That block must stay above BASE_URL and the other
     * initializers, because Java runs static blocks and field initializers in textual order. Moved
     * below them, each getter call would run on a null urlItems and class initialization would
     * fail with a NullPointerException.
     */
    private static MasterFeedItems.UrlItems urlItems;
    static {
        urlItems = TimesRecipe.getInstance().getUrls();
    }

    /**
     * Replaces placeholder in url with value. When value is empty, the placeholder
     * and its query key are stripped from url instead.
     */
    public static String getUrl(String url, String placeholder, String value) {
        // A null or empty url comes back as given, so null stays null; an empty placeholder also
        // returns url untouched.
        if (!TextUtils.isEmpty(placeholder) && !TextUtils.isEmpty(url)) {
            // A null value counts as empty, so passing null strips the parameter rather than
            // inserting the text "null". Otherwise value goes in exactly as given, with no URL
            // encoding applied.
            if (TextUtils.isEmpty(value)) {
                // substring throws for a one-character placeholder before any replace runs, so the
                // catch hands back url unchanged.
                try {
                    // A placeholder not present in url leaves it unchanged and skips the cleanup
                    // replacements as well.
                    if (url.contains(placeholder)) {
                        // Assumes placeholder wraps its key in one delimiter character on each
                        // side. Take url "...?surveyid=<surveyid>&imageid=<imageid>" and
                        // placeholder "<surveyid>".
                        // This line strips "surveyid=" and the next strips "<surveyid>", leaving
                        // "?&imageid=<imageid>". The "?&" rule then makes that
                        // "?imageid=<imageid>". The key text is removed wherever else it occurs in
                        // url too.
                        url = url.replace(placeholder.substring(1, placeholder.length() - 1) + "=", "");
                        url = url.replace(placeholder, "");
                        url = url.replace("?&", "?");
                        // Two adjacent "&" appear when a middle parameter is emptied. For example,
                        // "?a=<a>&b=<b>&c=1" with "<b>" becomes "?a=<a>&&c=1" after the two
                        // removals, and then "?a=<a>&c=1" here.
                        url = url.replace("&&", "&");
                    }
                } catch (Exception e) {
                    Log.d("getUrl replacement", e.toString());
                }
                return url;
            } else {
                // Every occurrence of placeholder is replaced, not just the first.
                return url.replace(placeholder, value);
            }
        } else {
            return url;
        }

    }


    /**
     * Read once at initialization; assigning BASE_URL later does not change the API_ strings
     * below, which were joined from its value at that time.
     */
    public static String BASE_URL = urlItems.getBaseUrl();

    /**
     * Each prefixed URL is a plain string join with no separator added, so a base "B/" and a path
     * "p" give "B/p". A null path from urlItems adds the text "null", because Java string
     * concatenation converts null that way.
     */
    public static String API_GET_FOOD = BASE_URL + urlItems.getApiGetFood();

    public static String API_GET_ARTICLE_DATA = BASE_URL + urlItems.getApiGetArticleData();

    public static String API_GET_ARTICLE_MORE_DATA = BASE_URL + urlItems.getApiArticleMoreDate();

    public static String API_GET_BLOGGERS_LISTING_DATA = BASE_URL + urlItems.getApiGetBloggersListingData();

    public static String API_GET_ARTICLE_DETAIL_DATA = BASE_URL + urlItems.getApiGetArticleDetailData();

    public static String API_GET_BEVERAGE_DATA = BASE_URL + urlItems.getApiGetBeverageData();

    public static String API_GET_RECIPE_DATA = BASE_URL + urlItems.getApiGetRecipeData();

    public static String API_GET_FAVORITE_RECIPES_DATA = BASE_URL + urlItems.getApiGetFavoriteRecipesData();

    public static String API_GET_MADE_IT_LIST = BASE_URL + urlItems.getApiGetMadeItList();

    public static String API_GET_FLAVOUR_DATA = BASE_URL + urlItems.getApiGetFlavourData();

    public static String API_GET_SHOPPING_LIST_DATA = BASE_URL + urlItems.getApiGetShoppingListData();

    public static String API_POST_SHOPPING_LIST_DELETE = BASE_URL + urlItems.getApiPostShoppingListDelete();

    public static String API_POST_CREATE_COLLECTION_DATA = BASE_URL + urlItems.getApiPostCreateCollectionData();

    public static String API_POST_ADD_COLLECTION = BASE_URL + urlItems.getApiPostAddCollection();

    public static String API_GET_PROFILE_COLLECTION_DATA = BASE_URL + urlItems.getApiGetProfileCollectionData();

    public static String API_GET_PROFILE_COLLECTION_LISTING = BASE_URL + urlItems.getApiGetProfileCollectionListing();


    public static String API_GET_RECIPE_INFO_DATA = BASE_URL + urlItems.getApiGetRecipeInfoData();

    public static String API_GET_SHOPPING_LIST_BY_RECIPE_DATA = BASE_URL  + urlItems.getApiGetShoppingListByRecipeData();

    public static String API_GET_CHEAT_SHEET = BASE_URL + urlItems.getApiGetCheatSheet();

    public static String API_POST_ADD_TO_SHOPPING_LIST = BASE_URL + urlItems.getApiPostAddToShoppingList();

    public static String API_POST_CREATE_SHOPPING_LIST = BASE_URL + urlItems.getApiPostCreateShoppingList();

    public static String API_GET_SERVING_LIST = BASE_URL + urlItems.getApiGetServingList();

    public static String API_GET_MEASUREMENT_LIST = BASE_URL + urlItems.getApiGetMeasurementList();

    public static String API_GET_GLASS_LIST = BASE_URL + urlItems.getApiGetGlassList();

    public static String API_GET_LIKE_RECIPE_DRINK = BASE_URL + urlItems.getApiGetLikeRecipeDrink();

    public static String API_GET_MY_UPLOADED_RECIPES = BASE_URL + urlItems.getApiGetMyUploadedRecipes();

    public static String API_GET_APP_UPLOADED_RECIPES = BASE_URL + urlItems.getApiGetAppUploadedRecipes();

    public static String API_GET_APP_UPLOADED_VIDEOS = BASE_URL + urlItems.getApiGetAppUploadedVideos();

    public static String API_GET_PRE_WORK_DATA = BASE_URL + urlItems.getApiGetPreWorkData();

    public static String API_GET_DISCOVER_DATA_LIST = BASE_URL + urlItems.getApiGetDiscoverDataList();

    public static String API_POST_MADE_IT = BASE_URL + urlItems.getApiPostMadeIt();

    public static String API_POST_GET_USER_PREFERENCE = BASE_URL + urlItems.getApiPostGetUserPreference();

    public static String API_POST_SET_USER_PREFERENCE = BASE_URL + urlItems.getApiPostSetUserPreference();

    public static String API_POST_DELETE_USER_PREFERENCE = BASE_URL + urlItems.getApiPostDeleteUserPreference();

    public static String API_GET_LIQUOR_DATA = BASE_URL + urlItems.getApiGetLiquorData();

    public static String API_GET_MIXER_DATA = BASE_URL + urlItems.getApiGetMixerData();

    public static String API_GET_OTHER_USER_LIST = BASE_URL + urlItems.getApiGetOtherUserList();


    public static String API_GET_SIMILAR_RECIPES_FOOD_BASED = BASE_URL + urlItems.getApiGetSimilarRecipesFoodBased();

    public static String API_GET_SIMILAR_RECIPES_BEVERAGE_BASED = BASE_URL + urlItems.getApiGetSimilarRecipesBeverageBased();

    public static String API_GET_MADE_IT_COUNT_LIST = BASE_URL + urlItems.getApiGetMadeItCountList();

    public static String API_GET_AUTO_SUGGEST_LIST = BASE_URL + urlItems.getApiGetAutoSuggestList();

    public static String API_GET_SEARCH_RECIPE_LIST = BASE_URL + urlItems.getApiGetSearchRecipeList();

    public static String API_GET_SEARCH_AUTO_SUGGEST_LIST = BASE_URL + urlItems.getApiGetSearchAutoSuggestList();

    public static String API_GET_SEARCH_RESULT = BASE_URL + urlItems.getApiGetSearchResult();

    public static String API_GET_POPULAR_SEARCH_LIST = BASE_URL + urlItems.getApiGetPopularSearchList();

    public static String API_GET_ADAPTIVE_FILTER_RECIPE = BASE_URL + urlItems.getApiGetAdaptiveFilterRecipe();

    public static String API_GET_ADAPTIVE_FILTER_NON_ALCOHOLIC = BASE_URL + urlItems.getApiGetAdaptiveFilrerNonAlcoholic();

    public static String API_GET_ADAPTIVE_FILTER_ALCOHOLIC = BASE_URL + urlItems.getApiGetAdaptiveFilrerAlcoholic();

    public static String API_GET_ADAPTIVE_FILTER_CHEF = BASE_URL + urlItems.getApiGetAdaptiveFilterChef();

    public static String API_GET_ADAPTIVE_FILTER_VIDEOS = BASE_URL + urlItems.getApiGetAdaptiveFilterVideos();


    public static String API_GET_ADVANCED_FILTER_DATA = BASE_URL + urlItems.getApiGetAdvancedFilterDAta();

    public static String API_POST_COMMENT = BASE_URL + urlItems.getApiPostComment();

    public static String API_POST_COMMENTS_RATING = BASE_URL + urlItems.getApiPostCommentsRating();

    public static String API_POST_COMMENTS_DATA = BASE_URL + urlItems.getApiPostCommentsData();

    public static String API_GET_VIDEO_DETAIL = BASE_URL + urlItems.getApiGetVideoDetail();

    public static String API_GET_COMMENT_FLAG_DATA = BASE_URL + urlItems.getApiGetCommentFlagData();

    public static String API_GET_COCKTAILS = BASE_URL + urlItems.getApiGetCocktails();

    public static String API_POST_REPORT_COMMENT = BASE_URL + urlItems.getApiPostReportComment();

    public static String API_GET_VIDEO_FOOD_DATA = BASE_URL + urlItems.getApiGetVideoFoodData();

    public static String API_GET_POPULAR_RECIPES_DATA = BASE_URL + urlItems.getApiGetPopularRecipesData();

    public static String API_GET_OCCASIONS_PAGINATION_DATA = BASE_URL + urlItems.getApiGetOccasionsPaginationData();


    public static String API_GET_HEALTHY_MEALS_DATA = BASE_URL + urlItems.getApiGetHealthyMealsData();

    public static String API_GET_COLLECTIONS_DATA = BASE_URL + urlItems.getApiGetCollectionData();

    public static String API_GET_COURSES_MEALS_DATA = BASE_URL + urlItems.getApiGetCoursesMealsData();

    public static String API_GET_CUISINES_RECIPES_DATA = BASE_URL + urlItems.getApiGetCuisinesRecipesData();

    public static String API_GET_MUST_TRY_RECIPES_DATA = BASE_URL + urlItems.getApiGetMustTryRecipesData();

    public static String API_POST_DELETE_COLLECTION_ITEM = BASE_URL + urlItems.getApiPostDeleteCollectionItem();

    public static String API_GET_CHEF_BLOGGERS_LIST = BASE_URL + urlItems.getApiGetChefBloggersList();

    public static String API_GET_FILTER_DATA = BASE_URL + urlItems.getApiGetFilterData();

    /**
     * From here through API_POST_UPLOAD_RECIPE_DRINK_DELETE, the getter values are used exactly as
     * returned, with no BASE_URL prefix. A null return leaves the field null, unlike the joined
     * fields above, where it would become the text "null".
     */
    public static String API_GET_UNIT_LIST = urlItems.getApiGetUnitList();
    public static String API_GET_EDIT_PROFILE = urlItems.getApiGetEditProfile();
    public static String API_GET_ALREADY_RATED = urlItems.getApiGetAlreadyRated();
    public static String API_POST_VOTE_UP_DOWN = urlItems.getApiPostVoteUpDown();
    public static String API_GET_ADD_ACTIVITY_FOR_RATING = urlItems.getApiGetAddActivityForRating();
    public static String API_GET_MADE_IT_DATA = urlItems.getApiGetMadeItData();
    public static String API_GET_IMAGE_URL = urlItems.getApiGetImageUrl();
    public static String API_GET_IMAGE_URL_FOR_MADE_IT = urlItems.getApiGetImageUrlForMadeIt();
    public static String API_POST_IMAGE_VIDEO_UPLOAD = urlItems.getApiPostImageVideoUpload();
    public static String API_GET_DRAFT_LIST = urlItems.getApiGetDraftList();
    /**
     * Fixed literal, not taken from urlItems, so it does not follow the fetched URL set. Its
     * <surveyid> and <imageid> placeholders have the one-character-delimiter form getUrl expects,
     * so an empty value there removes both the key and the placeholder.
     */
    public static String API_GET_DRAFT_IMAGE = "https://survey.example/survey-app/survey/opinion/downloadimage?surveyid=<surveyid>&accesskey=YOUR_ACCESS_KEY&imageid=<imageid>";
    public static String API_POST_UPLOAD_RECIPE_DRINK_DELETE = urlItems.getApiPostUploadRecipeDrinkDelete();
    /**
     * Joined with the BASE_URL prefix again, after the unprefixed block.
     */
    public static String API_GET_NEWS_LISTING_FEED = BASE_URL + urlItems.getApiGetNewsListingFeed();
}
