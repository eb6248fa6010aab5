package com.calriro.timesrecipes.common.entites;

import com.library.basemodels.BusinessObject;

/**
 * The "authordetails" block of ItemListResult. No caller reads any field from it.
 */
public class AuthordetailsModel extends BusinessObject {
}
