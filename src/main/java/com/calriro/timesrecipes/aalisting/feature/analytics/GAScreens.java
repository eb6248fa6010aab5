/*
 * Constant screen names for analytics, plus getScreenName, which turns a free-form title into the
 * same style of lowercase alphanumeric key for screens that have no fixed constant.
 */
package com.calriro.timesrecipes.aalisting.feature.analytics;

public class GAScreens {

    public static final String HOME = "homepage";
    public static final String MY_BAR = "mybar";
    public static final String BY_LIST = "bylist";
    public static final String MIX_IT_UP = "mixitup";
    public static final String SHOPPING_LIST = "shoppinglist";
    public static final String USER_PROFILE = "userprofile";
    public static final String LIQUORS = "liquors";
    public static final String MIXERS = "mixers";
    public static final String NON_ALCOHOLIC = "nonalcoholic";
    public static final String COCKTAILS = "cocktails";
    public static final String BEVERAGES = "beverages";
    public static final String FOOD = "food";
    public static final String FAVOURITES = "favourites";
    public static final String UPLOADED_RECIPES = "uploadedrecipes";
    public static final String UPLOADED_VIDEOS = "uploadedvideos";
    public static final String MY_RECIPES = "myrecipes";
    public static final String TRIED_IT = "triedit";
    public static final String DRAFT = "draft";
    public static final String BY_RECIPE = "byrecipe";
    public static final String ARTICLE = "article";
    public static final String COLLECTIONS = "collections";
    public static final String DISCOVER  = "discover";

    /**
     * The first replaceAll drops every character outside ASCII letters and digits, spaces
     * included, and the result is then lowercased; for example "Party Drinks!" becomes
     * "PartyDrinks" and then "partydrinks". A null title throws NullPointerException.
     */
    public static String getScreenName(String title) {
        String temp = title.replaceAll("[^a-zA-Z0-9]", "");
        temp = temp.replaceAll(" ", "");
        return temp.trim().toLowerCase();
    }

}
