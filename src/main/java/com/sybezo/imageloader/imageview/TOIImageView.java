/*
 * Loads images into an AppCompat image view by building a new ImageLoaderRequestBuilder on each
 * bindImageURL call. Each constructor stores the drawable the view holds once super returns. That
 * stored drawable and getTransformation's result go into every such request, and subclasses change
 * the look by overriding that hook. bindImage skips both and runs the caller's builder as given.
 */
package com.sybezo.imageloader.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.sybezo.imageloader.ImageLoaderRequestBuilder;
import com.sybezo.imageloader.TOIImageBindable;
import com.sybezo.imageloader.TOIImageLoader;
import com.sybezo.imageloader.Transformation;

/**
 * ImageView that loads URLs through TOIImageLoader (Glide). The drawable it starts with, such as
 * one from XML, is the placeholder.
 */
public class TOIImageView extends AppCompatImageView implements TOIImageBindable {

    private Drawable placeholder;

    public TOIImageView(Context context) {
        super(context);
        // Read after super, so a drawable set from XML during super's construction is kept; a view
        // built without one keeps a null placeholder.
        placeholder = getDrawable();
    }

    public TOIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = getDrawable();
    }

    public TOIImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        placeholder = getDrawable();
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        // False leaves the background as it is; nothing here restores an earlier background.
        if (debugMode) {
            setBackgroundColor(Color.BLUE);
        }
    }

    @Override
    public void bindImageURL(String url) {
        bindImageURL(url, null);
    }

    @Override
    public void bindImageURL(String url, TOIImageLoader.ImageLoaderListener imageLoaderListener) {
        // Passes the drawable stored at construction, not whatever the view shows now.
        new ImageLoaderRequestBuilder().placeholder(placeholder).transform(getTransformation())
                .listen(imageLoaderListener).load(url).into(this);
    }

    @Override
    public void bindImage(ImageLoaderRequestBuilder imageLoaderRequestBuilder) {
        imageLoaderRequestBuilder.into(this);
    }

    /**
     * Transformation applied by bindImageURL; none here.
     */
    protected Transformation getTransformation() {
        return null;
    }

    public void clear() {
        // Cancels this view's pending load and releases its image through Glide.
        Glide.with(this).clear(this);
    }
}
