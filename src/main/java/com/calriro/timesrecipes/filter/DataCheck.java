/*
 * Lets a caller ask an implementer whether data is available, returned as a boolean.
 */
package com.calriro.timesrecipes.filter;

public interface DataCheck {
    boolean isDataAvail();
}
