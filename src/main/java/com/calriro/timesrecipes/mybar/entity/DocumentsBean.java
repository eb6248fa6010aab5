/*
 * Declares an empty type with no fields or methods.
 */
package com.calriro.timesrecipes.mybar.entity;

public class DocumentsBean {

}
