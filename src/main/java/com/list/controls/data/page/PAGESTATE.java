/*
 * Source-only annotation holding int codes for a page switching between active and inactive.
 */
package com.list.controls.data.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PAGESTATE {

    int ACTIVE_TO_INACTIVE = 0;
    int INACTIVE_TO_ACTIVE = 1;
}
