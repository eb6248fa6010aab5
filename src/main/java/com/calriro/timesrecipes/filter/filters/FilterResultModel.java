/*
 * Submits the chosen filters and paging data to the network client and turns the loosely typed
 * response into an ItemListResult for the view. The response is serialized with Gson and reparsed
 * with org.json. The code walks from the top-level value through solr, Documents and Document to
 * build Items and read totalcnt, then copies query, fq_mdata and datavalue from ActionParams into
 * a Pg. A response without solr ends in onNoItem, while a JSON error is logged and onSuccess still
 * receives whatever was built.
 */
package com.calriro.timesrecipes.filter.filters;

import android.util.Log;

import com.google.gson.Gson;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.entites.Pg;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterResultModel implements FilterResultContract.FilterResultModel {
    @Override
    public void FilterResultData(int match, String filterType, List<FilterEntity> list, int pageno, String category, Map<String, String> mData, final FilterResultContract.FilterResultView filterResultView) {
        AppLib.getAppLib().getNetworkClient().setAdaptiveFilter(match, filterType, list, pageno, category, mData, new UiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                JSONObject filterData =null;
                // Round-tripping through a JSON string lets org.json walk a response declared only
                // as Object.
                String json = new Gson().toJson(o);
                ItemListResult itemListResult=null;
                JSONArray jsonArray=null;
                try {
                    JSONObject object=new JSONObject(json);
                    Iterator<String> iter = object.keys();
                    itemListResult= new ItemListResult();
                    // Each top-level key overwrites filterData, so with several keys the object
                    // seen last by the iterator wins. A value that is not an object throws to the
                    // outer catch, and the view then gets an empty ItemListResult.
                    while (iter.hasNext()) {
                        String key = iter.next();
                        if(object.has(key)){
                            filterData=object.getJSONObject(key);
                        }
                    }

                    ArrayList<Item>itemArrayList=new ArrayList<>();
                    JSONObject solrObject=null;
                    // A missing solr object lands here, and so does a null filterData from a
                    // response with no keys. In both cases the call ends with onNoItem instead of
                    // onSuccess.
                    try {
                         solrObject=filterData.getJSONObject("solr");
                    }catch (Exception e){
                        filterResultView.onNoItem();
                        return;
                    }
                    JSONObject documents=null;
                    JSONObject documentObject=null;
                    // Without Documents, neither jsonArray nor documentObject is set, so the
                    // result gets an empty item list but pagination is still read.
                    if(solrObject.has("Documents")){
                        documents=solrObject.getJSONObject("Documents");
                    }
                    if(documents!=null && documents.has("Document")){
                        // "Document" is an array for several results and a single object for one
                        try {
                            jsonArray=documents.getJSONArray("Document");
                        } catch (JSONException e) {
                            Log.e("Exception", e.toString());
                            documentObject=documents.getJSONObject("Document");
                            e.printStackTrace();
                        }
                       // totalcnt is read only when Document exists, so Documents without Document
                       // leaves the count unset.
                       if(documents.has("totalcnt"))
                       itemListResult.setTotalcnt(documents.getString("totalcnt"));
                    }

                    if(jsonArray !=null ){

                        if(jsonArray.length()!=0){
                            for(int k=0;k<jsonArray.length();k++){
                                Item item=new Item();
                                JSONObject objectRecords=jsonArray.getJSONObject(k);
                                // stname and msid are required in every record. A missing one
                                // throws before setItems, so the view receives the count but no
                                // items or Pg.
                                item.setHeadline(objectRecords.getString("stname"));
                                if(objectRecords.has("secnameseo"))
                                    item.setTemplatename(objectRecords.getString("secnameseo"));
                                item.setId(String.valueOf(objectRecords.getInt("msid")));
                                if(objectRecords.has("mData_CuisineType"))
                                    item.setCuisinetype(objectRecords.getString("mData_CuisineType"));
                                if(objectRecords.has("mData_FoodCategory"))
                                    item.setFoodcategory(objectRecords.getString("mData_FoodCategory"));
                                if(objectRecords.has("total_cooking_time"))
                                    item.setTotaltime(objectRecords.getString("total_cooking_time"));
                                if(objectRecords.has("mData_FoodCategory"))
                                    item.setFoodcategory(objectRecords.getString("mData_FoodCategory"));
                                // When present, mData_RecipeType replaces the template name from
                                // secnameseo. For example, secnameseo "a" with recipe type "b"
                                // ends with template name "b".
                                if(objectRecords.has("mData_RecipeType")) {
                                    item.setTemplatename(objectRecords.getString("mData_RecipeType"));
                                    item.setRecipeType(objectRecords.getString("mData_RecipeType"));
                                }

                                itemArrayList.add(item);
                            }
                        }
                    }else{
                        // In the single-object case secnameseo is required too, and the recipe
                        // type sets only recipeType, not the template name.
                        if(documentObject!=null){
                            Item item=new Item();
                            item.setHeadline(documentObject.getString("stname"));
                            item.setId(String.valueOf(documentObject.getInt("msid")));
                            item.setTemplatename(documentObject.getString("secnameseo"));
                            if(documentObject.has("mData_CuisineType"))
                            item.setCuisinetype(documentObject.getString("mData_CuisineType"));
                            if(documentObject.has("mData_FoodCategory"))
                            item.setFoodcategory(documentObject.getString("mData_FoodCategory"));
                            if(documentObject.has("total_cooking_time"))
                                item.setTotaltime(documentObject.getString("total_cooking_time"));
                            if(documentObject.has("mData_RecipeType")){
                                item.setRecipeType(documentObject.getString("mData_RecipeType"));
                            }
                            itemArrayList.add(item);
                        }

                    }
                    itemListResult.setItems(itemArrayList);

                    // A missing ActionParams throws to the catch below, leaving the items set but
                    // no Pg.
                    JSONObject reorderObject=filterData.getJSONObject("ActionParams");
                    Pg pagination=new Pg();
                    if(reorderObject.has("query"))
                        pagination.setQuery(reorderObject.getString("query"));
                    if(reorderObject.has("fq_mdata"))
                        pagination.setMdata(reorderObject.getString("fq_mdata"));
                    if(reorderObject.has("datavalue"))
                        pagination.setDatavalue(reorderObject.getString("datavalue"));
                    itemListResult.setPg(pagination);
                } catch (JSONException e) {
                    Log.e("Exception", e.toString());
                    e.printStackTrace();
                }

                // Reached after success and after a caught JSONException. If the initial parse
                // failed, itemListResult is still null here.
                filterResultView.onSuccess(itemListResult);
            }

            @Override
            public void onError(String s, ErrorCode errorCode) {
                filterResultView.onFailure(s,errorCode);
            }
        });
    }
}
