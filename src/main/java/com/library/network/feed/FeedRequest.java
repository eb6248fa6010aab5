/*
 * Contract for one feed call that writes its result into a FeedResponse.
 */
package com.library.network.feed;

public interface FeedRequest {

    void execute(FeedResponse feedResponse);
}
