package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.discover.DiscoverDataModel;

import java.util.List;

/**
 * One user collection: title, recipe count and its recipes. JSON keys are lower case, as in
 * CollectionIngredient. isChecked marks the collections chosen when adding a recipe.
 */
public class CollectionEntity extends MasterFoodObject {

    private String id;

    private String title;

    /**
     * Kept as text; CollectionEntityView parses it as an int.
     */
    @SerializedName("entitycount")
    private String entityCount;

    @SerializedName("ingredientslist")
    private List<CollectionIngredient> ingredientsList;

    private boolean isChecked;

    /**
     * Owner of the collection when shown on another user's profile. Set by
     * CollectionEntityProcessor.
     */
    private DiscoverDataModel discoverDataModel;

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEntityCount() {
        return entityCount;
    }

    public List<CollectionIngredient> getIngredientsList() {
        return ingredientsList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public DiscoverDataModel getDiscoverDataModel() {
        return discoverDataModel;
    }

    public void setDiscoverDataModel(DiscoverDataModel discoverDataModel) {
        this.discoverDataModel = discoverDataModel;
    }

    @Override
    public String getTemplateName() {
        return "collection_entity";
    }
}
