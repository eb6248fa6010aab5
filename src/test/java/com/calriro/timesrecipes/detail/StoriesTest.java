/*
 * Follows story screens reached from home or from links. The article test taps a trending story,
 * builds PerpetualActivity from the started intent via delivered(), toggles its like, and steps
 * through the pager with the next-story control up to a photo story. Other tests check that back
 * from a linked recipe starts home, that an HTML story loads its page by URL into a web view, and
 * that the terms screen renders its feed's HTML as inline data.
 */
package com.calriro.timesrecipes.detail;

import static com.calriro.timesrecipes.AppTestSupport.clickText;
import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.page;
import static com.calriro.timesrecipes.AppTestSupport.text;
import static com.calriro.timesrecipes.detail.RecipeDetailTest.delivered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.home.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void trendingArticleShowsItsStoryItsLikeTogglesAndNextLeadsToThePhotoStory() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        RecyclerView rows = ((ViewPager) home.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER0").findViewById(R.id.recycleViewHome);
        // The trending article is a row of the food tab's list, so the click waits until that row
        // is bound.
        idleUntil(() -> findText(rows, "Eating Right in the Summer Heat") != null, 10000);
        clickText(rows, "Eating Right in the Summer Heat");
        ActivityController<PerpetualActivity> screen = Robolectric.buildActivity(PerpetualActivity.class, delivered(shadowOf(home).getNextStartedActivity())).setup();

        View article = page(screen.get());
        TextView like = article.findViewById(R.id.like_text);
        // The like label shows only once the article has loaded, so its visibility marks the page
        // as ready.
        idleUntil(() -> like.isShown(), 10000);
        assertEquals("Eating Right in the Summer Heat", text(article, R.id.tv_title));
        assertEquals("By Vikram Shah | 2024-05-11", text(article, R.id.tv_author));
        assertEquals("Like (0)", like.getText().toString());
        // Signs in before liking. Each tap then waits for the label to change rather than
        // asserting at once, moving it from 0 to 1 and back.
        AppTestSupport.signIn(screen);
        article.findViewById(R.id.like_relative_layout1).performClick();
        idleUntil(() -> "Like (1)".contentEquals(like.getText()), 10000);
        article.findViewById(R.id.like_relative_layout1).performClick();
        idleUntil(() -> "Like (0)".contentEquals(like.getText()), 10000);

        // next() checks that the pager moves exactly one page. The story after the article is the
        // hacks story, and the one after that is the photo story.
        next(screen, article);
        View second = page(screen.get());
        idleUntil(() -> "10 Kitchen Hacks for Busy Mornings".equals(text(second, R.id.tv_title)), 10000);
        next(screen, second);
        View photos = page(screen.get());
        RecyclerView list = photos.findViewById(R.id.rv_view_photostrory);
        idleUntil(() -> list.getAdapter() != null, 10000);
        // One more idle lets the photo adapter bind its rows before they are counted and searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Street Food of Kolkata", text(photos, R.id.tvPhotoStoryTitle));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "1.Kathi roll"));
        // After the two photo items the test expects no further story, so the next-story control
        // is not shown.
        assertFalse(photos.findViewById(R.id.layout_next_story).isShown());
    }

    @Test
    public void backFromADeepLinkedRecipeGoesHome() throws Exception {
        ActivityController<PerpetualActivity> screen = Robolectric.buildActivity(PerpetualActivity.class, AppTestSupport.openLink("/Tf/rs53000004")).setup();
        idleUntil(() -> "Quinoa Salad".equals(text(page(screen.get()), R.id.tv_reciepe_name)), 10000);
        // A recipe opened from a link has nothing below it, so back starts HomeActivity and
        // finishes this screen.
        screen.get().onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void anHtmlStoryFromTheArticlesTabLoadsItsPage() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        ((View) findText(home.getWindow().getDecorView(), "ARTICLES").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 of the home pager is the articles tab, whose list is reached after tapping the
        // "ARTICLES" tab view, the parent of its label.
        View articles = ((ViewPager) home.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER2");
        idleUntil(() -> findText(articles, "Food Facts") != null, 10000);
        ((View) findText(articles, "Food Facts").getParent()).performClick();
        RecyclerView facts = articles.findViewById(R.id.recycleViewHome);
        // The wait covers the adapter, at least two rows, and the story title being bound into row
        // 1.
        idleUntil(() -> facts.getAdapter() != null && facts.getAdapter().getItemCount() > 1
                && findText(AppTestSupport.row(facts, 1), "The Story of the Spice Box") != null, 10000);
        clickText(AppTestSupport.row(facts, 1), "The Story of the Spice Box");
        PerpetualActivity story = Robolectric.buildActivity(PerpetualActivity.class, delivered(shadowOf(home).getNextStartedActivity())).setup().get();
        WebView web = page(story).findViewById(R.id.main_web_view);
        // An HTML story is loaded into the web view by URL, which the shadow records as the last
        // loaded URL.
        assertEquals("https://api.example/stories/53200013.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void termsPageShowsTheArticleHtmlOfItsFeed() throws Exception {
        // No home screen is started in this test, so the backend is started on its own before the
        // page requests its feed.
        AppTestSupport.startBackend();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://site.example/feeds/showfeed.cms?tag=news&msid=54046592&feedtype=sjson")).setup().get();
        // The action bar title is set once the feed arrives, so it marks the load as done.
        idleUntil(() -> "Terms of Use".contentEquals(page.getSupportActionBar().getTitle()), 10000);
        // The shadow keeps the data passed to loadDataWithBaseURL. The article body keeps its line
        // breaks as <br /> tags.
        String html = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("By using this app you agree to these terms.<br />"));
    }

    private static void next(ActivityController<PerpetualActivity> screen, View page) {
        // Records the current page first, so the check after the click proves the pager moved
        // forward by exactly one. The control must be visible before it can be tapped.
        int current = ((ViewPager) screen.get().findViewById(R.id.view_pager)).getCurrentItem();
        assertTrue(page.findViewById(R.id.layout_next_story).isShown());
        page.findViewById(R.id.layout_next_story).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(current + 1, ((ViewPager) screen.get().findViewById(R.id.view_pager)).getCurrentItem());
    }
}
