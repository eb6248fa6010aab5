/*
 * Static helpers shared across the app's screens. They build and fire intents for the perpetual
 * pager, video, web, profile, comment, see-all, collections and add-recipe screens, and they turn
 * loose strings into dates, durations and numbers, falling back to empty text, 0 or -1 instead of
 * throwing. They rewrite image URLs into sized thumbnail requests, read screen size and convert dp
 * to pixels, fill the comments section of a detail view, and map a saved draft onto the add-recipe
 * entity. Shared state lives outside the class: default SharedPreferences, the popular-recipes
 * entry that savePopular writes and showPopularRecipes reads back, and the signed-in user in
 * TimesObjectStore. Dialogs are shown through showDialog, which first checks that the owning
 * activity is still alive.
 */
package com.calriro.timesrecipes.common;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.FragmentActivity;
import com.calriro.timesrecipes.aalisting.common.application.ContextApplication;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.feature.home.CollectionsActivity;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.home.views.CollectionsFragment;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.aalisting.feature.see_all.SeeAllActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipe.entity.IngredientEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipeBeverage.AddRecipeBeverage;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.comments.CommentActivity;
import com.calriro.timesrecipes.comments.adapter.CommentsAdapter;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.home.WebViewActivity;
import com.calriro.timesrecipes.home.food.VideoActivity;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.model.PerpetualObjectData;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftData;
import com.calriro.timesrecipes.search.entites.autosuggest.BloggerSearchedItem;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class FoodUtils {

    /**
     * Builds the intent with getPerpetualActivityIntent and starts it from the given context, so
     * both entry points always carry the same extras.
     */
    public static void startPerpetualActivity(Context mContext, ArrayList<? extends MasterFoodObject> alltypeArrayList,
                                              String position, String categoryName, String screenSource) {
        mContext.startActivity(getPerpetualActivityIntent(mContext, alltypeArrayList, position, categoryName,screenSource));
    }

    /**
     * The list, the start position (passed as a String) and the category name are bundled into one
     * PerpetualObjectData extra, with the screen source added under the analytics key for the
     * opened screen to report.
     */
    public static Intent getPerpetualActivityIntent(Context mContext, ArrayList<? extends MasterFoodObject> alltypeArrayList,
                                                   String position, String categoryName, String screenSource) {
        Intent intent = new Intent(mContext, PerpetualActivity.class);
        intent.putExtra("extra_perpetual_object", new PerpetualObjectData(alltypeArrayList, position, categoryName));
        intent.putExtra(KeyConstants.GA_SCREEN_SOURCE, screenSource);
        return intent;
    }



    /**
     * Expects a date whose first three dash-separated fields are year, month and day, such as
     * "2016-07-15T10:00"; with DD_MMM_YYYY this yields "15 Jul 2016", and with DD_MM_YYYY it
     * yields "15 07 2016".
     */
    public static String getFormattedDate(String date, FoodUtils.DATE_FORMAT dateFormat) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String[] splittedDate = null;
        String formattedDate = "";
        try {
            // Input with no dash leaves splittedDate null, so the method falls through and returns
            // the empty formattedDate.
            if (date.contains("-")) {
                splittedDate = date.split("-");
            }

            if (splittedDate != null) {
                // The Date(int, int, int) constructor counts years from 1900 and months from zero,
                // hence the two offsets: "2016" becomes 116 and "07" becomes 6 (July).
                int year = Integer.parseInt(splittedDate[0]) - 1900;
                int month = Integer.parseInt(splittedDate[1]) - 1;

                int day = 0;
                // A day field longer than two characters carries a time suffix, and only its first
                // two characters are kept: "15T10:00" becomes "15".
                if (splittedDate[2].length() > 2) {
                    day = Integer.parseInt(splittedDate[2].substring(0, 2).trim());
                } else {
                    day = Integer.parseInt(splittedDate[2]);
                }
                Date d = new Date(year, month, day);
                // Month names are always formatted in English here, whatever the device locale.
                SimpleDateFormat sd = new SimpleDateFormat(dateFormat.toString(), Locale.ENGLISH);
                formattedDate = sd.format(d);

            }
        } catch (Exception e) {
            // A non-numeric field, or fewer than three fields (for example "2016-07"), throws and
            // is caught here, so the caller gets "" rather than an exception.
            e.printStackTrace();
        }

        return formattedDate;

    }

    /**
     * Opens the in-app web view with a fixed title and page address passed under the "title" and
     * "webUrl" extras.
     */
    public static void openprivacyPolicy(Context mContext) {
        Intent intent = new Intent(mContext, WebViewActivity.class);

        intent.putExtra("title", "Privacy Policy");

        intent.putExtra("webUrl", "https://m.site.example/privacypolicy.cms?frmapp=yes");
        mContext.startActivity(intent);
    }

    /**
     * Unlike openprivacyPolicy, this passes its address under the "url" key and sets no title
     * extra.
     */
    public static void openTermsService(Context mContext) {
        Intent intent = new Intent(mContext, WebViewActivity.class);

        intent.putExtra("url", "http://site.example/feeds/showfeed.cms?tag=news&msid=54046592&feedtype=sjson");
        mContext.startActivity(intent);
    }

    /**
     * Converts "dd MMM yyyy" text to "yyyy-MM-dd": "15 Jul 2016" becomes "2016-07-15"; null or
     * unparseable input returns "".
     */
    public static String formatDate(String givenDate) {
        // Both formats use the device's default locale, so the month abbreviation being parsed
        // must be in that locale's language.
        SimpleDateFormat myDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        SimpleDateFormat dateRequired = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        if (givenDate != null) {
            try {
                return dateRequired.format(myDateFormat.parse(givenDate));
            } catch (Exception e) {
                System.out.println("Unable to format date: " + givenDate + e.getMessage());
                e.printStackTrace();
            }
        }
        return "";

    }


    /**
     * Dims the view to a quarter opacity and disables it; the 1 ms duration makes the change look
     * immediate.
     */
    public static void fadeOut(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0.25f);
        alpha.setDuration(1);
        alpha.start();
        view.setEnabled(false);
    }

    /**
     * Reverses fadeOut: opacity goes back to full and the view is re-enabled. The return value is
     * always true.
     */
    public static boolean fadeIn(View view) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.25f, 1);
        alpha.setDuration(1);
        alpha.start();
        view.setEnabled(true);
        return true;
    }



    /**
     * Treats null, "" and the literal text "null" in any letter case as missing, which catches
     * values that were serialised from a null field.
     */
    public static boolean isNullString(String str) {
        if (TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Only the seven listed type names, compared case-insensitively, open the recipe detail view;
     * null, empty or any other type returns false.
     */
    public static boolean isRecipeDetailViewSupported(String recipeType) {
        if (!TextUtils.isEmpty(recipeType)) {

            if (recipeType.equalsIgnoreCase("recipe") || recipeType.equalsIgnoreCase("beverages")
                    || recipeType.equalsIgnoreCase("beverage") || recipeType.equalsIgnoreCase("beverage_fav")
                    || recipeType.equalsIgnoreCase("recipe_del") || recipeType.equalsIgnoreCase("beverage_del")
                    || recipeType.equalsIgnoreCase("recipe_fav")) {
                return true;
            }
        } else {
            return false;
        }
        return false;

    }

    /**
     * The video screen receives its URL in the "url" extra, and "isNotify" is always set to true.
     */
    public static void startVideoActivity(Context mContext, String videoURL) {
        Intent videoIntent = new Intent(mContext, VideoActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean("isNotify", true);
        extras.putString("url", videoURL);

        videoIntent.putExtras(extras);
        mContext.startActivity(videoIntent);
    }

    /**
     * Calls toggleSoftInput with the forced-show flag, so the effect depends on whether the
     * keyboard is currently visible.
     */
    public static void hideKeyword(Context mContext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

// put data in shared prefrenaces

    public static void putDataInSfs(Context context, String KeyToSave, String data) {
        // Uses the application context's default preferences, so a value written here is readable
        // from any screen through getDataFromSfs.
        SharedPreferences sfs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = sfs.edit();
        editor.putString(KeyToSave, data);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getDataFromSfs already sees the new value.
        editor.apply();
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    public static String getDataFromSfs(Context context, String KeyToSave, String defaultValue) {
        SharedPreferences sfs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return sfs.getString(KeyToSave, defaultValue);
    }

    /**
     * Fills metrics for the activity's default display, with sizes in pixels for the current
     * orientation.
     */
    public static DisplayMetrics getScreenMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Returns {width, height} for a full-width thumbnail whose height is 80% of the screen width;
     * for a 1080-pixel-wide screen, pading = 1080 * 20 / 100 = 216, giving {1080, 864}.
     */
    public static int[] getThummImageSize(Activity context) {
        int w = FoodUtils.getScreenMetrics(context).widthPixels;
        int pading = w * 20 / 100;
        int[] thumImgSize = {w, w - pading};
        return thumImgSize;
    }

    /**
     * Turns a minute count into compact text: "135" gives "2h 15m", "120" gives "2h " with a
     * trailing space, "45" gives "45m", and null gives "0 m".
     */
    public static String getTimeInHrMin(String time) {
        if (time == null) {
            return "0 m";
        }
        // Text that already contains an h or m in either case, such as "1h 30m" or "PT45M", is
        // treated as formatted and returned untouched.
        if (!time.contains("m") && !time.contains("M") && !time.contains("h") && !time.contains("H")) {
            // The fractional part is dropped before parsing, so "45.7" is read as 45 minutes; text
            // that is not numeric parses to 0 and gives "0m".
            if (StringUtils.contains(time, "."))
                time = StringUtils.substringBefore(time, ".");
            int tminute = FoodUtils.parseInt(time);
            Log.e("TIME before", "" + time);
            Log.e("TIME URL", "" + tminute);
            if (tminute >= 60) {

                // Integer division splits the total: 135 / 60 = 2 hours, and 135 - 120 = 15
                // minutes remain.
                int h = tminute / 60;
                int min = tminute - (h * 60);
                if (min == 0)
                    time = h + "h ";
                else
                    time = h + "h " + min + "m";
            } else {
                time = tminute + "m";
            }
        }


        return time;
    }

    /**
     * Same conversion as getTimeInHrMin, but with spaces around the units: "135" gives "2 h 15 m",
     * "120" gives "2 h ", and "45" gives "45 m".
     */
    public static String getTimeInHrMinWS(String time) {
        if (time == null) {
            return "0 m";
        }
        if (!time.contains("m") && !time.contains("M") && !time.contains("h") && !time.contains("H")) {
            if (StringUtils.contains(time, "."))
                time = StringUtils.substringBefore(time, ".");
            int tminute = FoodUtils.parseInt(time);
            Log.e("TIME before", "" + time);
            Log.e("TIME URL", "" + tminute);
            if (tminute >= 60) {

                int h = tminute / 60;
                int min = tminute - (h * 60);
                if (min == 0)
                    time = h+" h ";
                else
                    time = h + " h " + min + " m";
            } else {
                time = tminute + " m";
            }
        }


        return time;
    }


    /**
     * Null, empty or malformed text all give 0, so callers cannot tell a real "0" from a parse
     * failure.
     */
    public static int parseInt(String s) {
        int num = 0;
        if (TextUtils.isEmpty(s))
            return 0;
        try {
            num = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            num = 0;
        }
        return num;
    }

    /**
     * Same 0 fallback as parseInt, for double values.
     */
    public static double parseDouble(String s) {
        double num = 0;
        if (TextUtils.isEmpty(s))
            return 0;
        try {
            num = Double.parseDouble(s);
        } catch (NumberFormatException nfe) {
            num = 0;
        }
        return num;
    }

    /**
     * Same 0 fallback as parseInt, for float values.
     */
    public static float parseFloat(String s) {
        float num = 0;
        if (TextUtils.isEmpty(s))
            return 0;
        try {
            num = Float.parseFloat(s);
        } catch (NumberFormatException nfe) {
            num = 0;
        }
        return num;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        int width = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;

        return width;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHight(Context context) {
        int x = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.y;

        return x;
    }

    /**
     * For a URL containing "photo", every occurrence is replaced by "thumb" and a 250 x 200 size
     * query is appended; null and other URLs come back unchanged.
     */
    public static String getImageUrlSmallSize(String imageUrl) {
        if (null != imageUrl && imageUrl.contains("photo")) {
            return imageUrl.replace("photo", "thumb") + "?width=250&height=200&imgsize=21944";
        }
        return imageUrl;
    }

    /**
     * Same rewrite as getImageUrlSmallSize, but with the caller's width and height in the query.
     */
    public static String getResizedImage(String imageUrl, int witdth, int hight) {
        if (null != imageUrl && imageUrl.contains("photo")) {
            return imageUrl.replace("photo", "thumb") + "?width=" + witdth + "&height=" + hight + "&imgsize=21944";
        }
        return imageUrl;
    }

    /**
     * Same rewrite, sized 120 x 100.
     */
    public static String getImageUrlSmallSizeOne(String imageUrl) {
        if (null != imageUrl && imageUrl.contains("photo")) {
            return imageUrl.replace("photo", "thumb") + "?width=120&height=100&imgsize=21944";
        }
        return imageUrl;
    }

    /**
     * Same rewrite, sized 350 x 240.
     */
    public static String getImageUrlBigSize(String imageUrl) {
        if (null != imageUrl && imageUrl.contains("photo")) {
            return imageUrl.replace("photo", "thumb") + "?width=350&height=240&imgsize=21944";
        }
        return imageUrl;
    }

    // Recolours the picker's selection divider through its private field
    public static void setDividerColor(NumberPicker picker, int color) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        // Fields are matched by exact name among those declared on NumberPicker itself; if none
        // matches, the loop ends and the picker is left unchanged.
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Swaps in a flat ColorDrawable; reflection failures are only printed, so the
                    // picker keeps its previous divider.
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first matching field, since a field name is unique within one
                // class.
                break;
            }
        }
    }

    /**
     * Scales by densityDpi / 160 without rounding: at 480 dpi a factor of 3 applies, so 10 dp
     * becomes 30.0 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Opens another user's profile from a list item; an item without a full URL is ignored.
     */
    public static void startBloggerProfileActivity(Context context, Item item) {
        if (TextUtils.isEmpty(item.getFullurl())) {
            return;
        }

        DiscoverDataModel discoverDataModel = new DiscoverDataModel();
        discoverDataModel.setA_D_N(item.getHeadline());
        // The profile id is the "userid" query parameter of the item's full URL, which is null
        // when that parameter is absent.
        discoverDataModel.setSsoid(extractUserID(item.getFullurl()));
        discoverDataModel.setImageurl(item.getImageurl());
        Intent intent = new Intent(context, ProfileActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("DiscoverModel", discoverDataModel);
        // The source goes into the bundle here, while the other overload puts it straight on the
        // intent; putExtras merges the bundle, so both arrive as intent extras.
        mBundle.putString(CommonUtils.SOURCE, CommonUtils.OTHER_PROFILE);
        intent.putExtra(CommonUtils.UPLOADEDRECIPE, "UploadedRecipe");
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Search-result variant: the user id comes straight from the item, and the item is ignored
     * when that id is empty.
     */
    public static void startBloggerProfileActivity(Context context, BloggerSearchedItem item) {
        if (TextUtils.isEmpty(item.getUserid())) {
            return;
        }

        DiscoverDataModel discoverDataModel = new DiscoverDataModel();
        discoverDataModel.setA_D_N(item.getBloggerList_username());
        discoverDataModel.setSsoid(item.getUserid());
        discoverDataModel.setImageurl(item.getProfile());
        Intent intent = new Intent(context, ProfileActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("DiscoverModel", discoverDataModel);
        intent.putExtra(CommonUtils.SOURCE, "OtherProfile");
        intent.putExtra(CommonUtils.UPLOADEDRECIPE, "UploadedRecipe");
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }


    /**
     * Uri.getQueryParameter returns the decoded value, or null when the URL has no such parameter.
     */
    private static String extractUserID(String url) {
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter("userid");
    }

    /**
     * A null item is ignored. Otherwise the comment event is tracked before the comment screen
     * opens.
     */
    public static void addComment(Context context, String btnText, RecipeData item) {
        if (item == null)
            return;

        trackComment(context, item);

        Intent intent = new Intent(context, CommentActivity.class);
        // The item's id is passed as a string under "msid", together with title, page URL and
        // button text; pageSection is always "0".
        intent.putExtra("msid", String.valueOf(item.getId()));
        intent.putExtra("title", item.getHeadline());
        intent.putExtra("url", item.getWu());
        intent.putExtra("pageSection", "0");
        intent.putExtra("btnText", btnText);
        context.startActivity(intent);

    }

    /**
     * Reads the item's recipe type, so getRecipe() must not be null. "Food" records a recipe
     * comment event, "Beverage" or "Beverages" records a beverage one, and any other type records
     * nothing.
     */
    private static void trackComment(Context context, RecipeData item) {
        if ("Food".equalsIgnoreCase(item.getRecipe().getRecipetype()))
            GATracker.trackEvents(context.getApplicationContext(), "",
                    context.getResources().getString(R.string.category_Recipe),
                    context.getResources().getString(R.string.action_comment),
                    context.getResources().getString(R.string.comment_food_label));
        else if ("Beverage".equalsIgnoreCase(item.getRecipe().getRecipetype())
                || "Beverages".equalsIgnoreCase(item.getRecipe().getRecipetype())) {
            GATracker.trackEvents(context.getApplicationContext(), "",
                    context.getResources().getString(R.string.category_Beverage),
                    context.getResources().getString(R.string.action_comment),
                    context.getResources().getString(R.string.comment_beverage_label));
        }

    }


    /**
     * Switches the detail view between the comments list and the empty placeholder; commentClick
     * is attached to every tappable part, so one handler opens the comment flow from any of them.
     */
    public static void updateCommentsUI(List<Comments> item, CommentsAdapter commentsAdapter, View.OnClickListener commentClick, Context context, View view) {
        if (view == null)
            return;
        RelativeLayout noCommentslayout = (RelativeLayout) view.findViewById(R.id.no_comment_layout);
        LinearLayout commentsExistLayout = (LinearLayout) view.findViewById(R.id.comment_exists_layout);
        // Comments are shown only when the list is non-empty and its first entry reports a
        // non-zero total, because the total count rides on that first entry.
        if (item != null && item.size() != 0 && item.get(0).getTotalcount() != 0) {
            int totalcount = item.get(0).getTotalcount();
            commentsExistLayout.setVisibility(View.VISIBLE);
            noCommentslayout.setVisibility(View.GONE);

            TextView tvCommentsTite;
            tvCommentsTite = commentsExistLayout.findViewById(R.id.tv_comments_title);
            View tvAddComment = commentsExistLayout.findViewById(R.id.tv_add_comment);
            tvAddComment.setOnClickListener(commentClick);
            View rlCommentCount = commentsExistLayout.findViewById(R.id.ll_comments_count);
            rlCommentCount.setOnClickListener(commentClick);
            TextView tvCommentsCount = (TextView) commentsExistLayout.findViewById(R.id.tv_comments_count);
            // A total of 1 uses the singular label, and totals above 1 use the plural in both
            // views; the earlier check already excludes 0.
            if (totalcount == 1) {
                tvCommentsCount.setText("1 Comment");
                tvCommentsTite.setText("1 Comment");
            }

            if (totalcount > 1) {
                tvCommentsCount.setText(String.valueOf(totalcount) + " Comments");
                tvCommentsTite.setText("Comments (" + String.valueOf(totalcount) + ")");
            }
            // The list returned by getmComments is cleared and refilled in place, and then
            // notifyDataSetChanged is called, so the adapter shows the new rows without being
            // rebuilt.
            List<Comments> mComments = commentsAdapter.getmComments();
            commentsAdapter.setmContext(context);
            commentsAdapter.setDetailScreen(true);
            mComments.clear();
            mComments.addAll(item);
            // the first entry only carries the total count
            mComments.remove(0);

            // Orders comments by rating, highest first; Collections.sort is stable, so equal
            // ratings keep their feed order. Ratings 2, 5, 3 become 5, 3, 2.
            Collections.sort(mComments, new Comparator<Comments>() {
                @Override
                public int compare(Comments commentsIntance1, Comments commentsInstance2) {
                    return Integer.valueOf(commentsInstance2.getRating()).compareTo(Integer.valueOf(commentsIntance1.getRating()));
                }
            });



            RecyclerView rvComments = (RecyclerView) commentsExistLayout.findViewById(R.id.rvComments);
            rvComments.setLayoutManager(new LinearLayoutManager(context));
            // Turns off the list's own nested scrolling so that it scrolls together with the
            // enclosing detail screen.
            rvComments.setNestedScrollingEnabled(false);
            rvComments.setAdapter(commentsAdapter);
            commentsAdapter.notifyDataSetChanged();
        } else {
            // With no comments, the placeholder itself takes the click, so tapping it also starts
            // a new comment.
            commentsExistLayout.setVisibility(View.GONE);
            noCommentslayout.setVisibility(View.VISIBLE);
            noCommentslayout.setOnClickListener(commentClick);
        }


    }

    /**
     * Chooses the LayoutParams subclass matching the view's parent, checked in the order shown;
     * subclasses of these three layouts match through instanceof as well.
     */
    public static ViewGroup.LayoutParams getLayoutParamsBasedOnParent(View view, int width, int height)
            throws IllegalArgumentException {
        ViewParent parent = view.getParent();

        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height);
        } else if (parent instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(width, height);
        } else if (parent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(width, height);
        }

        // Any other parent, including a detached view with no parent, ends in this exception.
        throw new IllegalArgumentException("The PARENT of a FrameLayout container used by the GoogleMediaFramework must be a LinearLayout, FrameLayout, or" +
                " RelativeLayout. Please ensure that the container is inside one of these three supported view groups.");
    }

    /**
     * Height for a 4:3 frame that spans the screen width: 1080 pixels wide gives 1080 * 3 / 4 =
     * 810.
     */
    public static int get4x3Height(Context context) {
        return (context.getResources().getDisplayMetrics().widthPixels * 3) / 4;
    }

    /**
     * The argument is read as dp; the cast truncates, so 10 dp at density 2.625 gives 26.25,
     * returned as 26.
     */
    public static int convertDPToPixelsInt(int px, Context context) {

        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                px,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Hands the image API constant, the "<id>" token and photoId to MasterFeedConstants.getUrl to
     * build the image address.
     */
    public static String getImageUrl(String photoId) {
        return MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_IMAGE_URL, "<id>", photoId);
    }

    /**
     * Reads the number before "hr": "1hr 30min" gives 1. It returns -1 for empty text, a missing
     * "hr", or a space before "hr" ("1 hr" fails on "1 ").
     */
    public static int getHour(String time) {
        int j = -1;
        if(TextUtils.isEmpty(time))
            return j;
        try{
            j = Integer.parseInt(time.substring(0, time.indexOf("hr")));
        }catch(Exception e){}
        return j;
    }

    /**
     * Reads the number between "hr " and "min": "1hr 30min" takes characters 4 to 6, giving 30.
     * "30min" with no hour part produces an empty substring and returns -1, as does empty text.
     */
    public static int getMin(String time) {
        int j = -1;
        if(TextUtils.isEmpty(time))
            return j;
        try{
            j = Integer.parseInt(time.substring(time.indexOf("hr ") + 3, time.indexOf("min")));
        }catch(Exception e){};
        return j;
    }

    /**
     * Scales by the density multiplier kept on the ContextApplication singleton, so that singleton
     * must be set up before this is called.
     */
    public static float toPixel(int val) {
        ContextApplication app = ContextApplication.getInstance();
        return val * app.getScreenDensityMultiplier();
    }



    /**
     * Copies a saved draft into the add-recipe entity. Steps are renumbered from 1, and the survey
     * id decides whether drink or recipe fields are filled.
     */
    public static DrinkOrRecipeEntity getConverted(com.calriro.timesrecipes.profile.userProfile.draft.DraftData draftData) {
        DrinkOrRecipeEntity drinkOrRecipeEntity = new DrinkOrRecipeEntity();
        drinkOrRecipeEntity.setId(draftData.getId());
        drinkOrRecipeEntity.setType(draftData.getType());
        // Needs a user in TimesObjectStore, since the entity's email comes from the current user's
        // primary email.
        drinkOrRecipeEntity.setEmail(TimesObjectStore.getUserDetails().getPrimaryEmail());

        List<IngredientEntity> ingredientEntity = new ArrayList<IngredientEntity>();
        // Each ingredient is copied field by field into a new IngredientEntity, so the draft's own
        // objects are not shared with the entity.
        for (int k = 0; k < draftData.getIngredients().size(); k++) {
            IngredientEntity mIngredientEntity = new IngredientEntity();
            mIngredientEntity.setIngredientName(draftData.getIngredients().get(k).getIngredientName());
            mIngredientEntity.setQuantity(draftData.getIngredients().get(k).getQuantity());
            ingredientEntity.add(mIngredientEntity);
        }

        drinkOrRecipeEntity.setIngredients(ingredientEntity);


        List<MethodEntity> methodEntity = new ArrayList<MethodEntity>();

        for (int i = 0; i < draftData.getSteps().size(); i++) {
            DraftData.DraftStep mStep = draftData.getSteps().get(i);
            MethodEntity mMethodEntity = new MethodEntity();
            try {
                // A step's image reference must parse as a single integer id. When it is empty,
                // null or non-numeric, the exception is swallowed and the step is kept without an
                // image list.
                int id = Integer.parseInt(mStep.getImagesarr());
                ImageEntity mImageEntity = new ImageEntity();
                mImageEntity.setId(id);

                ArrayList<ImageEntity> mImageEntities = new ArrayList<>();
                mImageEntities.add(mImageEntity);

                mMethodEntity.setImageid(mImageEntities);
            } catch (Exception e) {
            }

            // Step numbers come from list order: the first step gets "1", whatever numbering the
            // draft held.
            mMethodEntity.setValues(String.valueOf(i + 1));
            mMethodEntity.setMethodSteps(mStep.getStep());
            methodEntity.add(mMethodEntity);
        }

        drinkOrRecipeEntity.setMethod(methodEntity);

        // A survey id of "17" fills the drink fields; any other id fills the recipe fields. A null
        // survey id would throw here.
        if(draftData.getSurveyId().equalsIgnoreCase("17")){
            drinkOrRecipeEntity.setDrinkName(draftData.getBevname());
            drinkOrRecipeEntity.setDrinkType(draftData.getBevtype());
            drinkOrRecipeEntity.setmFlavourProfile(draftData.getBevflavor());
            drinkOrRecipeEntity.setmGlass(draftData.getBevglass());
            drinkOrRecipeEntity.setCategory(draftData.getBevcategory());
            if (!TextUtils.isEmpty(draftData.getBevimage())) {
                drinkOrRecipeEntity.setImageId(draftData.getBevimage());
            }
        }else{
            drinkOrRecipeEntity.setRecipeName(draftData.getRecipename());
            if (!TextUtils.isEmpty(draftData.getRecipeimage())) {
                drinkOrRecipeEntity.setImageId(draftData.getRecipeimage());
            }
            drinkOrRecipeEntity.setDescription(draftData.getAboutrecipe());
            drinkOrRecipeEntity.setServingCount(draftData.getServing());
            // Prep and cooking times go through getHour and getMin, so draft text outside the
            // "<h>hr <m>min" form stores -1 for that part.
            drinkOrRecipeEntity.setPrepTimeHour(getHour(draftData.getPreptime()));
            drinkOrRecipeEntity.setPrepTimeMin(getMin(draftData.getPreptime()));
            drinkOrRecipeEntity.setCookingTimeHour(getHour(draftData.getCooktime()));
            drinkOrRecipeEntity.setCookingTimeMin(getMin(draftData.getCooktime()));
        }

        // Video ids are copied only when the draft has a video object; otherwise those fields are
        // left unset.
        if (draftData.getDraftRecipeVideoObject() != null) {
            drinkOrRecipeEntity.setYoutubeid(draftData.getDraftRecipeVideoObject().getYoutubeid());
            drinkOrRecipeEntity.setVideoId(draftData.getDraftRecipeVideoObject().getKalturaId());
        }

        return drinkOrRecipeEntity;
    }

    /**
     * Opens the see-all list for popular recipes, preferring the entity cached by savePopular and
     * otherwise building one with the same id, name and feed address.
     */
    public static void showPopularRecipes(Context context) {
        FoodEntity alltypeModel = TimesRecipe.preferences.getObject(CommonUtils.POPULAR_RECIPE, FoodEntity.class);
        if (alltypeModel == null) {
            alltypeModel = new FoodEntity();
            alltypeModel.setCategoryId("Popular-01");
            alltypeModel.setCategoryName("Popular Recipes");
            alltypeModel.setFullUrl("https://site.example/feeds/newslistingfeed/tag-alrt1,msid-52433098,feedtype-sjson.cms?");
        }

        // Passes false so the current screen stays on the back stack.
        FoodUtils.showSeeAll(context, alltypeModel, false);
    }

    /**
     * Writes the default popular-recipes entity that showPopularRecipes reads back; its values
     * must stay the same as that method's fallback.
     */
    public static void savePopular() {
        FoodEntity alltypeModel = new FoodEntity();
        alltypeModel.setCategoryId("Popular-01");
        alltypeModel.setCategoryName("Popular Recipes");
        alltypeModel.setFullUrl("https://site.example/feeds/newslistingfeed/tag-alrt1,msid-52433098,feedtype-sjson.cms?");
        TimesRecipe.preferences.putObject(CommonUtils.POPULAR_RECIPE, alltypeModel);
    }

    /**
     * A null model is ignored. When isClearTop is set, the new screen starts a fresh task and the
     * calling activity is finished, which requires mContext to be an Activity.
     */
    public static void showSeeAll(Context mContext, FoodEntity mModel, boolean isClearTop) {
        if(mModel == null)
            return;
        Intent intent = new Intent(mContext, SeeAllActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("food_entity", mModel);
        intent.putExtras(bundle);
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ((Activity) mContext).finish();
        }
        mContext.startActivity(intent);
    }

    /**
     * Shares the URL as plain text with the title as subject through the system chooser; an empty
     * URL shares nothing.
     */
    public static void shareVaiSocialNetwork(Context context, String url,String title) {
        if(TextUtils.isEmpty(url))
            return;
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Date patterns for getFormattedDate, which reads the pattern through toString().
     */
    public enum DATE_FORMAT {

        DD_MM_YYYY("dd MM yyyy"),
        DD_MMM_YYYY("dd MMM yyyy");
        /**
         * Holds the SimpleDateFormat pattern each constant was built with.
         */
        private String dateFomat = "";

        DATE_FORMAT(String dateFomat) {
            this.dateFomat = dateFomat;
        }

        @Override
        public String toString() {
            return dateFomat;
        }
    }

    /**
     * Records an add-recipe click labelled with the user's SSO id, or "" when nobody is signed in,
     * and then offers the food and drink choices in a dialog.
     */
    public static void showAddRecipe(final Context context) {
        String userName = "";
        if(TimesObjectStore.getUserDetails() != null && !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()))
            userName = TimesObjectStore.getUserDetails().getSsoid();
        GATracker.trackEvents(context, "", GAConstants.CATEGORY_ADD_RECIPE, "click", userName);
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.recipe_button_layout);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the dialog to the bottom edge at full width and content height.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        ImageView btnCancle = (ImageView) dialog.findViewById(R.id.btnCancel);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        LinearLayout llFood = (LinearLayout) dialog.findViewById(R.id.llFood);
        llFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices require login. Without it, the dialog closes and the login flow
                // starts instead; a BaseActivity resumes the choice after sign-in.
                if (!TimesObjectStore.isLoggedIn()) {
                    dialog.dismiss();
                    if (context instanceof BaseActivity)
                        ((BaseActivity) context).mIndex = 1;
                    initiateLogin(context);
                    return;
                }

                Intent i = new Intent(context, AddRecipeBeverage.class);
                i.putExtra("source", "AddRecipe");
                context.startActivity(i);
                dialog.dismiss();

            }
        });

        LinearLayout llBeverage = (LinearLayout) dialog.findViewById(R.id.llBeverage);
        llBeverage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TimesObjectStore.isLoggedIn()) {
                    dialog.dismiss();
                    // Index 2 records the drink choice, matching the food handler's index 1.
                    if (context instanceof BaseActivity)
                        ((BaseActivity) context).mIndex = 2;
                    initiateLogin(context);
                    return;
                }

                // Both choices open the same screen; only the "source" extra, "AddRecipe" or
                // "AddDrink", tells it which form to show.
                Intent i = new Intent(context, AddRecipeBeverage.class);
                i.putExtra("source", "AddDrink");
                context.startActivity(i);
                dialog.dismiss();
            }
        });

        // Routed through showDialog so that nothing is shown for an activity that is finishing or
        // destroyed.
        showDialog(context, dialog);
    }

    /**
     * The context must be an Activity, because the SSO login is started from it.
     */
    public static void initiateLogin(Context context) {
        CommonUtils.initSSOLogin((Activity) context);
    }

    /**
     * Passes the deep-link URL to the home screen under the deep-link source extra.
     */
    public static void openHomeActivity(Context context, String deepLinkUrl) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(CommonUtils.SOURCE_DEEP_LINK, deepLinkUrl);
        context.startActivity(intent);
    }

    /**
     * Inside the app's FragmentActivity, the collection list is swapped in as a fragment with an
     * open transition; from any other context, it opens as its own activity with the same
     * arguments.
     */
    public static void openCollections(Context context, Item item) {
        CollectionsFragment fragment = new CollectionsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_item", item);
        fragment.setArguments(bundle);
        if(context instanceof FragmentActivity)
            ((FragmentActivity)context).changeFragment(fragment, "collection_listing_fragment", true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        else {
            Intent intent = new Intent(context, CollectionsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Matches the same two type names that trackComment counts as beverages; getRecipe() must not
     * be null.
     */
    public static boolean isBeverage(RecipeData item) {
        if ("Beverage".equalsIgnoreCase(item.getRecipe().getRecipetype())
                || "Beverages".equalsIgnoreCase(item.getRecipe().getRecipetype())) {
            return true;
        }

        return false;
    }

    /**
     * Builds the comment-feed query for a sort label. Every branch sets msid, curpg, pcode,
     * appkey, sortcriteria, order, size 25, lastdeenid, after, withReward and pagenum 1, and the
     * branches differ only in comment type, pcode, sort criterion and order.
     */
    public static HashMap<String, String> getCommentParams(String mItemMSID, String sort) {
        HashMap<String, String> commentParam = new HashMap<>();
        // Labels match exactly, including case and spaces; null or any unknown label falls to the
        // final branch, which alone also sets smscomment.
        if ("Oldest".equals(sort)) {
            commentParam.put("msid", mItemMSID);
            commentParam.put("curpg", "1");
            commentParam.put("ordertype", "asc");
            commentParam.put("pcode", "YOUR_PCODE_WAP");
            commentParam.put("appkey", "YOUR_APP_KEY");
            commentParam.put("sortcriteria", "CreationDate");
            commentParam.put("order", "desc");
            commentParam.put("size", "25");
            commentParam.put("lastdeenid", "123");
            commentParam.put("after", "true");
            commentParam.put("withReward", "true");
            commentParam.put("pagenum", "1");
        } else if ("Down Voted".equals(sort)) {
            commentParam.put("msid", mItemMSID);
            commentParam.put("curpg", "1");
            commentParam.put("commenttype", "disagree");
            commentParam.put("pcode", "YOUR_PCODE");
            commentParam.put("appkey", "YOUR_APP_KEY");
            commentParam.put("sortcriteria", "DisagreeCount");
            commentParam.put("order", "desc");
            commentParam.put("size", "25");
            commentParam.put("lastdeenid", "123");
            commentParam.put("after", "true");
            commentParam.put("withReward", "true");
            commentParam.put("pagenum", "1");
        } else if ("Newest".equals(sort)) {
            commentParam.put("msid", mItemMSID);
            commentParam.put("curpg", "1");
            commentParam.put("pcode", "YOUR_PCODE_DEFAULT");
            commentParam.put("appkey", "YOUR_APP_KEY");
            commentParam.put("sortcriteria", "CreationDate");
            commentParam.put("order", "asc");
            commentParam.put("size", "25");
            commentParam.put("lastdeenid", "123");
            commentParam.put("after", "true");
            commentParam.put("withReward", "true");
            commentParam.put("pagenum", "1");
        } else if ("Discussed".equals(sort)) {
            commentParam.put("msid", mItemMSID);
            commentParam.put("curpg", "1");
            commentParam.put("commenttype", "mostdiscussed");
            commentParam.put("pcode", "YOUR_PCODE_WAP");
            commentParam.put("appkey", "YOUR_APP_KEY");
            commentParam.put("sortcriteria", "discussed");
            commentParam.put("order", "desc");
            commentParam.put("size", "25");
            commentParam.put("lastdeenid", "123");
            commentParam.put("after", "true");
            commentParam.put("withReward", "true");
            commentParam.put("pagenum", "1");
        } else if ("Up Voted".equals(sort)) {
            commentParam.put("msid", mItemMSID);
            commentParam.put("curpg", "1");
            commentParam.put("commenttype", "agree");
            commentParam.put("pcode", "YOUR_PCODE");
            commentParam.put("appkey", "YOUR_APP_KEY");
            commentParam.put("sortcriteria", "AgreeCount");
            commentParam.put("order", "desc");
            commentParam.put("size", "25");
            commentParam.put("lastdeenid", "123");
            commentParam.put("after", "true");
            commentParam.put("withReward", "true");
            commentParam.put("pagenum", "1");
        } else {
            commentParam.put("msid", mItemMSID);
            commentParam.put("curpg", "1");
            commentParam.put("commenttype", "");
            commentParam.put("pcode", "YOUR_PCODE_DEFAULT");
            commentParam.put("appkey", "YOUR_APP_KEY");
            commentParam.put("sortcriteria", "CreationDate");
            commentParam.put("order", "asc");
            commentParam.put("size", "25");
            commentParam.put("lastdeenid", "123");
            commentParam.put("after", "true");
            commentParam.put("withReward", "true");
            commentParam.put("smscomment", "false");
            commentParam.put("pagenum", "1");
        }
        // A random value is added on every call, so two requests with the same sort still differ.
        commentParam.put("random", CommonUtils.genRandomFloatNumber());


        return commentParam;
    }

    /**
     * The context must be an Activity or null: null returns false, and any other Context type
     * fails at the cast.
     */
    public static boolean isActivityLive(Context context) {
        Activity activity = (Activity) context;
        if(activity == null)
            return false;
        boolean isFinishing = activity.isFinishing();
        // isDestroyed() exists only from API 17, so older devices rely on isFinishing() alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(isFinishing || activity.isDestroyed());
        } else
            return !isFinishing;
    }

    /**
     * Skips show() for a finishing or destroyed activity, since showing a dialog on such a window
     * fails; in that case the dialog is simply never displayed.
     */
    public static void showDialog(Context context, Dialog dialog) {
        if(isActivityLive(context))
            dialog.show();
    }

}
