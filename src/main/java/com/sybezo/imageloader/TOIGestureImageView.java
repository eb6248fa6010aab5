/*
 * A zoomable PhotoView that loads images through ImageLoaderRequestBuilder and reuses the drawable
 * present after construction as the placeholder for later URL binds. The bindImageURL overloads
 * build a request and load it at once. bindImage instead posts the given request to run later on
 * the view. clear cancels any Glide load that targets this view.
 */
package com.sybezo.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class TOIGestureImageView extends PhotoView implements TOIImageBindable {

    private boolean debugMode;

    private Drawable placeholder;

    public TOIGestureImageView(Context context) {
        super(context);
        initView();
    }

    public TOIGestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TOIGestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void checkForDebug() {
        // During construction debugMode still holds its default false, so the call from initView
        // paints nothing; only setDebugMode(true) turns the background blue.
        if (debugMode) {
            this.setBackgroundColor(Color.BLUE);
        }
    }

    private void initView() {
        checkForDebug();
        // Holds whatever drawable the super constructor left on the view, or null if there is
        // none; every later bindImageURL shows it while loading.
        placeholder = getDrawable();
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        checkForDebug();
    }

    @Override
    public void bindImageURL(String url) {
        bindImageURL(url, null);
    }

    @Override
    public void bindImageURL(String url, TOIImageLoader.ImageLoaderListener imageLoaderListener) {
        ImageLoaderRequestBuilder imageLoaderRequestBuilder = new ImageLoaderRequestBuilder();
        imageLoaderRequestBuilder.placeholder(placeholder);
        // into picks the loader from this view's context when that context is an
        // ImageLoaderProvider, otherwise the shared default instance.
        imageLoaderRequestBuilder.listen(imageLoaderListener).load(url).into(this);
    }

    @Override
    public void bindImage(final ImageLoaderRequestBuilder imageLoaderRequestBuilder) {
        // Deferred to the view's message queue
        post(new Runnable() {
            @Override
            public void run() {
                imageLoaderRequestBuilder.into(TOIGestureImageView.this);
            }
        });

    }

    public void updateAttacher() {
        // Makes PhotoView recompute its display state for the current drawable, for example after
        // a new image has been set.
        getAttacher().update();
    }

    public void clear() {
        // Cancels the Glide request that targets this view and releases what it loaded.
        Glide.with(this).clear(this);
    }
}
