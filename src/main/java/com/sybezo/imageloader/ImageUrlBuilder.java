package com.sybezo.imageloader;

import android.content.Context;

/**
 * Implement this interface to provide custom url for the particular purpose
 */
public interface ImageUrlBuilder {
    /**
     * @param context   : context in which this URL is being used
     * @param width     : Image width needed
     * @param height    : Image height needed
     * @param imageName : Name of the Image
     * @return : URL from where the image can be downloaded
     */
    String getURL(Context context, int width, int height, String imageName);
}
