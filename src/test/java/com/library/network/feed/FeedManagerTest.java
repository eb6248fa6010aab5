/*
 * Exercises FeedManager's GET requests against local HTTP servers, counting every request in hits
 * so each test can tell a network answer from a cached one. The main server returns one fixed JSON
 * item for any path except /empty, which gets an empty body. fetch wraps executeRequest with a
 * callback list and waits for the first response. The tests follow one URL through network,
 * memory, SQLite and an expired row, then cover empty bodies, HTTP errors and callbacks removed by
 * task id.
 */
package com.library.network.feed;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.library.utils.Serializer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** FeedManager against a local server; the app's start has initialised it (TimesRecipe.onCreate). */
@RunWith(RobolectricTestRunner.class)
public class FeedManagerTest {

    /**
     * An AtomicInteger because the server's handler and the test's assertions need not run on the
     * same thread.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.localServer(ex -> {
            hits.incrementAndGet();
            // Any path other than /empty gets the same JSON, so /feed, /a and /b all succeed.
            AppTestSupport.reply(ex, 200, ex.getRequestURI().getPath().equals("/empty") ? new byte[0]
                    : "{\"items\":[{\"id\":\"11\",\"headline\":\"Tomato soup\"}]}".getBytes(StandardCharsets.UTF_8));
        });
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The response is parsed into ItemListResult, so getBusinessObj returns the model; only the
     * first response added to the list is returned.
     */
    private FeedResponse fetch(String url) throws InterruptedException {
        List<FeedResponse> got = new ArrayList<>();
        FeedManager.getInstance().executeRequest(new FeedParams.GetParamBuilder(url, r -> got.add((FeedResponse) r))
                .setModelClassForJson(ItemListResult.class).build());
        idleUntil(() -> !got.isEmpty(), 10000);
        return got.get(0);
    }

    @Test
    public void fetchesIntoModelThenServesFromMemoryThenSQLiteUntilExpired() throws Exception {
        String url = base + "/feed";
        FeedResponse net = fetch(url);
        assertTrue(net.hasSucceeded());
        // The first fetch of a URL comes from the network, not a cache.
        assertFalse(net.isDataFromCache());
        ItemListResult model = (ItemListResult) net.getBusinessObj();
        assertEquals("Tomato soup", model.getList().get(0).getHeadline());

        FeedResponse memory = fetch(url);
        assertTrue(memory.isDataFromCache());
        // The second fetch returns the very same object from memory, without a new request.
        assertSame(model, memory.getBusinessObj());

        // without the memory copy the SQLite row answers, deserialized into a new object
        FeedManager.getInstance().clearCache(url);
        FeedResponse db = fetch(url);
        assertTrue(db.isDataFromCache());
        // The SQLite copy is deserialized into a new object with the same content.
        assertNotSame(model, db.getBusinessObj());
        assertEquals("11", ((ItemListResult) db.getBusinessObj()).getList().get(0).getId());
        // Three fetches so far, yet only the first reached the server.
        assertEquals(1, hits.get());

        // a row stored long ago is past the cache time: the server is asked again
        FeedManager.getInstance().forceCache(url, "0", Serializer.serialize(model));
        FeedResponse expired = fetch(url);
        assertFalse(expired.isDataFromCache());
        // The expired row sends the fetch back to the server, raising the count to 2.
        assertEquals(2, hits.get());
    }

    @Test
    public void anEmptyAnswerFailsEachTimeAndIsNotStored() throws Exception {
        // Asking twice and seeing hits equal the attempt number each time shows the empty answer
        // was never cached.
        for (int asked = 1; asked <= 2; asked++) {
            List<FeedResponse> got = new ArrayList<>();
            // No model class is set here; the empty body fails before any parsing would matter.
            FeedManager.getInstance().executeRequest(new FeedParams.GetParamBuilder(base + "/empty", r -> got.add((FeedResponse) r)).build());
            idleUntil(() -> !got.isEmpty(), 10000);
            assertFalse(got.get(0).hasSucceeded());
            assertEquals(asked, hits.get());
        }
    }

    @Test
    public void anHttpErrorKeepsItsStatusAndA408IsATimeout() throws Exception {
        // This server answers with the status code named by the path, so /404 gives 404 and /408
        // gives 408.
        HttpServer errors = AppTestSupport.localServer(ex -> AppTestSupport.reply(ex,
                Integer.parseInt(ex.getRequestURI().getPath().substring(1)), "{}".getBytes(StandardCharsets.UTF_8)));
        try {
            String errorBase = "http://127.0.0.1:" + errors.getAddress().getPort();
            FeedResponse missing = fetch(errorBase + "/404");
            assertFalse(missing.hasSucceeded());
            assertEquals(404, missing.getStatusCode());
            assertEquals(404, missing.getHttpResponseCode());
            // A 408 is reported as SERVER_TIME_OUT instead of its raw status.
            assertEquals(FeedResponse.SERVER_TIME_OUT, fetch(errorBase + "/408").getStatusCode());
        } finally {
            errors.stop(0);
        }
    }

    @Test
    public void removedCallbacksOfATaskAreNotCalled() throws Exception {
        List<String> got = new ArrayList<>();
        FeedManager feedManager = FeedManager.getInstance();
        feedManager.executeRequest(new FeedParams.GetParamBuilder(base + "/a", r -> got.add("a")).setActivityTaskId(7).build());
        // Removing task 7's callbacks right after queuing its request means a's answer is dropped
        // when it arrives.
        feedManager.removeCallBacks(7);
        // jobs run in order, so once b has answered a has too
        feedManager.executeRequest(new FeedParams.GetParamBuilder(base + "/b", r -> got.add("b")).setActivityTaskId(8).build());
        idleUntil(() -> !got.isEmpty(), 10000);
        assertEquals(List.of("b"), got);
        // Both requests still reached the server; only the callback for a was skipped.
        assertEquals(2, hits.get());
    }
}
