/*
 * Lets a view's context supply its own loader instead of the shared default.
 */
package com.sybezo.imageloader;

public interface ImageLoaderProvider {
    TOIImageLoader getLoader();
}
