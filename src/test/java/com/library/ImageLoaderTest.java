/*
 * Serves one small PNG from a local HTTP server and a 404 for every other path, binds one
 * TOIImageView to each kind of URL, and checks both the listener callbacks and the drawable each
 * view ends up with. The callbacks fill loaded and failed, and the test waits until they hold two
 * entries between them before stopping the server and asserting. Each view starts with the
 * placeholder from its src attribute, as if inflated from XML.
 */
package com.library;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calriro.timesrecipes.AppTestSupport;
import com.sun.net.httpserver.HttpServer;
import com.sybezo.imageloader.TOIImageLoader;
import com.sybezo.imageloader.imageview.TOIImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Image URLs into TOIImageViews (placeholder from their XML src) through TOIImageLoader and Glide. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Keyed by URL so the assertion can fetch the drawable delivered for the dish image.
     */
    private final Map<String, Drawable> loaded = new HashMap<>();
    private final List<String> failed = new ArrayList<>();

    private TOIImageView view(LinearLayout root) {
        // A built attribute set gives the view its src placeholder the way inflation from layout
        // XML would.
        TOIImageView view = new TOIImageView(root.getContext(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@drawable/placeholder").build());
        // A fixed 40 by 40 size gives the view a non-zero size to load into.
        root.addView(view, new ViewGroup.LayoutParams(40, 40));
        return view;
    }

    private void bind(TOIImageView view, String url) {
        view.bindImageURL(url, new TOIImageLoader.ImageLoaderListener() {
            @Override
            public void onImageLoaded(Drawable drawable) {
                loaded.put(url, drawable);
            }

            @Override
            public void onImageLoadingFailed() {
                failed.add(url);
            }
        });
    }

    @Test
    public void imageIsLoadedIntoTheViewAndAFailedOneKeepsThePlaceholder() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 RGB image is encoded to PNG bytes in memory, so the server needs no file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = AppTestSupport.localServer(ex -> {
            // Only the exact path /dish.png gets the image; any other path, such as /missing.png,
            // gets a 404 with an empty body.
            boolean found = ex.getRequestURI().getPath().equals("/dish.png");
            AppTestSupport.reply(ex, found ? 200 : 404, found ? png.toByteArray() : new byte[0]);
        });
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        TOIImageView dish = view(root);
        TOIImageView missing = view(root);
        // The placeholder is captured before binding so its identity can be checked after the
        // failed load.
        Drawable placeholder = missing.getDrawable();

        bind(dish, base + "/dish.png");
        bind(missing, base + "/missing.png");
        idleUntil(() -> loaded.size() + failed.size() == 2, 10000);
        // The server is stopped only after both callbacks arrived, so neither load can be cut off.
        server.stop(0);

        // Glide cross-fades from the placeholder to the image it decoded
        assertSame(loaded.get(base + "/dish.png"), ((TransitionDrawable) dish.getDrawable()).getDrawable(1));
        assertEquals(List.of(base + "/missing.png"), failed);
        // A failed load leaves the view holding the same placeholder object it started with.
        assertSame(placeholder, missing.getDrawable());
    }
}
