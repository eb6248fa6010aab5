/*
 * Lists the subcategories of one top-level filter entry as rows: food for type 0 and beverages
 * otherwise. Tapping a row makes it the only selected row, syncs the activity's filter values
 * through updateList, and asks the owning fragment to show that subcategory's filters. For
 * beverages, the "Category" and "Base Alcohol" rows stay hidden unless selected, and removeItem
 * shows or hides them as an alcohol-related filter is toggled.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;

import java.util.ArrayList;
import java.util.List;

public class AdvancedFilterCategoryAdapter extends RecyclerView.Adapter<AdvancedFilterCategoryAdapter.SimpleViewHolder> implements UpdateParentFilter {
    Context mContext;
    List<FilterEntity> mSubCategoryEntities;
    List<FilterEntity> data;
    Fragment mFragment;
int mType;
int mTrackPosition=0;
boolean isShown=true;
private FilterEntity baseAlcohol;
private FilterEntity cat;
    /**
     * data needs an entry at index 0, and also at index 1 for any non-zero type. The chosen
     * subcategory list must be non-empty, because its first row is marked selected.
     */
    public AdvancedFilterCategoryAdapter(Context context, List<FilterEntity> data, int mType,Fragment mFragment) {
        this.mContext = context;
        this.data=data;
        this.mType=mType;
        this.mFragment=mFragment;
        if(mType==0) {
            mSubCategoryEntities = data.get(0).getSubcategory();
        }
        else {
            mSubCategoryEntities = data.get(1).getSubcategory();
        }
        mSubCategoryEntities.get(0).setIsSelected(true);
        if(mType==1){
            initBaseAlcohol();
        }

    }

    /**
     * Keeps references to the "Base Alcohol" and "Category" entries so removeItem can insert them
     * again later. It then removes each of them from the shown list unless it is already selected,
     * so an entry selected earlier, for example by the activity's updateFilterData, stays visible.
     * Iterating a copy lets it remove from the live list without a
     * ConcurrentModificationException, and every title must be non-null.
     */
    private void initBaseAlcohol() {
        for(int i=0;i<mSubCategoryEntities.size();i++){
            if(mSubCategoryEntities.get(i).getTitle().equals("Base Alcohol")){
                baseAlcohol = mSubCategoryEntities.get(i);
            }
            if(mSubCategoryEntities.get(i).getTitle().equals("Category")){
                cat= mSubCategoryEntities.get(i);
            }
        }
        ArrayList<FilterEntity> filterEntities=new ArrayList<>(mSubCategoryEntities);
        for(FilterEntity mFilterEntity:filterEntities){
            if(mFilterEntity.getTitle().equalsIgnoreCase("Category") && !mFilterEntity.isSelected()){
                mSubCategoryEntities.remove(mFilterEntity);
            }
            if(mFilterEntity.getTitle().equalsIgnoreCase("Base Alcohol") && !mFilterEntity.isSelected()){
                mSubCategoryEntities.remove(mFilterEntity);
            }
        }

    }
    public void modifyItem(int itemPosition) {

    }

    /**
     * Matches the toggled filter's name after lowercasing and trimming, so " Alcohol " matches
     * "alcohol". For "cocktails" or "alcohol", both optional rows are dropped, and "Base Alcohol"
     * goes back in at index 1 when isSelected is false; "non alcohol" does the same with
     * "Category". Index 1 needs at least one row left in the list, and any other name changes
     * nothing.
     */
    @Override
    public void removeItem(FiltersSubEntity alcoholSubCategory,boolean isSelected) {
        String t = alcoholSubCategory.getName().toLowerCase().trim();
        switch (t) {
            case "cocktails":
            case "alcohol":
                if (mSubCategoryEntities.contains(cat)) {
                    mSubCategoryEntities.remove(cat);
                }
                if (mSubCategoryEntities.contains(baseAlcohol)) {
                    mSubCategoryEntities.remove(baseAlcohol);
                }
                notifyItemRemoved(1);
                if(!isSelected) {
                    if ( baseAlcohol!= null) {
                        mSubCategoryEntities.add(1, baseAlcohol);
                    }
                    notifyDataSetChanged();
                }
                else {
                    mSubCategoryEntities.remove(baseAlcohol);
                    notifyDataSetChanged();
                }
                break;
            case "non alcohol":
                if (mSubCategoryEntities.contains(cat)) {
                    mSubCategoryEntities.remove(cat);
                }
                if (mSubCategoryEntities.contains(baseAlcohol)) {
                    mSubCategoryEntities.remove(baseAlcohol);
                }
                notifyDataSetChanged();
                if (!isSelected) {
                    if (cat != null) {
                        mSubCategoryEntities.add(1, cat);
                    }
                    notifyDataSetChanged();
                } else {
                    mSubCategoryEntities.remove(cat);
                    notifyDataSetChanged();
                }
                break;

        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        LinearLayout linearLayout;
        public SimpleViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_parent_name);
            linearLayout =view.findViewById(R.id.layout);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_recipe_info_detail_list_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final FilterEntity alcoholSubCategory=mSubCategoryEntities.get(position);
        if(alcoholSubCategory.isSelected()){
            // Only the selected row at the last clicked position gets the white highlight. Other
            // selected rows stay grey, except rows titled "type", whose colours are left as the
            // recycled view had them.
            if(position==mTrackPosition) {
                holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.black_reg));
                isShown=false;
            }else {
                if(!"type".equalsIgnoreCase(alcoholSubCategory.getTitle())) {
                    holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.backGroundColor));
                    holder.textView.setTextColor(mContext.getResources().getColor(R.color.colorTextGrey));
                }
            }
        }else{
            holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.backGroundColor));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.colorTextGrey));
        }
        holder.textView.setText(alcoholSubCategory.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mContext must be an AdvancedFilterActivity, and mFragment a FoodFilterFragment
                // for type 0 or a BeverageFilterFragment for type 1, or the casts below throw
                // ClassCastException. Clearing every row first leaves exactly one shown row
                // selected, and mTrackPosition then makes that row the highlighted one on the full
                // rebind.
                setDefault();
                mSubCategoryEntities.get(position).setIsSelected(true);
                ((AdvancedFilterActivity)mContext).updateList(data,true);
                if(mType==0){
                    ((FoodFilterFragment)mFragment).settingRecipeDetailsListItem(data,position,alcoholSubCategory.getTitle());
                }else if(mType==1){
                    ((BeverageFilterFragment)mFragment).settingRecipeDetailsListItem(data,position,alcoholSubCategory.getTitle());
                }
                mTrackPosition=position;
                isShown=true;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears only the selection flags of this list's rows; the leaf selections inside them are
     * untouched.
     */
    private void setDefault() {
        for(FilterEntity mFilterEntity:mSubCategoryEntities){
            mFilterEntity.setIsSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mSubCategoryEntities.size();
    }

    /**
     * Returns the whole tree passed to the constructor, not just this type's subcategories.
     */
    public List<FilterEntity> getData() {
        return data;
    }
}
