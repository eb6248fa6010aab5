/*
 * Declares the transport contract: GET and POST calls that fill a supplied FeedResponse, plus a
 * cookie-clearing switch.
 */
package com.library.network;

import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;

public interface HttpAdapter {

    void get(FeedParams.GetReqFeedParam feedParam, FeedResponse feedResponse);

    void post(FeedParams.PostReqFeedParam postFeedParam, FeedResponse feedResponse);

    void clearCookies(boolean isToClearCookies);
}
