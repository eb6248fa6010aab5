/*
 * Groups ChildEntity items under a ChildEntity group key, and keeps groups in first-seen order
 * both in childList and in the LinkedHashMap.
 */
package com.calriro.timesrecipes.filter.entites;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ParentEntity {

    private List<ChildEntity> childList = new ArrayList<>();
    private LinkedHashMap<ChildEntity, List<ChildEntity>> parentChieldMap = new LinkedHashMap<>();

    public void addChild(ChildEntity parentGroup, ChildEntity childEntity) {
        // Group lookup uses ChildEntity's equals and hashCode, and a group is added to childList
        // only the first time it appears.
        if (parentChieldMap.containsKey(parentGroup)) {
            parentChieldMap.get(parentGroup).add(childEntity);
        } else {
            List<ChildEntity> childEntityList = new ArrayList<>();
            childEntityList.add(childEntity);
            childList.add(parentGroup);
            parentChieldMap.put(parentGroup,childEntityList);
        }
    }


    public void addChildList(ChildEntity childEntity, List<ChildEntity> childEntityList) {
        // Unlike addChild, this always appends. Calling it twice with group G leaves G twice in
        // childList, while the map keeps only the second list.
        childList.add(childEntity);
        parentChieldMap.put(childEntity, childEntityList);

    }

    public List<ChildEntity> getChildList() {
        return childList;

    }

    public LinkedHashMap<ChildEntity, List<ChildEntity>> getParentChieldMap() {
        return parentChieldMap;
    }
}
