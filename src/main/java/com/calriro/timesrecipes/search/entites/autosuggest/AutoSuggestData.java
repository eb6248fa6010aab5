/*
 * Holds one autosuggest response: the query text, the recipe matches and the blogger matches. The
 * nested deserializer first lets a plain Gson fill the fields. It then reads the raw "recipe" and
 * "blogger" elements again by hand: recipe matches come from the "title_search" array inside the
 * first "recipe" entry, and blogger data is read as a list of lists. getBloggerSearchedItems then
 * unwraps the first inner list. The getters return typed items only after this deserializer has
 * run, because a plain Gson parse puts generic maps and lists into the Object fields.
 */
package com.calriro.timesrecipes.search.entites.autosuggest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AutoSuggestData implements Serializable{
    /**
     * Typed as Object because the JSON value may be a primitive or a nested array. The
     * deserializer stores either null or an ArrayList of ArrayLists here.
     */
    @SerializedName("blogger")
    private Object bloggerSearchedItemsArrayOfArrayObject;
    private String query;
    @SerializedName("recipe")
    private Object autoSearchRecipeDataListObject;
    /**
     * Has no SerializedName, so it is not filled from the "recipe" key directly. It is set through
     * setAutoSearchRecipeItems in the deserializer.
     */
    private ArrayList<RecipeSearchedItem> recipeSearchedItems;


    public void setBloggerSearchedItemsArrayOfArrayObject(Object bloggerSearchedItemsArrayOfArrayObject) {
        this.bloggerSearchedItemsArrayOfArrayObject = bloggerSearchedItemsArrayOfArrayObject;
    }



    public String getQuery() {
        return query;
    }

    public ArrayList<RecipeSearchedItem> getRecipeSearchedItems() {
        return recipeSearchedItems;
    }


    public void setAutoSearchRecipeItems(Object autoSearchRecipeItems) {
        // Unchecked cast: the argument must be null or an ArrayList, otherwise this throws
        // ClassCastException.
        this.recipeSearchedItems =(ArrayList<RecipeSearchedItem>) autoSearchRecipeItems;
    }

    //read bloggerDataObject as read the list

    public ArrayList<BloggerSearchedItem> getBloggerSearchedItems() {
        // Example: blogger [[a, b], [c]] yields [a, b]. A null field or an empty outer list yields
        // a new empty list.
        ArrayList<ArrayList<BloggerSearchedItem>> bloggerSearchedItemsArrayOfArray = (ArrayList<ArrayList<BloggerSearchedItem>>)bloggerSearchedItemsArrayOfArrayObject;
        return bloggerSearchedItemsArrayOfArray !=null && bloggerSearchedItemsArrayOfArray.size()>0? bloggerSearchedItemsArrayOfArray.get(0):new ArrayList<BloggerSearchedItem>();
    }


    //read autoSearchRecipeDataList as read the list
    public static class DataStateDeserializer implements JsonDeserializer<AutoSuggestData> {

        /**
         * Uses a fresh Gson for the base fields, so this deserializer is not entered again for the
         * same element. Afterwards it overwrites the two list fields from the raw JSON.
         */
        public AutoSuggestData deserialize(JsonElement je, Type type, JsonDeserializationContext jdc)
                throws JsonParseException {
            AutoSuggestData data=new Gson().fromJson(je, AutoSuggestData.class);

            //read recipe object as direct methods

            JsonObject jobject = je.getAsJsonObject();

            if (jobject.has("recipe")) {
                JsonElement searchRecipeData = jobject.get("recipe");

                if (searchRecipeData != null && !searchRecipeData.isJsonNull()) {
                    // A primitive such as a string means there are no recipe results, so the list
                    // is cleared.
                    if (searchRecipeData.isJsonPrimitive()) {
                        data.setAutoSearchRecipeItems(null);
                    } else if (searchRecipeData.isJsonArray() && searchRecipeData.getAsJsonArray().size() > 0){
                        JsonArray recipeDataArray=searchRecipeData.getAsJsonArray();
                        // Only the first array element is read. It must be an object; an empty
                        // array is skipped and leaves the items null.
                        JsonObject recipeArrayObject=recipeDataArray.get(0).getAsJsonObject();
                        // Without "title_search" the recipe list stays as the base parse left it.
                        if (recipeArrayObject.has("title_search")){
                            JsonElement recipeItemSearchedData=recipeArrayObject.get("title_search");
                            if (recipeItemSearchedData != null && !recipeItemSearchedData.isJsonNull()){
                                if (recipeItemSearchedData.isJsonPrimitive()) {
                                    data.setAutoSearchRecipeItems(null);
                                } else {

                                    // The anonymous TypeToken keeps the generic element type, so
                                    // each entry becomes a RecipeSearchedItem rather than a map.
                                    Type typeRecipeItemSearched = new TypeToken<ArrayList<RecipeSearchedItem>>() {
                                    }.getType();

                                    data.setAutoSearchRecipeItems(new Gson().fromJson(recipeItemSearchedData, typeRecipeItemSearched));

                                }
                            }
                        }

                    }


                }
            }

//                read bloggerSearchedData as list of list
            if (jobject.has("blogger")) {
                JsonElement bloggerItemSearchedData = jobject.get("blogger");

                if (bloggerItemSearchedData != null && !bloggerItemSearchedData.isJsonNull()) {
                    // A primitive here means there are no blogger results, and the getter then
                    // returns an empty list.
                    if (bloggerItemSearchedData.isJsonPrimitive()) {
                        data.setBloggerSearchedItemsArrayOfArrayObject(null);
                    } else {

                        // Outer list of groups, inner list of items. getBloggerSearchedItems reads
                        // only the first group.
                        Type typeBloggerItemSearched = new TypeToken<ArrayList<ArrayList<BloggerSearchedItem>>>() {
                        }.getType();

                        data.setBloggerSearchedItemsArrayOfArrayObject(new Gson().fromJson(bloggerItemSearchedData, typeBloggerItemSearched));

                    }

                }
            }


            return data;
        }

    }


}
