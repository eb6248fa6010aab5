/*
 * Source-only int constants for which outcome a feed request is currently showing.
 */
package com.list.controls.presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedState {
    int LOADING = 0;
    int LOADED = 1;
    int NO_DATA = 2;
    int ERROR = 3;
}
