/*
 * Wraps Glide by turning an ImageLoaderRequestBuilder into Glide request options (placeholder,
 * cache skipping, bitmap transformation, cross-fade, listener) and starting the load into an
 * ImageView. A lazily created shared instance serves views whose context is not an
 * ImageLoaderProvider. ImageLoaderRequestBuilder's constructor copies the cross-fade duration and
 * URL builder from the shared instance's configuration. For that reason onCreate must run before
 * builders are created if its values are to apply. Loaders made with a RequestManager reuse that
 * manager for every load but start with no configuration.
 */
package com.sybezo.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * Wrapper around {@link Glide}.
 */
public class TOIImageLoader {

    /**
     * Helper class which listens to the various events of a image loading.
     */
    public interface ImageLoaderListener {
        /**
         * Called by {@link TOIImageLoader} when image has been loaded.
         */
        void onImageLoaded(Drawable bitmap);


        /**
         * Called by {@link TOIImageLoader} when image loading failed
         */
        void onImageLoadingFailed();
    }

    public static boolean isProgressBarToBeShown = false;

    /**
     * Null when built with the no-argument constructor, in which case each load asks Glide for a
     * manager tied to the view's context.
     */
    private RequestManager requestManager;
    private static final String TAG = TOIImageLoader.class.getSimpleName();

    /**
     * Null for instances built with the RequestManager constructor until onCreate is called.
     */
    private TOIImageLoaderConfiguration toiImageLoaderConfiguration;


    private static TOIImageLoader instance;

    public TOIImageLoader() {
        this.toiImageLoaderConfiguration = new TOIImageLoaderConfiguration();
        // The no-argument imageUrlBuilder() only returns the configuration, so no URL builder is
        // set here; only the cross-fade changes, from 150 to 300, and the disk size stays at 10.
        toiImageLoaderConfiguration.imageUrlBuilder().defaultCrossfadeDuration(300).diskCacheSize(10);
    }

    public TOIImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Returns the single app-wide instance, creating it on first use.
     */
    public static synchronized TOIImageLoader getDefaultInstance() {
        // The method is synchronized, so two threads racing on first use still see a single
        // instance.
        if (instance == null) {
            instance = new TOIImageLoader();
        }
        return instance;
    }

    /**
     * Replaces the whole configuration. Builders created earlier keep the cross-fade and URL
     * builder they already copied.
     */
    public void onCreate(TOIImageLoaderConfiguration toiImageLoaderConfiguration) {
        this.toiImageLoaderConfiguration = toiImageLoaderConfiguration;
    }

    /**
     * Returns the configuration used for this instance of {@link TOIImageLoader}
     */
    public TOIImageLoaderConfiguration getConfiguration() {
        return toiImageLoaderConfiguration;
    }

    /**
     * Load the image described by {@link ImageLoaderRequestBuilder} in the given {@link ImageView}
     *
     * @param imageLoaderRequestBuilder : Describes from where the image has to be loaded.
     * @param imageView                 : On which image has to be shown
     */
    public void load(ImageLoaderRequestBuilder imageLoaderRequestBuilder, ImageView imageView) {
        loadInternalWithGlide(imageLoaderRequestBuilder, imageView);
    }

    private void loadInternalWithGlide(final ImageLoaderRequestBuilder imageLoaderRequestBuilder, ImageView imageView) {
        // Cancels any earlier request on this view first, so a reused view does not briefly show
        // the previous image.
        Glide.with(imageView.getContext()).clear(imageView);
        Log.d(TAG, "IMAGE_URL : " + imageLoaderRequestBuilder.getURL());

        // An injected manager takes precedence; otherwise Glide scopes the request to the
        // lifecycle of the view's context.
        RequestManager glideRm = requestManager == null ? Glide.with(imageView.getContext()) : requestManager;

        // Either flag skips memory. For example, disableMemoryCache alone skips only the memory
        // cache, while ignoreCacheWhileLoading also turns off disk caching below.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(imageLoaderRequestBuilder.getPlaceholder())
                .skipMemoryCache(imageLoaderRequestBuilder.isIgnoreCacheWhileLoading() || imageLoaderRequestBuilder.isDisableMemoryCache());
        if (imageLoaderRequestBuilder.isIgnoreCacheWhileLoading() || imageLoaderRequestBuilder.isDisableDiskCache()) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }


        //Transformations
        final Transformation transformation = imageLoaderRequestBuilder.getTransformation();
        BitmapTransformation glideTransformation = null;
        if (transformation != null) {
            // Adapts the library Transformation to Glide. It ignores the pool and the target size
            // and passes only the source bitmap.
            glideTransformation = new BitmapTransformation() {
                @Override
                protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                           int outWidth, int outHeight) {
                    return imageLoaderRequestBuilder.getTransformation().transform(toTransform);
                }

                @Override
                public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                    // Lets the Transformation feed the disk-cache key, so results produced by
                    // different transformations are cached under different keys.
                    imageLoaderRequestBuilder.getTransformation().updateDiskCacheKey(messageDigest);
                }
            };

            requestOptions.transform(glideTransformation);
        }

        // withCrossFade() with no argument uses Glide's own default duration; the request's
        // getCrossFadeDuration is not read here.
        RequestBuilder<Drawable> glideRequestBuilder = glideRm
                .load(imageLoaderRequestBuilder.getURL())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions);


        if (imageLoaderRequestBuilder.getImageLoaderListener() != null) {
            glideRequestBuilder.listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    imageLoaderRequestBuilder.getImageLoaderListener().onImageLoadingFailed();
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    imageLoaderRequestBuilder.getImageLoaderListener().onImageLoaded(resource);
                    // Returning false lets Glide still set the drawable on the ImageView after the
                    // listener runs.
                    return false;
                }
            });
        }
        // Starts the request and binds it to the view, which replaces whatever request the view
        // held.
        glideRequestBuilder.into(imageView);
    }

    public void pauseImageLoading(Context context) {
        Log.d(TAG, "pausing");
        // Pauses only the requests of the manager for this context; resumeImageLoading with the
        // same context restarts them.
        Glide.with(context).pauseRequests();
    }

    public void resumeImageLoading(Context context) {
        Log.d(TAG, "resuming");
        Glide.with(context).resumeRequests();
    }


}
