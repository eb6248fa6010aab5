/*
 * Wraps a list of MasterFoodObject items with an id and a template name, and can build the list
 * from the id when none is given. The constructor stores all three values first and only then, for
 * a null list, calls handleTemplate, which reads the id already set. The id and template stay
 * fixed; the list may be replaced once during construction.
 */
package com.calriro.timesrecipes.model;

import android.text.TextUtils;

import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.common.entites.Item;

import java.io.Serializable;
import java.util.ArrayList;

public class PerpetualObjectData implements Serializable {

    /**
     * Not final because handleTemplate may replace a null list. It stays null when the template is
     * empty, null or not one of the listed names.
     */
    private ArrayList<? extends MasterFoodObject> masterObjectsList;

    private final String id;

    private final String template;

    public PerpetualObjectData(ArrayList<? extends MasterFoodObject> masterObjectsList, String id, String template) {
        this.masterObjectsList = masterObjectsList;
        this.id = id;
        this.template = template;

        if (masterObjectsList == null) {
            handleTemplate(template);
        }

    }

    // For known templates, builds a single-item list from the id when no list was given.
    private void handleTemplate(String template) {
        // TextUtils.isEmpty also returns true for null, which keeps the string switch from
        // throwing on a null template.
        if (!TextUtils.isEmpty(template)) {
            switch (template) {
                case "recipe":
                case "beverages":
                case "beverage":
                case "beverage_fav":
                case "recipe_fav":
                case "beverage_del":
                case "recipe_del":
                case "news":
                case "article_fav":
                case "html":
                case "photo": {
                    // For example, template "news" and id "42" give a one-element list whose Item
                    // has id "42" and template name "news".
                    ArrayList<Item> itemList = new ArrayList<>();
                    Item item = new Item();
                    item.setId(id);
                    item.setTemplatename(template);
                    itemList.add(item);
                    masterObjectsList = itemList;
                    break;
                }
                default:
                    break;
            }
        }
    }

    public ArrayList<? extends MasterFoodObject> getMasterObjectsList() {
        return masterObjectsList;
    }

    public String getId() {
        return id;
    }

    public String getTemplate() {
        return template;
    }
}
