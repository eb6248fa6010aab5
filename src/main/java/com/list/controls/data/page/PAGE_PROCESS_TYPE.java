/*
 * Source-only annotation holding two int codes naming include and exclude processing.
 */
package com.list.controls.data.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PAGE_PROCESS_TYPE {

    int INCLUDE_PROCESS = 0;
    int EXCLUDE_PROCESS = 1;
}
