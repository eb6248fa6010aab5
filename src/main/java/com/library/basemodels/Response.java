package com.library.basemodels;

import java.io.Serializable;

/**
 * Result handed to FeedManager.OnDataProcessed; FeedResponse carries the details.
 */
public class Response implements Serializable {

    private static final long serialVersionUID = 1L;
}
