/*
 * One recipe's made-it record. getMadeItList returns the list the object holds, so
 * MadeItActivity's name filling and reordering change this entity itself.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.common.entites.Item;

import java.util.List;

public class OtherUserListEntity {
    private int _id;
    private int made_it_c;
    private boolean isMadeIt;
    private List<Item> made_it_by;

    public int getId() {
        return _id;
    }

    public int getMadeCount() {
        return made_it_c;
    }

    public boolean isIsMadeIt() {
        return isMadeIt;
    }

    public List<Item> getMadeItList() {
        return made_it_by;
    }
}
