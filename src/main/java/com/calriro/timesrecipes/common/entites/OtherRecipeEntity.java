/*
 * Gson shape for a similar-recipes response nested as similarrecipes, then docs, then Documents,
 * with each level exposing only a getter. The inner DocsEntity cleans its list on read. Each
 * DocumentsEntity is a MasterFoodObject whose id is its msid, so every document handed out by
 * getDocuments has a non-empty id.
 */
package com.calriro.timesrecipes.common.entites;

import android.text.TextUtils;

import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

import java.util.ArrayList;
import java.util.Iterator;

public class OtherRecipeEntity {
    private SimilarrecipesEntity similarrecipes;


    public SimilarrecipesEntity getSimilarrecipes() {
        return similarrecipes;
    }


    public static class SimilarrecipesEntity {
        private DocsEntity docs;


        public DocsEntity getDocs() {
            return docs;
        }


        public static class DocsEntity {
            private ArrayList<DocumentsEntity> Documents;

            // Drops null entries and entries without an msid
            public ArrayList<DocumentsEntity> getDocuments() {
                // A missing list yields a new empty list on every call; it is not stored back into
                // Documents.
                if (Documents == null) return new ArrayList<>();
                // Removal goes through the iterator, since removing from Documents inside a
                // for-each loop would throw ConcurrentModificationException. Because it edits the
                // stored list, the filtering is permanent and later calls see the already-cleaned
                // list. Example: [msid "7", null, msid ""] becomes [msid "7"].
                for (final Iterator<DocumentsEntity> iterator = Documents.iterator(); iterator.hasNext();) {
                    DocumentsEntity item = iterator.next();
                    if (item == null || TextUtils.isEmpty(item.getMsid() ))
                        iterator.remove();
                }
                return Documents;
            }

            public static class DocumentsEntity extends MasterFoodObject {
                /**
                 * Calories, recipe type and cuisine type are read-only here, while the like and
                 * made-it flags and their counters also have setters.
                 */
                private int mData_Calories;
                private String mData_RecipeType;
                private String msid;
                private String title;
                private String total_cooking_time;
                private String mData_CuisineType;
                private boolean isLike;
                private boolean isMadeIt;
                private int madeItCount;
                private int favouriteCount;

                /**
                 * The MasterFoodObject id is the msid alone; this class has no separate id field.
                 */
                @Override
                public String getId() {
                    return msid;
                }

                @Override
                public String getTemplateName() {
                    // Always null, whatever the JSON held.
                    return null;
                }

                public String getRecipeType() {
                    return mData_RecipeType;
                }

                public int getCalories() {
                    return mData_Calories;
                }

                public String getMsid() {
                    return msid;
                }

                public String getTitle() {
                    return title;
                }

                public String getTotalTime() {
                    return total_cooking_time;
                }

                public String getCuisineType() {
                    return mData_CuisineType;
                }

                public int getMadeItCount() {
                    return madeItCount;
                }

                public void setMadeItCount(int madeItCount) {
                    this.madeItCount = madeItCount;
                }

                public boolean isLike() {
                    return isLike;
                }

                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }

                public boolean isMadeIt() {
                    return isMadeIt;
                }

                public void setIsMadeIt(boolean isMadeIt) {
                    this.isMadeIt = isMadeIt;
                }

                public int getFavouriteCount() {
                    return favouriteCount;
                }

                public void setFavouriteCount(int favouriteCount) {
                    this.favouriteCount = favouriteCount;
                }

            }

        }
    }

}
