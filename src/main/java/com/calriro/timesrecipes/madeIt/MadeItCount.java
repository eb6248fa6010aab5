/*
 * Holds a recipe's made-it count and like count together with two flags. getId returns the numeric
 * _id as text, so 42 becomes "42".
 */
package com.calriro.timesrecipes.madeIt;

import com.library.basemodels.BusinessObject;

public class MadeItCount extends BusinessObject {
    private int made_it_c;
    private int like_c;
    private boolean isLike;
    private int _id;
    private boolean isMadeIt;

    @Override
    public String getId() {
        return String.valueOf(_id);
    }

    public int getLikeCount() {
        return like_c;
    }

    public int getMadeItCount() {
        return made_it_c;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isIsMadeIt() {
        return isMadeIt;
    }
}
