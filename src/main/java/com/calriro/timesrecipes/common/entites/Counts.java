package com.calriro.timesrecipes.common.entites;

import com.library.basemodels.BusinessObject;

/**
 * The "counts" block of ItemListResult. No caller reads any field from it.
 */
public class Counts extends BusinessObject {
}
