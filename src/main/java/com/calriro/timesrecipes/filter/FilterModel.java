/*
 * Loads filter data from the network client and builds a GrandParentEntity tree: each category
 * name maps to a ParentEntity, which maps each subcategory header to its list of options. The
 * response object is re-serialized with Gson and parsed with org.json. Any parse error drops the
 * whole result and reports onNoItem, while a network error is passed through as onFailure.
 */
package com.calriro.timesrecipes.filter;

import com.google.gson.Gson;
import com.calriro.timesrecipes.filter.entites.ChildEntity;
import com.calriro.timesrecipes.filter.entites.GrandParentEntity;
import com.calriro.timesrecipes.filter.entites.ParentEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterModel implements FilterContract.FilterModel {


    @Override
    public void getFilterData(final FilterDataListener filterDataListener) {
        AppLib.getAppLib().getNetworkClient().getFilterData(new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                try {
                    Gson gson =  new Gson();
                    // The callback hands back an untyped object, so it is written out as JSON text
                    // and read again as an array; a top-level value that is not an array throws
                    // JSONException.
                    String newString = gson.toJson(object);
                    JSONArray jsonArray = new JSONArray(newString);
                    GrandParentEntity grandParentEntity =  createFilterData(jsonArray);
                    filterDataListener.onSuccess(grandParentEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    filterDataListener.onNoItem();
                }
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                filterDataListener.onFailure(message,errorCode);
            }
        });
    }

    /**
     * Objects without category or subcategory, and subcategories without title, are skipped. For
     * example,
     * [{"category":"Food","subcategory":[{"title":"Diet","filters":["Vegan","Keto"]},{"title":"Ingredients"}]}]
     * gives Food with header Diet, selected and holding unselected Vegan and Keto, and header
     * Ingredients, unselected, with an empty list.
     */
    private GrandParentEntity createFilterData(JSONArray jsonArray) throws JSONException {
        GrandParentEntity grandParentEntity =  new GrandParentEntity();
        for(int i = 0;i< jsonArray.length();i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject.has("category")) {
                String categoryTitle = jsonObject.getString("category");
                if (jsonObject.has("subcategory")) {
                    JSONArray subCatArray = jsonObject.getJSONArray("subcategory");
                    ParentEntity parentEntity = new ParentEntity();
                    for (int j =0; j<subCatArray.length();j++) {
                        JSONObject subCatObj = subCatArray.getJSONObject(j);
                        if (subCatObj.has("title")) {
                            String subCatTitle = subCatObj.getString("title");
                            List<ChildEntity> list = new ArrayList<>();
                            // Headers titled ingredients, in any letter case, read no filters
                            // array and keep an empty list; for any other title a missing filters
                            // array throws and fails the whole parse.
                            if (!subCatTitle.equalsIgnoreCase("ingredients")) {
                                JSONArray filterArray = subCatObj.getJSONArray("filters");
                                for (int k =0; k<filterArray.length(); k++) {
                                    ChildEntity childEntity = new ChildEntity(filterArray.getString(k),false);
                                    list.add(childEntity);
                                }
                            }
                            // Only the subcategory at index 0 starts selected, so the header list
                            // opens on it; if that entry has no title, no header is preselected.
                            parentEntity.addChildList(j == 0 ? new ChildEntity(subCatTitle,true) : new ChildEntity(subCatTitle,false), list);
                        }
                    }
                    grandParentEntity.addParent(categoryTitle, parentEntity);
                }
            }
        }
        return grandParentEntity;
    }
}
