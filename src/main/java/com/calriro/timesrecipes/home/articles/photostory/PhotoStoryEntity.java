/*
 * Response holder for a photo story: one Item and a Pg value, exposed through getters only.
 */
package com.calriro.timesrecipes.home.articles.photostory;

import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.Pg;

public class PhotoStoryEntity {

    private Item it;

    Pg pg;

    public Pg getPg() {
        return pg;
    }

    public Item getIt() {
        return it;
    }
}
