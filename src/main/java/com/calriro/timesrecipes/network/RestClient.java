/*
 * Implements INetwork on top of a Retrofit proxy of ApiCall, turning each app request into one
 * HTTP call. Most methods build a URL from a MasterFeedConstants template through chained getUrl
 * calls, each given a marker such as <msid> and a value. Where user data is involved, they first
 * check TimesObjectStore.isLoggedIn and report ErrorCode.USER_LOGIN_REQ through onError when it
 * fails. They then enqueue the call with a NetworkCallBack that wraps the caller's UiCallBack and
 * whose refreshToken override usually calls the same public method again with the same arguments.
 * getLocation instead returns an RxJava Single. The constructor sets up the shared preferences
 * that isLoggedIn and OnLogOut read, so it must run before either of them.
 */
package com.calriro.timesrecipes.network;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil;
import com.calriro.timesrecipes.addRecipe.entity.DrinkEntity;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipe.entity.RecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.addRecipe.entity.SubCategoryEntity;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.collections.CollectionListEntity;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.comments.entity.FlagData;
import com.calriro.timesrecipes.comments.entity.FlagReport;
import com.calriro.timesrecipes.common.FoodUtils;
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
import com.calriro.timesrecipes.home.fooddetails.entities.Preparationstep;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.home.fooddetails.entities.StepsDeserializer;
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
import com.calriro.timesrecipes.network.callback.ApiCall;
import com.calriro.timesrecipes.network.callback.INetwork;
import com.calriro.timesrecipes.network.callback.UiCallBack;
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
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import in.divum.shared_prefs.PersistentStorage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the network calls of the application.
 */
public class RestClient implements INetwork {

    /**
     * Retrofit proxy built once in the constructor. Every request in this class goes through it,
     * and nothing here assigns it again.
     */
    ApiCall iNetwork;
    public String token = null;

    /**
     * Package-private, so only classes in this package can create the client. Its first step
     * stores the preferences handle in the static TimesRecipe.preferences, which isLoggedIn and
     * OnLogOut read later, so both need a RestClient to have been built first.
     */
    RestClient() {

        TimesRecipe.preferences = PersistentStorage.getSharedPreferences(AppLib.getContext(), CommonUtils.USER_CREDENTIALS, Context.MODE_PRIVATE);
        // Dates are parsed with a fixed ISO-style pattern that has milliseconds and a literal Z.
        // Preparationstep and AutoSuggestData are read by their own deserializers. Lenient mode
        // lets Gson accept JSON that strict parsing would reject, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .registerTypeAdapter(Preparationstep.class, new StepsDeserializer())
                .registerTypeAdapter(AutoSuggestData.class, new AutoSuggestData.DataStateDeserializer())
                .setLenient()
                .create();

        // ApiCall methods are given a full URL or a path. Relative paths resolve against this base
        // URL. Callbacks are delivered on the main thread, as Retrofit does by default on Android.
        iNetwork = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getRequestHeader())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiCall.class);


    }

    /**
     * Builds the single OkHttp client behind every call. The user agent comes from the http.agent
     * system property and is given to a UserAgentInterceptor registered as a network interceptor,
     * so it runs for each request actually sent, redirects included. Connecting and reading each
     * time out after 60 seconds.
     */
    private OkHttpClient getRequestHeader() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request URLs and bodies carry the user token, so they are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        String userAgent = System.getProperty("http.agent");
        // addInterceptor registers an application interceptor, which sees each call once before
        // any redirects. At Level.NONE the logging interceptor passes everything through without
        // writing a log.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new UserAgentInterceptor(userAgent))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

    }

    /**
     * Unlike the callback methods, this returns a cold Single, so nothing is requested until
     * someone subscribes. The request runs on the io scheduler. The map step comes after
     * observeOn, so it runs on the main thread, and both preference writes happen there.
     */
    @Override
    public Single<String> getLocation(String countryCode) {

        return iNetwork.getLocation(countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(location -> {
                    // The stored region goes through validateRegion, but the value returned to the
                    // subscriber is the raw continent name. A subscriber can therefore get an
                    // empty or null string while CONTINENT holds non-eu.
                    String continentName = location.getGdpr().getContinent();
                    TOISharedPreferenceUtil.writeToPrefrences(TimesRecipe.getAppContext(), "CONTINENT", validateRegion(continentName));
                    // Stored as epoch milliseconds. It is written only when a response reaches
                    // this map step, so a failed request leaves the previously stored time in
                    // place.
                    TOISharedPreferenceUtil.writeToPrefrences(TimesRecipe.getAppContext(), "LAST_LOCATE_API_HIT_TIME", System.currentTimeMillis());
                    return continentName;
                });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become non-eu. Any other value, for
     * example Asia, is returned unchanged.
     */
    private String validateRegion(String continentName) {
        return TextUtils.isEmpty(continentName) ? "non-eu" : continentName;
    }


    /**
     * Fixed-URL request. The anonymous NetworkCallBack passes results to uiCallBack, and its
     * refreshToken calls this method again with the same callback. That builds a new Call, because
     * a Retrofit Call can be enqueued only once.
     */
    @Override
    public void getFoodData(UiCallBack<List<FoodEntity>> uiCallBack) {

        iNetwork.getFoodData(MasterFeedConstants.API_GET_FOOD).enqueue(new NetworkCallBack<List<FoodEntity>>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getFoodData(uiCallBack);
            }
        });
    }

    /**
     * The caller's URL is requested unchanged, and the retry in refreshToken reuses the same
     * string. Note the ApiCall method is spelled getRoodFeedData.
     */
    @Override
    public void getRootFeedData(String url, UiCallBack<RootFeedItems> uiCallBack) {
        iNetwork.getRoodFeedData(url).enqueue(new NetworkCallBack<RootFeedItems>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getRootFeedData(url, uiCallBack);
            }
        });
    }

    /**
     * The section string goes straight to ApiCall.getMasterFeedData with no template work here. A
     * retry sends the same section again.
     */
    @Override
    public void getMasterFeedData(String section, UiCallBack<MasterFeedItems> uiCallBack) {
        iNetwork.getMasterFeedData(section).enqueue(new NetworkCallBack<MasterFeedItems>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getMasterFeedData(section, uiCallBack);
            }
        });
    }

    /**
     * Paged listing. The pageCount string fills the <curpg> marker of the video template and is
     * not checked or converted, so the server gets the caller's text as is, for example 2 for the
     * second page.
     */
    @Override
    public void getVideoFoodData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_VIDEO_FOOD_DATA, "<curpg>", pageCount);
        iNetwork.getVideoFoodData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getVideoFoodData(pageCount, uiCallBack);
            }
        });
    }

    /**
     * Same paging scheme as getVideoFoodData, built on the popular-recipes template and sent
     * through ApiCall.getPopularRecepiesData.
     */
    @Override
    public void getPopularFoodData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_POPULAR_RECIPES_DATA, "<curpg>", pageCount);
        iNetwork.getPopularRecepiesData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getPopularFoodData(pageCount, uiCallBack);
            }
        });
    }

    /**
     * Same paging scheme, built on the occasions template. The retry rebuilds the URL from the
     * same pageCount.
     */
    @Override
    public void getOccasionsPaginationData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_OCCASIONS_PAGINATION_DATA, "<curpg>", pageCount);
        iNetwork.getOccasionsPaginationData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getOccasionsPaginationData(pageCount, uiCallBack);
            }
        });
    }

    /**
     * Same paging scheme, built on the healthy-meals template. The retry rebuilds the URL from the
     * same pageCount.
     */
    @Override
    public void getHealthyMealsData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_HEALTHY_MEALS_DATA, "<curpg>", pageCount);

        iNetwork.getHealthyMealsData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getHealthyMealsData(pageCount, uiCallBack);
            }
        });

    }


    /**
     * Same paging scheme, built on the collections template. This returns a FoodEntity page and is
     * separate from getCollectionData, which takes a full URL.
     */
    @Override
    public void getCollectionsData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_COLLECTIONS_DATA, "<curpg>", pageCount);

        iNetwork.getCollectionsData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getCollectionsData(pageCount, uiCallBack);
            }
        });
    }

    /**
     * Same paging scheme, built on the courses template. The retry rebuilds the URL from the same
     * pageCount.
     */
    @Override
    public void getCoursesMealsData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_COURSES_MEALS_DATA, "<curpg>", pageCount);

        iNetwork.getCoursesMealsData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getCoursesMealsData(pageCount, uiCallBack);
            }
        });
    }

    /**
     * Same paging scheme, built on the cuisines template and sent through
     * ApiCall.getCuisinesRecepiesData.
     */
    @Override
    public void getCuisinesRecepiesData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_CUISINES_RECIPES_DATA, "<curpg>", pageCount);
        iNetwork.getCuisinesRecepiesData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getCuisinesRecepiesData(pageCount, uiCallBack);
            }
        });

    }

    /**
     * Same paging scheme, built on the must-try template. The retry rebuilds the URL from the same
     * pageCount.
     */
    @Override
    public void getMustTryRecipesData(String pageCount, UiCallBack<FoodEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_MUST_TRY_RECIPES_DATA, "<curpg>", pageCount);

        iNetwork.getMustTryRecipesData(url).enqueue(new NetworkCallBack<FoodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getMustTryRecipesData(pageCount, uiCallBack);
            }
        });
    }

    /**
     * Calls a URL the caller has already built. The untyped Object result hands the UI whatever
     * the converter produced, without a fixed entity.
     */
    @Override
    public void addActivityForRating(String url, UiCallBack<Object> uiCallBack) {

        iNetwork.addActivityForRating(url).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                addActivityForRating(url, uiCallBack);
            }
        });

    }

    /**
     * Fixed-URL request whose result is untyped Object, so the caller interprets the filter
     * payload itself.
     */
    @Override
    public void getFilterData(UiCallBack<Object> uiCallBack) {
        iNetwork.getFilterData(MasterFeedConstants.API_GET_FILTER_DATA).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getFilterData(uiCallBack);
            }
        });
    }

    /**
     * The boolean picks one of two <type> values before msid is filled: true gives alrt1 and false
     * gives alrt. Each getUrl call works on the string the previous one returned, so markers are
     * filled one after another.
     */
    @Override
    public void getArticleData(boolean type, String msid, UiCallBack<ItemListResult> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_DATA, "<type>", type ? "alrt1" : "alrt");
        url = MasterFeedConstants.getUrl(url, "<msid>", msid);
        iNetwork.getArticleData(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getArticleData(type, msid, uiCallBack);
            }
        });
    }

    /**
     * Fills <msid> and then <curpg> in the more-articles template. The result is an ItemListResult
     * page, as in getArticleData.
     */
    @Override
    public void getArticleMoreData(String msid, String pageCount, UiCallBack<ItemListResult> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_MORE_DATA, "<msid>", msid);
        url = MasterFeedConstants.getUrl(url, "<curpg>", pageCount);
        iNetwork.getMoreArticleData(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getArticleMoreData(msid, pageCount, uiCallBack);
            }
        });
    }

    /**
     * Same two markers as getArticleMoreData, msid and then the page, but on the bloggers listing
     * template and through a separate ApiCall method.
     */
    @Override
    public void getBloggersListingData(String msid, String pageCount, UiCallBack<ItemListResult> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_BLOGGERS_LISTING_DATA, "<msid>", msid);
        url = MasterFeedConstants.getUrl(url, "<curpg>", pageCount);
        iNetwork.getBloggersListingData(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getBloggersListingData(msid, pageCount, uiCallBack);
            }
        });
    }

    /**
     * Fills four markers in order: the tag, msid, a random number and the user's token. The random
     * part makes two calls for the same article produce different URLs. The token is read while
     * the URL is built, so a retry through refreshToken uses whatever token TimesObjectStore holds
     * at that moment.
     */
    @Override
    public void getArticleDetailData(String type, String msid, UiCallBack<ArticlesDetailData> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_DETAIL_DATA, "<tag>", type);
        url = MasterFeedConstants.getUrl(url, "<msid>", msid);
        url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
        url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());

        iNetwork.getArticleDetailData(url).enqueue(new NetworkCallBack<ArticlesDetailData>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getArticleDetailData(type, msid, uiCallBack);
            }
        });
    }

    /**
     * Shares the response type and ApiCall method with getArticleDetailData, but the URL arrives
     * complete, so no token or random part is added here.
     */
    @Override
    public void getArticleDetailDataWithUrl(String url, UiCallBack<ArticlesDetailData> uiCallBack) {
        iNetwork.getArticleDetailData(url).enqueue(new NetworkCallBack<ArticlesDetailData>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getArticleDetailDataWithUrl(url, uiCallBack);
            }
        });
    }

    /**
     * Fills <query> and <curpg>, then possibly <sort>. All three values go in as strings exactly
     * as passed.
     */
    @Override
    public void getBeverageData(String queryData, String pagecount, UiCallBack<ItemListResult> uiCallBack, SortBy sortBy) {

        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_BEVERAGE_DATA, "<query>", queryData);
        url = MasterFeedConstants.getUrl(url, "<curpg>", pagecount);
        // Only SortBy.popularity fills <sort>, using its toString. A null sortBy or any other
        // SortBy value skips this call, so the <sort> marker is not filled by this method.
        if (sortBy != null && sortBy.equals(SortBy.popularity))
            url = MasterFeedConstants.getUrl(url, "<sort>", sortBy.toString());

        iNetwork.getBeverageData(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getBeverageData(queryData, pagecount, uiCallBack, sortBy);
            }
        });
    }

    /**
     * Fills the tag, msid and a random number, so repeated requests for one recipe get distinct
     * URLs. No token is added, unlike getArticleDetailData.
     */
    @Override
    public void getRecipeDetailData(String type, String msid, UiCallBack<FoodDetailData> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_RECIPE_DATA, "<tag>", type);
        url = MasterFeedConstants.getUrl(url, "<msid>", msid);
        url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
        iNetwork.getRecipeDetailData(url).enqueue(new NetworkCallBack<FoodDetailData>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getRecipeDetailData(type, msid, uiCallBack);
            }
        });
    }

    /**
     * Takes the callback first and the full URL second, the reverse of most methods here. The URL
     * is requested unchanged.
     */
    @Override
    public void getCollectionData(UiCallBack<ItemListResult> uiCallBack, String url) {
        iNetwork.getCollectionData(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getCollectionData(uiCallBack, url);
            }
        });
    }

    /**
     * Builds one of two URLs: the made-it list or the favourites list for an activity type. It
     * also decides whose data is fetched from the optional DiscoverDataModel.
     */
    @Override
    public void getFavouriteRecipeData(String activityType, DiscoverDataModel discoverDataModel, boolean isMadeIt, UiCallBack<List<FavouriteRecipeEntity>> uiCallBack) {

        // A non-null discoverDataModel lets the request go out even when no one is logged in. The
        // token is still read and placed in the URL in either case.
        if (TimesObjectStore.isLoggedIn() || discoverDataModel != null) {

            String url = "";
            String token = TimesObjectStore.getToken();
            // For made-it lists only the token and a random value are filled. activityType and
            // discoverDataModel play no part in that URL.
            if (isMadeIt) {
                url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_MADE_IT_LIST, "<tokenid>", token);
                url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
            } else {
                url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_FAVORITE_RECIPES_DATA, "<activitytype>", activityType);
                url = MasterFeedConstants.getUrl(url, "<tokenid>", token);
                url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());

                if (discoverDataModel != null) {

                    // With a model present, its ssoId fills <userid>, so the favourites of that
                    // user are asked for.
                    url = MasterFeedConstants.getUrl(url, "<userid>", discoverDataModel.getSsoId());

                } else {

                    // Without a model, null is passed as the <userid> value.
                    url = MasterFeedConstants.getUrl(url, "<userid>", null);

                }
            }

            iNetwork.getFavouriteRecipesData(url).enqueue(new NetworkCallBack<List<FavouriteRecipeEntity>>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    getFavouriteRecipeData(activityType, discoverDataModel, isMadeIt, uiCallBack);
                }
            });

        } else {

            // Reported synchronously on the calling thread before any network work. This same
            // message and ErrorCode.USER_LOGIN_REQ are used by the other login-gated methods here.
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Fixed-URL request returning a FlavourEntity. The retry simply calls this method again.
     */
    @Override
    public void getFlavourData(UiCallBack<FlavourEntity> uiCallBack) {

        iNetwork.getFlavourData(MasterFeedConstants.API_GET_FLAVOUR_DATA).enqueue(new NetworkCallBack<FlavourEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getFlavourData(uiCallBack);
            }
        });
    }

    /**
     * Login-gated. The URL carries the token and a random value, and the response is parsed as an
     * ArrayList of ShoppingListDataEntity.
     */
    @Override
    public void getShoppingListData(UiCallBack<ArrayList<ShoppingListDataEntity>> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SHOPPING_LIST_DATA, "<tokenid>", TimesObjectStore.getToken());
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
            iNetwork.getShoppingListdata(url).enqueue(new NetworkCallBack<ArrayList<ShoppingListDataEntity>>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    getShoppingListData(uiCallBack);
                }
            });

        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Uploads one image or video as multipart parts together with the token and a source code. The
     * type flag decides both the media type and which ApiCall upload method is used.
     */
    @Override
    public void getUploadId(String file, String source, boolean type, UiCallBack<ShoppingListDataEntity> entityUiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            RequestBody requestBody = null;
            // With a null file path no file body is made, and requestBody is passed to the upload
            // call as null.
            if (file != null) {
                java.io.File thumbnail = new File(file);
                // true means an image sent as image/jpg, false a video sent as video/mp4.
                // RequestBody.create with a File reads the file only when the request is written,
                // so a missing file fails at send time rather than here.
                if (type) {//- image
                    requestBody = RequestBody.create(MediaType.parse("image/jpg"), thumbnail);
                } else {//- video
                    requestBody = RequestBody.create(MediaType.parse("video/mp4"), thumbnail);
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            RequestBody reqToken = RequestBody.create(MediaType.parse("text/plain"), TimesObjectStore.getToken());
            RequestBody reqSource = null;
            // equals is called on source, so source must not be null. AddRecipe maps to one fixed
            // source code and every other value to a second one.
            if (source.equals("AddRecipe")) {
                reqSource = RequestBody.create(MediaType.parse("text/plain"), "18");
            } else {
                reqSource = RequestBody.create(MediaType.parse("text/plain"), "17");
            }

            retrofit2.Call<ShoppingListDataEntity> call = null;
            // The same flag picks the ApiCall method, so image bodies always go to upload and
            // video bodies to uploadVideo. Both post to the same endpoint constant.
            if (type) {
                call = iNetwork.upload(MasterFeedConstants.API_POST_IMAGE_VIDEO_UPLOAD, reqToken, reqSource, requestBody);
            } else {
                call = iNetwork.uploadVideo(MasterFeedConstants.API_POST_IMAGE_VIDEO_UPLOAD, reqToken, reqSource, requestBody);
            }

            call.enqueue(new NetworkCallBack<ShoppingListDataEntity>(entityUiCallBack) {
                @Override
                protected void refreshToken() {
                    getUploadId(file, source, type, entityUiCallBack);
                }
            });
        } else {
            entityUiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }

    }

    /**
     * Deletes a shopping list entry after two checks: the user must be logged in and the entry
     * must have an msId. Both failures are reported synchronously through onError.
     */
    @Override
    public void deleteData(ShoppingListDataEntity shoppingListDataEntity, UiCallBack<Object> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            // Only entries with a non-null msId are sent. The request itself carries the numeric
            // form of getId produced by FoodUtils.parseInt, along with the token.
            if (shoppingListDataEntity.getMsId() != null) {
                String token = TimesObjectStore.getToken();
                Call<Object> call = iNetwork.deleteShoppingListItem(MasterFeedConstants.API_POST_SHOPPING_LIST_DELETE, FoodUtils.parseInt(shoppingListDataEntity.getId()), token);

                call.enqueue(new NetworkCallBack<Object>(uiCallBack) {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                        // super.onResponse runs first with the full response. Afterwards, on an
                        // HTTP success whose body is a JsonObject with a success member, that
                        // member's string is also passed to uiCallBack.onSuccess.
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {

                            if (response.body() instanceof JsonObject) {

                                JsonElement element = ((JsonObject) response.body()).get("success");

                                if (element != null) {

                                    uiCallBack.onSuccess(element.getAsString());

                                }

                            }

                        }

                    }

                    @Override
                    protected void refreshToken() {

                        deleteData(shoppingListDataEntity, uiCallBack);

                    }
                });
            } else {
                uiCallBack.onError("Invalid Data", ErrorCode.USER_LOGIN_REQ);
            }
        } else {
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Same gate as getFavouriteRecipeData: either a login or a non-null model is enough. The token
     * and a random value are filled before <userid>.
     */
    @Override
    public void getProfileCollectionData(DiscoverDataModel discoverDataModel, UiCallBack<List<CollectionEntity>> uiCallBack) {

        if (TimesObjectStore.isLoggedIn() || discoverDataModel != null) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_PROFILE_COLLECTION_DATA, "<tokenid>", TimesObjectStore.getToken());
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());

            if (discoverDataModel != null) {
                // The model's ssoId fills <userid>. Without a model, null is passed instead.
                url = MasterFeedConstants.getUrl(url, "<userid>", discoverDataModel.getSsoId());
            } else {
                url = MasterFeedConstants.getUrl(url, "<userid>", null);
            }

            iNetwork.getProfileCollectionData(url).enqueue(new NetworkCallBack<List<CollectionEntity>>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    getProfileCollectionData(discoverDataModel, uiCallBack);
                }
            });

        } else {
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }

    }

    /**
     * Login-gated listing of one collection. It fills the token, a random value and the collection
     * id, in that order.
     */
    @Override
    public void getProfileCollectionListing(String id, UiCallBack<ArrayList<Item>> uiCallBack) {

        if (TimesObjectStore.isLoggedIn()) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_PROFILE_COLLECTION_LISTING, "<tokenid>", TimesObjectStore.getToken());
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
            url = MasterFeedConstants.getUrl(url, "<collectionid>", id);

            iNetwork.getProfileCollectionListing(url).enqueue(new NetworkCallBack<ArrayList<Item>>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    getProfileCollectionListing(id, uiCallBack);
                }
            });

        } else {
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }

    }

    /**
     * Creates a collection with a title and description, sending the token as a separate ApiCall
     * argument. The result is parsed as a list of CollectionEntity.
     */
    @Override
    public void createCollection(String title, String desc, UiCallBack<List<CollectionEntity>> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            // A null or empty description is replaced by a single space, so desc is never sent
            // empty. The title is sent as given.
            iNetwork.createCollectionData(MasterFeedConstants.API_POST_CREATE_COLLECTION_DATA,
                    title, TextUtils.isEmpty(desc) ? " " : desc, TimesObjectStore.getToken()).enqueue(new NetworkCallBack<List<CollectionEntity>>(uiCallBack) {
                @Override
                protected void refreshToken() {

                    createCollection(title, desc, uiCallBack);
                }
            });
        } else {
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }
    }

    /**
     * Returns the enqueued Call so the caller can cancel it, or null right after reporting the
     * login error. A retry through refreshToken enqueues a new Call, which the original caller
     * never receives.
     */
    @Override
    public Call<CreateShoppingList> getAddRecipeOrDrinkResponse(String source, DrinkOrRecipeEntity drinkOrRecipeEntity, UiCallBack<CreateShoppingList> entityUiCallBack) {
        Call<CreateShoppingList> sendData = null;
        if (TimesObjectStore.isLoggedIn()) {

            if ("AddRecipe".equals(source)) {
                // For a recipe, CommonUtils.getRequestData turns the combined entity into the
                // RecipeEntity that getMap expects. For a drink, CommonUtils.getDrinkEntity
                // supplies the DrinkEntity.
                Map<String, Object> map = getMap(null, CommonUtils.getRequestData(drinkOrRecipeEntity));
                // Recipes and drinks share one endpoint template with the token filled in. Only
                // the ApiCall method differs: addRecipeResponse or addDrinkResponse.
                String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_UPLOAD_RECIPE_DRINK_DELETE, "<tokenid>", TimesObjectStore.getToken());
                sendData = iNetwork.addRecipeResponse(url, map);
            } else if ("AddDrink".equals(source)) {
                Map<String, Object> map = getMap(CommonUtils.getDrinkEntity(drinkOrRecipeEntity), null);
                String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_UPLOAD_RECIPE_DRINK_DELETE, "<tokenid>", TimesObjectStore.getToken());
                sendData = iNetwork.addDrinkResponse(url, map);
            }
        } else {
            entityUiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
            return null;
        }

        sendData.enqueue(new NetworkCallBack<CreateShoppingList>(entityUiCallBack) {
            @Override
            protected void refreshToken() {
                getAddRecipeOrDrinkResponse(source, drinkOrRecipeEntity, entityUiCallBack);
            }
        });
        return sendData;
    }

    /**
     * Login-gated. It posts to the same endpoint template as uploads, through addDrinkResponse,
     * with a small hand-built map instead of getMap.
     */
    @Override
    public void deleteDraft(String surveyId, String type, UiCallBack<CreateShoppingList> entityUiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            Call<CreateShoppingList> sendData = null;
            Map<String, Object> map = new HashMap();
            // The id field carries the surveyId argument and the surveyid field carries the type
            // argument. The type field itself is always the constant inactive.
            map.put("id", surveyId);
            map.put("type", "inactive");
            map.put("surveyid", type);
            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_UPLOAD_RECIPE_DRINK_DELETE, "<tokenid>", TimesObjectStore.getToken());
            sendData = iNetwork.addDrinkResponse(url, map);
            sendData.enqueue(new NetworkCallBack<CreateShoppingList>(entityUiCallBack) {
                @Override
                protected void refreshToken() {
                    deleteDraft(surveyId, type, entityUiCallBack);
                }
            });

        } else {
            entityUiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }

    }

    private JSONObject getData(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Flattens a drink or a recipe into form fields. A non-null drinkItem wins and recipeData is
     * then ignored. With both null the result is null.
     */
    private Map<String, Object> getMap(DrinkEntity drinkItem, RecipeEntity recipeData) {
        Map<String, Object> map = new HashMap();
        if (drinkItem != null) {
            // type, id and the image are added only when non-empty, so an entry without an id
            // sends no id key at all. Every other field is always put, and getString never returns
            // null.
            if (!TextUtils.isEmpty(drinkItem.getType())) {
                map.put("type", drinkItem.getType());
            }
            if (!TextUtils.isEmpty(drinkItem.getId())) {
                map.put("id", drinkItem.getId());
            }
            if (!TextUtils.isEmpty(drinkItem.getBevImage())) {
                map.put("bevimage", getString(drinkItem.getBevImage()));
            }
            // toString is called directly on the video entity, the ingredients and the steps, so
            // all three must be non-null on the entity. Their string forms are then cleaned by
            // getString.
            map.put("bevvideo", getString(drinkItem.getVideoYouTubeEntity().toString()));
            map.put("bevname", getString(drinkItem.getBevName()));
            map.put("bevtype", getString(drinkItem.getBevType()));
            map.put("bevcategory", getString(drinkItem.getBevCategory()));
            map.put("bevflavor", getString(drinkItem.getBevFlavor()));
            map.put("bevglass", getString(drinkItem.getBevGlass()));
            map.put("surveyid", getString(drinkItem.getSurveyId()));
            map.put("ingredients", getString(drinkItem.getIngredients().toString()));
            map.put("steps", getString(drinkItem.getSteps().toString()));
            map.put("email", getString(drinkItem.getEmail()));
            map.put("youtubeid", getString(drinkItem.getYoutubeid()));
            return map;
        } else if (recipeData != null) {
            // Same key rules as the drink branch: optional type, id and image, then fixed recipe
            // keys filled through getString.
            if (!TextUtils.isEmpty(recipeData.getType())) {
                map.put("type", recipeData.getType());
            }
            if (!TextUtils.isEmpty(recipeData.getId())) {
                map.put("id", recipeData.getId());
            }
            if (!TextUtils.isEmpty(recipeData.getRecipeImage())) {
                map.put("recipeimage", getString(recipeData.getRecipeImage()));
            }
            // As for drinks, the video entity, ingredients and steps are turned into strings with
            // toString, so none of them may be null.
            map.put("recipevideo", getString(recipeData.getVideoYouTubeEntity().toString()));
            map.put("recipename", getString(recipeData.getRecipeName()));
            map.put("aboutrecipe", getString(recipeData.getAboutRecipe()));
            map.put("serving", getString(recipeData.getServingCount()));
            map.put("preptime", getString(recipeData.getPrepTime()));
            map.put("cooktime", getString(recipeData.getCookTime()));
            map.put("surveyid", getString(recipeData.getSurveyId()));
            map.put("cuisine", getString(recipeData.getCuisine()));
            map.put("cuisinetype", getString(recipeData.getCuisinetype()));
            map.put("dietryneeds", getString(recipeData.getDietryneeds()));
            map.put("course", getString(recipeData.getCourse()));
            map.put("occassion", getString(recipeData.getOccassion()));
            map.put("cookmethod", getString(recipeData.getCookmethod()));
            map.put("festival", getString(recipeData.getFestival()));
            map.put("ingredients", getString(recipeData.getIngredients().toString()));
            map.put("steps", getString(recipeData.getSteps().toString()));
            map.put("email", getString(recipeData.getEmail()));
            map.put("youtubeid", getString(recipeData.getYoutubeid()));
            return map;
        }

        return null;
    }

    /**
     * Null or empty input gives "". Otherwise every quoted "null" becomes a pair of empty quotes:
     * for example {"note":"null"} becomes {"note":""}. An unquoted null, or a quoted word such as
     * "nullable", is left as it is.
     */
    private String getString(String value) {
        if ((value != null) && (0 < value.length())) {
            return value.replaceAll("\"null\"","\"\"");
        } else {
            return "";
        }
    }

    /**
     * A null or empty list becomes a new empty ArrayList. A non-empty list is returned as the same
     * instance, not a copy.
     */
    private List<String> getString(List<String> value) {
        if ((value != null) && (0 < value.size())) {
            return value;
        } else {
            return (new ArrayList());
        }
    }

    /**
     * Login-gated. It sends the ids of the collections the user ticked for one item, and turns a
     * success field in the response into the value given to onSuccess.
     */
    @Override
    public void addCollectionResponse(CollectionListEntity collectionListEntity, UiCallBack entityUiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            List<String> collectionEntityList = new ArrayList<>();
            // Only entries marked checked contribute their ids. Each list item is cast to
            // CollectionEntity, so the list must hold only that type or the cast throws
            // ClassCastException.
            for (int i = 0; i < collectionListEntity.getmCollectionListItemEntityList().size(); i++) {
                CollectionEntity firstLevelData = (CollectionEntity) collectionListEntity.getmCollectionListItemEntityList().get(i);
                if (firstLevelData.isChecked()) {
                    collectionEntityList.add(firstLevelData.getId());
                }
            }
            // The token, the id of the item being collected and the ticked collection ids are sent
            // together. When nothing is ticked, an empty id list is still sent.
            iNetwork.addCollection(MasterFeedConstants.API_POST_ADD_COLLECTION, TimesObjectStore.getToken(), collectionListEntity.getId(), collectionEntityList)
                    .enqueue(new NetworkCallBack<Object>(entityUiCallBack) {

                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            // For a JsonObject body with a success member, its string goes to
                            // onSuccess and the method returns without calling super, so
                            // NetworkCallBack's own handling is skipped for that response. Every
                            // other outcome falls through to super.onResponse.
                            if (response.isSuccessful() && response.body() instanceof JsonObject) {

                                JsonElement element = ((JsonObject) response.body()).get("success");

                                if (element != null) {

                                    entityUiCallBack.onSuccess(element.getAsString());
                                    return;

                                }

                            }
                            super.onResponse(call, response);
                        }

                        @Override
                        protected void refreshToken() {
                            addCollectionResponse(collectionListEntity, entityUiCallBack);
                        }
                    });
        } else {
            entityUiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }
    }

    /**
     * Fixed-URL request for RecipeInfo. The callback parameter is named RecipeInfoModel but is an
     * ordinary UiCallBack.
     */
    @Override
    public void getRecipeInfoList(UiCallBack<RecipeInfo> RecipeInfoModel) {

        iNetwork.getRecipeInfoData(MasterFeedConstants.API_GET_RECIPE_INFO_DATA).enqueue(new NetworkCallBack<RecipeInfo>(RecipeInfoModel) {
            @Override
            protected void refreshToken() {
                getRecipeInfoList(RecipeInfoModel);
            }
        });
    }

    /**
     * Login-gated. The URL carries the token and a random value, and the result is left as an
     * untyped Object.
     */
    @Override
    public void getShoppingListByRecipe(UiCallBack<Object> callBack) {

        if (TimesObjectStore.isLoggedIn()) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SHOPPING_LIST_BY_RECIPE_DATA, "<tokenid>", TimesObjectStore.getToken());
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
            iNetwork.getShoppingListByRecipeData(url).enqueue(new NetworkCallBack<Object>(callBack) {
                @Override
                protected void refreshToken() {
                    getShoppingListByRecipe(callBack);
                }
            });

        } else {

            callBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Clears every entry in the preferences store set up by the constructor, including the
     * IS_LOGGED_IN flag, so isLoggedIn reports false afterwards. This method does not call
     * TimesObjectStore, whose isLoggedIn is what gates the requests here.
     */
    @Override
    public void OnLogOut() {

        TimesRecipe.preferences.clear();

    }

    /**
     * Reads the stored flag, and with no stored value it reports false. Every other method here
     * gates on TimesObjectStore.isLoggedIn instead.
     */
    @Override
    public boolean isLoggedIn() {
        return TimesRecipe.preferences.get(CommonUtils.IS_LOGGED_IN, false);
    }

    /**
     * Collects the checked ingredients before the login check, so the filtering runs even when the
     * request is then refused. An empty selection still produces a request carrying an empty list.
     */
    @Override
    public void addToShoppingList(RecipeData uiData, UiCallBack uiCallBack) {

        List<IngredientListEntity> list = new ArrayList<>();
        for (IngredientListEntity ingredientEntity : uiData.getIngredient()) {

            if (ingredientEntity.isChecked()) {
                list.add(ingredientEntity);
            }

        }
        if (TimesObjectStore.isLoggedIn()) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_ADD_TO_SHOPPING_LIST, "<tokenid>", TimesObjectStore.getToken());
            // <id> takes getCreateShoppingListId from the recipe data. The token and a random
            // value are filled around it.
            url = MasterFeedConstants.getUrl(url, "<id>", uiData.getCreateShoppingListId());
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());

            iNetwork.addToShoppingList(url, list).enqueue(new NetworkCallBack<Object>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    addToShoppingList(uiData, uiCallBack);
                }
            });

        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Reads the serving count through getRecipe().getRecipeinfo(), so both must be non-null. The
     * two measure-type markers get fixed strings, so every call asks for the same measure types
     * whatever the recipe.
     */
    @Override
    public void getServingData(RecipeData uiData, UiCallBack<ServingEntity> servingEntity) {

        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SERVING_LIST, "<msid>", uiData.getId());
        url = MasterFeedConstants.getUrl(url, "<serving>", uiData.getRecipe().getRecipeinfo().getServingCount());
        url = MasterFeedConstants.getUrl(url, "<currentMeasureType>", "metric");
        url = MasterFeedConstants.getUrl(url, "<toConvertMeasureType>", "metricc");

        iNetwork.getServingList(url).enqueue(new NetworkCallBack<ServingEntity>(servingEntity) {

            @Override
            protected void refreshToken() {
                getServingData(uiData, servingEntity);
            }

        });
    }

    /**
     * Unlike most requests here, the token travels in the form body rather than the URL, and it is
     * left out when empty. Only the random marker is in the URL, and desc is always sent as an
     * empty string.
     */
    @Override
    public void createShoppingList(RecipeData uiData, UiCallBack<List<CreateShoppingList>> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_CREATE_SHOPPING_LIST, "<random>", CommonUtils.genRandomFloatNumber());
            Map<String, String> map = new HashMap<>();
            map.put("title", uiData.getHeadline());
            map.put("desc", "");
            map.put("msid", uiData.getId());
            if (!TextUtils.isEmpty(TimesObjectStore.getToken())) {
                map.put("tokenid", TimesObjectStore.getToken());
            }

            iNetwork.createShoppingList(url, map).enqueue(new NetworkCallBack<List<CreateShoppingList>>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    createShoppingList(uiData, uiCallBack);
                }
            });

        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * All four converter values are lowercased before they fill their markers, so each must be
     * non-null. For example, a from unit of Cup is sent as cup.
     */
    @Override
    public void getMeasurementList(ConverterUnitModel converterUnitModel, UiCallBack<MeasurementConverterEntity> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_MEASUREMENT_LIST, "<unitType>", converterUnitModel.getUnitType().toLowerCase());
        url = MasterFeedConstants.getUrl(url, "<currentQuantity>", converterUnitModel.getFromUnitValue().toLowerCase());
        url = MasterFeedConstants.getUrl(url, "<currentUnit>", converterUnitModel.getFromUnit().toLowerCase());
        url = MasterFeedConstants.getUrl(url, "<convertTo>", converterUnitModel.getToUnit().toLowerCase());

        iNetwork.getMeasurementList(url).enqueue(new NetworkCallBack<MeasurementConverterEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getMeasurementList(converterUnitModel, uiCallBack);
            }
        });
    }

    /**
     * Fixed-URL request for the list of units that getMeasurementList can convert between. The
     * retry calls this method again.
     */
    @Override
    public void getUnitList(UiCallBack<MeasurementEntity> uiCallBack) {
        iNetwork.getUnitList(MasterFeedConstants.API_GET_UNIT_LIST).enqueue(new NetworkCallBack<MeasurementEntity>(uiCallBack) {

            @Override
            protected void refreshToken() {
                getUnitList(uiCallBack);
            }

        });

    }

    /**
     * Fixed-URL request for the cheat sheet. The retry calls this method again.
     */
    @Override
    public void getCheatSheet(UiCallBack<CheatSheetEntity> uiCallBack) {
        iNetwork.getCheatSheet(MasterFeedConstants.API_GET_CHEAT_SHEET).enqueue(new NetworkCallBack<CheatSheetEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getCheatSheet(uiCallBack);
            }
        });
    }

    /**
     * Fixed-URL request whose result is parsed as a MethodEntity, despite the glass-list endpoint.
     * The retry calls this method again.
     */
    @Override
    public void getGlassList(UiCallBack<MethodEntity> uiCallBack) {
        iNetwork.getGlassList(MasterFeedConstants.API_GET_GLASS_LIST).enqueue(new NetworkCallBack<MethodEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getGlassList(uiCallBack);
            }
        });
    }

    /**
     * Login-gated like or unlike. The URL carries the action, a fixed channel id, the entity id,
     * the entity type and the token.
     */
    @Override
    public void getLikeResponse(String id, String source, boolean uilike, UiCallBack<List<CreateShoppingList>> entityUiCallBack) {

        if (TimesObjectStore.isLoggedIn()) {

            // uilike is the current state: an item already liked (true) sends unlike, and one not
            // liked sends like.
            String type = uilike ? "unlike" : "like";
            String activitySource = ("beverages".equalsIgnoreCase(source)) ? "beverage" : source;
            // Mapped in two steps: beverages becomes beverage, recipe or recipes becomes food, and
            // any other source passes through, lowercased at the marker. So Recipes gives food,
            // Beverages gives beverage and Drinks gives drinks.
            String entityType = "recipe".equalsIgnoreCase(source) || "recipes".equalsIgnoreCase(source) ? "food" : activitySource;
            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_LIKE_RECIPE_DRINK, "<type>", type);
            url = MasterFeedConstants.getUrl(url, "<channelid>", CommonUtils.CHANNEL_ID);
            url = MasterFeedConstants.getUrl(url, "<entityid>", id);
            url = MasterFeedConstants.getUrl(url, "<activitytype>", entityType.toLowerCase());
            url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());

            iNetwork.likeRecipeOrDrink(url).enqueue(new NetworkCallBack<List<CreateShoppingList>>(entityUiCallBack) {
                @Override
                protected void refreshToken() {
                    getLikeResponse(id, source, uilike, entityUiCallBack);
                }

                @Override
                public void onResponse(Call<List<CreateShoppingList>> call, Response<List<CreateShoppingList>> response) {
                    if (response.isSuccessful() && "like".equals(type))
                        Toast.makeText(AppLib.getContext(), R.string.added_favourate, Toast.LENGTH_SHORT).show();
                    if (response.isSuccessful() && "unlike".equals(type))
                        Toast.makeText(AppLib.getContext(), R.string.removed_favourate, Toast.LENGTH_SHORT).show();
                    super.onResponse(call, response);
                }
            });

        } else {

            entityUiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Requires a login even when a DiscoverDataModel is given, unlike getFavouriteRecipeData.
     * Without a model, <query> takes the signed-in user's ssoid, so getUserDetails must then be
     * non-null.
     */
    @Override
    public void getMyRecipeData(DiscoverDataModel discoverDataModel, UiCallBack<Object> uiCallBack) {

        if (TimesObjectStore.isLoggedIn()) {

            String url = MasterFeedConstants.API_GET_MY_UPLOADED_RECIPES;
            if (discoverDataModel != null) {
                url = MasterFeedConstants.getUrl(url, "<query>", discoverDataModel.getSsoId());
            } else {
                url = MasterFeedConstants.getUrl(url, "<query>", TimesObjectStore.getUserDetails().getSsoid());
            }
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
            url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());
            iNetwork.getMyRecipesData(url).enqueue(new NetworkCallBack<Object>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    getMyRecipeData(discoverDataModel, uiCallBack);
                }
            });

        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }

    }

    /**
     * Fixed-URL request returning a SubCategoryEntity. The retry calls this method again.
     */
    @Override
    public void getPreWorkData(UiCallBack<SubCategoryEntity> uiCallBack) {

        iNetwork.getPreWorkData(MasterFeedConstants.API_GET_PRE_WORK_DATA).enqueue(new NetworkCallBack<SubCategoryEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getPreWorkData(uiCallBack);
            }
        });

    }

    /**
     * Not gated on login: the token is read and put in the URL whatever the login state.
     * lastSeenId fills its own marker and a random value follows.
     */
    @Override
    public void getDiscoverData(String lastSeenId, UiCallBack<List<DiscoverDataModel>> uiCallBack) {

        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DISCOVER_DATA_LIST, "<lastSeenId>", lastSeenId);
        url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
        url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());

        iNetwork.getDiscoverDataList(url).enqueue(new NetworkCallBack<List<DiscoverDataModel>>(uiCallBack) {


            @Override
            protected void refreshToken() {
                getDiscoverData(lastSeenId, uiCallBack);
            }
        });
    }

    /**
     * Login-gated made-it post. It sends several text parts and adds an image part only when a
     * path is given.
     */
    @Override
    public void madeIt(String imageFile, String msId, String message, String id, String type, UiCallBack uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {

            String tokenId = TimesObjectStore.getToken();

            // msId, the message and the token are each wrapped in their own text/plain multipart
            // part.
            RequestBody requestBodyMsId = RequestBody.create(MediaType.parse("text/plain"), msId);
            RequestBody requestBodyMessage = RequestBody.create(MediaType.parse("text/plain"), message);
            RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), tokenId);


            // type is lowercased, so it must be non-null. The channel id part is a fixed value.
            RequestBody requestBodyEntityType = RequestBody.create(MediaType.parse("text/plain"), (type.toLowerCase()));
            RequestBody requestBodyChannelId = RequestBody.create(MediaType.parse("text/plain"), "309");
            RequestBody requestBodyImage = null;
            // With an empty or null path no image part is built, and the overload without an image
            // parameter is used, so the post is text only.
            if (!TextUtils.isEmpty(imageFile)) {

                File thumbnail = new File(imageFile);
                requestBodyImage = RequestBody.create(MediaType.parse("image/jpg"), thumbnail);
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapFactory.decodeFile(imageFile, options);

            String url = MasterFeedConstants.API_POST_MADE_IT;
            // Both overloads take the same five text parts in the same order. Only the trailing
            // image part differs.
            retrofit2.Call<Object> call = requestBodyImage != null ? iNetwork.madeIt(url, requestBodyMsId, requestBodyMessage, requestBodyToken, requestBodyEntityType, requestBodyChannelId, requestBodyImage)
                    : iNetwork.madeIt(url, requestBodyMsId, requestBodyMessage, requestBodyToken, requestBodyEntityType, requestBodyChannelId);

            call.enqueue(new NetworkCallBack<Object>(uiCallBack) {

                @Override
                protected void refreshToken() {

                    // The retry passes every argument back, including id, which is not used in the
                    // request itself.
                    madeIt(imageFile, msId, message, id, type, uiCallBack);

                }

            });
        } else {
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }
    }

    /**
     * Login-gated. It sends the token, a preference type and the full list of chosen values to the
     * set-preference endpoint.
     */
    @Override
    public void setUserPreferences(String type, List<String> data, UiCallBack uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            iNetwork.setUserPreferences(MasterFeedConstants.API_POST_SET_USER_PREFERENCE, TimesObjectStore.getToken(), type, data)
                    .enqueue(new NetworkCallBack<Object>(uiCallBack) {
                        @Override
                        protected void refreshToken() {
                            setUserPreferences(type, data, uiCallBack);
                        }
                    });

        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }
    }

    /**
     * Posts to the delete-preference endpoint through deleteUserPreference with a single data
     * string, where setUserPreferences sends a list.
     */
    @Override
    public void editUserPreferences(String type, String data, UiCallBack uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {

            iNetwork.deleteUserPreference(MasterFeedConstants.API_POST_DELETE_USER_PREFERENCE, TimesObjectStore.getToken(), type, data).
                    enqueue(new NetworkCallBack<Object>(uiCallBack) {
                        @Override
                        protected void refreshToken() {
                            editUserPreferences(type, data, uiCallBack);

                        }
                    });

        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }
    }

    /**
     * Login-gated read of the saved preferences for one type, parsed into an AlcoholPreference.
     */
    @Override
    public void getUserPreferences(String type, UiCallBack<AlcoholPreference> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {

            iNetwork.getUserPreferences(MasterFeedConstants.API_POST_GET_USER_PREFERENCE, TimesObjectStore.getToken(), type).
                    enqueue(new NetworkCallBack<AlcoholPreference>(uiCallBack) {
                        @Override
                        protected void refreshToken() {
                            getUserPreferences(type, uiCallBack);
                        }
                    });
        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }
    }

    /**
     * equals is called on the constant, so a null type is accepted. Like any value other than
     * mixturepreference, null selects the liquor list.
     */
    @Override
    public void getLiquorMixerData(String type, UiCallBack<LiquorMixerDataList> uiCallBack) {

        String url = "mixturepreference".equals(type) ? MasterFeedConstants.API_GET_MIXER_DATA : MasterFeedConstants.API_GET_LIQUOR_DATA;

        iNetwork.getLiquorMixerData(url).
                enqueue(new NetworkCallBack<LiquorMixerDataList>(uiCallBack) {
                    @Override
                    protected void refreshToken() {
                        getLiquorMixerData(type, uiCallBack);
                    }
                });
    }

    /**
     * Login-gated. It fills a fixed channel id, the entity id, a random value and the token, in
     * that order.
     */
    @Override
    public void getOtherUserList(String id, UiCallBack<OtherUserListEntity> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {
            // The channel id here is the same fixed value that madeIt sends as its channel part.
            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_OTHER_USER_LIST, "<channelid>", "309");
            url = MasterFeedConstants.getUrl(url, "<entityid>", id);
            url = MasterFeedConstants.getUrl(url, "<random>", CommonUtils.genRandomFloatNumber());
            url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());
            iNetwork.getOtherUserList(url).enqueue(new NetworkCallBack<OtherUserListEntity>(uiCallBack) {

                @Override
                protected void refreshToken() {
                    getOtherUserList(id, uiCallBack);
                }

            });
        } else {

            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);

        }
    }

    /**
     * Overload for similar items. categoryType, compared ignoring case, picks the food or beverage
     * template, and the other three strings fill different markers in each.
     */
    @Override
    public void getOtherUserList(String categoryType, String value, String base, String flavor, UiCallBack<OtherRecipeEntity> uiCallBack) {


        String url = "";

        // The food template gets the fixed type food, and value, base and flavor fill the
        // cuisines, ingredient and courses markers.
        if("Food".equalsIgnoreCase(categoryType)){//- Recipes

            url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SIMILAR_RECIPES_FOOD_BASED, "<type>", "food");
            url = MasterFeedConstants.getUrl(url, "<cuisines>", value);
            url = MasterFeedConstants.getUrl(url, "<ingredient>", base);
            url = MasterFeedConstants.getUrl(url, "<courses>", flavor);

        } else if("Beverage".equalsIgnoreCase(categoryType)){// - for Beverage

            // For beverages the caller's categoryType, in its own casing, fills <type>. Only the
            // first five results are asked for: rows 5, starting at 0.
            url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SIMILAR_RECIPES_BEVERAGE_BASED, "<type>", categoryType);
            url = MasterFeedConstants.getUrl(url, "<beveragetype>", value);
            url = MasterFeedConstants.getUrl(url, "<base>", base);
            url = MasterFeedConstants.getUrl(url, "<flavour>", flavor);
            url = MasterFeedConstants.getUrl(url, "<rows>", String.valueOf(5));
            url = MasterFeedConstants.getUrl(url, "<start>", String.valueOf(0));

        } else { return; }

        // Reached only for Food or Beverage. Any other categoryType returned above without sending
        // anything or calling uiCallBack.
        iNetwork.getOtherRecipeList(url).enqueue(new NetworkCallBack<OtherRecipeEntity>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getOtherUserList(categoryType, value, base, flavor, uiCallBack);
            }
        });
    }

    /**
     * Not gated on login. The token and a random value go in the URL, and the ids are passed as a
     * separate argument of the ApiCall method.
     */
    @Override
    public void getMadeItCount(List<String> ids, UiCallBack<List<MadeItCount>> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_MADE_IT_COUNT_LIST, "<random>", CommonUtils.genRandomFloatNumber());
        url = MasterFeedConstants.getUrl(url, "<tokenid>", TimesObjectStore.getToken());

        iNetwork.getMadeItCountList(url, ids).enqueue(new NetworkCallBack<List<MadeItCount>>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getMadeItCount(ids, uiCallBack);
            }
        });
    }

    /**
     * The caller's URL is requested unchanged, and the retry uses the same string.
     */
    @Override
    public void getPhotoStoryList(String url, UiCallBack<PhotoStoryEntity> uiCallBack) {

        iNetwork.getPhotoStoryList(url).enqueue(new NetworkCallBack<PhotoStoryEntity>(uiCallBack) {

            @Override
            protected void refreshToken() {

                getPhotoStoryList(url, uiCallBack);

            }

        });

    }

    /**
     * Returns the enqueued Call so the caller can cancel a suggestion request it no longer needs.
     * A retry through refreshToken creates a new Call, which is not returned to the caller.
     */
    @Override
    public retrofit2.Call<AutoSuggestData> getAutoSuggestList(String autoText, UiCallBack<AutoSuggestData> uiCallBack) {

        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SEARCH_AUTO_SUGGEST_LIST, "<search>", autoText);
        Call<AutoSuggestData> call = iNetwork.getAutoSuggestList(url);

        call.enqueue(new NetworkCallBack<AutoSuggestData>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getAutoSuggestList(autoText, uiCallBack);
            }
        });

        return call;
    }

    /**
     * Login-gated. Only the token marker is filled, with no random value.
     */
    @Override
    public void getPopularSearchList(UiCallBack<List<ItemPopular>> uiCallBack) {
        if (TimesObjectStore.isLoggedIn()) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_POPULAR_SEARCH_LIST, "<tokenid>", TimesObjectStore.getToken());

            iNetwork.getPopularSearchList(url).enqueue(new NetworkCallBack<List<ItemPopular>>(uiCallBack) {
                @Override
                protected void refreshToken() {
                    getPopularSearchList(uiCallBack);
                }
            });
        } else {
            uiCallBack.onError("Please login to continue", ErrorCode.USER_LOGIN_REQ);
        }
    }

    /**
     * Fills the query, content type and page, in that order, into the search template.
     */
    @Override
    public void getSearchItemRecipeList(String queryTag, String contentType, String page, UiCallBack<ItemListResult> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SEARCH_RECIPE_LIST, "<query>", queryTag);
        url = MasterFeedConstants.getUrl(url, "<contenttype>", contentType);
        url = MasterFeedConstants.getUrl(url, "<curpg>", page);

        iNetwork.getSearchRecipeList(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {

            @Override
            protected void refreshToken() {

                getSearchItemRecipeList(queryTag, contentType, page, uiCallBack);

            }

        });
    }

    /**
     * The caller's URL is requested unchanged, and the result is parsed as a SearchResultItem.
     */
    @Override
    public void getSearchSpecificResult(String url, UiCallBack<SearchResultItem> uiCallBack) {
        iNetwork.getSearchSpecificResult(url).enqueue(new NetworkCallBack<SearchResultItem>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getSearchSpecificResult(url, uiCallBack);
            }
        });

    }

    /**
     * The query fills the single <query> marker of the search-result template.
     */
    @Override
    public void getSearchResult(String query, UiCallBack<SearchListResult> uiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_SEARCH_RESULT, "<query>", query);
        iNetwork.getSearchResult(url).enqueue(new NetworkCallBack<SearchListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getSearchResult(query, uiCallBack);
            }
        });
    }

    /**
     * Builds the URL that lists the filter options for one tab of results, using the caller's
     * query or the overriding values in shoppingList.
     */
    @Override
    public void getAdaptiveFilter(int currentTab, String query, Map<String, String> shoppingList, UiCallBack<List<FilterEntity>> uiCallBack) {

        String dataValue = "";
        String mData = "";
        String mapQuery = query;
        // A non-null shoppingList overrides all three values. mapQuery then comes from its query
        // entry even when that key is missing, which replaces the query argument with null.
        if (shoppingList != null) {
            dataValue = shoppingList.get("DataValue");
            mData = shoppingList.get("mData");
            mapQuery = shoppingList.get("query");
        }

        String url = "";
        // Only tabs 0, 1, 2, 3 and 5 have a filter endpoint. Tab 4 and any other value return with
        // no request and no callback, and tabs 1 and 2 use their templates unchanged.
        switch (currentTab) {
            case 0:
                url = MasterFeedConstants.API_GET_ADAPTIVE_FILTER_RECIPE;//- for Recipes
                // An empty or null query is replaced by *:*. The datavalue and mdata markers take
                // the values read from shoppingList, or "" when it is null.
                url = TextUtils.isEmpty(mapQuery) ? MasterFeedConstants.getUrl(url, "<query>", "*:*") : MasterFeedConstants.getUrl(url, "<query>", mapQuery);
                url = MasterFeedConstants.getUrl(url, "<datavalue>", dataValue);
                url = MasterFeedConstants.getUrl(url, "<mdata>", mData);
                break;
            case 1:
                url = MasterFeedConstants.API_GET_ADAPTIVE_FILTER_NON_ALCOHOLIC;//- for Non-Alcoholic
                break;
            case 2:
                url = MasterFeedConstants.API_GET_ADAPTIVE_FILTER_ALCOHOLIC;//- for Alcoholic
                break;
            case 3:
                url = MasterFeedConstants.API_GET_ADAPTIVE_FILTER_CHEF;//- for Chef
                url = MasterFeedConstants.getUrl(url, "<query>", mapQuery);
                break;
            case 5:
                url = MasterFeedConstants.API_GET_ADAPTIVE_FILTER_VIDEOS;//- for Videos
                url = MasterFeedConstants.getUrl(url, "<query>", mapQuery);
                break;
            default:
                return;
        }

        iNetwork.getAdaptiveFilter(url).enqueue(new NetworkCallBack<List<FilterEntity>>(uiCallBack) {

            @Override
            protected void refreshToken() {
                // The retry passes the original query and map, so the overriding above is worked
                // out again.
                getAdaptiveFilter(currentTab, query, shoppingList, uiCallBack);
            }

        });
    }

    /**
     * Turns the selected filters into two parallel strings, field keys and their values, and
     * appends them to a tab-specific search URL together with the page and an optional sort.
     */
    @Override
    public void setAdaptiveFilter(int currentTab, String query, List<FilterEntity> filterEntityList, int currentPage, String mSort, Map<String, String> shoppingList, UiCallBack<Object> uiCallBack) {

        String dataValue = "";
        String mData = "";
        String mapQuery = query;
        if (shoppingList != null) {
            dataValue = shoppingList.get("DataValue");
            mData = shoppingList.get("mData");
            mapQuery = shoppingList.get("query");
        }

        // The filter map is built from the query argument, not mapQuery, so a query in
        // shoppingList changes the URL below but not the filter keys.
        Map<String, List<String>> map = CommonUtils.appendingQuery(query, filterEntityList, currentTab);
        List<String> keyList = new ArrayList<>(map.keySet());
        String keys = "";
        String keyV = "";
        // Keys are walked in the map's iteration order. Each key's values are joined with OR and
        // wrapped in parentheses, except for a key named Cooking time in any case. For example,
        // Cuisine with Indian and Thai, then Cooking time with 30, gives keyV (Indian OR
        // Thai)~~~30.
        for (int index = 0; index < keyList.size(); index++) {
            String key;
            // ~~~ is added after every key but the last, so no separator is left at the end. The
            // key text itself is whatever returnUnit gives for that tab, and an empty map leaves
            // keys and keyV empty.
            if (index == keyList.size() - 1) {
                key = CommonUtils.returnUnit(keyList.get(index), currentTab);
            } else {
                key = CommonUtils.returnUnit(keyList.get(index), currentTab) + "~~~";
            }
            keys = keys + key;
            String values = "";
            for (int keyIndex = 0; keyIndex < map.get(keyList.get(index)).size(); keyIndex++) {
                String value = map.get(keyList.get(index)).get(keyIndex);
                Log.e("FILTER DATA VALUE", value);
                if (keyIndex == map.get(keyList.get(index)).size() - 1) {
                    values = values + value;
                } else {
                    values = values + value + " OR ";
                }
            }

            // The same last-or-not test decides the separator for keyV, so keys and keyV always
            // hold the same number of parts, split at the same ~~~ positions.
            if (index == keyList.size() - 1) {
                if (keyList.get(index).equalsIgnoreCase("Cooking time")) {
                    keyV = keyV + values;
                } else {
                    keyV = keyV + "(" + values + ")";
                }

            } else {
                if (keyList.get(index).equalsIgnoreCase("Cooking time")) {
                    keyV = keyV + values + "~~~";
                } else {
                    keyV = keyV + "(" + values + ")" + "~~~";
                }
            }
        }
        Log.e("KEYS", keys + " and " + keyV);
        String url = null;

        // Each case builds a full absolute URL by concatenation, which replaces the base URL when
        // passed to applyFilter. curpg carries currentPage, and sort is added by each case's own
        // rule.
        switch (currentTab) {
            case 0:
                //- for Generic Recipes
                url = TextUtils.isEmpty(mapQuery) ? "https://api.example/json/collectionsfilterresultweb.cms?query=*:*&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage :
                        "https://api.example/json/collectionsfilterresultweb.cms?query=" + mapQuery + "&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                // For tabs 0 and 3, sort is appended only when mSort is non-null. Tab 3 differs
                // from tab 0 only by adding chef=1.
                if (null != mSort)
                    url += "&sort=" + mSort;
                break;
            case 1:
                //- GET FILTERED DATA FOR NON-ALCOHOLIC BEVERAGE
                if (null == mSort) {
                    // Tabs 1 and 2 share one beverage endpoint and differ only in a fixed query
                    // id. Within each tab, the two branches differ only by the trailing sort
                    // parameter.
                    url = "https://api.example/json/collectionsfilterbev.cms?query=52986098&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                } else {
                    url = "https://api.example/json/collectionsfilterbev.cms?query=52986098&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage + "&sort=" + mSort;
                }
                break;
            case 2:
                //- for Alcoholic Beverages
                if (null == mSort) {
                    url = "https://api.example/json/collectionsfilterbev.cms?query=52986087&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                } else {
                    url = "https://api.example/json/collectionsfilterbev.cms?query=52986087&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage + "&sort=" + mSort;
                }
                break;
            case 3:
                //- for Chef
                url = TextUtils.isEmpty(mapQuery) ? "https://api.example/json/collectionsfilterresultweb.cms?query=*:*&fq_mdata=" + keys + "&datavalue=" + keyV + "&chef=1&curpg=" + currentPage :
                        "https://api.example/json/collectionsfilterresultweb.cms?query=" + mapQuery + "&fq_mdata=" + keys + "&datavalue=" + keyV + "&chef=1&curpg=" + currentPage;
                if (null != mSort)
                    url += "&sort=" + mSort;

                break;
            case 4: {
                //- filter results depend on the kind of beverage picked in the filters
                int beverageType = CommonUtils.checkForBeverage(filterEntityList);
                // checkForBeverage reports which kind of beverage the selected filters name. Each
                // value from -1 to 3 picks a pair of URLs: the first is used when the query
                // argument is non-empty, the second otherwise. This tab uses query rather than
                // mapQuery.
                boolean withQuery = currentTab == 4 && !TextUtils.isEmpty(query);
                if (beverageType == -1) {
                    url = withQuery ? "https://api.example/json/collectionsfilterresultweb.cms?query=" + query + "&fq_mdata=" + keys + "&datavalue=" + keyV + "&chef=1&sort=" + mSort :
                            "https://api.example/json/advancedfilter.cms?query=*:*&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                } else if (beverageType == 0) {
                    url = withQuery ? "https://api.example/json/collectionsfilterresultweb.cms?query=" + query + "&fqaddition=parentid:(52986087)&chef=1&sort=" + mSort :
                            "https://api.example/json/advancedfilter.cms?query=52986087&curpg=" + currentPage;
                } else if (beverageType == 1) {
                    url = withQuery ? "https://api.example/json/collectionsfilterresultweb.cms?query=" + query + "&fqaddition=parentid:(52986098)&chef=1&sort=" + mSort :
                            "https://api.example/json/advancedfilter.cms?query=52986098&curpg=" + currentPage;
                } else if (beverageType == 2) {
                    url = withQuery ? "https://api.example/json/collectionsfilterbev.cms?query=" + query + "&fqaddition=parentid:(52986087)&fq_mdata=" + keys + "&datavalue=" + keyV + "&chef=1&sort=" + mSort :
                            "https://api.example/json/advancedfilter.cms?query=52986087&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                } else if (beverageType == 3) {
                    url = withQuery ? "https://api.example/json/advancedfilter.cms?query=" + query + "&fqaddition=parentid:(52986098)&fq_mdata=" + keys + "&datavalue=" + keyV + "&sort=" + mSort :
                            "https://api.example/json/advancedfilter.cms?query=52986098&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                }
                break;
            }
            case 5:
                // The video tab puts mapQuery in the URL as is, with no *:* fallback and no sort.
                url = "https://api.example/json/collectionsfilterresultvideos.cms?query=" + mapQuery + "&fq_mdata=" + keys + "&datavalue=" + keyV + "&curpg=" + currentPage;
                break;
        }

        iNetwork.applyFilter(url).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                // The retry passes every original argument, so the key strings and the URL are
                // built again from the same filter list.
                setAdaptiveFilter(currentTab, query, filterEntityList, currentPage, mSort, shoppingList, uiCallBack);
            }
        });

    }

    /**
     * Fixed-URL request for the full advanced filter list, parsed into FilterEntity items.
     */
    @Override
    public void getAdvancedFilterData(UiCallBack<List<FilterEntity>> uiCallBack) {
        iNetwork.getAdvancedFilterData(MasterFeedConstants.API_GET_ADVANCED_FILTER_DATA).enqueue(new NetworkCallBack<List<FilterEntity>>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getAdvancedFilterData(uiCallBack);
            }
        });
    }

    /**
     * Posts the caller's map as given. No login check is made and no token is added here.
     */
    @Override
    public void postComments(HashMap<String, String> data, UiCallBack<Object> uiCallBack) {

        iNetwork.postComment(MasterFeedConstants.API_POST_COMMENT, data).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                postComments(data, uiCallBack);
            }
        });

    }

    /**
     * Posts the caller's map to the rating endpoint as given. No login check is made and no token
     * is added here.
     */
    @Override
    public void postCommentsRating(HashMap<String, String> data, UiCallBack<Object> uiCallBack) {

        iNetwork.postCommentsRating(MasterFeedConstants.API_POST_COMMENTS_RATING, data).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                postCommentsRating(data, uiCallBack);
            }
        });

    }

    /**
     * Comments are fetched by posting the caller's map to the comments-data endpoint. The result
     * is parsed as a list of Comments.
     */
    @Override
    public void getComments(HashMap<String, String> data, UiCallBack<List<Comments>> uiCallBack) {

        iNetwork.getComment(MasterFeedConstants.API_POST_COMMENTS_DATA, data).enqueue(new NetworkCallBack<List<Comments>>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getComments(data, uiCallBack);
            }
        });

    }

    /**
     * msId is passed straight to ApiCall.getAlreadyRated, not through a URL template.
     */
    @Override
    public void getAlreadyRated(String msId, UiCallBack<Object> uiCallBack) {

        iNetwork.getAlreadyRated(msId).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getAlreadyRated(msId, uiCallBack);
            }
        });

    }

    /**
     * The caller's URL is requested unchanged, and the result is parsed as an ItemListResult.
     */
    @Override
    public void getVideoDetails(String url, UiCallBack<ItemListResult> uiCallBack) {
        iNetwork.getVideoDetail(url).enqueue(new NetworkCallBack<ItemListResult>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getVideoDetails(url, uiCallBack);
            }
        });
    }

    /**
     * commentId fills <parentCommentId> and type fills <activityType>. No token is added here.
     */
    @Override
    public void voteUpDownComment(String commentId, String type, UiCallBack<Object> uiCallBack) {

        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_POST_VOTE_UP_DOWN, "<parentCommentId>", commentId);
        url = MasterFeedConstants.getUrl(url, "<activityType>", type);
        iNetwork.voteComment(url).enqueue(new NetworkCallBack<Object>(uiCallBack) {
            @Override
            protected void refreshToken() {
                voteUpDownComment(commentId, type, uiCallBack);
            }
        });

    }

    /**
     * Fixed-URL request for the flag options used when reporting a comment.
     */
    @Override
    public void getFlagData(UiCallBack<FlagData> uiCallBack) {

        iNetwork.getFlagData(MasterFeedConstants.API_GET_COMMENT_FLAG_DATA).enqueue(new NetworkCallBack<FlagData>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getFlagData(uiCallBack);
            }
        });

    }

    @Override
    public void getTokenId(UiCallBack back) {

    }

    /**
     * The language argument fills the template's <query> marker, and the result is parsed as a
     * MixitUpChangedResponse.
     */
    @Override
    public void getCocktails(String language, UiCallBack<MixitUpChangedResponse> cockTailsUiCallBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_COCKTAILS, "<query>", language);

        iNetwork.getCocktails(url).enqueue(new NetworkCallBack<MixitUpChangedResponse>(cockTailsUiCallBack) {
            @Override
            protected void refreshToken() {
                getCocktails(language, cockTailsUiCallBack);
            }
        });
    }

    /**
     * Posts the caller's map as given, and the result is parsed as a FlagReport.
     */
    @Override
    public void reportComment(HashMap<String, String> data, UiCallBack<FlagReport> uiCallBack) {

        iNetwork.reportComment(MasterFeedConstants.API_POST_REPORT_COMMENT, data).enqueue(new NetworkCallBack<FlagReport>(uiCallBack) {
            @Override
            protected void refreshToken() {
                reportComment(data, uiCallBack);
            }
        });

    }

    /**
     * msId is passed straight to ApiCall.getArticlePhotostroy, not through a URL template.
     */
    @Override
    public void getViewPhotoStroy(String msId, UiCallBack<PhotoStoryModel> uiCallBack) {

        iNetwork.getArticlePhotostroy(msId).enqueue(new NetworkCallBack<PhotoStoryModel>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getViewPhotoStroy(msId, uiCallBack);
            }
        });

    }

    /**
     * Joins the ids with commas before filling <ssoids>. For example, a, b and c give a,b,c, and a
     * single id gets no comma.
     */
    @Override
    public void getMadeItUserData(List<String> ssoIds, UiCallBack<List<FavouriteRecipeEntity>> uiCallBack) {

        String url = MasterFeedConstants.API_GET_MADE_IT_DATA;
        String ids = "";
        for (int i = 0; i < ssoIds.size(); i++) {
            if (i != ssoIds.size() - 1)
                ids = ids + ssoIds.get(i) + ",";
            else
                ids = ids + ssoIds.get(i);
        }
        // An empty list, or a single empty id, gives an empty string, and the method returns with
        // no request and no callback.
        if (TextUtils.isEmpty(ids))
            return;
        url = MasterFeedConstants.getUrl(url, "<ssoids>", ids);
        iNetwork.getMadeItData(url).enqueue(new NetworkCallBack<List<FavouriteRecipeEntity>>(uiCallBack) {
            @Override
            protected void refreshToken() {
                getMadeItUserData(ssoIds, uiCallBack);
            }
        });
    }

    /**
     * All four conditions must hold. When any of them fails the method returns with no request and
     * no callback, unlike the other login-gated methods, which call onError.
     */
    @Override
    public void getDraftList(UiCallBack<DraftListData> uiCallBack) {

        if (TimesObjectStore.isLoggedIn() && TimesObjectStore.getUserDetails() != null
                && !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid())
                && !TextUtils.isEmpty(TimesObjectStore.getToken())) {

            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DRAFT_LIST, "<tokenid>", TimesObjectStore.getToken());
            iNetwork.getDraftList(url).enqueue(new NetworkCallBack<DraftListData>(uiCallBack) {

                @Override
                protected void refreshToken() {

                    getDraftList(uiCallBack);

                }

            });

        }

    }

    /**
     * Not gated on login. The token read here goes into the form body together with the collection
     * id and the recipe id.
     */
    @Override
    public void deleteCollectionItem(String id, String recipeId, UiCallBack callBack) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("recipeid", recipeId);
        map.put("tokenid", TimesObjectStore.getToken());
        iNetwork.deleteCollectionItem(MasterFeedConstants.API_POST_DELETE_COLLECTION_ITEM, map).enqueue(new NetworkCallBack<Object>(callBack) {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                // Works like addCollectionResponse: a JsonObject body with a success member goes
                // to onSuccess and super is skipped. Everything else goes to super.onResponse.
                if (response.isSuccessful()) {

                    if (response.body() instanceof JsonObject) {

                        JsonElement element = ((JsonObject) response.body()).get("success");

                        if (element != null) {

                            callBack.onSuccess(element.getAsString());
                            return;

                        }

                    }

                }
                super.onResponse(call, response);
            }

            @Override
            protected void refreshToken() {

            }
        });

    }

    /**
     * param fills the <secname> marker, and the result is parsed as a FoodEntity page.
     */
    @Override
    public void getChefORBloggersList(String param, UiCallBack<FoodEntity> callBack) {
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_CHEF_BLOGGERS_LIST, "<secname>", param);

        iNetwork.getChefORBloggersList(url).enqueue(new NetworkCallBack<FoodEntity>(callBack) {
            @Override
            protected void refreshToken() {
                getChefORBloggersList(param, callBack);
            }
        });

    }

}
