/*
 * Middle step between ItemSearchRecipe and Docs, holding only the docs block.
 */
package com.calriro.timesrecipes.search.entites;

import java.io.Serializable;

public class SearchBean implements Serializable {
    private Docs docs;

    public Docs getDocs() {
        return docs;
    }

    public void setDocs(Docs docs) {
        this.docs = docs;
    }
}
