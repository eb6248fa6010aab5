/*
 * Source-only int constants naming why a list request runs; the controller stores one on each
 * request and later branches on it.
 */
package com.list.controls.presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExecutionReason {
    // First time list feed
    int FIRST_TIME = 0;
    int PULLTOREFRESH = 1;
    int PAGINATION = 2;
    int EXPIRE = 3;
    int NETWORK_CHANGE = 4;
    int FORCE_UPDATE=5;
}
