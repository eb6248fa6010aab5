/*
 * Declares an empty class with no fields or methods.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

public class CustomTabTextView {
}
