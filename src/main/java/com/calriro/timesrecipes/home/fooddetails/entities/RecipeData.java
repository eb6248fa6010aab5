package com.calriro.timesrecipes.home.fooddetails.entities;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.Utils;
import com.calriro.timesrecipes.shoppingList.entity.IngredientListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeData extends BusinessObject {

    private String id;

    private String templatename;

    private String imageurl;

    private String headline;

    private String credit;

    private String dl;

    private String domain;

    private String syn;

    private List<Preparationstep> preparationsteps;

    private Recipe recipe;

    private ArrayList<Item> otherrecipes;

    /**
     * Structured ingredient list with crossed names: it is read by getIngredient and written by
     * setIngredient(List), while the plain-string ingredient field below uses getIngredients and
     * setIngredient(String).
     */
    private List<IngredientListEntity> ingredients;

    /**
     * No setter exists for ssoid, wu or authorname, so their values come only from
     * deserialization.
     */
    private String ssoid;

    private ArrayList<Item> embedarticle;

    /**
     * Primitive counts and flags default to 0 and false when the key is absent, so a missing value
     * looks the same as a real zero.
     */
    private int madeItCount;

    private boolean isLike;

    private boolean isMadeIt;

    private int favouriteCount;

    private String createShoppingListId;

    private String wu;

    private String upd;

    private CopyRight copyright;

    private String sec;

    private String ingredient;

    private List<Item> items;

    private String cuisines;
    private String courses;
    private String FoodFlavour;
    private String authorname;

    public String getUpd() {
        return upd;
    }

    public void setUpd(String upd) {
        this.upd = upd;
    }

    public String getTemplateName() {
        return templatename;
    }

    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    /**
     * Overrides BusinessObject's getId and returns the id field unchanged.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSyn() {
        return syn;
    }

    public void setSyn(String syn) {
        this.syn = syn;
    }

    public List<Preparationstep> getPreparationsteps() {
        return preparationsteps;
    }

    public void setPreparationsteps(List<Preparationstep> preparationsteps) {
        this.preparationsteps = preparationsteps;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    /**
     * Passes the field through Utils.getList instead of returning it directly, so callers get
     * whatever that helper makes of a null or filled list; getEmbedarticles does the same.
     */
    public ArrayList<Item> getOtherrecipes() {
        return Utils.getList(otherrecipes);
    }

    public List<IngredientListEntity> getIngredient() {
        return ingredients;
    }

    public void setIngredient(List<IngredientListEntity> ingredients) {
        this.ingredients = ingredients;
    }

    public String getSsoid() {
        return ssoid;
    }

    public ArrayList<Item> getEmbedarticles() {
        return Utils.getList(embedarticle);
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

    public void setIsLike(boolean like) {
        this.isLike = like;
    }

    public boolean isMadeIt() {
        return isMadeIt;
    }

    public void setIsMadeIt(boolean madeIt) {
        this.isMadeIt = madeIt;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public String getCreateShoppingListId() {
        return createShoppingListId;
    }

    public void setCreateShoppingListId(String createShoppingListId) {
        this.createShoppingListId = createShoppingListId;
    }

    public String getWu() {
        return wu;
    }

    public String getAuthorname() {
        return authorname;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getFoodFlavour() {
        return FoodFlavour;
    }

    public void setFoodFlavour(String foodFlavour) {
        FoodFlavour = foodFlavour;
    }

    public String getCourses() {
        return this.courses;
    }

    public void setCourses(String courses) {
        this.courses = courses;
    }

    /**
     * This overload writes the ingredient text field, not the ingredients list, and is picked by
     * argument type at compile time; a bare null argument needs a cast to choose between the two.
     */
    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getIngredients() {
        return ingredient;
    }


    public String getCuisines() {
        return cuisines;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    /**
     * Non-static inner class, so each Div is tied to an enclosing RecipeData; text is filled from
     * the literal key "#text", which differs from the field name.
     */
    public class Div implements Serializable {

        @SerializedName("#text")
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public class CopyRight implements Serializable {
        Div div;

        public Div getDiv() {
            return div;
        }

        public void setDiv(Div div) {
            this.div = div;
        }
    }

    public CopyRight getCopyright() {
        return this.copyright;
    }

    public void setCopyright(CopyRight copyright) {
        this.copyright = copyright;
    }
}
