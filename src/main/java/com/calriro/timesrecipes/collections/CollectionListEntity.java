package com.calriro.timesrecipes.collections;

import java.util.List;

/**
 * Request to add one recipe (id) to the checked collections of the list (CollectionEntity
 * elements).
 */
public class CollectionListEntity {
    private int id;
    private List mCollectionListItemEntityList;

    public CollectionListEntity(int id, List collectionListItemEntityList) {
        this.id = id;
        this.mCollectionListItemEntityList = collectionListItemEntityList;
    }

    public int getId() {
        return id;
    }

    public List getmCollectionListItemEntityList() {
        return mCollectionListItemEntityList;
    }
}
