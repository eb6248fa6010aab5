package com.calriro.timesrecipes.detail;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.page;
import static com.calriro.timesrecipes.detail.RecipeDetailTest.openFromHome;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.madeIt.MadeItActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Details;

@RunWith(RobolectricTestRunner.class)
public class MadeItTest {

    /**
     * These bytes are written to the picked file and compared byte for byte with what the backend
     * stored for the upload.
     */
    private static final byte[] PHOTO = "a photo of the dish".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
        // Granted up front, so the app already holds camera and storage permissions when the photo
        // flow runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Clears posted entries, so later tests see only what they post.
        Details.forgetMadeIts();
    }

    @Test
    public void madeItFromTheRecipePostsWithAPhotoAndShowsAmongOthersWhoMadeIt() throws Exception {
        ActivityController<MadeItActivity> madeIt = open("Butter Chicken");
        RecyclerView others = madeIt.get().findViewById(R.id.other_user_list);
        // The adapter is set only once the others' entries have loaded; idling then binds their
        // rows.
        idleUntil(() -> others.getAdapter() != null, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(others, "Meera Iyer"));
        assertNotNull(findText(others, "Family loved it."));

        attachPhoto(madeIt);
        post(madeIt, "Came out rich and creamy.");
        idleUntil(() -> findText(others, "Came out rich and creamy.") != null, 10000);
        // After posting, the list shows the signed-in user's name and the i_made label alongside
        // the comment.
        assertNotNull(findText(others, "Asha Rao"));
        assertNotNull(findText(others, madeIt.get().getString(R.string.i_made)));
        List<JsonObject> entries = Details.madeIt("53000002");
        // The last entry recorded under 53000002 is the one just posted; its media_id keys into
        // Details.photos, whose bytes must equal PHOTO.
        assertArrayEquals(PHOTO, Details.photos.get(entries.get(entries.size() - 1).get("media_id").getAsString()));
    }

    @Test
    public void aRemovedPhotoIsNotUploaded() throws Exception {
        ActivityController<MadeItActivity> madeIt = open("Masala Dosa");
        attachPhoto(madeIt);
        // Deleting the attached photo before posting must leave the entry with an empty media_id.
        madeIt.get().findViewById(R.id.delete_image).performClick();
        post(madeIt, "Crisp, without a picture.");
        RecyclerView others = madeIt.get().findViewById(R.id.other_user_list);
        idleUntil(() -> findText(others, "Crisp, without a picture.") != null, 10000);
        // Entry 0 is checked, since this test posts only once under 53000003.
        assertEquals("", Details.madeIt("53000003").get(0).get("media_id").getAsString());
    }

    /** Signs in on the recipe's detail and taps its "I made it". */
    private static ActivityController<MadeItActivity> open(String recipe) throws Exception {
        ActivityController<PerpetualActivity> screen = openFromHome(recipe);
        idleUntil(() -> page(screen.get()).findViewById(R.id.tv_i_made_it).isShown(), 10000);
        AppTestSupport.signIn(screen);
        page(screen.get()).findViewById(R.id.tv_i_made_it).performClick();
        // Reads the started intent at once, so the tap must start the screen before returning.
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        return Robolectric.buildActivity(MadeItActivity.class, started).setup();
    }

    /** The photo picked from the gallery, as the picker hands it back. */
    private static void attachPhoto(ActivityController<MadeItActivity> madeIt) throws Exception {
        Activity activity = madeIt.get();
        // The file sits in the app's cache directory and is handed back as a file Uri, as a picker
        // result would carry it.
        File photo = new File(activity.getCacheDir(), "dish.jpg");
        Files.write(photo.toPath(), PHOTO);
        // The add-photo control is found by its text rather than by id.
        findText(activity.getWindow().getDecorView(), activity.getString(R.string.add_photo)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_gallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult answers the intent captured from the start-for-result, so the activity
        // gets its result under the request code it used.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void post(ActivityController<MadeItActivity> madeIt, String comment) {
        ((EditText) madeIt.get().findViewById(R.id.desc_content)).setText(comment);
        madeIt.get().findViewById(R.id.btsubmit).performClick();
    }
}
