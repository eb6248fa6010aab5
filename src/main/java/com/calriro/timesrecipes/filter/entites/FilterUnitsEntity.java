/*
 * Declares an empty entity type with no fields or methods.
 */
package com.calriro.timesrecipes.filter.entites;

public class FilterUnitsEntity {
}
