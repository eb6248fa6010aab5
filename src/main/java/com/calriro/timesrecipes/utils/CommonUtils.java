package com.calriro.timesrecipes.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melrodor.library.configs.SSOConstants;
import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.addRecipe.entity.AddSteps;
import com.calriro.timesrecipes.addRecipe.entity.DrinkEntity;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipe.entity.RecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.VideoYouTubeEntity;
import com.calriro.timesrecipes.addRecipeBeverage.AddRecipeBeverage;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.login.activities.UserEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Keys shared between screens, and helpers for sign-in, the add recipe/drink form, images and
 * filter queries.
 */
public class CommonUtils {

    // Intent and bundle keys. Keys read together from one bundle must stay distinct.
    public static final String SOURCE = "source";
    public static final String TITLE = "title";
    public static final String ID = "id";
    public static final String SSO_ID = "sso_id";
    public static final String QUERY = "query";
    public static final String COUNT = "count";
    public static final String MAP = "map";
    public static final String ITEM_LIST = "item_list";
    public static final String STEP = "step";
    public static final String SOURCE_DEEP_LINK = "source_deep_link";
    public static final String FOOD_DETAIL = "food_detail";
    public static final String FLAVOUR_OBJ = "flavour_obj";
    public static final String ADD_RECIPE_OR_DRINK_OBJ = "add_recipe_or_drink_obj";
    public static final String UPLOADEDRECIPE = "UploadedRecipe";

    // Values of SOURCE for the profile screen. ProfileFragment and FoodUtils also compare them as
    // literals.
    public static final String USER_PROFILE = "UserProfile";
    public static final String OTHER_PROFILE = "OtherProfile";

    // Preference file and keys.
    public static final String USER_CREDENTIALS = "USER_CREDENTIALS";
    public static final String FIRST_LOGIN = "FIRST_LOGIN";
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    public static final String LOGIN_OBJ = "LOGIN_OBJ";
    public static final String IS_DIALOG_SHOWN = "IS_DIALOG_SHOWN";
    public static final String POPULAR_RECIPE = "POPULAR_RECIPE";
    public static final String ALCOHOLIC_ENTITY = "ALCOHOLIC_ENTITY";

    /**
     * The same channel id RestClient sends as the literal "309".
     */
    public static final String CHANNEL_ID = "309";

    /**
     * Filter values of the two beverage types: the category ids RestClient and the home beverage
     * tabs query for cocktails and non-alcoholic drinks.
     */
    public static final String mAlcoholic = "52986087";
    public static final String mNonAlcoholic = "52986098";

    // Survey ids of uploads: "18" for a recipe and "17" for a drink, as RestClient and FoodUtils use.
    private static final String SURVEY_RECIPE = "18";
    private static final String SURVEY_DRINK = "17";

    // selectImage actions, also the option labels when a dialog offers both.
    public static final String CAPTURE = "Camera";
    public static final String GALLERY = "Gallery";
    // selectImage sections; INFO gets its own request codes.
    public static final int INFO = 0;
    public static final int METHOD = 1;
    public static final int EDIT_PROFILE = 2;

    /**
     * Set by requestingPermission and by the permission results of the screens that ask.
     */
    public static boolean isPermissionGranted = false;
    /**
     * Serving count picked on the current add form; -1 when none is picked yet.
     */
    public static int mServing = -1;

    public enum ListLayout {
        history, header, popular, searched
    }

    /**
     * Starts Google sign-in. The result comes back through BaseActivity.onActivityResult. A
     * pending add recipe/drink choice of a BaseActivity is resumed on success.
     */
    public static void initSSOLogin(final Activity activity) {
        TOISSOUtils.loginWithSocial(activity, SSOConstants.ClientType.GOOGLE_PLUS, new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).addRecipeNavigate();
                }
            }

            @Override
            public void onFailure(SSOResponse ssoResponse) {
                if (!TextUtils.isEmpty(ssoResponse.getErrorMsg())) {
                    Toast.makeText(activity, ssoResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the profile editor, UserEditActivity, which the form closes after saving. A logged-out
     * user is sent to sign-in instead.
     */
    public static void initSSOLoginAndShowProfile(Activity activity) {
        if (!TimesObjectStore.isLoggedIn()) {
            initSSOLogin(activity);
            return;
        }
        activity.startActivity(new Intent(activity, UserEditActivity.class));
    }

    /**
     * Asks the sign-in library for the latest user details; they replace the stored ones when they
     * arrive.
     */
    public static void refreshUserData(Activity activity) {
        TOISSOUtils.getLatestUserData();
    }

    /**
     * A new random value for the &lt;random&gt; placeholder, which keeps responses out of caches.
     */
    public static String genRandomFloatNumber() {
        return String.valueOf(new Random().nextFloat());
    }

    /**
     * Joins the elements with commas, for example [rum, gin] gives "rum,gin".
     */
    public static String listToString(ArrayList list) {
        return TextUtils.join(",", list);
    }

    /**
     * Image of a liquor or mixer from its hyphenated name; an empty name gives "".
     */
    public static String getUrl(String alcoholName) {
        if (TextUtils.isEmpty(alcoholName)) {
            return "";
        }
        return "http://cdn.example/images/" + alcoholName.toLowerCase() + ".png";
    }

    public static int dp2px(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Request code 1. isPermissionGranted is true at once when camera and storage are already
     * granted; otherwise the screen's onRequestPermissionsResult sets it.
     */
    public static void requestingPermission(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        isPermissionGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
            }
        }
        if (!isPermissionGranted) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    /**
     * which 1 is the preparation time and 2 the cooking time, as "1hr 30min", the form
     * FoodUtils.getHour and getMin read back. "" while neither part is set.
     */
    public static String getTimeString(DrinkOrRecipeEntity entity, int which) {
        int hour = which == 1 ? entity.getPrepTimeHour() : entity.getCookingTimeHour();
        int min = which == 1 ? entity.getPrepTimeMin() : entity.getCookingTimeMin();
        if (hour < 0 && min < 0) {
            return "";
        }
        return Math.max(hour, 0) + "hr " + Math.max(min, 0) + "min";
    }

    /**
     * Picks a serving count from 1 to 20 into textView, then reports index to the form.
     */
    public static void showServing(final Activity activity, final TextView textView, final int index, String serving) {
        final NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(20);
        int current = mServing > 0 ? mServing : FoodUtils.parseInt(serving);
        picker.setValue(Math.min(Math.max(current, 1), 20));
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mServing = picker.getValue();
                        textView.setText(String.valueOf(mServing));
                        onUpdate(activity, index);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Picks hours and minutes into the entity's preparation (which 1) or cooking (which 2) time.
     */
    public static void showTimer(final Activity activity, final DrinkOrRecipeEntity entity, final int which) {
        final NumberPicker hours = new NumberPicker(activity);
        hours.setMinValue(0);
        hours.setMaxValue(23);
        hours.setValue(Math.max(which == 1 ? entity.getPrepTimeHour() : entity.getCookingTimeHour(), 0));
        final NumberPicker minutes = new NumberPicker(activity);
        minutes.setMinValue(0);
        minutes.setMaxValue(59);
        minutes.setValue(Math.max(which == 1 ? entity.getPrepTimeMin() : entity.getCookingTimeMin(), 0));
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(hours, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(minutes, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (which == 1) {
                            entity.setPrepTimeHour(hours.getValue());
                            entity.setPrepTimeMin(minutes.getValue());
                        } else {
                            entity.setCookingTimeHour(hours.getValue());
                            entity.setCookingTimeMin(minutes.getValue());
                        }
                        onUpdate(activity, which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Picks one of values into textView, then reports index to the form.
     */
    public static void valuePicker(final Activity activity, final TextView textView, final int index, final ArrayList<String> values) {
        new AlertDialog.Builder(activity)
                .setItems(values.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(values.get(which));
                        onUpdate(activity, index);
                    }
                })
                .show();
    }

    private static void onUpdate(Activity activity, int index) {
        if (activity instanceof AddRecipeBeverage) {
            ((AddRecipeBeverage) activity).OnUpdate(index);
        }
    }

    /**
     * Lists the comma-separated units under the field, headed by title; a pick is written into it.
     */
    public static void displayPopupWindow(String title, Activity activity, final EditText editText, String units) {
        if (TextUtils.isEmpty(units)) {
            return;
        }
        final List<String> list = new ArrayList<>();
        for (String unit : units.split(",")) {
            list.add(unit.trim());
        }
        final ListPopupWindow popupWindow = new ListPopupWindow(activity);
        TextView header = new TextView(activity);
        header.setText(title);
        popupWindow.setPromptView(header);
        popupWindow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list));
        popupWindow.setAnchorView(editText);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editText.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * Slides the view to translation y and hides the action bar.
     */
    public static void SlideToDown(View view, int y, ActionBar actionBar) {
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(y).setDuration(300).start();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Slides the view up by its own height and shows the action bar again.
     */
    public static void SlideToAbove(View view, ActionBar actionBar) {
        view.animate().translationY(-view.getHeight()).setDuration(300).start();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * Writes a scaled-down JPEG copy, at most about 1024 px a side, into the cache and returns its
     * path. An unreadable image, or a failed write, gives the original path back.
     */
    public static String compressImage(String filePath, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > 1024 || options.outHeight / sampleSize > 1024) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        File file = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return filePath;
        }
        return file.getAbsolutePath();
    }

    /**
     * Saves a camera bitmap as a JPEG in the cache and returns its file uri, or null when the
     * write fails.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap, boolean isImage) {
        File file = new File(context.getCacheDir(), (isImage ? "image_" : "thumb_") + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * The upload form of a recipe: times as "1hr 30min", single choices as the chosen name, the
     * other tags as lists of chosen names.
     */
    public static RecipeEntity getRequestData(DrinkOrRecipeEntity entity) {
        RecipeEntity recipeEntity = new RecipeEntity();
        recipeEntity.setType(entity.getType());
        recipeEntity.setId(entity.getId());
        recipeEntity.setTokenid(TimesObjectStore.getToken());
        recipeEntity.setRecipeImage(entity.getImageId());
        recipeEntity.setRecipeName(entity.getRecipeName());
        recipeEntity.setAboutRecipe(entity.getDescription());
        recipeEntity.setServingCount(entity.getServingCount());
        recipeEntity.setPrepTime(getTimeString(entity, 1));
        recipeEntity.setCookTime(getTimeString(entity, 2));
        List<String> cuisine = getSelectedNames(entity.getCuisine());
        recipeEntity.setCuisine(cuisine.isEmpty() ? "" : cuisine.get(0));
        List<String> cuisineType = getSelectedNames(entity.getCuisinetype());
        recipeEntity.setCuisinetype(cuisineType.isEmpty() ? "" : cuisineType.get(0));
        recipeEntity.setDietryneeds(getSelectedNames(entity.getDietryNeeds()));
        recipeEntity.setCourse(getSelectedNames(entity.getCourse()));
        recipeEntity.setOccassion(getSelectedNames(entity.getOccasion()));
        recipeEntity.setCookmethod(getSelectedNames(entity.getCookMethod()));
        recipeEntity.setFestival(getSelectedNames(entity.getFestival()));
        recipeEntity.setSurveyId(SURVEY_RECIPE);
        recipeEntity.setEmail(entity.getEmail());
        recipeEntity.setYoutubeid(entity.getYoutubeid());
        recipeEntity.setVideoYouTubeEntity(getVideo(entity));
        recipeEntity.setIngredients(entity.getIngredients());
        recipeEntity.setSteps(getSteps(entity.getMethod()));
        return recipeEntity;
    }

    /**
     * The upload form of a drink.
     */
    public static DrinkEntity getDrinkEntity(DrinkOrRecipeEntity entity) {
        DrinkEntity drinkEntity = new DrinkEntity();
        drinkEntity.setType(entity.getType());
        drinkEntity.setId(entity.getId());
        drinkEntity.setTokenid(TimesObjectStore.getToken());
        drinkEntity.setBeviImage(entity.getImageId());
        drinkEntity.setBevVideo(entity.getVideoId());
        drinkEntity.setBevName(entity.getDrinkName());
        drinkEntity.setBevType(entity.getDrinkType());
        drinkEntity.setBevCategory(entity.getCategory());
        drinkEntity.setBevFlavor(entity.getmFlavourProfile());
        drinkEntity.setBevGlass(entity.getmGlass());
        drinkEntity.setSurveyId(SURVEY_DRINK);
        drinkEntity.setServing(entity.getServingCount());
        drinkEntity.setEmail(entity.getEmail());
        if (entity.getYoutubeid() != null) {
            drinkEntity.setYoutubeid(entity.getYoutubeid());
        }
        drinkEntity.setVideoYouTubeEntity(getVideo(entity));
        drinkEntity.setIngredients(entity.getIngredients());
        drinkEntity.setSteps(getSteps(entity.getMethod()));
        return drinkEntity;
    }

    private static VideoYouTubeEntity getVideo(DrinkOrRecipeEntity entity) {
        VideoYouTubeEntity video = new VideoYouTubeEntity();
        video.setYoutubeid(entity.getYoutubeid());
        video.setKalturaid(entity.getVideoId());
        return video;
    }

    private static List<String> getSelectedNames(List<Item> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                if (item.isSelected()) {
                    names.add(item.getName());
                }
            }
        }
        return names;
    }

    /**
     * One step per method entry; the image ids of a step are joined with commas.
     */
    private static List<AddSteps> getSteps(List<MethodEntity> methods) {
        List<AddSteps> steps = new ArrayList<>();
        if (methods == null) {
            return steps;
        }
        for (MethodEntity method : methods) {
            AddSteps step = new AddSteps();
            step.setMethodSteps(method.getMethodSteps());
            step.setValues(method.getValues());
            List<String> ids = new ArrayList<>();
            if (method.getImageid() != null) {
                for (Object image : method.getImageid()) {
                    ids.add(image instanceof ImageEntity ? ((ImageEntity) image).getId() : String.valueOf(image));
                }
            }
            step.setImageid(TextUtils.join(",", ids));
            steps.add(step);
        }
        return steps;
    }

    /**
     * Groups the chosen filter values by filter name, in tree order. A group holding further
     * groups, such as "Base Alcohol", gathers their values under its own name. On tab 4 the
     * beverage type values are left out, since the URL carries the type separately.
     */
    public static Map<String, List<String>> appendingQuery(String query, List<FilterEntity> filters, int tab) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (filters != null) {
            for (FilterEntity entity : filters) {
                addSelected(map, entity, entity.getTitle() != null ? entity.getTitle() : entity.getCategory(), tab);
            }
        }
        return map;
    }

    private static void addSelected(Map<String, List<String>> map, FilterEntity entity, String name, int tab) {
        if (entity.getFilters() != null) {
            for (FiltersSubEntity filter : entity.getFilters()) {
                if (!filter.isSelected() || (tab == 4 && isBeverageType(filter.getValue()))) {
                    continue;
                }
                List<String> values = map.get(name);
                if (values == null) {
                    values = new ArrayList<>();
                    map.put(name, values);
                }
                values.add(filter.getValue());
            }
        }
        if (entity.getSubcategory() != null) {
            for (FilterEntity sub : entity.getSubcategory()) {
                // A top-level entry only has a category, so its groups keep their own titles.
                addSelected(map, sub, entity.getTitle() == null ? sub.getTitle() : name, tab);
            }
        }
    }

    private static boolean isBeverageType(String value) {
        return mAlcoholic.equals(value) || mNonAlcoholic.equals(value);
    }

    /**
     * -1 when no beverage type is chosen; 0 alcoholic and 1 non-alcoholic with no other beverage
     * filter; 2 and 3 the same types together with other beverage filters.
     */
    public static int checkForBeverage(List<FilterEntity> filters) {
        int type = -1;
        boolean hasOthers = false;
        if (filters == null) {
            return type;
        }
        for (FilterEntity entity : filters) {
            if (!"Beverages".equalsIgnoreCase(entity.getCategory())) {
                continue;
            }
            for (List<String> values : appendingQuery(null, Collections.singletonList(entity), 0).values()) {
                for (String value : values) {
                    if (mAlcoholic.equals(value)) {
                        type = 0;
                    } else if (mNonAlcoholic.equals(value)) {
                        type = 1;
                    } else {
                        hasOthers = true;
                    }
                }
            }
        }
        if (type == -1) {
            return -1;
        }
        return hasOthers ? type + 2 : type;
    }

    /**
     * The search field (mdata key) of a filter name, matched ignoring case. Unknown names are sent
     * with their spaces removed.
     */
    public static String returnUnit(String name, int tab) {
        switch (name.toLowerCase().trim()) {
            case "cuisine":
            case "cuisines":
                return "Cuisine";
            case "cuisine type":
                return "CuisineType";
            case "main ingredient":
            case "ingredients":
                return "FoodsMainIngredient";
            case "course":
                return "FoodsCourseType";
            case "occasion":
            case "occassion":
                return "FoodsOccasion";
            case "dietary needs":
                return "FoodsDietaryNeeds";
            case "cooking method":
                return "FoodsCookingMethod";
            case "cooking skill":
                return "FoodsCookingSkill";
            case "cooking time":
                return "FoodsCookingTime";
            case "festival":
                return "Festival";
            case "category":
                return "FoodCategory";
            case "type":
                return "RecipeType";
            default:
                return name.replace(" ", "");
        }
    }
}
