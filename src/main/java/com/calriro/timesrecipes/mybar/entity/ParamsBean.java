package com.calriro.timesrecipes.mybar.entity;

/**
 * The Params block of HeaderBean. No caller reads any field from it.
 */
public class ParamsBean {
}
