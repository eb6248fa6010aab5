package com.sybezo.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Collects the options for one image load; into() passes the whole builder to a TOIImageLoader,
 * which reads it through the getters.
 */
public class ImageLoaderRequestBuilder {
    private String imageId;
    private int imageWidth;
    private int imageHeight;
    private boolean ignoreCacheWhileLoading = false;
    private boolean disableMemoryCache = false;
    private boolean disableDiskCache = false;
    private String uRL;
    private int crossFadeDuration;
    private TOIImageLoader.ImageLoaderListener imageLoaderListener;
    private Transformation transformation;
    private ImageUrlBuilder imageUrlBuilder;
    private Drawable placeholder;
    private boolean downloadFromDiskCache = false;

    /**
     * Marks this request to ignore memory and disk caches while loading.
     */
    public ImageLoaderRequestBuilder ignoreCacheWhileLoading() {
        this.ignoreCacheWhileLoading = true;
        return this;
    }

    /**
     * disable memory cache the request selectively for this request.
     */
    public ImageLoaderRequestBuilder disableMemoryCache() {
        this.disableMemoryCache = true;
        return this;
    }

    /**
     * Disable disk caching selectively for this request. <br />
     */
    public ImageLoaderRequestBuilder disableDiskCache() {
        this.disableDiskCache = true;
        return this;
    }

    /**
     * Listener for observing image loading and displaying
     */
    public ImageLoaderRequestBuilder listen(TOIImageLoader.ImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
        return this;
    }

    public boolean isDownloadFromDiskCache() {
        return downloadFromDiskCache;
    }

    public ImageLoaderRequestBuilder setDownloadFromDiskCache(boolean downloadFromDiskCache) {
        this.downloadFromDiskCache = downloadFromDiskCache;
        return this;
    }

    /**
     * == For loading an image ==
     *
     * @param imageId : Unique identifier for this image, if its a image url use the
     *                {@link #load(String)}
     * @param width   : width, you want
     * @param height  : height, you want
     * @return : imageLoaderRequestBuilder
     */
    public ImageLoaderRequestBuilder load(String imageId, int width, int height) {
        this.imageId = imageId;
        this.imageWidth = width;
        this.imageHeight = height;
        // The URL is built at once with the URL builder present now, so customURLBuilder must be
        // called before this overload. A null URL builder, as in a configuration without one,
        // throws here. The context is passed as null.
        uRL = imageUrlBuilder.getURL(null, imageWidth, imageHeight, imageId);
        return this;
    }


    /**
     * For loading image from a URL that can be used directly to fetch the image
     *
     * @param uRL : uRL to be loaded
     * @return : imageLoaderRequestBuilder
     */
    public ImageLoaderRequestBuilder load(String uRL) {
        // Replaces any URL built by the three-argument load; the image id, width and height stay
        // as they were.
        this.uRL = uRL;
        return this;
    }

    /**
     * Apply the transformation selectively for this request
     *
     * @return : imageLoaderRequestBuilder
     */
    public ImageLoaderRequestBuilder transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Sets the cross-fade duration for this request.<br />
     */
    public ImageLoaderRequestBuilder crossfade(int duration) {
        this.crossFadeDuration = duration;
        return this;
    }

    /**
     * Use a custom builder for building the URL of this image.<br />
     */
    public ImageLoaderRequestBuilder customURLBuilder(ImageUrlBuilder imageUrlBuilder) {
        this.imageUrlBuilder = imageUrlBuilder;
        return this;
    }

    /**
     * show the given placeholder for particular
     */
    public ImageLoaderRequestBuilder placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Loads the image into this {@link ImageView}
     */
    public void into(ImageView imageView) {
        //If ImageLoaderProvider is implemented by the view's context
        // use a specific instance
        // Else use a default instance
        TOIImageLoader toiImageLoader = TOIImageLoader.getDefaultInstance();
        // Only the view's own context is tested, so a context that wraps a provider without
        // implementing the interface itself uses the default instance.
        if (imageView.getContext() instanceof ImageLoaderProvider) {
            toiImageLoader = ((ImageLoaderProvider)
                    imageView.getContext()).getLoader();
        }
        toiImageLoader.load(this, imageView);
    }


    public ImageLoaderRequestBuilder() {
        this.ignoreCacheWhileLoading = false;
        this.disableMemoryCache = false;
        this.disableDiskCache = false;
        // Crossfade duration and URL builder are copied from the default instance's configuration
        // when the builder is created. A later onCreate does not reach existing builders, and a
        // provider's loader configuration is never consulted.
        this.crossFadeDuration = TOIImageLoader.getDefaultInstance().getConfiguration().getDefaultCrossFadeDuration();
        this.imageUrlBuilder = TOIImageLoader.getDefaultInstance().getConfiguration().getImageUrlBuilder();
    }

    /**
     * Is {@link #ignoreCacheWhileLoading()} applied
     */
    public boolean isIgnoreCacheWhileLoading() {
        return ignoreCacheWhileLoading;
    }

    /**
     * Is {@link #disableMemoryCache()} applied
     */
    public boolean isDisableMemoryCache() {
        return disableMemoryCache;
    }

    /**
     * Is {@link #disableDiskCache()} applied
     */
    public boolean isDisableDiskCache() {
        return disableDiskCache;
    }

    /**
     * Returns ImageId, for which this request is for
     */
    public String getImageId() {
        // Null unless the three-argument load was called.
        return imageId;
    }

    /**
     * Returns uRL, for which this request is for
     */
    public String getURL() {
        return uRL;
    }

    /**
     * Returns cross-fading duration for this request
     */
    public int getCrossFadeDuration() {
        return crossFadeDuration;
    }


    /**
     * Zero unless the three-argument load was called.
     */
    public int getImageWidth() {
        return imageWidth;
    }


    /**
     * Returns listener, for receiving events from {@link TOIImageLoader}
     */
    public TOIImageLoader.ImageLoaderListener getImageLoaderListener() {
        return imageLoaderListener;
    }


    public int getImageHeight() {
        return imageHeight;
    }


    /**
     * Returns {@link Transformation} for this request
     */
    public Transformation getTransformation() {
        return transformation;
    }


    /**
     * Returns {@link ImageUrlBuilder} for this request
     */
    public ImageUrlBuilder getImageUrlBuilder() {
        return imageUrlBuilder;
    }


    /**
     * Returns {@link Drawable} for this request
     */
    public Drawable getPlaceholder() {
        return placeholder;
    }

}
