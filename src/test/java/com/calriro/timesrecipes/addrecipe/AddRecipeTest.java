/*
 * Robolectric tests of the add-recipe and add-drink flow, from Home's add button through the form,
 * its ingredient and step screens, and the review page. Each test signs in when first needed,
 * fills the form, and checks both the screens and what the backend's Submissions store holds under
 * the form's draft id. Screens started for a result are built by hand from the intent the form
 * started, and their result is returned through handBack. The order is: click, read the started
 * intent, build, act, hand back.
 */
package com.calriro.timesrecipes.addrecipe;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.addRecipe.ReviewPageActivity;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipeBeverage.AddRecipeBeverage;
import com.calriro.timesrecipes.addRecipeBeverage.IngredientsStepsActivity;
import com.calriro.timesrecipes.addRecipeBeverage.StepsActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftData;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftListData;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import backend.Submissions;

@RunWith(RobolectricTestRunner.class)
public class AddRecipeTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
        // Granted before any screen starts, so the camera and gallery choices below run with these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Home's add button chooser; a logged-out tap signs in first and the choice resumes. */
    private static ActivityController<AddRecipeBeverage> chooseFromHome(int choice) throws Exception {
        ActivityController<HomeActivity> home = AppTestSupport.startHome();
        home.get().findViewById(R.id.ll_add_recipe).performClick();
        // The chooser row with this id decides between the recipe form and the drink form.
        shownDialog().findViewById(choice).performClick();
        // Either way, the form intent is then read from Home's started activities.
        if (!TimesObjectStore.isLoggedIn()) {
            AppTestSupport.signIn(home);
        }
        Intent form = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AddRecipeBeverage.class.getName(), form.getComponent().getClassName());
        // Cleared so a later read of Home's started activities cannot return this form intent
        // again.
        shadowOf(home.get()).clearNextStartedActivities();
        return loaded(form);
    }

    private static ActivityController<AddRecipeBeverage> loaded(Intent intent) throws Exception {
        ActivityController<AddRecipeBeverage> form = Robolectric.buildActivity(AddRecipeBeverage.class, intent).setup();
        // The form counts as ready once its progress view is gone; this waits up to 10 s, running
        // main-looper tasks.
        idleUntil(() -> form.get().findViewById(R.id.ll_progress).getVisibility() == View.GONE, 10000);
        return form;
    }

    /** Types into a field and leaves it, which saves the draft; waits for the draft's id as a user would. */
    private static void type(AddRecipeBeverage form, int field, String text) throws Exception {
        EditText edit = form.findViewById(field);
        // Focus first so that clearFocus is a real focus loss; setText alone never leaves the
        // field.
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
        // Only the first save is waited for: once the id exists, later calls return without
        // waiting for their own save to finish.
        idleUntil(() -> form.getAddDrinkOrRecipeEntity().getId() != null, 10000);
    }

    private static void pick(int row, Activity form, int item) throws Exception {
        form.findViewById(row).performClick();
        ListView list = ((AlertDialog) shownDialog()).getListView();
        // Builds the adapter's row for item and clicks it with item as both position and id, as a
        // tap on the list would.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    /** Gives the screen started for a result what it finished with, as a device does. */
    private static void handBack(Activity from, Activity to, ShadowActivity.IntentForResult started) {
        // Matched through the original started intent, so the receiving screen sees its own
        // request code.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static File picture(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 40x30 JPEG so the file decodes as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (size > 0) {
            // Extends the file to size bytes; 11 * 1024 * 1024 gives an 11 MB file for the
            // size-limit test, and size 0 keeps the plain JPEG.
            try (RandomAccessFile grow = new RandomAccessFile(file, "rw")) {
                grow.setLength(size);
            }
        }
        return file;
    }

    /** What the stand-in holds for the form's draft id. */
    private static JsonObject saved(AddRecipeBeverage form) {
        // Entries are looked up under the signed-in user's SSO id and matched on _id; the
        // AssertionError below is caught by the drink test while it polls.
        for (JsonObject entry : Submissions.of(TimesObjectStore.getUserDetails().getSsoid())) {
            if (entry.get("_id").getAsString().equals(form.getAddDrinkOrRecipeEntity().getId())) {
                return entry;
            }
        }
        throw new AssertionError("not saved");
    }

    @Test
    public void recipeWithIngredientsStepImageAndPhotoIsReviewedAndSubmitted() throws Exception {
        AddRecipeBeverage form = chooseFromHome(R.id.llFood).get();
        type(form, R.id.recipe_description, "Spiced bread");
        type(form, R.id.name, "Masala Toast");
        // Each row opens a picker whose positive button accepts the value the dialog starts with,
        // so all three times are set without choosing one.
        for (int row : new int[]{R.id.serving_time_layout, R.id.preparation_time_layout, R.id.cooking_time_layout}) {
            form.findViewById(row).performClick();
            ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }

        form.findViewById(R.id.capture_image_layout).performClick();
        shownDialog().findViewById(R.id.capture_image).performClick();
        // The camera is not run; its result is faked with a bitmap in the "data" extra, the
        // thumbnail form a camera result takes.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The image id appears only after the upload answers; it is kept for the recipeimage check
        // at the end.
        idleUntil(() -> form.getAddDrinkOrRecipeEntity().getImageId() != null, 10000);
        String photo = form.getAddDrinkOrRecipeEntity().getImageId();

        form.findViewById(R.id.ingredients_layout).performClick();
        ShadowActivity.IntentForResult toIngredients = shadowOf(form).getNextStartedActivityForResult();
        IngredientsStepsActivity ingredients = Robolectric.buildActivity(IngredientsStepsActivity.class, toIngredients.intent).setup().get();
        RecyclerView rows = ingredients.findViewById(R.id.ingredient_list);
        String[][] typed = {{"2", "Bread slices"}, {"1 tsp", "Garam masala"}};
        // Fills the first two rows by child index, so setup must already have laid out at least
        // two row views.
        for (int i = 0; i < typed.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.quantity)).setText(typed[i][0]);
            ((EditText) rows.getChildAt(i).findViewById(R.id.ingredient_name)).setText(typed[i][1]);
        }
        ingredients.findViewById(R.id.save_button).performClick();
        // Handed back only after save, so the form receives the result that save set.
        handBack(ingredients, form, toIngredients);

        form.findViewById(R.id.step_layout).performClick();
        ShadowActivity.IntentForResult toSteps = shadowOf(form).getNextStartedActivityForResult();
        StepsActivity steps = Robolectric.buildActivity(StepsActivity.class, toSteps.intent).setup().get();
        View step = ((RecyclerView) steps.findViewById(R.id.method_list)).getChildAt(0);
        ((EditText) step.findViewById(R.id.step_description)).setText("Toast the bread");
        // Checked right after setText with no looper idling, so the counter must update
        // synchronously with the text.
        assertEquals("535 Characters left", ((TextView) step.findViewById(R.id.characters_count)).getText().toString());
        step.findViewById(R.id.upload_photo_or_video).performClick();
        shownDialog().findViewById(R.id.choose_from_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(steps).getNextStartedActivityForResult();
        // The gallery result is a file Uri to a plain JPEG, well under the size limit.
        shadowOf(steps).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("step.jpg", 0))));
        // Polls the backend rather than the screen because the step image upload and draft save
        // finish asynchronously; the step is stored under the form's draft id.
        idleUntil(() -> !saved(form).getAsJsonObject("steps").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("imagesarr").getAsString().isEmpty(), 10000);
        steps.findViewById(R.id.save_button).performClick();
        handBack(steps, form, toSteps);

        form.findViewById(R.id.save).performClick();
        ReviewPageActivity review = Robolectric.buildActivity(ReviewPageActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Masala Toast", ((TextView) review.findViewById(R.id.tv_reciepe_name)).getText().toString());
        assertEquals("Asha Rao", ((TextView) review.findViewById(R.id.tv_chef_name)).getText().toString());
        RecyclerView listed = review.findViewById(R.id.rv_ingredient);
        // Both typed rows are listed; row 1 joins quantity and name with a space, giving "1 tsp
        // Garam masala".
        assertEquals(2, listed.getAdapter().getItemCount());
        assertEquals("1 tsp Garam masala", ((TextView) listed.getChildAt(1).findViewById(R.id.desc)).getText().toString());

        review.findViewById(R.id.submit_button).performClick();
        // In the dialog shown after submit, tvRemove is the view that goes ahead with submitting.
        shownDialog().findViewById(R.id.tvRemove).performClick();
        // The dialog with ok_button appears only after the submit answer arrives.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // The result code and the Home start are asserted as the review screen leaves them.
        assertEquals(8, shadowOf(review).getResultCode());
        assertEquals(HomeActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());

        JsonObject recipe = saved(form);
        assertEquals("submitted", recipe.get("type").getAsString());
        assertEquals("Masala Toast", recipe.get("recipename").getAsString());
        assertEquals("Spiced bread", recipe.get("aboutrecipe").getAsString());
        // Must be the same image id recorded right after the camera result.
        assertEquals(photo, recipe.get("recipeimage").getAsString());
        assertEquals("18", recipe.get("SU_ID").getAsString());
        JsonArray sentIngredients = recipe.getAsJsonObject("ingredients").getAsJsonArray("data");
        assertEquals(2, sentIngredients.size());
        assertEquals("Garam masala", sentIngredients.get(1).getAsJsonObject().get("ingrname").getAsString());
        JsonObject sentStep = recipe.getAsJsonObject("steps").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Toast the bread", sentStep.get("step").getAsString());
        assertEquals(((ImageEntity) form.getAddDrinkOrRecipeEntity().getMethod().get(0).getImageid().get(0)).getId(),
                sentStep.get("imagesarr").getAsString());
    }

    @Test
    public void drinkGlassFlavourAndAlcoholicSurviveADraftReopened() throws Exception {
        ActivityController<AddRecipeBeverage> controller = chooseFromHome(R.id.llBeverage);
        AddRecipeBeverage form = controller.get();
        type(form, R.id.name, "Mint Cooler");
        // Index 1 of the glass list and index 2 of the flavour list are expected to read "Martini"
        // and "Bitter" below.
        pick(R.id.rlGlass, form, 1);
        pick(R.id.rlFlavourProfile, form, 2);
        // saved throws until the draft exists; catching it keeps polling instead of failing the
        // test.
        idleUntil(() -> {
            try {
                return "Bitter".equals(saved(form).get("bevflavor").getAsString());
            } catch (AssertionError notYet) {
                return false;
            }
        }, 10000);
        // A new drink starts as alcoholic.
        assertTrue(((RadioButton) form.findViewById(R.id.alcoholic)).isChecked());
        // Toggled away and back, so the draft saved on pause must carry "Cocktail" as bevtype.
        form.findViewById(R.id.non_alcoholic).performClick();
        form.findViewById(R.id.alcoholic).performClick();
        // Pausing the form triggers the draft save waited for next.
        controller.pause();
        idleUntil(() -> "Cocktail".equals(saved(form).get("bevtype").getAsString())
                && "Bitter".equals(saved(form).get("bevflavor").getAsString()), 10000);
        assertEquals("Martini", saved(form).get("bevglass").getAsString());
        assertEquals("Bitter", saved(form).get("bevflavor").getAsString());

        DraftListData[] drafts = new DraftListData[1];
        // Errors are ignored: a failed fetch leaves drafts[0] null and the wait below times out.
        AppLib.getAppLib().getNetworkClient().getDraftList(new UiCallBack<DraftListData>() {
            @Override
            public void onSuccess(DraftListData data) {
                drafts[0] = data;
            }

            @Override
            public void onError(String message, ErrorCode code) {
            }
        });
        idleUntil(() -> drafts[0] != null, 10000);
        DraftData draft = null;
        // Keeps the last entry whose id matches the form's draft id, or null if none does.
        for (DraftData each : drafts[0].getDraftDataList()) {
            draft = form.getAddDrinkOrRecipeEntity().getId().equals(each.getId()) ? each : draft;
        }
        // The form is rebuilt from the draft the server returned, so the checks below test the
        // round trip through the backend, not the form's memory.
        Intent reopen = new Intent(RuntimeEnvironment.getApplication(), AddRecipeBeverage.class)
                .putExtra("source", "AddDrink")
                .putExtra(AddRecipeBeverage.KEY_RECIPE_DRINK_OBJECT, FoodUtils.getConverted(draft))
                .putExtra(AddRecipeBeverage.KEY_DRAFT_DATA, draft);
        AddRecipeBeverage again = loaded(reopen).get();
        assertEquals("Mint Cooler", ((EditText) again.findViewById(R.id.name)).getText().toString());
        assertEquals("Martini", ((TextView) again.findViewById(R.id.tvGlassValue)).getText().toString());
        assertEquals("Bitter", ((TextView) again.findViewById(R.id.tvFlavourProfileValue)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.alcoholic)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.non_alcoholic)).isChecked());
    }

    @Test
    public void incompleteFormsAreRefusedWithTheirMessages() throws Exception {
        AddRecipeBeverage recipe = chooseFromHome(R.id.llFood).get();
        // An untouched recipe form is refused on its name first, and no next screen starts.
        recipe.findViewById(R.id.save).performClick();
        assertEquals("Enter valid name of recipe", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recipe).getNextStartedActivity());

        // A drink that has a name but no category, opened in drink mode through "source" =
        // "AddDrink".
        DrinkOrRecipeEntity untyped = new DrinkOrRecipeEntity();
        untyped.setDrinkName("Lime Soda");
        AddRecipeBeverage draft = loaded(new Intent(RuntimeEnvironment.getApplication(), AddRecipeBeverage.class)
                .putExtra("source", "AddDrink").putExtra(AddRecipeBeverage.KEY_RECIPE_DRINK_OBJECT, untyped)).get();
        draft.findViewById(R.id.save).performClick();
        assertEquals("Select drink category", ShadowToast.getTextOfLatestToast());

        AddRecipeBeverage drink = chooseFromHome(R.id.llBeverage).get();
        ((EditText) drink.findViewById(R.id.name)).setText("Lime Soda");
        // Picking non-alcoholic alone still fails the category check.
        drink.findViewById(R.id.non_alcoholic).performClick();
        drink.findViewById(R.id.save).performClick();
        assertEquals("Select drink category", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drink).getNextStartedActivity());
    }

    @Test
    public void fileOverTheSizeLimitIsNotUploaded() throws Exception {
        AddRecipeBeverage form = chooseFromHome(R.id.llFood).get();
        form.findViewById(R.id.capture_image_layout).performClick();
        shownDialog().findViewById(R.id.choose_from_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        // An 11 MB file is over the 10 MB limit named in the toast.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("big.jpg", 11 * 1024 * 1024))));
        assertEquals("Can't upload file more than 10 MB", ShadowToast.getTextOfLatestToast());
        // Checked with no idling after the result, so the refusal happens synchronously and no
        // upload ever starts.
        assertEquals(View.GONE, form.findViewById(R.id.ll_progress).getVisibility());
        assertNull(form.getAddDrinkOrRecipeEntity().getImageId());
    }
}
