/*
 * Walks the Discover feed on the home screen under Robolectric. It waits for the first page, then
 * reads descriptions row by row until the feed stops growing at seven items, and then checks each
 * row action. Liking is tried once signed out and once after signing in. The intents started by
 * the comment, share, profile and collection taps are read one at a time from the home activity's
 * queue, and each is checked for its target screen and key extra. The collection intent is finally
 * used to build the listing screen and wait for one of its items.
 */
package com.calriro.timesrecipes.kitchen;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static com.calriro.timesrecipes.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.collections.CollectionListingActivity;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.comments.CommentActivity;
import com.calriro.timesrecipes.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void feedPagesToItsEndAndItemsOpenTheirScreensAfterSignIn() throws Exception {
        ActivityController<HomeActivity> controller = AppTestSupport.startHome();
        HomeActivity home = controller.get();
        home.findViewById(R.id.ll_discover).performClick();
        // Idling the main looper lets the fragment switch started by the click finish, so the
        // Discover fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View discover = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENT_TAGs[2]).getView();
        RecyclerView feed = AppTestSupport.find(discover, RecyclerView.class);
        // Waiting for four rows means the first page is in the adapter, not merely that the
        // adapter is set.
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 4, 10000);
        assertEquals("Priya liked a food recipe ", text(row(feed, 0), R.id.tvUName));

        // Scrolling to the end loads the page after the last activity seen, then the empty page that ends the feed.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int last = i;
            // last copies i because the lambda can only capture an effectively final local. The
            // wait passes once the adapter has grown past that index and the row there has a
            // description view, so rows added by later page loads are reached.
            idleUntil(() -> feed.getAdapter().getItemCount() > last && row(feed, last).findViewById(R.id.tvDescription) != null, 10000);
            titles.add(text(row(feed, i), R.id.tvDescription));
        }
        assertEquals(Arrays.asList("Butter Chicken", "Masala Chai", "How to Keep Herbs Fresh for Longer", "Weekend Brunch",
                "Margherita Pizza", "Knife Skills 101", "Paneer Tikka"), titles);
        // The empty page ends the feed: its loader goes and scrolling to the end asks for no more.
        idleUntil(() -> feed.getAdapter().getItemCount() == 7, 10000);
        // The first and last rows are asked for again and the count is then checked, which shows
        // that reaching the end no longer adds items.
        row(feed, 0);
        row(feed, 6);
        assertEquals(7, feed.getAdapter().getItemCount());

        // Like needs a user: the tap starts sign-in; signed in, it counts.
        int likes = Integer.parseInt(text(row(feed, 0), R.id.tvLike).replaceAll("\\D", ""));
        row(feed, 0).findViewById(R.id.tvLike).performClick();
        AppTestSupport.signIn(controller);
        // The sign-in screen's intent is cleared here, so the next getNextStartedActivity call
        // returns the comment screen's intent instead.
        shadowOf(home).clearNextStartedActivities();
        row(feed, 0).findViewById(R.id.tvLike).performClick();
        idleUntil(() -> ("Like (" + (likes + 1) + ")").equals(text(row(feed, 0), R.id.tvLike)), 10000);

        assertEquals("Comment (2)", text(row(feed, 0), R.id.tvComment));
        row(feed, 0).findViewById(R.id.tvComment).performClick();
        Intent comment = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("53000002", comment.getStringExtra("msid"));
        row(feed, 0).findViewById(R.id.tvShare).performClick();
        // The share tap starts a chooser. Its wrapped intent sits under EXTRA_INTENT and carries
        // the recipe link as its text.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://food.example/butter-chicken/rs53000002.cms", share.getStringExtra(Intent.EXTRA_TEXT));
        row(feed, 0).findViewById(R.id.ivProfileImage).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(CommonUtils.OTHER_PROFILE, profile.getStringExtra(CommonUtils.SOURCE));
        // Row 3 is a collection item; tapping its tvRecipesAdded opens the listing for that
        // collection's id.
        row(feed, 3).findViewById(R.id.tvRecipesAdded).performClick();
        Intent collection = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionListingActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals("53500001", collection.getStringExtra(CommonUtils.ID));
        View items = Robolectric.buildActivity(CollectionListingActivity.class, collection).setup().get().getWindow().getDecorView();
        idleUntil(() -> findText(items, "Masala Dosa") != null, 10000);
    }

}
