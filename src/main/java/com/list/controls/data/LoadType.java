/*
 * Constants 0 to 3 in a source-retained IntDef, so lint flags any other value passed where
 * LoadType is expected.
 */
package com.list.controls.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LoadType.FRESH, LoadType.TRY_FRESH, LoadType.CACHED_FRESH, LoadType.CACHE})
@Retention(RetentionPolicy.SOURCE)
public @interface LoadType {
    int FRESH = 0;
    int TRY_FRESH = 1;
    int CACHED_FRESH = 2;
    int CACHE = 3;
}
