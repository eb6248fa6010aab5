/*
 * Turns a deep-link path into a screen launch. handleDeeplink splits the path on "/" and builds a
 * route key from the first segment plus the first two letters of the next one or two segments. It
 * takes an id, and optionally a type, from the characters that follow those letters. The key
 * selects either an Intent for the target screen or a FoodUtils helper. Call getInstance with the
 * current context before handleDeeplink, because the stored context is used for every launch.
 */
package com.calriro.timesrecipes.aalisting.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calriro.timesrecipes.aalisting.feature.discover.DiscoverListActivity;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.aalisting.feature.shopping.ShoppingListNewActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.VideoActivity;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterActivity;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.regex.Pattern;

/**
 * Routes a deep-link path to a screen. The singleton keeps the latest Context it receives.
 * startActivity casts that Context to Activity, so it must be one, and that Activity is finished
 * after every launch made through this class.
 */
public class DeeplinkManager {
    /**
     * Created on the first getInstance call and kept for the life of the process; only mContext
     * changes after that.
     */
    private static DeeplinkManager ourInstance;
    private Context mContext;
    private String TAG = "DeeplinkManager";

    private DeeplinkManager(Context context){
        mContext = context;
    }

    /**
     * This is not synchronized. Every call replaces the stored context with its argument, so
     * launches use the latest caller's context.
     */
    public static DeeplinkManager getInstance(Context context){
        if(ourInstance == null){
            ourInstance = new DeeplinkManager(context);
        }
        ourInstance.mContext = context;
        return ourInstance;
    }

    public void handleDeeplink(String urlPath){
        String []pathArray;
        // A leading "/" leaves an empty first element, so "/Tf/rs123" splits into "", "Tf",
        // "rs123" and gives key "Tf/rs" with id "123". A null path gives an empty array, which
        // leads to the default route.
        pathArray = urlPath == null ? new String[0] : Pattern.compile("(/)").split(urlPath);
        // Each segment after the first starts with a two-letter code, followed by "id[,type]"
        String pathString = "";
        String pathParamwithid = null;
        String id = null;
        String id_type = null;
        // Needs at least three elements, and the third must have two or more characters; otherwise
        // pathString stays empty. For example, "/Tf/serice,veg" gives key "Tf/se", id "rice" and
        // id_type "veg".
        if(pathArray.length > 2 && pathArray[2].length() >= 2){
            pathString = pathArray[1]+"/"+pathArray[2].substring(0,2);
            pathParamwithid = pathArray[2].substring(2,pathArray[2].length());
        }
        if(pathParamwithid!=null){
            // An element of exactly two letters leaves an empty parameter, and "".split(",")
            // yields one empty string, so id becomes "" rather than staying null.
            String[] pathParamidArray = pathParamwithid.split(",");

            if(pathParamidArray.length>=1) {
                id = pathParamidArray[0];
            }

            if(pathParamidArray.length>=2) {
                id_type = pathParamidArray[1];
            }
        }
        // A fourth element adds its own two letters to the key and replaces id with its parameter.
        // For example, "/Tf/at/dt456" gives key "Tf/at/dt" and id "456". If the fourth element has
        // no comma, id_type keeps the value taken from the third element. Elements after the
        // fourth are ignored.
        if(pathParamwithid != null && pathArray.length > 3 && pathArray[3].length() >= 2){
            pathString = pathString + "/" + pathArray[3].substring(0,2);
            pathParamwithid = pathArray[3].substring(2,pathArray[3].length());
            if(pathParamwithid!=null){
                String[] pathParamidArray = pathParamwithid.split(",");

                if(pathParamidArray.length>=1) {
                    id = pathParamidArray[0];
                }

                if(pathParamidArray.length>=2) {
                    id_type = pathParamidArray[1];
                }
            }
        }
        // Routes that attach this shared bundle send isNotify=true. The recipe, article, photo,
        // collection and see-all routes never attach it, and the logged-in Tf/uf and Tf/up
        // branches replace it with a new bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNotify", true);
        // Keys are matched exactly and case-sensitively; for example, "Tf/Cd" needs a capital C
        // while "Tf/cm" does not.
        switch (pathString) {
            case "Tf/rs":
                // The recipe, news and photo routes differ only in the content type they pass to
                // FoodUtils, and each marks its intent with IS_FROM_DEEPLINK.
                Intent intent = FoodUtils.getPerpetualActivityIntent(mContext, null, id, "recipe", "deeplink");
                intent.putExtra("IS_FROM_DEEPLINK",true);
                startActivity(intent);
                break;
            case "Tf/at/dt":
                intent = FoodUtils.getPerpetualActivityIntent(mContext, null, id, "news", "deeplink");
                intent.putExtra("IS_FROM_DEEPLINK",true);
                startActivity(intent);
                break;

            case "Tf/at/ph":
                intent = FoodUtils.getPerpetualActivityIntent(mContext, null, id, "photo", "deeplink");
                intent.putExtra("IS_FROM_DEEPLINK",true);
                startActivity(intent);
                break;
            case "Tf/vs":
                Intent videoActivityIntent = new Intent(mContext, VideoActivity.class);
                // The video route passes the raw id, unencoded, as the "url" extra.
                bundle.putString("url", id);
                videoActivityIntent.putExtras(bundle);
                startActivity(videoActivityIntent);
                break;
            case "Tf/Cd":
                Intent chefIntent = new Intent(mContext, ChefProfileActivity.class);

                // Uri.encode escapes the id before it goes into the query string, so an id such as
                // "a b" becomes "a%20b".
                String url = "https://recipes.example/recipes/chefdata.cms?query=" +Uri.encode(id)+ "&feedtype=sjson";
                Item item = new Item();
                item.setFullurl(url);

                bundle.putSerializable(ChefProfileActivity.KEY_PARAM, item);
                chefIntent.putExtras(bundle);
                startActivity(chefIntent);
                break;
            case "Tf/se":
                Intent searchIntent = new Intent(mContext, SearchActivity.class);
                bundle.putString("querystring", id);
                searchIntent.putExtras(bundle);
                startActivity(searchIntent);
                break;
            case "Tf/ds":
                Intent intentDiscoverListing = new Intent(mContext, DiscoverListActivity.class);
                intentDiscoverListing.putExtras(bundle);
                intentDiscoverListing.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intentDiscoverListing);
                break;
            case "Tf/dc":
                String collectionstype = "collectiondata";
                // Here the encoded id becomes a path segment of the feed URL, not a query value.
                url = "https://recipes.example/recipes/"+Uri.encode(id)+"?tpname="+collectionstype+"&feedtype=sjson";
                item = new Item();
                item.setFullurl(url);
                // Upper-cases only the first character for the headline, so "sweets" becomes
                // "Sweets". An empty or missing id gives an empty headline.
                String name2 = TextUtils.isEmpty(id) ? "" : id.substring(0,1).toUpperCase() + id.substring(1,id.length());
                item.setHeadline(name2);
                // FoodUtils performs this launch, so this class's startActivity flags and finish()
                // are not applied on this route.
                FoodUtils.openCollections(mContext, item);
                break;
            case "Tf/cm":
                FoodEntity foodEntity = new FoodEntity();
                // Each see-all route differs only in the fixed category name and id it hands to
                // FoodUtils.showSeeAll; none of them goes through this class's startActivity.
                foodEntity.setCategoryName("Courses & Meals");
                foodEntity.setCategoryId("CoursesMeals-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/cu":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Cuisines");
                foodEntity.setCategoryId("Cuisines-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/oc":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Occasions");
                foodEntity.setCategoryId("Occasions-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/uf":
                // Tf/uf and Tf/up run identical code. Logged-in users get the profile screen with
                // is_fav set. Others get HomeActivity with no extras, because the isNotify bundle
                // is not attached in that branch.
                if (TimesObjectStore.isLoggedIn()) {
                    intent = new Intent(mContext, ProfileActivity.class);
                    bundle = new Bundle();
                    bundle.putString(CommonUtils.SOURCE,CommonUtils.USER_PROFILE);
                    bundle.putBoolean("is_fav",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, HomeActivity.class));
                }
                break;
            case "Tf/up":
                if (TimesObjectStore.isLoggedIn()) {
                    intent = new Intent(mContext, ProfileActivity.class);
                    bundle = new Bundle();
                    bundle.putString(CommonUtils.SOURCE,CommonUtils.USER_PROFILE);
                    bundle.putBoolean("is_fav",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, HomeActivity.class));
                }
                break;
            case "Tf/sh":
                // Unlike the profile routes, the logged-out branch here still passes the isNotify
                // bundle to HomeActivity.
                if (TimesObjectStore.isLoggedIn()) {
                    intent = new Intent(mContext, ShoppingListNewActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, HomeActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case "Tf/cf":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Chef's Corner");
                foodEntity.setCategoryId("ChefCorner-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/hm":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Healthy Meals");
                foodEntity.setCategoryId("HealtyMeals-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/cl":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Collections");
                foodEntity.setCategoryId("Collections-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/vl":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Videos");
                foodEntity.setCategoryId("Video-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/po":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Popular Recipes");
                foodEntity.setCategoryId("Popular-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/mt":
                foodEntity = new FoodEntity();
                foodEntity.setCategoryName("Must Try Recipes");
                foodEntity.setCategoryId("MustTry-01");
                FoodUtils.showSeeAll(mContext, foodEntity, true);
                break;
            case "Tf/mc":
                Intent measurementConverterActivity = new Intent(mContext, MeasurementConverterActivity.class);
                measurementConverterActivity.putExtras(bundle);
                startActivity(measurementConverterActivity);
                break;
            // Tf/bv and Tf/bv/no launch the same way. This branch writes the key "ScreenNo", which
            // as a Bundle key is separate from the "screenNo" written by the routes below.
            case "Tf/bv":
            case "Tf/bv/no":
                intent = new Intent(mContext, HomeActivity.class);
                bundle.putInt("allBeverage",1);
                bundle.putInt("ScreenNo",0);
                bundle.putInt("BeverageScreenNo",-1);
                bundle.putString(CommonUtils.SOURCE_DEEP_LINK, "H/B/NA");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "Tf/bv/al":
                intent = new Intent(mContext, HomeActivity.class);
                bundle.putInt("allBeverage",0);
                bundle.putInt("BeverageScreenNo",1);
                bundle.putInt("screenNo",-1);
                bundle.putString(CommonUtils.SOURCE_DEEP_LINK, "H/B/CT");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "Tf/bv/mb":
                intent = new Intent(mContext, HomeActivity.class);
                bundle.putInt("allBeverage",0);
                bundle.putInt("BeverageScreenNo",2);
                bundle.putInt("screenNo",-1);
                bundle.putString(CommonUtils.SOURCE_DEEP_LINK, "H/B/MB");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "Tf/at":
                intent = new Intent(mContext, HomeActivity.class);
                bundle.putInt("allBeverage",0);
                bundle.putInt("BeverageScreenNo",-1);
                bundle.putInt("screenNo",2);
                bundle.putString(CommonUtils.SOURCE_DEEP_LINK, "H/A");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                // Reached by any unmatched key, including the empty key produced by a null or
                // too-short path.
                Log.e(TAG, "Unknown deep link: " + urlPath + "," + pathString + ". Falling back to main activity.");
                intent = new Intent(mContext, HomeActivity.class);
                bundle.putInt("allBeverage",-1);
                bundle.putInt("BeverageScreenNo",0);
                bundle.putInt("screenNo",-1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }

    /**
     * NEW_TASK combined with CLEAR_TASK clears the target's existing task before starting it, so
     * Back from the new screen does not return to screens opened earlier.
     */
    private void startActivity(Intent intent){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        ((Activity)mContext).finish();
    }
}
