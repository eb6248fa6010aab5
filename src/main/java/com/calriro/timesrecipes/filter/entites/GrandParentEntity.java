/*
 * Stores ParentEntity values by string key, and appends each key to a separate list as well.
 */
package com.calriro.timesrecipes.filter.entites;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GrandParentEntity {

    private List<String> stringList = new ArrayList<>();
    private LinkedHashMap<String, ParentEntity> grandParentMap = new LinkedHashMap<>();

    public void addParent(String key, ParentEntity parentEntity)
    {
        // A repeated key is appended again while the map only swaps its value. Adding "A" twice
        // gives the list [A, A] but one map entry.
        stringList.add(key);
        grandParentMap.put(key, parentEntity);
    }

    public List<String> getStringList() {
        return stringList;
    }

    public LinkedHashMap<String, ParentEntity> getGrandParentMap() {
        return grandParentMap;
    }
}
