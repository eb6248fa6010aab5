/*
 * Covers the profile area under Robolectric: a chef profile's recipes and liking one, creating a
 * collection and removing its only recipe, the own profile and its tabs, a saved recipe draft, the
 * signed-out case, and another user's profile. Screens are reached through openLink or through an
 * intent another screen started, built with setup, and awaited with idleUntil because their lists
 * fill asynchronously. Pager pages are found by the tag DETAIL_PAGER plus their index, after
 * select has switched the tab and drained the main looper. Draft data is checked in the backend
 * through Submissions, keyed by the signed-in user's ssoid.
 */
package com.calriro.timesrecipes.profile;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static com.calriro.timesrecipes.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.collections.CollectionListingActivity;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.aalisting.feature.see_all.SeeAllActivity;
import com.calriro.timesrecipes.addRecipeBeverage.AddRecipeBeverage;
import com.calriro.timesrecipes.collections.CollectionListActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.login.activities.UserEditActivity;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melrodor.library.clients.GoogleSignInStandInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Submissions;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void chefProfileListsTheChefsRecipesAndALikedOneShowsInFavourites() throws Exception {
        // Opens the chef screen from the intent that openLink resolves for the deep link.
        ActivityController<ChefProfileActivity> chef = Robolectric.buildActivity(ChefProfileActivity.class, AppTestSupport.openLink("/Tf/Cd53400001")).setup();
        RecyclerView recipes = chef.get().findViewById(R.id.rv_chef_recipes);
        idleUntil(() -> recipes.getAdapter().getItemCount() > 0, 10000);
        assertEquals("Chef Asha Rao", ((TextView) chef.get().findViewById(R.id.tv_chef_name)).getText().toString());
        // The titles are read from each row's name view and expected in exactly this order.
        assertEquals(Arrays.asList("Masala Dosa", "Oats Upma", "Paneer Tikka"), titles(recipes));

        // The second row, Oats Upma, is the recipe liked here and later expected among the
        // favourites.
        View like = row(recipes, 1).findViewById(R.id.fav_or_add_to_collection);
        // The first click happens while signed out. Only the second click, after signIn, is
        // expected to add the favourite and show the toast.
        like.performClick();
        AppTestSupport.signIn(chef);
        like.performClick();
        idleUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()), 10000);

        Intent favouritesLink = AppTestSupport.openLink("/Tf/uf");
        assertEquals(ProfileActivity.class.getName(), favouritesLink.getComponent().getClassName());
        // The favourites link must open the own profile, marked by the USER_PROFILE source and the
        // is_fav flag.
        assertEquals(CommonUtils.USER_PROFILE, favouritesLink.getStringExtra(CommonUtils.SOURCE));
        assertTrue(favouritesLink.getBooleanExtra("is_fav", false));
        View favourites = screen(ProfileActivity.class, favouritesLink);
        // The liked recipe appearing anywhere in the favourites window is enough for the check.
        idleUntil(() -> findText(favourites, "Oats Upma") != null, 10000);
    }

    @Test
    public void aCollectionCreatedFromAddToCollectionListsTheRecipeAndRemovingItEmptiesIt() throws Exception {
        AppTestSupport.splashStarts(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionListActivity.class);
        // The Item extra tells the screen which recipe to add. Its id and title match the Masala
        // Dosa that the listing is later expected to show.
        intent.putExtra(CommonUtils.FLAVOUR_OBJ, new Item("53000003", "Masala Dosa", null));
        ActivityController<CollectionListActivity> add = Robolectric.buildActivity(CollectionListActivity.class, intent).setup();
        AppTestSupport.signIn(add);
        RecyclerView collections = add.get().findViewById(R.id.rv_collection_list);
        ((EditText) add.get().findViewById(R.id.et_collection_name)).setText("Dosa Nights");
        add.get().findViewById(R.id.btn_create_collection).performClick();
        // The new collection shows up in the list only after the create call returns, so the test
        // waits before clicking it.
        idleUntil(() -> findText(collections, "Dosa Nights") != null, 10000);
        findText(collections, "Dosa Nights").performClick();
        add.get().findViewById(R.id.btn_add_to_collection).performClick();
        // After the add, the screen is expected to finish, which marks the add as done.
        idleUntil(() -> add.get().isFinishing(), 10000);

        // Opens the own profile through its link. Tab 1 holds the user's collections.
        Activity ownProfile = Robolectric.buildActivity(ProfileActivity.class, AppTestSupport.openLink("/Tf/up")).setup().get();
        View profile = ownProfile.getWindow().getDecorView();
        select(profile, 1);
        View own = ((ViewPager) profile.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER1");
        idleUntil(() -> findText(own, "Dosa Nights") != null, 10000);
        // The row is the parent of the collection's name text. The count text sits beside the
        // name, and one recipe gives the singular form.
        View row = (View) findText(own, "Dosa Nights").getParent();
        assertNotNull(findText(row, "1 recipe"));
        row.performClick();
        // The row click starts the collection listing, which is built from the started intent.
        Activity listing = Robolectric.buildActivity(CollectionListingActivity.class,
                shadowOf(ownProfile).getNextStartedActivity()).setup().get();
        View items = listing.getWindow().getDecorView();
        idleUntil(() -> findText(items, "Masala Dosa") != null, 10000);
        // The favourite button on the only item opens a remove dialog. Confirming it is expected
        // to empty the collection.
        items.findViewById(R.id.fav_or_add_to_collection).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        idleUntil(() -> findText(items, "Masala Dosa") == null, 10000);
        // The empty message is compared as shown, including its two spaces.
        assertEquals("Tap  This collection is empty.", ((TextView) items.findViewById(R.id.tv_message_cta)).getText().toString());
    }

    @Test
    public void ownProfileFromHomeShowsTheUserAndTheTriedItTab() throws Exception {
        ActivityController<HomeActivity> home = AppTestSupport.startHome();
        // The first click happens while signed out. The second click, after signIn, opens the
        // profile fragment.
        home.get().findViewById(R.id.ll_profile).performClick();
        AppTestSupport.signIn(home);
        home.get().findViewById(R.id.ll_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile fragment is found under the fifth of the home screen's fragment tags.
        View profile = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENT_TAGs[4]).getView();
        assertEquals("Asha Rao", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
        TabLayout tabs = profile.findViewById(R.id.tab_layout);
        // The own profile has four tabs, the last being TRIED IT. Another user's profile is
        // expected to have three.
        assertEquals(4, tabs.getTabCount());
        assertEquals("TRIED IT", tabs.getTabAt(3).getText().toString());

        select(profile, 3);
        View triedIt = ((ViewPager) profile.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER3");
        idleUntil(() -> findText(triedIt, "You have not tried a recipe yet.") != null, 10000);
        // The empty state's link to popular recipes must start SeeAllActivity.
        findText(triedIt, "Popular recipes").performClick();
        assertEquals(SeeAllActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        profile.findViewById(R.id.edit_follow_button).performClick();
        assertEquals(UserEditActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedDraftShowsWithItsImageOpensFilledAndCanBeDeleted() throws Exception {
        // Grants camera and storage permissions up front, so the capture path proceeds to start
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> home = AppTestSupport.startHome();
        home.get().findViewById(R.id.ll_add_recipe).performClick();
        // The add-recipe click shows a chooser dialog, so the test waits until the dialog and its
        // food option exist.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llFood) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.llFood).performClick();
        AppTestSupport.signIn(home);
        // After signIn, the form is built from the activity the home screen started.
        AddRecipeBeverage form = Robolectric.buildActivity(AddRecipeBeverage.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // The form is ready once its progress view is gone.
        idleUntil(() -> form.findViewById(R.id.ll_progress).getVisibility() == View.GONE, 10000);
        EditText name = form.findViewById(R.id.name);
        // Focusing, filling and then clearing focus on the name field stands for the user leaving
        // the field. The entity then gaining an id shows that the draft exists.
        name.requestFocus();
        name.setText("Lemon Rice");
        name.clearFocus();
        idleUntil(() -> form.getAddDrinkOrRecipeEntity().getId() != null, 10000);
        form.findViewById(R.id.capture_image_layout).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.capture_image) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.capture_image).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // Returns a 40 by 30 bitmap in the data extra as the result of the capture intent.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The backend draft gains a recipeimage field once the image has been saved.
        idleUntil(() -> draft("Lemon Rice").has("recipeimage"), 10000);

        home.get().findViewById(R.id.ll_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View profile = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENT_TAGs[4]).getView();
        // Profile tab 2 holds the user's own submissions, and its inner tab 2 lists drafts.
        select(profile, 2);
        View mine = ((ViewPager) profile.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER2");
        ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idleUntil(() -> findText(mine, "Lemon Rice") != null, 10000);
        View row = (View) findText(mine, "Lemon Rice").getParent();
        ImageView image = row.findViewById(R.id.iv_bg);
        // The draft row's image view must end up holding a TransitionDrawable once the draft's
        // image has loaded.
        idleUntil(() -> image.getDrawable() instanceof TransitionDrawable, 10000);

        row.findViewById(R.id.iv_draft_edit).performClick();
        // The edit button starts the form again, which must come back filled with the draft's
        // name.
        AddRecipeBeverage edit = Robolectric.buildActivity(AddRecipeBeverage.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        assertEquals("Lemon Rice", ((EditText) edit.findViewById(R.id.name)).getText().toString());

        // Deleting needs the confirmation dialog. Afterwards both the row and the backend entry
        // must be gone.
        row.findViewById(R.id.iv_draft_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove).performClick();
        idleUntil(() -> findText(mine, "Lemon Rice") == null, 10000);
        assertNull(draft("Lemon Rice"));
    }

    /** The signed-in user's entry with this recipe name that the stand-in holds, or null. */
    private static JsonObject draft(String name) {
        // Returns the first of the user's submissions whose recipename matches. Entries with no
        // recipename are skipped.
        for (JsonObject entry : Submissions.of(TimesObjectStore.getUserDetails().getSsoid())) {
            if (entry.has("recipename") && name.equals(entry.get("recipename").getAsString())) {
                return entry;
            }
        }
        return null;
    }

    @Test
    public void ownProfileWhenSignedOutClosesAndStartsSignIn() throws Exception {
        AppTestSupport.splashStarts(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        intent.putExtra(CommonUtils.SOURCE, CommonUtils.USER_PROFILE);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Opened while signed out, the own profile must finish at once and start the sign-in
        // activity for a result.
        assertTrue(profile.isFinishing());
        assertEquals(GoogleSignInStandInActivity.class.getName(),
                shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anotherUsersProfileShowsTheirUploadsButNoDrafts() throws Exception {
        Item blogger = new Item("2001", "Meera Iyer", null);
        blogger.setFullurl("https://recipes.example/bloggers?userid=u2001");
        Activity from = AppTestSupport.startHome().get();
        // The helper starts the other user's profile, which is then built from the intent it sent.
        FoodUtils.startBloggerProfileActivity(from, blogger);
        View profile = screen(ProfileActivity.class, shadowOf(from).getNextStartedActivity());
        assertNotNull(findText(profile, "Meera Iyer"));
        // The edit button is hidden on someone else's profile.
        assertEquals(View.GONE, profile.findViewById(R.id.edit_follow_button).getVisibility());
        idleUntil(() -> findText(profile, "Quinoa Salad") != null, 10000);
        // TRIED IT lists the viewer's own made-its, so another user's profile has no such tab.
        assertEquals(3, ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabCount());
        // On the favourites page, inner tab 2 holds saved articles, whose empty message names the
        // profile's owner.
        View favourites = ((ViewPager) profile.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER0");
        ((TabLayout) favourites.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idleUntil(() -> findText(favourites, "Meera Iyer has not saved any articles yet.") != null, 10000);

        select(profile, 2);
        View uploads = ((ViewPager) profile.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER2");
        TabLayout kinds = uploads.findViewById(R.id.tab_layout);
        // Their uploads page has two kinds, the second for videos, and no drafts tab. Both
        // uploaded recipes must be listed.
        assertEquals(2, kinds.getTabCount());
        assertEquals("Uploaded Videos", kinds.getTabAt(1).getText().toString());
        idleUntil(() -> findText(uploads, "Chocolate Brownie") != null, 10000);
        assertNotNull(findText(uploads, "Quinoa Salad"));
    }

    private static View screen(Class<? extends Activity> type, Intent intent) {
        // Builds and sets up the activity and returns its decor view, so findText and findViewById
        // search the whole window.
        return Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
    }

    private static void select(View profile, int tab) {
        ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads the name view of each row in adapter order, so the result can be compared with
            // an ordered list.
            titles.add(text(row(list, i), R.id.tv_reciepe_name));
        }
        return titles;
    }
}
