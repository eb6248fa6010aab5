/*
 * Fetches the advanced filter tree from the network client and passes a trimmed copy to the given
 * view, or forwards the error string and code through onFailure. Each top-level category is
 * rebuilt holding only its category and a selectively copied subcategory list, so fields not set
 * here never reach the view.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.ArrayList;
import java.util.List;

public class AdvancedFilterModel implements AdvancedFilterContract.AdvancedFilterModel {

    @Override
    public void AdvancedFilterData(AdvancedFilterContract.AdvancedFilterView filterContractView) {
        AppLib.getAppLib().getNetworkClient().getAdvancedFilterData(new UiCallBack<List<FilterEntity>>() {
            @Override
            public void onSuccess(List<FilterEntity> list) {
                List<FilterEntity> filterEntityList1=new ArrayList<>();

               for(FilterEntity eclipse:list){
                   FilterEntity filterEntity=new FilterEntity();
                   filterEntity.setCategory(eclipse.getCategory());
                   List<FilterEntity> filterEntityList=new ArrayList<>();
                   // Each category's subcategory list is iterated directly, so it must not be
                   // null.
                   for(FilterEntity f:eclipse.getSubcategory()){
                        // A subcategory titled neither Ingredients nor Base Alcohol keeps only its
                        // title and filters, and Ingredients is dropped. For example, [Cuisine,
                        // Ingredients, Base Alcohol] becomes [Cuisine, Base Alcohol].
                        if(!"Ingredients".equals(f.getTitle()) &&  !"Base Alcohol".equals(f.getTitle())){
                            FilterEntity f1=new FilterEntity();
                            f1.setTitle(f.getTitle());
                            f1.setFilters(f.getFilters());
                            filterEntityList.add(f1);
                        }
                       // Base Alcohol keeps its nested subcategory list in place of filters.
                       if("Base Alcohol".equals(f.getTitle())){
                           FilterEntity f1=new FilterEntity();
                           f1.setTitle(f.getTitle());
                           f1.setSubcategory(f.getSubcategory());
                           filterEntityList.add(f1);
                       }
                   }
                  filterEntity.setSubcategory(filterEntityList);
                    filterEntityList1.add(filterEntity);
                }

                filterContractView.onSuccess(filterEntityList1);
            }

            @Override
            public void onError(String s, ErrorCode errorCode) {
                filterContractView.onFailure(s, errorCode);
            }
        });

    }
}
