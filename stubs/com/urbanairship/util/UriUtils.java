// Stands in for the Urban Airship SDK (not served here).
package com.urbanairship.util;

import android.net.Uri;

public class UriUtils {
    public static Uri parse(String value) {
        return value == null ? null : Uri.parse(value);
    }
}
