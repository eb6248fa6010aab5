/*
 * A fluent holder of loader settings: a URL builder, memory and disk cache sizes in megabytes, and
 * a default cross-fade duration. Each setter returns the same object so calls chain. Of these
 * values, only the URL builder and the cross-fade duration are read in this codebase, by
 * ImageLoaderRequestBuilder's constructor.
 */
package com.sybezo.imageloader;

public class TOIImageLoaderConfiguration {
    /**
     * Null unless the one-argument setter is called; request builders copy this value.
     */
    private ImageUrlBuilder imageUrlBuilder;

    private int memoryCacheSizeMBs = 20;
    private int diskCacheSizeMBs = 10;
    private int defaultCrossFadeDuration = 150;

    public TOIImageLoaderConfiguration imageUrlBuilder(ImageUrlBuilder imageUrlBuilder) {
        this.imageUrlBuilder = imageUrlBuilder;
        return this;
    }

    public TOIImageLoaderConfiguration memoryCacheSize(int memoryCacheSizeMBs) {
        this.memoryCacheSizeMBs = memoryCacheSizeMBs;
        return this;
    }

    public TOIImageLoaderConfiguration diskCacheSize(int diskCacheSizeMBs) {
        this.diskCacheSizeMBs = diskCacheSizeMBs;
        return this;
    }

    public TOIImageLoaderConfiguration defaultCrossfadeDuration(
            int defaultCrossFadeDuration) {
        this.defaultCrossFadeDuration = defaultCrossFadeDuration;
        return this;
    }

    public ImageUrlBuilder getImageUrlBuilder() {
        return imageUrlBuilder;
    }

    public int getMemoryCacheSizeMBs() {
        return memoryCacheSizeMBs;
    }

    public int getDiskCacheSizeMBs() {
        return diskCacheSizeMBs;
    }

    public int getDefaultCrossFadeDuration() {
        return defaultCrossFadeDuration;
    }

    /**
     * Unlike the one-argument overload, this sets nothing and returns the configuration unchanged.
     */
    public TOIImageLoaderConfiguration imageUrlBuilder() {
        return this;
    }

}
