/*
 * Serves a two-page item feed from a local HTTP server that first answers 500, then checks that
 * the list controller swaps its list for the retry message and that clicking it loads both pages.
 * The handler records every query in a list and reads a flag that the test turns off before
 * clicking. The controller's error listener runs the same request object again, so the retry goes
 * through the normal load path. The test polls the view tree with idleUntil, first for the retry
 * text and then for four adapter rows.
 */
package com.list.controls;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.list.controls.data.requests.FeedDataRequest;
import com.list.controls.presenter.ListController;
import com.list.controls.processors.AdPageProcessor;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list from a feed URL in an activity; rows come from the provider the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class ListControllerTest {

    /**
     * Written by the server handler and read by the test thread at the end, so it is a
     * synchronized list.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    /**
     * Starts true so the first load fails; cleared before the click so the retry and the next-page
     * request both get 200.
     */
    private volatile boolean failing = true;
    /**
     * A field rather than a local, because the error listener lambda refers to the controller
     * inside its own initializer.
     */
    private ListController controller;
    /**
     * Read by the listener only at click time, after it has been assigned.
     */
    private FeedDataRequest request;

    @Test
    public void failingFeedShowsTheErrorViewAndRetryLoadsItsPages() throws Exception {
        // ItemListResult pages of two items, two pages
        HttpServer server = AppTestSupport.localServer(ex -> {
            String query = ex.getRequestURI().getQuery();
            asked.add(query);
            // Only a query ending in curpg=2 gets page 2: "v=1" gives page 1 with ids "11" and
            // "12", and "v=1&curpg=2" gives ids "21" and "22".
            int page = query.endsWith("curpg=2") ? 2 : 1;
            String body = "{\"pg\":{\"currentpage\":\"" + page + "\",\"totalpages\":\"2\"},\"items\":[{\"id\":\"" + page
                    + "1\",\"headline\":\"a\"},{\"id\":\"" + page + "2\",\"headline\":\"b\"}]}";
            // The status follows the flag while the body stays the same.
            AppTestSupport.reply(ex, failing ? 500 : 200, body.getBytes(StandardCharsets.UTF_8));
        });
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        activity.get().setTheme(com.calriro.timesrecipes.R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity.setup().get());
        activity.get().setContentView(container);

        // the library hands RETRY to the caller, which runs the request again
        controller = new ListController.ListControllerBuilder(container.getContext(), container)
                .setProcess(new AdPageProcessor())
                .setErrorActoinListener(action -> controller.executeRequest(request))
                .build();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list?v=1";
        request = new FeedDataRequest.DataRequestBuilder(url, ItemListResult.class).setRefreshType(3).build();
        controller.executeRequest(request);
        // The RecyclerView is looked up only after executeRequest, so it must already be in the
        // container by then.
        RecyclerView list = container.findViewById(com.obbenor.R.id.recycleViewHome);

        ArrayList<View> found = new ArrayList<>();
        idleUntil(() -> {
            // findViewsWithText appends to found, and the loop stops at the first poll that finds
            // any view.
            container.findViewsWithText(found, container.getContext().getString(R.string.msg_feed_fail_retry), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }, 10000);
        View error = found.get(0);
        assertEquals(View.VISIBLE, error.getVisibility());
        // While the error view shows, the controller's own view is hidden.
        assertEquals(View.GONE, controller.getView().getVisibility());

        failing = false;
        // The click reaches the error listener, which calls executeRequest(request) again.
        error.performClick();
        // the first page's rows leave the end of the list in view, so the last page is asked for
        idleUntil(() -> list.getAdapter().getItemCount() == 4, 10000);
        server.stop(0);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, controller.getView().getVisibility());
        // The failed first load, the retried page 1, then page 2. Four rows means two items on
        // each of the two pages.
        assertEquals(List.of("v=1", "v=1", "v=1&curpg=2"), asked);
    }
}
