package com.calriro.timesrecipes.profile;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.splash.SplashScreen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetAppState();
        AppTestSupport.startBackend();
    }

    @Test
    public void chefProfileListsTheChefsRecipesAndALikedOneShowsInFavourites() throws Exception {
        ActivityController<ChefProfileActivity> chef = Robolectric.buildActivity(ChefProfileActivity.class, deepLink("/Tf/Cd53400001")).setup();
        RecyclerView recipes = chef.get().findViewById(R.id.rv_chef_recipes);
        idleUntil(() -> recipes.getAdapter().getItemCount() > 0, 10000);
        assertEquals("Chef Asha Rao", ((TextView) chef.get().findViewById(R.id.tv_chef_name)).getText().toString());
        assertEquals(Arrays.asList("Masala Dosa", "Oats Upma", "Paneer Tikka"), titles(recipes));

        View like = recipes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fav_or_add_to_collection);
        like.performClick();
        AppTestSupport.signIn(chef);
        like.performClick();
        idleUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()), 10000);

        View favourites = screen(ProfileActivity.class, deepLink("/Tf/uf"));
        idleUntil(() -> findText(favourites, "Oats Upma") != null, 10000);
    }

    @Test
    public void anotherUsersProfileShowsTheirUploadsButNoDrafts() throws Exception {
        Item blogger = new Item("2001", "Meera Iyer", null);
        blogger.setFullurl("https://recipes.example/bloggers?userid=u2001");
        Activity from = appStarted();
        FoodUtils.startBloggerProfileActivity(from, blogger);
        View profile = screen(ProfileActivity.class, shadowOf(from).getNextStartedActivity());
        assertNotNull(findText(profile, "Meera Iyer"));
        assertEquals(View.GONE, profile.findViewById(R.id.edit_follow_button).getVisibility());
        idleUntil(() -> findText(profile, "Quinoa Salad") != null, 10000);

        select(profile, 2);
        View uploads = ((ViewPager) profile.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER2");
        TabLayout kinds = uploads.findViewById(R.id.tab_layout);
        assertEquals(2, kinds.getTabCount());
        assertEquals("Uploaded Videos", kinds.getTabAt(1).getText().toString());
        idleUntil(() -> findText(uploads, "Chocolate Brownie") != null, 10000);
        assertNotNull(findText(uploads, "Quinoa Salad"));
    }

    /** The splash with this deep link (https://recipes.example/<path>); returns the screen it starts. */
    private static Intent deepLink(String path) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.example" + path));
        return next(Robolectric.buildActivity(SplashScreen.class, link).setup().get());
    }

    /** A started app (its feeds loaded): the splash, kept to start screens from. */
    private static Activity appStarted() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        next(splash);
        return splash;
    }

    private static Intent next(Activity from) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        Intent started;
        while ((started = shadowOf(from).getNextStartedActivity()) == null) {
            assertTrue("nothing started", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return started;
    }

    private static View screen(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
    }

    private static void select(View profile, int tab) {
        ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_reciepe_name)).getText().toString());
        }
        return titles;
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == View.VISIBLE ? "" : " [" + v.getVisibility() + "]") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
