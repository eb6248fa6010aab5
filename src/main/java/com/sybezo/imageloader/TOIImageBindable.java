package com.sybezo.imageloader;

/**
 * Interface which can be implemented by all the classes which can load images.
 */
public interface TOIImageBindable {

    /**
     * Set this flag to true to put background to blue color
     */
    void setDebugMode(boolean isDebugMode);

    /**
     * Binds the image to a URL
     *
     * @param url : Image URL
     */
    void bindImageURL(String url);

    /**
     * Binds the image to a URL
     *
     * @param url                 : Image URL
     * @param imageLoaderListener : Listener that can be notified for image loading events
     */
    void bindImageURL(String url, TOIImageLoader.ImageLoaderListener imageLoaderListener);

    /**
     * Binds the image to a URL
     *
     * @param imageLoaderRequestBuilder : Image request builder, will be used to
     *                                  {@link ImageLoaderRequestBuilder#into(android.widget.ImageView)}
     */
    void bindImage(ImageLoaderRequestBuilder imageLoaderRequestBuilder);
}
